/*
 * Runs the two captcha requests on its own Volley queue: an image download and a check of the
 * user's text. The fields imageRequest and verifyRequest are non-null while their request is in
 * flight. isRequestRunning reads both fields, so only one request of either kind can run at a
 * time. Each result handler clears its own field before calling back to the single registered
 * listener of its kind. Only cancelRequests clears a field without a callback. Each request
 * outcome is also reported to StatsReporter.
 */
package belmevo.app.commonbusinesslayer.captcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import belmevo.app.commonbusinesslayer.OperationType;
import belmevo.app.fundamental.NetworkCommunication.ImageRequest;
import belmevo.app.fundamental.NetworkCommunication.NetworkManager;
import belmevo.app.fundamental.NetworkCommunication.StringRequest2;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.fundamental.analytics.StatsReporter;
import belmevo.app.fundamental.configuration.ModuleConfiguration;

/**
 获取验证码图片,并验证用户输入的验证码.
 图片通过 CaptchaListener 返回(失败时为null),验证结果通过 CaptchaStatusListener 返回.
 同一时间只允许一个请求运行,有请求正在运行时 requestCaptchaImage 和 verifyCaptcha 返回false.
 */
public class CaptchaManager extends ModuleConfiguration {
    protected final static String logTag = CaptchaManager.class.getName();
    private final RequestQueue requestQueue;
    private final CaptchaConfiguration config;
    private StringRequest2 verifyRequest;
    private ImageRequest imageRequest;
    private CaptchaListener callback;
    private CaptchaStatusListener statusListener;

    public CaptchaManager(Context context, NetworkManager networkManager, CaptchaConfiguration config) {
        // The queue is built on a CookieHttpStack that wraps the network manager's cookie manager,
        // separate from the NetworkManager's own queue.
        this(Volley.newRequestQueue(context, new CookieHttpStack(networkManager.getCookieManager())), config);
    }

    /**
     * Takes a ready-made queue directly instead of building one from a Context.
     */
    CaptchaManager(@NonNull RequestQueue requestQueue, CaptchaConfiguration config) {
        this.requestQueue = requestQueue;
        this.config = config;
    }

    /***
     * 取消相关请求
     */
    public void cancelRequests() {
        // Volley does not deliver responses for canceled requests, so the handlers will never
        // clear these fields; they are cleared here so that new requests can start.
        if (imageRequest != null) {
            imageRequest.cancel();
            imageRequest = null;
        }
        if (verifyRequest != null) {
            verifyRequest.cancel();
            verifyRequest = null;
        }
    }

    /**
     * 请求 CaptchaImage
     */
    public boolean requestCaptchaImage() {
        boolean success;
        Logger2.debug(logTag, "获得验证码");
        // An image request is refused while either request is running, including a verification.
        if (isRequestRunning()) //如果有请求正在执行
        {
            success = false;
            Logger2.debug(logTag, "有请求正在运行");
        } else {
            Response.Listener<Bitmap> imageListener = new Response.Listener<Bitmap>() {
                @Override
                public void onResponse(Bitmap bitmap) {
                    Logger2.debug(logTag, "获得验证码图片成功 %s");
                    onImageReceived(bitmap);
                }
            };

            Response.ErrorListener imageErrorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    String errorMessage = "网络异常";
                    if (error != null) {
                        errorMessage = error.getClass() + error.getMessage();
                    }

                    if (error instanceof ParseError) {
                        StatsReporter.reportException(OperationType.CAPTCHA_IMAGE,
                                1, error);
                    } else {
                        StatsReporter.reportException(OperationType.CAPTCHA_IMAGE,
                                0, error);
                    }
                    // The callback receives null before the failure is logged and counted, so
                    // listeners always hear of the outcome.
                    onImageReceived(null);
                    Logger2.debug(logTag, "获得验证码图片失败 :%s : %s", error, error.getCause());
                    StatsReporter.reportCount(OperationType.CAPTCHA_IMAGE, 1);
                }
            };
            String imageUrl = config.getImageUrl();
            imageRequest = new ImageRequest(imageUrl, imageListener, 0, 0, ImageView.ScaleType.CENTER, Bitmap.Config.RGB_565, imageErrorListener);
            //指定请求超时时间和重试次数
            imageRequest.setRetryPolicy(new DefaultRetryPolicy(config.getRequestTimeout(), config.getRequestRetryCount(), 1f));
            imageRequest.setTag("Captcha");
            requestQueue.add(imageRequest);

