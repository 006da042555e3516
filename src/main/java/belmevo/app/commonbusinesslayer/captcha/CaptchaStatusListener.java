package belmevo.app.commonbusinesslayer.captcha;

/**
 * 验证结果: 1 验证成功, -1 验证失败, -2 验证服务失败
 */
public interface CaptchaStatusListener {


    /**
     * Called once per verifyCaptcha that returned true, unless cancelRequests runs first.
     */
    void onVerifyResult(int result);
}
