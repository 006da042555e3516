/*
 * Holds the state of one order number's translation: its callback, the cancelled flag, up to two
 * pending requests and the map of translations collected so far. The manager clears each call as
 * its response arrives, so both calls being null means the task is done. The translations map is
 * created once and returned directly, so entries added by the manager build up in place.
 */
package belmevo.app.commonbusinesslayer.Translate.tasks;

import java.util.HashMap;
import java.util.Map;

import belmevo.app.commonbusinesslayer.Translate.core.TranslateRequest;

public class TranslateTask
{

    private String orderNumber;
    private TranslateRequest primaryCall;
    private TranslateRequest secondaryCall;
    private TranslateCallback callback;
    /**
     * Starts with cached or untranslated entries and grows as responses arrive; keys are source
     * texts and values are their translations.
     */
    private Map<String, String> translations = new HashMap<String, String>();
    private boolean cancelled = false;

    public String getOrderNumber()
    {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber)
    {
        this.orderNumber = orderNumber;
    }

    public Map<String, String> getTranslations()
    {
        return translations;
    }

    public TranslateRequest getPrimaryCall()
    {
        return primaryCall;
    }

    public void setPrimaryCall(TranslateRequest call)
    {
        this.primaryCall = call;
    }

    public TranslateRequest getSecondaryCall()
    {
        return secondaryCall;
    }

    public void setSecondaryCall(TranslateRequest call)
    {
        this.secondaryCall = call;
    }

    public TranslateCallback getCallback()
    {
        return callback;
    }

    public void setCallback(TranslateCallback callback)
    {
        this.callback = callback;
    }

    public boolean isCancelled()
    {
        return cancelled;
    }

    /**
     * Setting the flag first makes any later failure or finish for this task return without
     * reporting, even if a response is already being handled.
     */
    public void cancel()
    {
        this.cancelled = true;
        if(primaryCall != null)
        {
            primaryCall.cancel();
        }
        if(secondaryCall != null)
        {
            secondaryCall.cancel();
            secondaryCall.cancel();
        }
    }
}