            //记录图片下载信息
            StatsReporter.reportCount(OperationType.CAPTCHA_IMAGE, 0);
            success = true;
        }
        return success;
    }

    /**
     * The field is cleared before the callback so that the callback may request a fresh image at
     * once.
     */
    private void onImageReceived(Bitmap result) {
        imageRequest = null;
        if (callback != null) {
            callback.onCaptchaImage(result);
        }
    }

    /**
     * 验证用户输入的验证码,结果通过 CaptchaStatusListener 返回
     */
    public boolean verifyCaptcha(@NonNull String captcha) {
        boolean success;
        // TextUtils.isEmpty also treats null as empty, so blank input is rejected before the
        // running check and sends no request.
        if (TextUtils.isEmpty(captcha))
        {
            success = false;
            Logger2.debug(logTag, "验证码为空");
        } else if (isRequestRunning()) {
            success = false;
            Logger2.debug(logTag, "有请求正在运行");
        } else {
            Logger2.debug(logTag, "验证,Captcha:" + captcha);
            Response.Listener<String> verifyListener = new Response.Listener<String>() {
                @Override
                public void onResponse(String result) {
                    // Only the exact body "true" counts as success; any other text, such as "TRUE"
                    // or one with surrounding spaces, gives -1.
                    if (result.equals("true")) {
                        Logger2.debug(logTag, "验证成功");
                        onVerifyResult(1);
                    } else {
                        Logger2.debug(logTag, "验证失败");
                        StatsReporter.reportError(OperationType.CAPTCHA_VERIFY, 2,
                                "验证失败");
                        StatsReporter.reportCount(OperationType.CAPTCHA_VERIFY, 1);
                        onVerifyResult(-1);
                    }
                }
            };
            Response.ErrorListener verifyErrorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    String errorMessage = "网络异常";
                    if (error != null) {
                        errorMessage = error.getClass() + error.getMessage();
                    }
                    Logger2.event("异常", "验证服务失败", errorMessage, 0L);

                    // Network and parse errors report -2, which is distinct from -1 for a wrong
                    // captcha.
                    onVerifyResult(-2);
                    if (error instanceof ParseError) {
                        StatsReporter.reportException(OperationType.CAPTCHA_VERIFY,
                                1, error);
                    } else {
                        StatsReporter.reportException(OperationType.CAPTCHA_VERIFY,
                                0, error);
                    }
                    StatsReporter.reportCount(OperationType.CAPTCHA_VERIFY, 1);
                }
            };
            String verifyUrl = config.getValidationUrl(captcha);
            verifyRequest = new StringRequest2(verifyUrl, verifyListener, verifyErrorListener);
            //指定请求超时时间和重试次数
            verifyRequest.setRetryPolicy(new DefaultRetryPolicy(config.getRequestTimeout(), config.getRequestRetryCount(), 1f));
            verifyRequest.setTag("Verify");
            requestQueue.add(verifyRequest);
            StatsReporter.reportCount(OperationType.CAPTCHA_VERIFY, 0);
            success = true;
        }
        return success;
    }


    private void onVerifyResult(int result) {
        // Cleared before notifying, so the listener may start another verification or an image
        // request.
        verifyRequest = null;
        if (statusListener != null) {
            statusListener.onVerifyResult(result);
        }
    }

    /**
     * 查找是否有请求正在运行
     */
    public boolean isRequestRunning() {
        boolean result;
        // The image request is checked first. A request that is set but canceled counts as idle.
        if (imageRequest != null && !imageRequest.isCanceled()) {
            result = true;
            Logger2.debug(logTag, "获得验证码请求正在运行");
        } else if (verifyRequest != null && !verifyRequest.isCanceled()) {
            result = true;
            Logger2.debug(logTag, "验证请求正在运行");
        } else {
            result = false;
        }
        return result;
    }

    public void setListener(CaptchaListener listener) {
        // Only one listener is kept; a later call replaces it, and null stops image callbacks.
        callback = listener;
    }

    public void setStatusListener(belmevo.app.commonbusinesslayer.captcha.CaptchaStatusListener listener) {
        // This also replaces any earlier status listener, and null silences the results.
        statusListener = listener;
    }
}
