/*
 * Callback contract that reports a translation's outcome for one order number.
 */
package belmevo.app.commonbusinesslayer.Translate.tasks;

import java.util.Map;

/**
 * Receives either a failure message or the finished text-to-translation map for an order number.
 */
public interface TranslateCallback
{
    void onFailed(String orderNumber, String errorMsg);

    void onSucceeded(String orderNumber, Map<String, String> result);
}
