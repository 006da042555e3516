/*
 * Sends a batch of texts in one POST to a translation endpoint and returns a map from each source
 * text to its translation. The constructor fixes the texts in a list, and that list's order is
 * used both when the XML body is built and when the TranslatedText elements of the reply are
 * matched back to their sources. A token must be set through setToken, as TranslateTokenManager
 * does, before Volley asks for headers or body, since both read it. addMarker records when the
 * request leaves the network queue and when HTTP completes, and parsing reports that duration to
 * the timing log.
 */
package belmevo.app.commonbusinesslayer.Translate.core;

import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import belmevo.app.commonbusinesslayer.OperationType;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.fundamental.analytics.StatsReporter;

/**
 * 翻译请求, 由于服务器要求翻译的内容存入ARRAY中, 一次可发送多个,
 * 为了统一翻译结果的处理, 对多个翻译请求使用聚合的方式只允许读取结果,不允许新增翻译
 */
public class TranslateRequest extends Request<Map<String, String>> {

    /**
     * Filled during parsing and returned as the result map, keyed by source text; despite the name
     * it is not sent as HTTP headers.
     */
    private final Map<String, String> headers = new HashMap<>();

    /**
     * Supplies the Bearer token for the Authorization header and the AppId inside the body.
     */
    private AccessToken2 token;

    private final String sourceLanguage, targetLanguage;

    /**
     * Ordered copy of the input set; the index of each text must line up with the index of its
     * TranslatedText in the reply.
     */
    private final List<String> texts;

    private final Response.Listener<Map<String, String>> listener;

    @Override
    protected void deliverResponse(Map<String, String> response) {
        deliverResult(response);
    }

    /**
     * 下面是用于记录耗时的值
     */
    private long startTime, endTime;

    /**
     * Returns -1 until both markers have been recorded. Otherwise it returns the milliseconds
     * between leaving the queue and finishing HTTP, e.g. 1000 to 1350 gives 350.
     */
    public long getDuration() {
        if (startTime == 0 || endTime == 0) {
            return -1;
        } else {
            return endTime - startTime;
        }
    }


