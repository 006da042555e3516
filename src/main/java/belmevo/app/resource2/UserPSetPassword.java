/*
 * Holds four UserPSetPassword keys, seoTitle, tips1, tips2 and title, each "__" followed by the
 * field name, so tips1 maps to "__tips1".
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

@ResourceAnnotation(name = "UserPSetPassword", resName = "ResUserPSetPassword")
public class UserPSetPassword extends ResourceItem {
    public UserPSetPassword(String k) {
        super(k);
    }
    public static final ResourceItem seoTitle= new UserPSetPassword("__seoTitle");
    public static final ResourceItem tips1= new UserPSetPassword("__tips1");
    public static final ResourceItem tips2= new UserPSetPassword("__tips2");
    public static final ResourceItem title= new UserPSetPassword("__title");


}
