/*
 * Translates the location texts of a stored shipment's tracking events into a target language,
 * reusing translations already saved on the record and requesting only the missing ones. translate
 * parses the record's tracking JSON, builds a TranslateTask with at most one request per carrier,
 * registers it in tasks under the order number and submits the requests. Responses go through
 * onTranslated, which clears the matching call; once both calls are cleared, onTaskFinished checks
 * completeness and saves the map back as JSON, while errors go to onTaskFailed. Each outcome
 * reaches the task's callback and is posted as a TranslateStatusEvent on the event bus.
 */
package belmevo.app.commonbusinesslayer.Translate.tasks;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import de.greenrobot.event.EventBus;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.models.TrackResult;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.models.TrackResult.TrackEvent;
import belmevo.app.commonbusinesslayer.OperationType;
import belmevo.app.commonbusinesslayer.TrackChangeDetector;
import belmevo.app.commonbusinesslayer.Translate.core.TranslateConfiguration;
import belmevo.app.commonbusinesslayer.Translate.core.TranslateError;
import belmevo.app.commonbusinesslayer.Translate.core.TranslateRequest;
import belmevo.app.commonbusinesslayer.Translate.core.TranslateTokenManager;
import belmevo.app.fundamental.NetworkCommunication.NetworkManager;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.fundamental.analytics.StatsReporter;
import belmevo.app.trackrecorddal.TrackRecord;
import belmevo.app.trackrecorddal.TrackRecordStore;

public class TranslateManager
{
    public final static String TAG = TranslateManager.class.getName();

    /**
     * Running tasks keyed by order number; translate keeps at most one entry per order number, and
     * each exit path removes a task only while it is still the mapped instance.
     */
    Map<String, TranslateTask> tasks = new HashMap<String, TranslateTask>();
    private final TranslateTokenManager requester;
    private final EventBus eventBus;
    private final TrackRecordStore trackRecordDao;
    private final TranslateConfiguration settings;

    /**
     * A null eventBus falls back to the default bus, so postStatus can always post.
     */
    public TranslateManager(@NonNull TrackRecordStore dao, @NonNull TranslateTokenManager requester, @Nullable EventBus eventBus, TranslateConfiguration settings)
    {
        this.requester = requester;
        this.trackRecordDao = dao;
        this.eventBus = eventBus != null ? eventBus : EventBus.getDefault();
        this.settings = settings;
    }

    /**
     * Builds its own TranslateTokenManager from the network client and the same settings object.
     */
    public TranslateManager(TrackRecordStore dao, NetworkManager client, TranslateConfiguration settings)
    {
        this(dao, new TranslateTokenManager(client, settings), null, settings);
    }

