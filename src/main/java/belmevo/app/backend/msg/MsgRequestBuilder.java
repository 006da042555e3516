package belmevo.app.backend.msg;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.backend.msg.model.MsgDetail;
import belmevo.app.backend.msg.model.MsgItem;
import belmevo.app.backend.request.protocol.ApiEndpoint;
import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.backend.request.protocol.RequestBody;
import belmevo.app.backend.request.protocol.ResponseEnvelope;
import belmevo.app.fundamental.analytics.Logger2;

/**
 * Turns message-service calls into JsonRequest objects. Each takes its endpoint from
 * MsgConfiguration and passes that configuration on as the retry source.
 */
public class MsgRequestBuilder {

    public static final String TAG = MsgRequestBuilder.class.getName();

    private final MsgConfiguration msgConfiguration;

    public MsgRequestBuilder(MsgConfiguration msgConfiguration) {
        this.msgConfiguration = msgConfiguration;
    }

    public JsonRequest buildHasUnreadRequest(JsonRequest.ResponseCallback<Boolean> responseCallback, Response.ErrorListener errorListener) {
        Logger2.log(TAG, "构造获取是否有新的站内信请求");

        // No parameters are sent, so the body is built from the endpoint alone. The reply is read
        // as a Boolean.
        ApiEndpoint apiEndpoint = msgConfiguration.getHasUnreadRequest();
        RequestBody requestBody = new RequestBody(apiEndpoint);
        return new JsonRequest<>(requestBody, Boolean.class, responseCallback, errorListener, msgConfiguration);
    }

    public JsonRequest buildMarkAllReadRequest(String createTime, JsonRequest.ObjectResponseListener responseListener, Response.ErrorListener errorListener) {
        // HashMap keeps no key order, so the logged parameter string may list keys in any order.
        Map<String, Object> parameters = new HashMap<>();
        // The string is sent as given. A null is kept in the map as a null value.
        parameters.put("createTime", createTime);
        Logger2.log(TAG, "构造标记全部为已读请求,参数:%s", new Object[]{parameters.toString()});
        ApiEndpoint apiEndpoint = msgConfiguration.getSetUnreadToReadRequest();
        RequestBody requestBody = new RequestBody(apiEndpoint, parameters);
        return new JsonRequest<>(requestBody, responseListener, errorListener, msgConfiguration);
    }

    public JsonRequest buildSetReadStateRequest(List<String> idList, int state, JsonRequest.ObjectResponseListener responseListener, Response.ErrorListener errorListener) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("idList", idList);
        // The state number goes out unchanged; no range is checked here.
        parameters.put("state", state);
        Logger2.log(TAG, "构造批量设置站内信已读未读状态请求,参数:%s", new Object[]{parameters.toString()});
        ApiEndpoint apiEndpoint = msgConfiguration.getSetMsgReadStateRequest();
        RequestBody requestBody = new RequestBody(apiEndpoint, parameters);
        return new JsonRequest<>(requestBody, responseListener, errorListener, msgConfiguration);
    }

    public JsonRequest buildSetDeleteStateRequest(List<String> idList, JsonRequest.ObjectResponseListener responseListener, Response.ErrorListener errorListener) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("idList", idList);
        Logger2.log(TAG, "构造批量设置站内信删除状态请求,参数:%s", new Object[]{parameters.toString()});
        ApiEndpoint apiEndpoint = msgConfiguration.getSetMsgDelStateRequest();
        RequestBody requestBody = new RequestBody(apiEndpoint, parameters);
        return new JsonRequest<>(requestBody, responseListener, errorListener, msgConfiguration);
    }

    public JsonRequest buildMsgListRequest(String createTime, int count, int state, JsonRequest.ResponseCallback<List<MsgItem>> responseCallback, Response.ErrorListener errorListener) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("createTime", createTime);
        parameters.put("count", count);
        parameters.put("state", state);
        Logger2.log(TAG, "构造获取站内信列表请求,参数:%s", new Object[]{parameters.toString()});
        ApiEndpoint apiEndpoint = msgConfiguration.getMsgListRequest();
        RequestBody requestBody = new RequestBody(apiEndpoint, parameters);
        // Type erasure hides List<MsgItem> from Gson, so a TypeToken supplies the element type.
        // typeOfT and context go unused.
        return new JsonRequest<>(requestBody, new JsonRequest.JsonPayloadDeserializer() {
            @Override
            public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                return parsePayload(json, typeOfT, context);
            }

            public ResponseEnvelope.JsonPayload<List<MsgItem>> parsePayload(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                Type type = new TypeToken<List<MsgItem>>() {
                }.getType();
                // A new Gson is made for each parse. A JSON null element gives null, which is
                // handed to JsonPayload.of as is.
                return ResponseEnvelope.JsonPayload.of(new Gson().<List<MsgItem>>fromJson(json, type));
            }
        }, responseCallback, errorListener, msgConfiguration);
    }

    public JsonRequest buildMsgDetailRequest(List<String> idList, boolean isMarkSetRead, JsonRequest.ResponseCallback<List<MsgDetail>> responseCallback, Response.ErrorListener errorListener) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("idList", idList);
        // The key sent is "markRead", not the parameter name.
        parameters.put("markRead", isMarkSetRead);
        Logger2.log(TAG, "构造根据站内信ID获取详情请求,参数:%s", new Object[]{parameters.toString()});
        ApiEndpoint apiEndpoint = msgConfiguration.getMsgDetailListRequest();
        RequestBody requestBody = new RequestBody(apiEndpoint, parameters);
        return new JsonRequest<>(requestBody, new JsonRequest.JsonPayloadDeserializer() {
            @Override
            public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                return parsePayload(json, typeOfT, context);
            }

            public ResponseEnvelope.JsonPayload<List<MsgDetail>> parsePayload(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                // Same pattern as the list request, with MsgDetail as the element type.
                Type type = new TypeToken<List<MsgDetail>>() {
                }.getType();
                return ResponseEnvelope.JsonPayload.of(new Gson().<List<MsgDetail>>fromJson(json, type));
            }
        }, responseCallback, errorListener, msgConfiguration);
    }
}
