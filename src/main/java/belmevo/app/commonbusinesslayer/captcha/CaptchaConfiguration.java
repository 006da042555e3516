/*
 * Supplies the timeout, the retry count and the two request URLs used by CaptchaManager. The
 * timeout and retry fields carry property names for the module configuration, while the URL parts
 * are fixed.
 */
package belmevo.app.commonbusinesslayer.captcha;

import android.net.Uri;

import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleName;
import belmevo.app.fundamental.configuration.PropertyName;

/**
 * 验证码(图片,结果)请求的配置
 */
@ModuleName("CaptchaVerificationConfiguration")
public class CaptchaConfiguration extends ModuleConfiguration {
    /**
     * 默认2.5 min
     */
    @PropertyName("requestTimeout")
    private int requestTimeout = 150000;
    @PropertyName("requestRetryCount")
    private int requestRetryCount = 1;

    private String baseUrl = "https://www.shipment.example";
    private String captchaPath = "/v5r/f/firewallcaptchahandler.ashx";

    public int getRequestTimeout() {
        return requestTimeout;
    }

    public int getRequestRetryCount() {
        return requestRetryCount;
    }

    public String getImageUrl() {
        return baseUrl + captchaPath + "?get=image";
    }

    public String getValidationUrl(String captcha) {
        // Uri.encode escapes the user's text so it cannot break the query string; for example, "a
        // b&" becomes "a%20b%26".
        return baseUrl + captchaPath + "?get=validationresult&i=" + Uri.encode(captcha);
    }

}