    /**
     * Returns -2 when there is no data, the tracking JSON fails to parse or there are no events;
     * -1 when no target or source language is usable, or cached translations are incomplete or
     * fail to save; 1 when everything came from cache or needed no translation and was saved; 0
     * once requests are submitted.
     */
    public int translate(final TrackRecord trackRecord, String targetLanguage, TranslateCallback callback)
    {
        //1 没有数据,直接返回
        if(!canTranslate(trackRecord))
        {
            Logger2.logFormat(TAG, "没有对应单号内容,无法进行翻译");
            return -2;
        }

        TrackResult result;
        try
        {
            Gson gson = new Gson();
            result = gson.fromJson(trackRecord.getTrackResult(), TrackResult.class);
        }
        catch(Exception e)
        {
            return -2;
        }

        //2.判断是否需要翻译
        int isTranslatable = checkTranslatable(result, targetLanguage);
        if(isTranslatable != 0)
        {
            return isTranslatable;
        }

        //3.判断是否已经在进行翻译，如果在则取消前一个
        final String orderNumber = trackRecord.getTrackNo();
        TranslateTask task = tasks.get(orderNumber);
        if(task != null)
        {
            Logger2.logFormat(TAG, "取消原有翻译");
            // The old task is only marked cancelled and its calls stopped; its late responses then
            // skip the callback. It is removed from the map here.
            task.cancel();
            tasks.remove(orderNumber);
        }

        //4. 开启一个新任务
        task = new TranslateTask();
        // donetexts is the task's own map, so entries put here are kept alongside whatever
        // responses onTranslated adds later.
        final Map<String, String> donetexts = task.getTranslations();
        task.setOrderNumber(orderNumber);
        task.setCallback(callback);
        final TranslateTask adaptedTask = task;
        // Both requests share this listener, so a response carries no tag saying which call it
        // answers; onTranslated works that out from the returned keys.
        Response.Listener<Map<String, String>> mapListener = new Response.Listener<Map<String, String>>()
        {
            @Override
            public void onResponse(Map<String, String> response)
            {
                onTranslated(adaptedTask, response);
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // ParseError is reported with code 1 and any other network error with 0 before the
                // task is failed.
                boolean isTranslateFailed = (error instanceof ParseError);
                StatsReporter.reportException(OperationType.TRANSLATE, isTranslateFailed ? 1 : 0, error);
                onTaskFailed(adaptedTask, error);
            }
        };

        //5. 请求
        String prevtranslation = trackRecord.getTranslateResult();
        // The saved translation map is optional; a missing or unparseable value simply leaves
        // cache null, and every text is then requested.
        Map<String, String> cache = null;
        if(prevtranslation != null)
        {
            try
            {
                cache = new Gson().fromJson(prevtranslation, new TypeToken<HashMap<String, String>>()
                {
                }.getType());
            }
            catch(Exception e)
            {
            }
        }

        List<TrackEvent> events = result.getFirstCarrierEvents();
        String lang = result.getFirstCarrierLanguage();
        if(events != null && events.size() != 0)
        {
            // When the carrier's language matches the target, or is unknown, each location text
            // maps to itself and no request is made for that carrier.
            if(targetLanguage.equalsIgnoreCase(lang) || TextUtils.isEmpty(lang))
            {
                //如果与目标语言相同,则不需要翻译
                for(TrackEvent event : events)
                {
                    String text = event.getLocationText();
                    donetexts.put(text, text);
                }
            }
            else
            {
                //收集需要翻译的文本
                Set<String> texts = collectKeys(events);
                //去除已经有内容的文本
                if(cache != null)
                {
                    // Iterates over a copy because entries are removed from texts inside the loop.
                    Set<String> keys = new HashSet<String>(texts);
                    for(String key : keys)
                    {
                        String content = cache.get(key);
                        // A non-empty text with no cached translation stays in texts to be
                        // requested; every other text is taken from cache. Example: texts
                        // {"A","B"} with cache {"A":"a"} leaves only "B" to request and puts
                        // "A"->"a" into donetexts.
                        if(!TextUtils.isEmpty(key) && TextUtils.isEmpty(content))
                        {
                            //缓存中没有译文,仍需翻译
                            continue;
                        }
                        //之前已经有这个信息
                        texts.remove(key);
                        donetexts.put(key, content);
                    }
                }

                if(texts.size() > 0)
                {
                    TranslateRequest request = new TranslateRequest(texts, lang, targetLanguage, mapListener, errorListener, this.settings);
                    task.setPrimaryCall(request);
                }
            }
        }

        // The second carrier goes through the same steps, with its request stored as the secondary
        // call.
        events = result.getSecondCarrierEvents();
        lang = result.getSecondCarrierLanguage();
        if(events != null && events.size() != 0)
        {
            if(targetLanguage.equalsIgnoreCase(lang) || TextUtils.isEmpty(lang))
            {
                //如果与目标语言相同,则不需要翻译
                for(TrackEvent event : events)
                {
                    String text = event.getLocationText();
                    donetexts.put(text, text);
                }
            }
            else
            {
                //收集需要翻译的文本
                Set<String> texts = collectKeys(events);
                //去除已经有内容的文本
                if(cache != null)
                {
                    Set<String> keys = new HashSet<String>(texts);
                    for(String key : keys)
                    {
                        String content = cache.get(key);
                        if(!TextUtils.isEmpty(key) && TextUtils.isEmpty(content))
                        {
                            //缓存中没有译文,仍需翻译
                            continue;
                        }
                        //之前已经有这个信息
                        texts.remove(key);
                        donetexts.put(key, content);
                    }
                }

                if(texts.size() > 0)
                {
                    TranslateRequest request = new TranslateRequest(texts, lang, targetLanguage, mapListener, errorListener, this.settings);
                    task.setSecondaryCall(request);
                }
            }
        }

        // Neither carrier needs a request, so the result is settled now: everything is saved
        // synchronously and no task is registered or status posted.
        if(task.getPrimaryCall() == null && task.getSecondaryCall() == null)
        {
            if(hasAllTranslations(donetexts, result) && saveTranslation(donetexts, trackRecord))
            {
                return 1;//已有全部译文,无需请求
            }
            return -1;//译文不完整或保存失败
        }

        // The task is registered before submitting so that onTaskFailed and onTaskFinished find it
        // in the map.
        tasks.put(orderNumber, task);
        if(task.getPrimaryCall() != null)
        {
            requester.submit(task.getPrimaryCall());
        }

        if(task.getSecondaryCall() != null)
        {
            requester.submit(task.getSecondaryCall());
        }
        postStatus(0, orderNumber, null);
        StatsReporter.reportCount(OperationType.TRANSLATE, 0);
        return 0;
    }

