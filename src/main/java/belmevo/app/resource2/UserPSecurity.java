/*
 * Holds only seoTitle and title as UserPSecurity constants, keys "__seoTitle" and "__title", the
 * same strings other UserP classes declare.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

@ResourceAnnotation(name = "UserPSecurity", resName = "ResUserPSecurity")
public class UserPSecurity extends ResourceItem {
    public UserPSecurity(String k) {
        super(k);
    }
    public static final ResourceItem seoTitle= new UserPSecurity("__seoTitle");
    public static final ResourceItem title= new UserPSecurity("__title");


}
