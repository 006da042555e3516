/*
 * Turns an XML configuration stream into a ConfigurationHolder. The root must contain a ModuleList
 * element, and each child element of it names a module class in moduleClasses. Each module is
 * instantiated, and its property elements are passed to a PropertyInjector built for that class
 * and the PropertyName annotation. The first UIFeature element is read the same way into a new
 * uiFeatureClass instance, where optional startDate and endDate attributes decide whether a
 * feature applies now. parseValue turns each leaf element into a String, Integer, Boolean or Long
 * according to its tag name.
 */
package belmevo.app.fundamental.configuration;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import belmevo.app.fundamental.activity.TextFormatter;
import belmevo.app.fundamental.analytics.Logger2;
import belmevo.app.fundamental.reflection.PropertyInjector;

@SuppressWarnings("unchecked")
public class ConfigurationParser {
    private static final String TAG = ConfigurationParser.class.getName();

    /**
     * Maps the name attribute of each ModuleList child to the ModuleConfiguration subclass to
     * instantiate.
     */
    private final Map<String, Class> moduleClasses;
    private final Class uiFeatureClass;

    ConfigurationParser(Map<String, Class> moduleClasses, Class uiFeatureClatt) {
        this.moduleClasses = moduleClasses;
        this.uiFeatureClass = uiFeatureClatt;
    }

    /**
     * Returns null only for parser setup, XML or I/O errors; runtime exceptions from the later
     * steps propagate to the caller.
     */
    ConfigurationHolder parse(InputStream inputStream) {
        DocumentBuilder documentBuilder;
        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // 不展开实体引用，避免外部实体注入
            factory.setExpandEntityReferences(false);
            documentBuilder = factory.newDocumentBuilder();
            document = documentBuilder.parse(inputStream);
        } catch (ParserConfigurationException e) {
            Logger2.error(TAG, "解析路由文件出错 :" + e);
            return null;
        } catch (SAXException e) {
            Logger2.error(TAG, "解析路由文件出错 :" + e);
            return null;
        } catch (IOException e) {
            Logger2.error(TAG, "解析路由文件出错 :" + e);
            return null;
        }

