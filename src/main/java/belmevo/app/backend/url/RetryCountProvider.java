/*
 * Supplies the number JsonRequest passes into its DefaultRetryPolicy.
 */
package belmevo.app.backend.url;

public interface RetryCountProvider {
    int getRetryCount();
}
