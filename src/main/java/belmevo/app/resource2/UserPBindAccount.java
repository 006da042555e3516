/*
 * Holds three UserPBindAccount keys, each "__" plus the field name, so tips maps to "__tips"; the
 * same seoTitle and title strings appear in other UserP classes.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

@ResourceAnnotation(name = "UserPBindAccount", resName = "ResUserPBindAccount")
public class UserPBindAccount extends ResourceItem {
    public UserPBindAccount(String k) {
        super(k);
    }
    public static final ResourceItem seoTitle= new UserPBindAccount("__seoTitle");
    public static final ResourceItem tips= new UserPBindAccount("__tips");
    public static final ResourceItem title= new UserPBindAccount("__title");


}
