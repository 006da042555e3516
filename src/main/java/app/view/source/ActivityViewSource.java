/*
 * Adapts an Activity to ViewSource by forwarding each lookup to that Activity, its window or its
 * resources, so code written against ViewSource can run on an Activity.
 */
package app.view.source;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StyleRes;
import android.support.annotation.StyleableRes;
import android.view.View;
import android.view.ViewGroup;

public class ActivityViewSource implements ViewSource {
	/**
	 * The Activity also serves as the Context that getContext returns, and this field is fixed at
	 * construction.
	 */
	private final Activity activity;

	public ActivityViewSource(Activity activity) {
		this.activity = activity;
	}

	@Override
	public View findView(@IdRes int id) {
		return activity.findViewById(id);
	}

	@Override
	public ViewGroup getDecorView() {
		// The cast requires the window's decor view to be a ViewGroup; any other view type would
		// throw ClassCastException.
		return ((ViewGroup) activity.getWindow().getDecorView());
	}

	@Override
	public Context getContext() {
		return activity;
	}

	@Override
	public Resources getResources() {
		return activity.getResources();
	}

	@Override
	public Resources.Theme getTheme() {
		return activity.getTheme();
	}

	@Override
	public TypedArray obtainStyledAttributes(@StyleRes int resId, @StyleableRes int[] set) {
		return activity.obtainStyledAttributes(resId, set);
	}

	@Override
	public Drawable getDrawable(@DrawableRes int drawableRes) {
		// Activity.getDrawable exists only from API 21, so older devices fall back to the
		// Resources call with the same id.
		return Build.VERSION.SDK_INT >= 21 ? activity.getDrawable(drawableRes) : activity.getResources().getDrawable(drawableRes);
	}
}
