/*
 * Defines named report targets for StatsReporter, each pairing a parent name with a local name
 * that is passed unchanged to StatsReporter.ReportTarget.
 */
package belmevo.app.commonbusinesslayer;

import belmevo.app.fundamental.analytics.StatsReporter;

public class OperationType extends StatsReporter.ReportTarget {
    /**
     * This target has a null local name, while several other constants reuse one parent name with
     * different local names.
     */
    public static final OperationType QUERY = new OperationType("查询", null);
    public static final OperationType BACKEND_TRACK = new OperationType("查询", "后台查询");
    public static final OperationType TRANSLATE_TOKEN = new OperationType("翻译", "token获取");
    public static final OperationType TRANSLATE = new OperationType("翻译", "翻译");
    public static final OperationType CAPTCHA_IMAGE = new OperationType("验证码", "获取图片");
    public static final OperationType CAPTCHA_VERIFY = new OperationType("验证码", "验证");

    public OperationType(String parentName, String localName) {
        super(parentName, localName);
    }
}
