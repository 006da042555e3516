/*
 * Samples business statistics and error reports and forwards them to Logger2 as events or timings.
 * Each public method first calls shouldSample with a percentage-like rate. Only when that check
 * passes does it format an action string of the form category_action_name, built from a
 * ReportTarget and a name looked up from an integer type. Error types 0 to 3 choose both the rate
 * and the name, while count types 0 to 2 choose only the name. Unknown types throw
 * RuntimeException.
 */
package belmevo.app.fundamental.analytics;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 业务统计
 */
public class StatsReporter {
    /**
     * 上报类型
     */
    public static class ReportTarget{
        public final String category;   //大类
        public final String action;     //行为

        /**
         *
         * @param category   null不允许，大类统计的时候就是大类名
         * @param subAction   null允许，小类统计的时候要传小类名
         */
        public ReportTarget(@NonNull String category, @Nullable String subAction) {
            this.category= category;
            // A null subAction makes action equal the category, so ReportTarget("pay", null)
            // reports as pay_pay_ followed by the type name.
            this.action= subAction==null?category:subAction;
        }
    }

    /**
     * 只根据异常上报错误
     */
    public static void reportException(ReportTarget reportTarget ,int errorType,Exception e){
        // With an exception, the message is its class string followed directly by its message,
        // e.g. "class java.io.IOException" then the text with no separator; a null exception falls
        // back to TraceInfo.currentTrace().
        reportError(reportTarget,errorType,e!=null? String.valueOf(e.getClass())+e.getMessage():TraceInfo.currentTrace());
    }

    /**
     * 按错误类型采样上报错误信息
     */
    public static void reportError(ReportTarget reportTarget,int errorType,String errorMsg){
        // getSampleRate runs before sampling, so an unknown errorType throws on every call, not
        // just sampled ones.
        int sampleRate= getSampleRate(errorType);
        if (shouldSample(sampleRate)){
            // The value 100/sampleRate is 20 at rate 5 and 1 at rate 100, growing as the rate
            // falls.
            Logger2.trackEvent("业务日志",
                      String.format("%s_%s_%s",
                                    reportTarget.category,
                                    reportTarget.action,
                                    getErrorName(errorType)),
                      errorMsg,
                    100/sampleRate
            );
        }
    }

    /**
     * 只报告业务统计，根据类型自动添加计数名称
     */
    public static void reportCount(ReportTarget reportTarget,int countType){
        // getCountName runs here unconditionally, so an unknown countType always throws from
        // reportCount, while recordCount called directly throws only when its sample passes.
        recordCount(reportTarget,countType,getCountName(countType));
    }

    /**
     * 记录计数
     */
    public static void recordCount(ReportTarget target,int countType,String detail) {
        // Fixed rate 10 and fixed value 10, whatever the countType.
        if (shouldSample(10)) {
            Logger2.trackEvent("业务统计",
                      String.format("%s_%s_%s",
                                    target.category,
                                    target.action,
                                    getCountName(countType)),
                      detail,
                      10);
        }
    }

    /**
     * Unlike the other reporters, both the rate and the value come from the caller, and eventNum
     * is passed through unscaled.
     */
    public static void reportOtherStat(ReportTarget target,String eventName,String eventValue,long eventNum, int sampleRate){
        if (shouldSample(sampleRate)){
            Logger2.trackEvent("业务统计_其他",
                      String.format("%s_%s_%s",
                                    target.category,
                                    target.action,
                                    eventName),
                      eventValue,
                      eventNum);
        }
    }

    /**
     * 网络耗时
     */
    public static void reportNetworkDuration(String name, String detail, long milliseconds) {
        // Fixed rate 5, the same as network and service errors.
        if (shouldSample(5)) {
            Logger2.trackTiming("网络耗时",
                      name,
                      detail,
                      milliseconds);
        }
    }

    /**
     *
     * @param sampleRate 采样概率
     */
    public static boolean shouldSample(int sampleRate){
            // Math.random()*99 truncates to 0..98, so a rate r from 0 to 99 passes with
            // probability r/99: rate 5 gives 5/99, a rate of 99 or more always passes, and 0 or
            // below never does.
            return sampleRate> (int)(Math.random()*99);
    }

    /**
     * 采样率
     * 错误类型：0 网络，1 解析，2 服务，3 其他
     */
    private static int getSampleRate(int errorType) {
        // Types 0 and 2 keep the default 5, while 1 and 3 use 100, which always passes
        // shouldSample.
        int sampleRate=5;
        switch (errorType){
            case 0:
            case 2:
                break;
            case 1:
                sampleRate=100;
                break;
            case 3:
                sampleRate=100;
                break;
            default:
                throw new RuntimeException("传入未知类型枚举");
        }
        return sampleRate;
    }

    private static String getErrorName(int errorType) {
        String errorName;
        switch (errorType) {
            case 1:
                errorName = "解析异常";
                break;
            case 2:
                errorName = "服务异常";
                break;
            case 3:
                errorName = "其他异常";
                break;
            case 0:
                errorName = "网络异常";
                break;
            default:
                throw new RuntimeException("传入未知类型枚举");
        }
        return errorName;
    }

    private static String getCountName(int countType) {
        String countName;
        switch (countType) {
            case 0:
                countName = "启动计数";
                break;
            case 1:
                countName = "失败计数";
                break;
            case 2:
                countName = "其他计数";
                break;
            default:
                throw new RuntimeException("传入未知类型枚举");
        }
        return countName;
    }
}
