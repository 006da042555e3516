/*
 * Turns each tracking or error call into a small key/value map and posts it over HTTP through a
 * lazily created NetworkManager. Every overridden method that builds a map puts a method entry
 * naming the operation, adds its arguments as strings, and hands the map to sendRequest.
 * sendRequest serializes the map with toString and queues a Volley POST whose body is that text.
 * The single queue field is shared by all calls.
 */
package belmevo.app.fundamental.analytics;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;

import belmevo.app.fundamental.NetworkCommunication.NetworkManager;
import belmevo.app.fundamental.environment.AppEnvironment;

public class RemoteTracker extends Tracker {

    /**
     * Created on the first sendRequest and reused by every later request.
     */
    private NetworkManager queue;

    @Override
    public void logError(String errorMsg) {
        HashMap<String,String> map=new HashMap<>();
        map.put("method","logE");
        map.put("message",errorMsg);
        sendRequest(map);
    }

    @Override
    public void logDebug(String msg) {
    }

    @Override
    void trackDimension(int dimension, String dimensionName) {
        HashMap<String,String> map=new HashMap<>();
        map.put("method","trackDimension");
        map.put("index",String.valueOf(dimension));
        map.put("message", dimensionName);
        sendRequest(map);
    }

    @Override
    void trackMetric(int metrics, float v) {
        HashMap<String,String> map=new HashMap<>();
        map.put("method","trackMetric");
        map.put("index",String.valueOf(metrics));
        map.put("message", String.valueOf(v));
        sendRequest(map);
    }

    @Override
    void trackEvent(String category, String action, String label, long value) {
        // Insertion-ordered, unlike the other methods, so the serialized body keeps method,
        // category, action, label, value in that order; the HashMap bodies built elsewhere have no
        // defined key order.
        LinkedHashMap<String,String> map=new LinkedHashMap<>();
        map.put("method","trackEvent");
        map.put("category", category);
        map.put("action", action);
        map.put("label", label);
        map.put("value", String.valueOf(value));
        sendRequest(map);
    }

    @Override
    void trackTiming(String category, String name, String label, long milliseconds) {
        HashMap<String,String> map=new HashMap<>();
        map.put("method","trackTiming");
        map.put("category", category);
        map.put("variable", name);
        map.put("label", label);
        map.put("value", String.valueOf(milliseconds));
        sendRequest(map);
    }

    @Override
    void setUserId(String userIdStr) {
        HashMap<String,String> map=new HashMap<>();
        map.put("method","setUserID");
        map.put("userID", userIdStr);
        sendRequest(map);
    }

    private void sendRequest(HashMap<String,String> map) {
        // Lazy creation relies on AppEnvironment.getContext() being available by the time the
        // first report is sent.
        if (queue==null){
            queue =new NetworkManager(AppEnvironment.getContext(), null);
        }
        // Map.toString gives the form {key=value, ...}, not JSON; for example
        // trackEvent("ui","tap","ok",5) yields {method=trackEvent, category=ui, action=tap,
        // label=ok, value=5}. Values are not escaped, so a comma or equals sign inside one is sent
        // unchanged.
        final String body = map.toString();
        JsonArrayRequest request=new JsonArrayRequest(
                Request.Method.POST,
                "https://www.baidu.com",
                null,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        ) {
            // Overridden so the request carries the map text as UTF-8 bytes instead of the body
            // Volley would build from the null JSON argument.
            @Override
            public byte[] getBody() {
                return body.getBytes(Charset.forName("utf-8"));
            }
        };
        queue.addRequest(request);
    }
}
