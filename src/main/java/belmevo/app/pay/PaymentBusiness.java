/*
 * Report target that tags payment statistics; PAYMENT is the shared instance that PaymentManager
 * passes to each of its StatsReporter count and error calls.
 */
package belmevo.app.pay;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import belmevo.app.fundamental.analytics.StatsReporter;

/**
 * 支付业务, 统计用于支付相关syslog的业务类型
 */

public class PaymentBusiness extends StatsReporter.ReportTarget {
    public static final PaymentBusiness PAYMENT = new PaymentBusiness("支付业务", null);

    public PaymentBusiness(@NonNull String targetName, @Nullable String description)
    {
        super(targetName, description);
    }
}
