/*
 * Passes every argument unchanged to Volley's image request, which decodes the bitmap, fits it
 * within maxWidth and maxHeight by scaleType, and delivers it or an error.
 */
package belmevo.app.fundamental.NetworkCommunication;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Response;

/**
 * 图片请求
 */
public class ImageRequest extends com.android.volley.toolbox.ImageRequest {
    public ImageRequest(String url, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight,
                        ImageView.ScaleType scaleType, Bitmap.Config decodeConfig, Response.ErrorListener errorListener) {
        super(url, listener, maxWidth, maxHeight, scaleType, decodeConfig, errorListener);
    }
}