    /**
     * Merges a response into the task's map and decides which call it answers by checking which
     * call's texts are all among the returned keys.
     */
    void onTranslated(TranslateTask task, Map<String, String> response)
    {
        task.getTranslations().putAll(response);
        //检测是否全部完成
        Set<String> keys = response.keySet();
        // The primary call is cleared unless the secondary also matches and asks for more texts.
        // Example: primary {"A"}, secondary {"A","B"} and a response with keys {"A","B"} clears
        // the secondary, since the larger request is the one that returned "B".
        if(task.getPrimaryCall() != null && keys.containsAll(task.getPrimaryCall().getTexts())
                && !(task.getSecondaryCall() != null && keys.containsAll(task.getSecondaryCall().getTexts())
                && task.getSecondaryCall().getTexts().size() > task.getPrimaryCall().getTexts().size()))
        {
            task.setPrimaryCall(null);
        }
        else if(task.getSecondaryCall() != null && keys.containsAll(task.getSecondaryCall().getTexts()))
        {
            task.setSecondaryCall(null);
        }
        else
        {
            // Neither call's texts are fully covered, so no call is cleared and the task keeps
            // waiting.
            StatsReporter.reportError(OperationType.TRANSLATE, 3, "翻译完成,但找不到对应的请求");
        }
        if(task.getPrimaryCall() == null && task.getSecondaryCall() == null)
        {
            onTaskFinished(task);
        }
    }

    /**
     * May be called with a null error from onTaskFinished; the message is then null.
     */
    void onTaskFailed(TranslateTask task, VolleyError error)
    {
        String orderNumber = task.getOrderNumber();
        // Removes the entry only if it is still this task, so a newer task for the same order
        // number is left in place.
        if(tasks.get(orderNumber) == task)
        {
            tasks.remove(orderNumber);
        }
        // Cancels whichever call is still pending, so the other request's answer is not processed
        // after the failure.
        TranslateRequest primaryCall = task.getPrimaryCall();
        if(primaryCall != null)
        {
            primaryCall.cancel();
        }
        TranslateRequest secondaryCall = task.getSecondaryCall();
        if(secondaryCall != null)
        {
            secondaryCall.cancel();
        }

        // A cancelled task is cleaned up but reports nothing to the callback or the bus.
        if(task.isCancelled())
            return;

        String msg = null;
        if(error instanceof TranslateError)
        {
            TranslateError te = (TranslateError) error;
            msg = te.getResponseMsg();
        }

        TranslateCallback callback = task.getCallback();
        if(callback != null)
        {
            callback.onFailed(orderNumber, msg);
        }
        postStatus(-1, orderNumber, msg);
        StatsReporter.reportCount(OperationType.TRANSLATE, 1);
    }

