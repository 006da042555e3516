/*
 * Declares the keys of the GlobalNavigation group as constants created when the class is first
 * initialized. Each key is two underscores, a section name (feedbackModal, menu, other, top or
 * user), an underscore and the item. The field name is the section followed by the capitalized
 * item, so __menu_carrierList becomes menuCarrierList. The menu section holds most of the entries,
 * and the user section closes the list.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * Resource keys of the "GlobalNavigation" group.
 */
@ResourceAnnotation(name = "GlobalNavigation", resName = "ResGNavigation")
public class GlobalNavigationStrings extends ResourceItem {
    /**
     * modal:描述
     */
    public static final ResourceItem feedbackModalDesc = new GlobalNavigationStrings("__feedbackModal_desc");
    /**
     * Three more feedbackModal keys follow the described one: a hint and two message keys,
     * msgNoInput and msgNoRate, each its own entry.
     */
    public static final ResourceItem feedbackModalHint = new GlobalNavigationStrings("__feedbackModal_hint");
    public static final ResourceItem feedbackModalMsgNoInput = new GlobalNavigationStrings("__feedbackModal_msgNoInput");
    public static final ResourceItem feedbackModalMsgNoRate = new GlobalNavigationStrings("__feedbackModal_msgNoRate");
    /**
     * 菜单:关于我们
     */
    public static final ResourceItem menuAboutUs = new GlobalNavigationStrings("__menu_aboutUs");
    /**
     * 菜单:分析
     */
    public static final ResourceItem menuAnalytics = new GlobalNavigationStrings("__menu_analytics");
    /**
     * 菜单:应用
     */
    public static final ResourceItem menuApps = new GlobalNavigationStrings("__menu_apps");

    /**
     * 菜单: 购买者中心
     */
    public static final ResourceItem menuBuyer = new GlobalNavigationStrings("__menu_buyer");
    /**
     * 菜单:运输公司
     */
    public static final ResourceItem menuCarrier = new GlobalNavigationStrings("__menu_carrier");
    /**
     * 菜单:运输公司-列表
     */
    public static final ResourceItem menuCarrierList = new GlobalNavigationStrings("__menu_carrierList");
    /**
     * 菜单: 联系我们
     */
    public static final ResourceItem menuContactUs = new GlobalNavigationStrings("__menu_contactUs");
    /**
     * 菜单:版权
     */
    public static final ResourceItem menuCopyright = new GlobalNavigationStrings("__menu_copyright");
    /**
     * 菜单: 捐赠
     */
    public static final ResourceItem menuDonate = new GlobalNavigationStrings("__menu_donate");
    /**
     * 菜单:扩展与电话
     */
    public static final ResourceItem menuExtCall = new GlobalNavigationStrings("__menu_extCall");
    /**
     * 菜单:货运
     */
    public static final ResourceItem menuFreight = new GlobalNavigationStrings("__menu_freight");
    /**
     * 菜单: 帮助中心
     */
    public static final ResourceItem menuHelpCenter = new GlobalNavigationStrings("__menu_helpCenter");

    /**
     * 菜单: 许可协议
     */
    public static final ResourceItem menuLicensingAgreement = new GlobalNavigationStrings("__menu_licensingAgreement");

    /**
     * 菜单: 链接
     */
    public static final ResourceItem menuLinks = new GlobalNavigationStrings("__menu_links");
    /**
     * 菜单: 消息
     */
    public static final ResourceItem menuMsg = new GlobalNavigationStrings("__menu_msg");
    /**
     * 菜单: 隐私政策
     */
    public static final ResourceItem menuPrivacyPolicy = new GlobalNavigationStrings("__menu_privacyPolicy");

    /**
     * 菜单: 卖家
     */
    public static final ResourceItem menuSeller = new GlobalNavigationStrings("__menu_seller");
    /**
     * The key "__menu_belmevo" keeps its lower-case spelling, and the field name follows it.
     */
    public static final ResourceItem menuBelmevo = new GlobalNavigationStrings("__menu_belmevo");
    /**
     * 其它:更多语言
     */
    public static final ResourceItem otherLangEx = new GlobalNavigationStrings("__other_langEx");
    /**
     * Last key of the other section; the top section follows with feedback, follow, goTop and
     * share.
     */
    public static final ResourceItem otherMore = new GlobalNavigationStrings("__other_more");
    /**
     * topFeedback lives in the top section and shares no key with the feedbackModal section, even
     * though both names mention feedback.
     */
    public static final ResourceItem topFeedback = new GlobalNavigationStrings("__top_feedback");
    /**
     * topFollow uses the same follow wording as the GlobalFollow group, but it is a key of this
     * group only.
     */
    public static final ResourceItem topFollow = new GlobalNavigationStrings("__top_follow");

    /**
     * 置顶:置顶
     */
    public static final ResourceItem topGoTop = new GlobalNavigationStrings("__top_goTop");
    /**
     * topShare is likewise a key of this group and separate from the GlobalShare group's keys.
     */
    public static final ResourceItem topShare = new GlobalNavigationStrings("__top_share");
    /**
     * 用户: 登录
     */
    public static final ResourceItem userLogin = new GlobalNavigationStrings("__user_login");

    /**
     * 用户:昵称
     */
    public static final ResourceItem userNickname = new GlobalNavigationStrings("__user_nickname");
    /**
     * 用户: 退出
     */
    public static final ResourceItem userQuit = new GlobalNavigationStrings("__user_quit");
    /**
     * 用户: 注册
     */
    public static final ResourceItem userRegister = new GlobalNavigationStrings("__user_register");

    /**
     * 用户: 用户
     */
    public static final ResourceItem userUser = new GlobalNavigationStrings("__user_user");

    /**
     * Forwards the key to ResourceItem. Being public, it also lets other code build
     * GlobalNavigationStrings for keys not declared here.
     */
    public GlobalNavigationStrings(String key) {
        super(key);
    }
}
