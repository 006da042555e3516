/*
 * Holds three UserPPermissionDenied keys: seoTitle, tips1 and tips2. Unlike UserPSecurity and
 * UserPSetPassword, it declares no title key.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

@ResourceAnnotation(name = "UserPPermissionDenied", resName = "ResUserPPermissionDenied")
public class UserPPermissionDenied extends ResourceItem {
    public UserPPermissionDenied(String k) {
        super(k);
    }
    public static final ResourceItem seoTitle= new UserPPermissionDenied("__seoTitle");
    public static final ResourceItem tips1= new UserPPermissionDenied("__tips1");
    public static final ResourceItem tips2= new UserPPermissionDenied("__tips2");


}
