/*
 * Declares eleven punctuation and spacing keys of the GlobalPunctuation group, each two
 * underscores and a single word with no section part. The four quote keys use a short code in the
 * key (__quotesDL, __quotesDR, __quotesSL and __quotesSR), while their fields read
 * quotesDoubleLeft and so on. A search by key text must therefore use the short form.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * Resource keys of the "GlobalPunctuation" group.
 */
@ResourceAnnotation(name = "GlobalPunctuation", resName = "ResGPunctuation")
public class GlobalPunctuationStrings extends ResourceItem {
    /**
     * 空格: 空格
     */
    public static final ResourceItem blank = new GlobalPunctuationStrings("__blank");
    /**
     * 标点符号: 冒号
     */
    public static final ResourceItem colon = new GlobalPunctuationStrings("__colon");
    /**
     * 标点符号: 逗号
     */
    public static final ResourceItem comma = new GlobalPunctuationStrings("__comma");
    /**
     * 标点符号: 感叹号
     */
    public static final ResourceItem exclamation = new GlobalPunctuationStrings("__exclamation");
    /**
     * 标点符号: 句号
     */
    public static final ResourceItem period = new GlobalPunctuationStrings("__period");
    /**
     * 标点符号: 问号
     */
    public static final ResourceItem question = new GlobalPunctuationStrings("__question");
    /**
     * 标点符号: 双引号-左
     */
    public static final ResourceItem quotesDoubleLeft = new GlobalPunctuationStrings("__quotesDL");
    /**
     * 标点符号: 双引号-右
     */
    public static final ResourceItem quotesDoubleRight = new GlobalPunctuationStrings("__quotesDR");
    /**
     * 标点符号: 单引号-左
     */
    public static final ResourceItem quotesSingleLeft = new GlobalPunctuationStrings("__quotesSL");
    /**
     * 标点符号: 单引号-右
     */
    public static final ResourceItem quotesSingleRight = new GlobalPunctuationStrings("__quotesSR");
    /**
     * 标点符号: 分号
     */
    public static final ResourceItem semicolon = new GlobalPunctuationStrings("__semicolon");


    /**
     * Only forwards the key. The class holds no punctuation text itself, so any text for these
     * keys comes from outside this class.
     */
    public GlobalPunctuationStrings(String key) {
        super(key);
    }
}