    /**
     * Reached only after both calls are cleared; it re-reads the record from the store and checks
     * the collected map against that record's current tracking result.
     */
    void onTaskFinished(TranslateTask task)
    {
        if(tasks.get(task.getOrderNumber()) == task)
        {
            tasks.remove(task.getOrderNumber());
        }
        if(task.isCancelled())
        {
            return;
        }
        String orderNumber = task.getOrderNumber();
        TrackRecord record = trackRecordDao.getRecord(orderNumber);
        Map<String, String> dict = task.getTranslations();
        TrackResult result = null;
        try
        {
            Gson gson = new Gson();
            // A record missing from the store or unparseable JSON ends in the catch, leaving
            // result null and failing the task.
            result = gson.fromJson(record.getTrackResult(), TrackResult.class);
        }
        catch(Exception e)
        {
            String info = String.format("翻译完成后数据库模型解析错误:%s", e);
            StatsReporter.reportError(OperationType.TRANSLATE, 3, info);
        }

        if(result == null)
        {
            onTaskFailed(task, null);
        }
        else
        {
            if(hasAllTranslations(dict, result))//数据完整
            {
                if(saveTranslation(dict, record))
                {
                    TranslateCallback callback = task.getCallback();
                    if(callback != null)
                    {
                        callback.onSucceeded(orderNumber, dict);
                    }
                    // Posts 2 when no other task remains in the map and 1 when others are still
                    // running.
                    postStatus(tasks.size() == 0 ? 2 : 1, orderNumber, null);
                }
                else
                {
                    onTaskFailed(task, null);
                }
            }
            else
            {
                StatsReporter.reportError(OperationType.TRANSLATE, 3, "翻译完成,但是结果对应不上");
                onTaskFailed(task, null);
            }
        }
    }


    /**
     * Serialises the map to JSON, stores it on the record and writes the record to the store;
     * returns false only when serialisation produced nothing.
     */
    private boolean saveTranslation(Map<String, String> dict, TrackRecord record)
    {
        String cache = null;
        try
        {
            cache = new Gson().toJson(dict);
        }
        catch(Exception e)
        {
            StatsReporter.reportException(OperationType.TRANSLATE, 3, e);
        }
        if(cache == null)
        {
            return false;
        }
        record.setTranslateResult(cache);
        //更新数据库
        trackRecordDao.updateRecord(record);
        return true;
    }

    /**
     * Returns the saved map only when both stored strings are present, both parse, and the map
     * covers every location text of both carriers; otherwise null.
     */
    public Map<String, String> loadTranslations(TrackRecord record)
    {
        String trackResult = record.getTrackResult();
        String tranlatedResult = record.getTranslateResult();
        if(TextUtils.isEmpty(trackResult) || TextUtils.isEmpty(tranlatedResult))
        {
            return null;
        }
        //查询结果
        TrackResult result = null;
        try
        {
            Gson gson = new Gson();
            result = gson.fromJson(record.getTrackResult(), TrackResult.class);
        }
        catch(Exception e)
        {

        }
        if(result == null)
        {
            return null;
        }

        //翻译结果
        Map<String, String> dict = null;
        try
        {
            dict = new Gson().fromJson(tranlatedResult, new TypeToken<HashMap<String, String>>()
            {
            }.getType());
        }
        catch(Exception e)
        {

        }
        if(dict == null)
        {
            return null;
        }
        if(!hasAllTranslations(dict, result))
        {
            return null;
        }
        return dict;
    }

