/*
 * Declares the GlobalDialog group: ten button keys and seven title keys, each a
 * GlobalDialogStrings instance created at class initialization. Each key is two underscores, then
 * button or title, an underscore and the item. The field name is that prefix followed by the
 * capitalized item, so __title_nextTime becomes titleNextTime. Confirm and ok are two distinct
 * keys, as are close and cancel, so each needs its own constant.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * Resource keys of the "GlobalDialog" group.
 */
@ResourceAnnotation(name = "GlobalDialog", resName = "ResGDialog")
public class GlobalDialogStrings extends ResourceItem {
    /**
     * 按钮: 中止
     */
    public static final ResourceItem buttonAbort = new GlobalDialogStrings("__button_abort");
    /**
     * 按钮: 取消
     */
    public static final ResourceItem buttonCancel = new GlobalDialogStrings("__button_cancel");
    /**
     * 按钮: 关闭
     */
    public static final ResourceItem buttonClose = new GlobalDialogStrings("__button_close");
    /**
     * 按钮: 确认
     */
    public static final ResourceItem buttonConfirm = new GlobalDialogStrings("__button_confirm");
    /**
     * 按钮: 忽略
     */
    public static final ResourceItem buttonIgnore = new GlobalDialogStrings("__button_ignore");
    /**
     * 按钮: 否
     */
    public static final ResourceItem buttonNo = new GlobalDialogStrings("__button_no");

    /**
     * 按钮: 确定
     */
    public static final ResourceItem buttonOk = new GlobalDialogStrings("__button_ok");

    /**
     * 按钮: 刷新
     */
    public static final ResourceItem buttonRefresh = new GlobalDialogStrings("__button_refresh");
    /**
     * 按钮: 重试
     */
    public static final ResourceItem buttonRetry = new GlobalDialogStrings("__button_retry");
    /**
     * 按钮: 是
     */
    public static final ResourceItem buttonYes = new GlobalDialogStrings("__button_yes");
    /**
     * 标题: 错误
     */
    public static final ResourceItem titleError = new GlobalDialogStrings("__title_error");
    /**
     * 标题: 失败
     */
    public static final ResourceItem titleFailure = new GlobalDialogStrings("__title_failure");
    /**
     * 标题: 信息
     */
    public static final ResourceItem titleInfo = new GlobalDialogStrings("__title_info");
    /**
     * 标题: 下次再说
     */
    public static final ResourceItem titleNextTime = new GlobalDialogStrings("__title_nextTime");
    /**
     * 标题: 提问
     */
    public static final ResourceItem titleQuestion = new GlobalDialogStrings("__title_question");
    /**
     * 标题: 成功
     */
    public static final ResourceItem titleSuccess = new GlobalDialogStrings("__title_success");
    /**
     * 标题: 警告
     */
    public static final ResourceItem titleWarning = new GlobalDialogStrings("__title_warning");


    /**
     * Forwards the key unchanged; the class adds no field, so one constant differs from another
     * only by its key string.
     */
    public GlobalDialogStrings(String key) {
        super(key);
    }
}
