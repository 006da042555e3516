/*
 * Shows messages through a single shared Toast that is created on first use. Later calls reuse it:
 * they move it to the top at offset y or, when y is 0, to the bottom at an offset from the
 * list_item_height_48 dimension. A changed message replaces the text and shows at once. A null
 * context does nothing.
 */
package belmevo.app.ui.base.misc;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import belmevo.app.uikit.UiResources;

/**
 * Toast工具
 */
public class ToastUtil
{
	protected static Toast toast=null;

	private static String lastMessage;
	private static long lastShownTime=0;
	private static long lastRequestTime=0;

	//支持设置Y坐标
	public static void showToast(Context context, String msg, int y){
		if(context!=null) {
			if (toast == null) {
				// Building the cached Toast from the application context keeps the shared field
				// from holding on to an activity.
				toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG);
				if (y != 0) {
					toast.setGravity(Gravity.TOP, 0, y);
				}
				toast.show();
				lastShownTime = System.currentTimeMillis();
			} else {
				lastRequestTime = System.currentTimeMillis();
				if (y != 0) {
					toast.setGravity(Gravity.TOP, 0, y);
				}
				else {
					toast.setGravity(Gravity.BOTTOM, 0, context.getResources().getDimensionPixelOffset(UiResources.Dimen.list_item_height_48));
				}
				if (msg.equals(lastMessage)) {
					// A repeated message is shown again only when this request's time is more than
					// 1 ms after the stored time.
					if (lastRequestTime - lastShownTime > 1)
					{
						toast.show();
					}
				} else {
					lastMessage = msg;
					toast.setText(msg);
					toast.show();
				}
			}
			lastShownTime=lastRequestTime;
		}
	}

	public static void showToast(Context context, String msg){
		showToast(context, msg, 0);
	}
}