    /**
     * Removes the task from the map after cancelling it, so responses that arrive late find it
     * cancelled and report nothing.
     */
    public void cancel(String orderNumber)
    {
        TranslateTask task = tasks.get(orderNumber);
        if(task != null)
        {
            task.cancel();
            postStatus(-2, orderNumber, null);
            tasks.remove(orderNumber);
        }
    }

    public void cancelAll()
    {
        // Iterates over a copy because cancel removes entries from tasks.
        Map<String, TranslateTask> set = copyTasks();
        for(String orderNumber : set.keySet())
        {
            cancel(orderNumber);
        }
    }

    /**
     * Erases saved translations on every record in one batch update, then cancels all running
     * tasks without posting any status event.
     */
    public void clear()
    {
        //0.清除数据库所有翻译结果
        List<TrackRecord> list = trackRecordDao.getAllRecords();
        for(TrackRecord trackRecord : list)
        {
            trackRecord.setTranslateResult(null);
        }
        trackRecordDao.updateRecords(list);

        //1.停止所有翻译请求
        for(TranslateTask task : tasks.values())
        {
            task.cancel();
        }
        tasks.clear();
    }


    /**
     * Returns the distinct location texts of the events; a null list yields an empty set.
     */
    private Set<String> collectKeys(List<TrackEvent> events)
    {
        Set<String> keys = new HashSet<String>();
        if(events != null)
        {
            for(TrackEvent event : events)
            {
                keys.add(event.getLocationText());
            }
        }
        return keys;
    }

    /**
     * True only when the map has a key for every location text of both carriers; a result with no
     * events at all returns false, so it never counts as complete.
     */
    private boolean hasAllTranslations(Map<String, String> dict, TrackResult result)
    {
        Set<String> texts = collectKeys(result.getFirstCarrierEvents());
        texts.addAll(collectKeys(result.getSecondCarrierEvents()));
        if(texts.size() == 0)
        {
            return false;
        }
        return dict.keySet().containsAll(texts);
    }


    private void postStatus(int status, String orderNumber, String msg)
    {
        TranslateStatusEvent event = new TranslateStatusEvent(status, orderNumber, msg);
        eventBus.post(event);
    }


    /**
     * Returns a new map holding the same task objects, so the caller can iterate while tasks are
     * added or removed.
     */
    public Map<String, TranslateTask> copyTasks()
    {
        return new HashMap<String, TranslateTask>(tasks);
    }

    public boolean canTranslate(TrackRecord trackRecord)
    {
        if(trackRecord == null || TextUtils.isEmpty(trackRecord.getTrackNo()))
        {
            StatsReporter.reportError(OperationType.TRANSLATE, 3, "没有对应单号,无法进行翻译");
            return false;
        }
        if(TextUtils.isEmpty(trackRecord.getTrackResult()))
        {
            Logger2.logFormat(TAG, "没有查询结果,无法翻译");
            return false;
        }
        return true;
    }


    /**
     * Returns 0 only when at least one carrier has both a source language and events. Example:
     * first carrier with events but no language, and second carrier with no events, returns -1.
     */
    public int checkTranslatable(TrackResult result, String targetLanguage)
    {
        if(TextUtils.isEmpty(targetLanguage))
        {
            Logger2.log(TAG, "没有对应单号语言,无法进行翻译");
            return -1;
        }
        if(!TrackChangeDetector.hasItems(result.getFirstCarrierEvents()) && !TrackChangeDetector.hasItems(result.getSecondCarrierEvents()))
        {
            Logger2.logFormat(TAG, "没有事件,无法翻译");
            return -2;
        }
        if((!TextUtils.isEmpty(result.getFirstCarrierLanguage()) && TrackChangeDetector.hasItems(result.getFirstCarrierEvents()))
                || (!TextUtils.isEmpty(result.getSecondCarrierLanguage()) && TrackChangeDetector.hasItems(result.getSecondCarrierEvents())))
        {
            return 0;
        }
        Logger2.logFormat(TAG, "都没有源语言，无法翻译");
        return -1;
    }
}