        Element rootElement = document.getDocumentElement();
        Map<Class<? extends ModuleConfiguration>, ModuleConfiguration> modules = parseModules(rootElement);
        Object uiFeature = parseUiFeature(rootElement);
        return new ConfigurationHolder(modules, uiFeature);
    }


    /**
     * 解析module配置
     */
    private Map<Class<? extends ModuleConfiguration>, ModuleConfiguration> parseModules(Element rootElement) {
        Map<Class<? extends ModuleConfiguration>, ModuleConfiguration> modules = new HashMap<>();
        // Only the first ModuleList element in the whole document is used, wherever it is nested.
        NodeList moduleListNodes = rootElement.getElementsByTagName("ModuleList").item(0).getChildNodes();
        for (int i = 0; i < moduleListNodes.getLength(); i++) {
            Node node = moduleListNodes.item(i);
            if (node.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            String moduleName = node.getAttributes().getNamedItem("name").getTextContent();
            Class iClass = moduleClasses.get(moduleName);
            PropertyInjector injector = new PropertyInjector(iClass, PropertyName.class);

            ModuleConfiguration moduleConfiguration = null;
            try {
                // Each module class needs an accessible no-argument constructor; a module that
                // cannot be built is logged and left out of the result.
                moduleConfiguration = (ModuleConfiguration) moduleClasses.get(moduleName).newInstance();
            } catch (InstantiationException e) {
                Logger2.error(TAG, "Module %s 构造失败 %s", moduleName, e);
                continue;
            } catch (IllegalAccessException e) {
                Logger2.error(TAG, "Module %s 构造失败 %s", moduleName, e);
                continue;
            }
            parseProperties(injector, moduleConfiguration, node.getChildNodes());
            // Entries are keyed by class, so when two entries name the same module only the later
            // one remains.
            modules.put(iClass, moduleConfiguration);
        }
        return modules;
    }


    /**
     * 解析属性
     */
    private void parseProperties(PropertyInjector injector, ModuleConfiguration config, NodeList propertyNodes) {
        for (int i = 0; i < propertyNodes.getLength(); i++) {
            Node node = propertyNodes.item(i);
            if (node.getNodeType() != Node.ELEMENT_NODE) {
                continue;
            }
            String name = node.getAttributes().getNamedItem("name").getNodeValue();
            Object value = parseValue(node);
            injector.inject(config, name, value);
        }
    }

    /**
     * 解析ui Feature
     */
    private Object parseUiFeature(Element rootElement) {
        Object uiFeature = null;
        try {
            // If uiFeatureClass has no accessible no-argument constructor, the whole UI feature
            // object is null.
            uiFeature = uiFeatureClass.newInstance();
        } catch (InstantiationException e) {
            Logger2.error(TAG, "UIFeature %s 构造失败 %s", uiFeatureClass, e);
            return null;
        } catch (IllegalAccessException e) {
            Logger2.error(TAG, "UIFeature %s 构造失败 %s", uiFeatureClass, e);
            return null;
        }

        // Features are collected first and injected afterwards, so the rules below decide which of
        // several same-named elements wins.
        Map<String, Object> features = new HashMap<>();

        //获取Feature节点
        Node uiFeatureNode = rootElement.getElementsByTagName("UIFeature").item(0);
        if (uiFeatureNode != null) {
            NodeList uiFeatureNodeList = uiFeatureNode.getChildNodes();
            for (int i = 0; i < uiFeatureNodeList.getLength(); i++) {
                Node featureNode = uiFeatureNodeList.item(i);
                if (featureNode.getNodeType() != Node.ELEMENT_NODE) {
                    continue;
                }

                //解析开始和结束时间属性
                NamedNodeMap attributes = featureNode.getAttributes();
                String name = attributes.getNamedItem("name").getTextContent();
                Node startDateNode = attributes.getNamedItem("startDate");
                String startDateInString = startDateNode == null ? null : startDateNode.getTextContent();
                Node endDateNode = attributes.getNamedItem("endDate");
                String endDateInString = endDateNode == null ? null : endDateNode.getTextContent();
                // TextFormatter.parseDate reads both attributes; an absent attribute leaves that
                // bound open, and with both absent the feature counts as undated.
                Date startDate = startDateInString == null ? null : TextFormatter.parseDate(startDateInString);
                Date endDate = endDateInString == null ? null : TextFormatter.parseDate(endDateInString);

                //如果没有设置时间则直接作为feature放入map
                //如果设置了时间但是当前时间大于开始时间且小于结束时间，也将feature放入map
                if (startDate == null && endDate == null) {
                    // An undated element only fills a name that is not yet set, so the first
                    // undated one wins and any later undated duplicate is ignored.
                    if (!features.containsKey(name)) {
                        features.put(name, parseValue(featureNode));
                    }
                } else {
                    Date nowDate = new Date();
                    // The window is inclusive: a feature is skipped only when now is strictly
                    // before startDate or strictly after endDate.
                    if ((startDate != null && nowDate.before(startDate))
                            || (endDate != null && nowDate.after(endDate))) {
                        continue;
                    }
                    // An active dated element overwrites any earlier value, so it beats an undated
                    // one in either order. With undated "a" followed by active dated "b" for the
                    // same name, the result is "b"; with the order reversed, containsKey keeps
                    // "b".
                    features.put(name, parseValue(featureNode));
                }
            }

            //注入
            PropertyInjector injector = new PropertyInjector(uiFeatureClass, PropertyName.class);
            for (Map.Entry<String, Object> featureEntry : features.entrySet()) {
                injector.inject(uiFeature, featureEntry.getKey(), featureEntry.getValue());
            }
        } else {
            // Without a UIFeature element, the newly built instance is returned with nothing
            // injected.
            Logger2.error(TAG, "不存在对应 UIFeature 节点");
        }
        return uiFeature;
    }

    /**
     * 解析具体属性值
     */
    private Object parseValue(Node node) {
        Object value;

        switch (node.getNodeName()) {
            case "string":
                value = node.getTextContent();
                break;
            case "int":
                // Integer.valueOf and Long.valueOf throw NumberFormatException for text that is
                // not a plain number, including text with surrounding whitespace, and parse does
                // not catch it.
                value = Integer.valueOf(node.getTextContent());
                break;
            case "boolean":
                // Any text containing the substring true gives true, so " true " counts;
                // everything else, including TRUE, gives false.
                value = node.getTextContent().contains("true") ? true : false;
                break;
            case "long":
                value = Long.valueOf(node.getTextContent());
                break;
            // Unknown tags give null, and the callers still pass that null to the injector.
            default:
                Logger2.error(TAG, "未能识别类型:%s", node.getTextContent());
                value = null;
                break;
        }
        return value;
    }
}
