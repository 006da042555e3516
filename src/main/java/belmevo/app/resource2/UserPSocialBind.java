/*
 * Holds five UserPSocialBind keys, each "__" followed by the field name and sorted alphabetically.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

@ResourceAnnotation(name = "UserPSocialBind", resName = "ResUserPSocialBind")
public class UserPSocialBind extends ResourceItem {
    public UserPSocialBind(String k) {
        super(k);
    }
    public static final ResourceItem description= new UserPSocialBind("__description");
    /**
     * msgDelete and tipsDelete are separate delete keys, "__msgDelete" and "__tipsDelete", and
     * they sit apart because of the alphabetical order.
     */
    public static final ResourceItem msgDelete= new UserPSocialBind("__msgDelete");
    public static final ResourceItem seoTitle= new UserPSocialBind("__seoTitle");
    public static final ResourceItem tipsDelete= new UserPSocialBind("__tipsDelete");
    public static final ResourceItem title= new UserPSocialBind("__title");


}
