package belmevo.app.backend.msg;

import belmevo.app.backend.url.RetryCountProvider;
import belmevo.app.backend.request.protocol.ApiEndpoint;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleName;
import belmevo.app.fundamental.configuration.PropertyName;

/**
 * Module settings for the message service. The same object is also handed to each JsonRequest that
 * MsgRequestBuilder builds, as its retry source.
 */
@ModuleName("MSGConfiguration")
public class MsgConfiguration extends ModuleConfiguration implements RetryCountProvider{
    private String baseUrl;
    @PropertyName("msgCallPath")
    private String msgCallPath;
    private ApiEndpoint unreadCountRequest;
    private ApiEndpoint hasUnreadRequest;
    private ApiEndpoint setUnreadToReadRequest;
    private ApiEndpoint setMsgReadStateRequest;
    private ApiEndpoint setMsgDelStateRequest;
    private ApiEndpoint msgListRequest;
    private ApiEndpoint msgDetailListRequest;
    @PropertyName("requestTimeout")
    private int requestTimeout;

    public MsgConfiguration() {
        if (Logger2.isDebug()) {
        }
        baseUrl = "https://msg.example";
            msgCallPath = "/msgapi/call";
        // The URL string is fixed at construction. Changing baseUrl or msgCallPath afterwards does
        // not reach endpoints already built.
        unreadCountRequest = new ApiEndpoint(getCallUrl(), "GetUnreadCount", "a1.1");
        hasUnreadRequest = new ApiEndpoint(getCallUrl(), "GetHasUnread", "a1.1");
        setUnreadToReadRequest = new ApiEndpoint(getCallUrl(), "SetUnreadToRead", "a1.1");
        setMsgReadStateRequest = new ApiEndpoint(getCallUrl(), "SetMsgReadState", "a1.1");
        setMsgDelStateRequest = new ApiEndpoint(getCallUrl(), "SetMsgDelState", "a1.1");
        msgListRequest = new ApiEndpoint(getCallUrl(), "GetMsgList", "a1.1");
        msgDetailListRequest = new ApiEndpoint(getCallUrl(), "GetMsgDetailList", "a1.1");
        requestTimeout = 120000;
        requestRetryCount = 1;
    }

    @PropertyName("requestRetryCount")
    private int requestRetryCount;


    public ApiEndpoint getSetUnreadToReadRequest(){
        return setUnreadToReadRequest;
    }

    public ApiEndpoint getSetMsgReadStateRequest(){
        return setMsgReadStateRequest;
    }

    public ApiEndpoint getSetMsgDelStateRequest(){
        return setMsgDelStateRequest;
    }

    public ApiEndpoint getMsgListRequest(){
        return msgListRequest;
    }

    public ApiEndpoint getMsgDetailListRequest(){
        return msgDetailListRequest;
    }

    public ApiEndpoint getHasUnreadRequest(){
        return hasUnreadRequest;
    }

    /**
     * This is plain concatenation, so msgCallPath must begin with "/". A null part appears as
     * "null" in the URL.
     */
    public String getCallUrl() {
        return baseUrl + msgCallPath;
    }

    @Override
    public int getRetryCount() {
        return requestTimeout;
    }

}
