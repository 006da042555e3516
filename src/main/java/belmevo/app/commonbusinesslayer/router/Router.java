package belmevo.app.commonbusinesslayer.router;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.fundamental.environment.AppEnvironment;

/**
 * 路由寻址器,根据URL寻找对应的路由
 */

public class Router
{

    private static final String TAG = Router.class.getName();
    //预解析器
    private UrlPreprocessor preprocessor = new UrlPreprocessor();
    //映射表,键为转成小写的webUrl
    private Map<String, String> routeTable;

    /**
     * routerFileName is an asset path. A failure to configure the parser, parse the XML or read
     * the asset is logged and returns before any rows are added, leaving the table empty.
     */
    public Router(String routerFileName)
    {
        routeTable = new HashMap<>();
        Document urlTable = null;
        InputStream routerStream = null;
        try
        {
            //读取路由设置文件
            routerStream = AppEnvironment.getApplication().getAssets().open(routerFileName);
            urlTable = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(routerStream);
        } catch (ParserConfigurationException e)
        {
            Logger2.error(TAG, "解析路由文件出错 :" + e);
            return;
        } catch (SAXException e)
        {
            Logger2.error(TAG, "解析路由文件出错 :" + e);
            return;
        } catch (IOException e)
        {
            Logger2.error(TAG, "解析路由文件出错 :" + e);
            return;
        } finally
        {
            // Closing in finally releases the stream on success and on each early return from the
            // catch blocks.
            if (routerStream != null)
            {
                try
                {
                    routerStream.close();
                } catch (IOException ignored)
                {
                }
            }
        }
        NodeList list = urlTable.getDocumentElement().getElementsByTagName("item");
        int itemNum = list.getLength();
        //逐个取出webUrl和appUrl,添加一条记录到路由表中
        for (int i = 0; i < itemNum; i++)
        {
            Node node = list.item(i);
            NamedNodeMap attributeMap = node.getAttributes();
            Node item = attributeMap.getNamedItem("webUrl");
            Node item1 = attributeMap.getNamedItem("appUrl");
            // Keys are webUrl values lower-cased with Locale.ENGLISH to match the lower-casing in
            // lookupRoute, while appUrl values are kept as written. A later item with the same
            // lower-cased webUrl replaces the earlier one.
            routeTable.put(item.getTextContent().toLowerCase(Locale.ENGLISH), item1.getTextContent());
        }

        Logger2.info(TAG, "加载路由转换成功,转换表:%S", routeTable);
    }

    public Router()
    {
        this("router_rule.xml");
    }

    /**
     * 传入的是Web页面对应的URL,当前会根据路由表查询对应的app地址
     *
     * @param webUrl 解析好的web url
     */
    public String lookupRoute(String webUrl)
    {
        if (TextUtils.isEmpty(webUrl))
        {
            Logger2.error(TAG, "传入空URL");
            return null;
        }
        //路由表中查到的app地址
        String appUrl;
        //取出参数部分
        String parameter = "";
        String urlWithoutParam;
        String compareMark = "";
        // '?' wins over '#'. When both are present the split is at the first '?', so a '#' before
        // it stays in the lookup key.
        if (webUrl.contains("?"))
        {
            compareMark = "?";
        } else
        {
            if (webUrl.contains("#"))
            {
                compareMark = "#";
            }
        }

        if (!TextUtils.isEmpty(compareMark))
        {
            int aRouteIndex = webUrl.indexOf(compareMark);
            urlWithoutParam = webUrl.substring(0, aRouteIndex);
            parameter = webUrl.substring(aRouteIndex, webUrl.length());
        } else
        {
            urlWithoutParam = webUrl;
        }

        //转为小写用于查表
        urlWithoutParam = urlWithoutParam.toLowerCase(Locale.ENGLISH);
        // HTTPS 统一按 HTTP 查表
        if (urlWithoutParam.startsWith("https://"))
        {
            urlWithoutParam = urlWithoutParam.replaceFirst("https://", "http://");
        }
        // Reached when the URL begins with the separator, e.g. "?a=1" leaves an empty base.
        if (TextUtils.isEmpty(urlWithoutParam))
        {
            Logger2.error(TAG, "无法解析URL,%s", webUrl);
            return null;
        }
        appUrl = routeTable.get(urlWithoutParam);
        //解析失败,返回null
        if (appUrl == null)
        {
            Logger2.error(TAG, "路由解析失败,%s", webUrl);
            return null;
        }
        return appUrl + parameter;
    }

    /**
     * 解析URL,先预解析URL,再查路由表转为app内部链接
     * 查不到时返回预解析后的url
     */
    public String resolve(String url)
    {
        String prep = preprocessor.stripLocalePrefix(url);
        if (TextUtils.isEmpty(prep))
        {
            // Empty output from the preprocessor is returned unchanged.
            return prep;
        }
        String appUrl = null;
        //已经是app内部链接的不再查路由表
        if (!prep.startsWith("belmevo://"))
        {
            appUrl = lookupRoute(prep);
        }
        // Covers both a table miss and input that was already an internal link; either way the
        // preprocessed URL is the result.
        if (TextUtils.isEmpty(appUrl))
        {
            return prep;
        }
        Logger2.info(TAG, "解析到内部链接,原:%s,目标链接:%s", prep, appUrl);
        return appUrl;
    }
}
