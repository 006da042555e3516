/*
 * Declares base-info page keys as UserPBaseInfo constants. Each key is "__" followed by the field
 * name, so labCountry maps to "__labCountry".
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

@ResourceAnnotation(name = "UserPBaseInfo", resName = "ResUserPBaseInfo")
public class UserPBaseInfo extends ResourceItem {
    public UserPBaseInfo(String k) {
        super(k);
    }
    /**
     * The lab and set keys pair up for country and nickname, while setAvatar has no lab
     * counterpart. Fields are sorted alphabetically.
     */
    public static final ResourceItem labCountry= new UserPBaseInfo("__labCountry");
    public static final ResourceItem labNickname= new UserPBaseInfo("__labNickname");
    public static final ResourceItem seoTitle= new UserPBaseInfo("__seoTitle");
    public static final ResourceItem setAvatar= new UserPBaseInfo("__setAvatar");
    public static final ResourceItem setCountry= new UserPBaseInfo("__setCountry");
    public static final ResourceItem setNickname= new UserPBaseInfo("__setNickname");
    public static final ResourceItem title= new UserPBaseInfo("__title");


}