    public TranslateRequest(
            final Set<String> texts, String sourceLanguage, String targetLanguage,
            Response.Listener<Map<String, String>> listener,
            Response.ErrorListener errorListener,
            final TranslateConfiguration translateConfig) {

        super(Request.Method.POST, "https://api.microsofttranslator.com/V2/Http.svc/TranslateArray", errorListener);

        // An empty set or identical languages are only reported as errors; the request is still
        // built, and with no texts buildRequestBody returns null.
        if (texts.isEmpty()) {
            StatsReporter.reportError(OperationType.TRANSLATE, 3, "翻译内容为空");
        }
        if (sourceLanguage.equalsIgnoreCase(targetLanguage)) {
            StatsReporter.reportError(OperationType.TRANSLATE, 3,
                    String.format("源语言与目标语言相同 :%s", targetLanguage));
        }

        this.listener = listener;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
        // Copying the set into a list fixes one iteration order for building the body and parsing
        // the reply.
        this.texts = new ArrayList<>(texts);
        TextUtils.join("", texts);
        // Timeout and retry count come from the translation settings, not the token settings.
        setRetryPolicy(new DefaultRetryPolicy(translateConfig.getTranslateRequestTimeout(),
                translateConfig.getTranslateRequestRetryCount(),
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    void setToken(AccessToken2 token) {
        this.token = token;
    }

    public Set<String> getTexts() {
        // Returns a fresh set, so callers cannot change the texts this request sends.
        return new HashSet<>(texts);
    }

    /**
     * 实现 Request 方法，真正提交给请求的响应
     *
     * @param response 是 parse 后的返回
     */

    protected void deliverResult(Map<String, String> response) {
        // Called through deliverResponse once parsing has succeeded.
        listener.onResponse(response);
    }


    @Override
    public Map<String, String> getHeaders() {
        // Builds a new map on every call; the Authorization header is left out when the token
        // string is empty.
        Map<String, String> headers = new HashMap<>();
        String tokenStr = this.token.getToken();
        if (!TextUtils.isEmpty(tokenStr)) {
            headers.put("Authorization", "Bearer " + tokenStr);
        }
        return headers;
    }

    @Override
    public String getBodyContentType() {
        // Matches the XML produced by buildRequestBody.
        return "text/xml";
    }

    @Override
    public byte[] getBody() {
        // The body is rebuilt on each call from the current token and texts.
        return buildRequestBody();
    }

    @Override
    public void deliverError(VolleyError error) {
        // The base class forwards the error to the error listener given at construction.
        super.deliverError(error);
        if (error != null) {
            String attachInfo = "" + error.getClass() + error.getMessage();
        }

    }

    @Override
    protected Response<Map<String, String>> parseNetworkResponse(NetworkResponse response) {

        // By the time Volley parses a reply, it has normally recorded both markers, so the
        // duration is usually set.
        long duration = getDuration();
        // Only durations below the timeout are logged, e.g. below 150000 ms with the defaults. -1
        // (markers missing) is skipped.
        if (duration >= 0 && duration < getTimeoutMs()) {
            Logger2.timing("网络耗时", "翻译耗时", "翻译耗时", duration);
        }

        Document document;
        try {
            DocumentBuilderFactory documentBuildFactory = DocumentBuilderFactory.newInstance();
            // 不处理DOCTYPE, 防止外部实体注入; 不支持该特性的解析器忽略
            try {
                documentBuildFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
            }
            DocumentBuilder builder = documentBuildFactory.newDocumentBuilder();
            document = builder.parse(new ByteArrayInputStream(response.data));
        } catch (ParserConfigurationException e) {
            // Each parse failure reports the raw reply text with error type 1 and returns a
            // VolleyError wrapping the cause.
            StatsReporter.reportError(OperationType.TRANSLATE, 1, String.format("翻译结果解析出错 :%s", new String(response.data)));
            return Response.error(new VolleyError(e));
        } catch (SAXException e) {
            StatsReporter.reportError(OperationType.TRANSLATE, 1, String.format("翻译结果解析出错 :%s", new String(response.data)));
            return Response.error(new VolleyError(e));
        } catch (IOException e) {
            StatsReporter.reportError(OperationType.TRANSLATE, 1, String.format("翻译结果解析出错 :%s", new String(response.data)));
            return Response.error(new VolleyError(e));
        }

        Element textsXmls = document.getDocumentElement();
        // Finds every TranslatedText element under the root, at any depth, in document order.
        NodeList nodeList = textsXmls.getElementsByTagName("TranslatedText");
        int length = nodeList.getLength();

        // A count different from the number of texts sent means results cannot be matched by
        // position, so the whole batch fails. For example, 3 texts and 2 results give a
        // ParseError.
        if (length != texts.size()) {
            return Response.error(new ParseError(new Throwable("翻译返回结果长度不对")));
        }

        for (int i = 0; i < length; i++) {
            String text = texts.get(i);
            Node child = nodeList.item(i).getFirstChild();
            // An empty TranslatedText element has no child node and maps to an empty string.
            String translatedText = child != null ? child.getNodeValue() : "";
            // Keys are unique because the texts came from a Set; the i-th reply element is matched
            // with the i-th sent text.
            headers.put(text, translatedText);
        }

        return Response.success(headers, HttpHeaderParser.parseCacheHeaders(response));
    }


    /**
     * 请求的内容:
     * <TranslateArrayRequest>
     * <AppId>TOKEN</AppId>
     * <From>en</From>
     * <Options>
     * <Category xmlns="http://schemas.datacontract.org/2004/07/Microsoft.MT.Web.Service.V2"/>
     * <ContentType xmlns="http://schemas.datacontract.org/2004/07/Microsoft.MT.Web.Service.V2">text/plain</ContentType>
     * <ReservedFlags xmlns="http://schemas.datacontract.org/2004/07/Microsoft.MT.Web.Service.V2"/>
     * <State xmlns="http://schemas.datacontract.org/2004/07/Microsoft.MT.Web.Service.V2"/>
     * <Uri xmlns="http://schemas.datacontract.org/2004/07/Microsoft.MT.Web.Service.V2"/>
     * <User xmlns="http://schemas.datacontract.org/2004/07/Microsoft.MT.Web.Service.V2"/>
     * </Options>
     * <Texts>
     * <string xmlns="http://schemas.microsoft.com/2003/10/Serialization/Arrays">Hello World</string>
     * </Texts>
     * <To>zh-CHS</To>
     * </TranslateArrayRequest>
     */
    private byte[] buildRequestBody() {
        // No texts means no body is sent.
        if (texts.size() == 0) {
            return null;
        }
        Document translaterequest;
        try {
            //获取documen对象
            DocumentBuilderFactory documentBuildFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = documentBuildFactory.newDocumentBuilder();
            translaterequest = builder.newDocument();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
            return null;
        }

        //创建根对象
        Element request = translaterequest.createElement("TranslateArrayRequest");

        // When the token's app id is empty, AppId is still sent, but as an empty element.
        Element attachKeyElement = translaterequest.createElement("AppId");
        String tokenStr = this.token.getAppId();
        if (!TextUtils.isEmpty(tokenStr)) {
            attachKeyElement.appendChild(translaterequest.createTextNode(tokenStr));
        }
        request.appendChild(attachKeyElement);

        Element sourceLanguageElement = translaterequest.createElement("From");
        sourceLanguageElement.appendChild(translaterequest.createTextNode(sourceLanguage));
        request.appendChild(sourceLanguageElement);

        // Every Options child carries the same namespace URI; only ContentType has content,
        // text/plain.
        Element options = translaterequest.createElement("Options");
        {
            Element category = translaterequest.createElement("Category");
            category.setAttribute("xmlns", "http://schemas.datacontract.org/2004/07/Microsoft.MT.Web.Service.V2");
            options.appendChild(category);

            Element contentType = translaterequest.createElement("ContentType");
            contentType.setAttribute("xmlns", "http://schemas.datacontract.org/2004/07/Microsoft.MT.Web.Service.V2");
            contentType.appendChild(translaterequest.createTextNode("text/plain"));
            options.appendChild(contentType);

            Element reservedFlags = translaterequest.createElement("ReservedFlags");
            reservedFlags.setAttribute("xmlns", "http://schemas.datacontract.org/2004/07/Microsoft.MT.Web.Service.V2");
            options.appendChild(reservedFlags);

            Element state = translaterequest.createElement("State");
            state.setAttribute("xmlns", "http://schemas.datacontract.org/2004/07/Microsoft.MT.Web.Service.V2");
            options.appendChild(state);

            Element uri = translaterequest.createElement("Uri");
            uri.setAttribute("xmlns", "http://schemas.datacontract.org/2004/07/Microsoft.MT.Web.Service.V2");
            options.appendChild(uri);

            Element user = translaterequest.createElement("User");
            user.setAttribute("xmlns", "http://schemas.datacontract.org/2004/07/Microsoft.MT.Web.Service.V2");
            options.appendChild(user);
        }
        request.appendChild(options);

        // Each source text becomes its own string element under Texts, in list order, which is the
        // order the reply is matched against.
        Element texts = translaterequest.createElement("Texts");


        for (String text : this.texts) {
            Element string = translaterequest.createElement("string");
            string.setAttribute("xmlns", "http://schemas.microsoft.com/2003/10/Serialization/Arrays");
            string.appendChild(translaterequest.createTextNode(text));
            texts.appendChild(string);
        }

        request.appendChild(texts);

        Element targetLanguageElement = translaterequest.createElement("To");
        targetLanguageElement.appendChild(translaterequest.createTextNode(targetLanguage));
        request.appendChild(targetLanguageElement);

        // The root is attached only after all its children have been added, in the order shown in
        // the doc comment above.
        translaterequest.appendChild(request);

        //将document转成byte流
        DOMSource domSource = new DOMSource(translaterequest);

        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        StreamResult xmlResult = new StreamResult(bo);
        TransformerFactory tf = TransformerFactory.newInstance();

        try {
            // A default Transformer serialises the whole document; if it fails, the stack trace is
            // printed and the body is null.
            Transformer transformer = tf.newTransformer();
            transformer.transform(domSource, xmlResult);
            return bo.toByteArray();
        } catch (TransformerConfigurationException e) {
            e.printStackTrace();
        } catch (TransformerException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void addMarker(String tag) {
        // The base class keeps its own marker log; the switch below only adds timestamps.
        super.addMarker(tag);

        // 记录请求从网络队列取出到HTTP完成的时间
        switch (tag) {
            case "network-queue-take": {
                // Volley adds this marker when a network dispatcher takes the request; a retry
                // reuses the same fields.
                startTime = System.currentTimeMillis();
            }
            break;
            case "network-http-complete": {
                // Added by Volley once the HTTP exchange finishes, before the reply is parsed.
                endTime = System.currentTimeMillis();
            }
            break;
        }
    }

}
