/*
 * Turns an endpoint URL into a host key and a path-and-method key for StatsReporter, working on
 * the lowercased URL without its scheme.
 */
package belmevo.app.backend.url;

import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.fundamental.analytics.StatsReporter;

public class ApiReportTarget extends StatsReporter.ReportTarget {
    public ApiReportTarget(JsonRequest request) {
        this(request.getRequestBody().getConfig());
    }

    public ApiReportTarget(belmevo.app.backend.request.protocol.ApiEndpoint apiInfo) {
        super(extractHost(apiInfo), extractPath(apiInfo));
    }

    private static String extractHost(belmevo.app.backend.request.protocol.ApiEndpoint config) {
        String url = config.getUrl().toLowerCase();
        String relative = url.contains("https://") ? "https://" : "http://";
        // Keeps the text before the first '/' and removes the fixed domain suffix; a host outside
        // that domain keeps its full name.
        String key = url.toLowerCase().replace(relative, "").split("/")[0].replace(".parcelapp.example", "");
        return key;
    }

    private static String extractPath(belmevo.app.backend.request.protocol.ApiEndpoint config) {
        String url = config.getUrl().toLowerCase();
        String relative = url.contains("https://") ? "https://" : "http://";
        // Uses only the first path segment and appends the method unchanged; for example, a URL
        // ending in /order/list with method M gives "order_M". A URL with no '/' after the host
        // has no element 1, so this index throws.
        String key = url.toLowerCase().replace(relative, "").split("/")[1];
        return key + "_" + config.getMethod();
    }
}
