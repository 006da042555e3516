/*
 * Holds the stats target LoginContext counts login starts (0) and failures (1) against.
 */
package belmevo.app.auth;

import belmevo.app.fundamental.analytics.StatsReporter;

public class LoginStats {
    public static final StatsReporter.ReportTarget THIRD_PARTY_LOGIN = new StatsReporter.ReportTarget("第三方登陆", null);
}
