/*
 * Holds six UserPCommonCarrier keys, each "__" followed by the field name, sorted alphabetically.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

@ResourceAnnotation(name = "UserPCommonCarrier", resName = "ResUserPCommonCarrier")
public class UserPCommonCarrier extends ResourceItem {
    public UserPCommonCarrier(String k) {
        super(k);
    }
    /**
     * The key here is "__desc" with two underscores, unlike "_desc" in MsgErrorCode and
     * UserErrorCode, so these strings differ. tips1 and tips2 are two separate keys.
     */
    public static final ResourceItem desc= new UserPCommonCarrier("__desc");
    public static final ResourceItem noData= new UserPCommonCarrier("__noData");
    public static final ResourceItem seoTitle= new UserPCommonCarrier("__seoTitle");
    public static final ResourceItem tips1= new UserPCommonCarrier("__tips1");
    public static final ResourceItem tips2= new UserPCommonCarrier("__tips2");
    public static final ResourceItem title= new UserPCommonCarrier("__title");


}
