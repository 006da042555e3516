/*
 * Holds three UserPForgetPassword keys, each "__" plus the field name. loginLink is the only key
 * here other than the seoTitle and title strings repeated across UserP classes.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

@ResourceAnnotation(name = "UserPForgetPassword", resName = "ResUserPForgetPassword")
public class UserPForgetPassword extends ResourceItem {
    public UserPForgetPassword(String k) {
        super(k);
    }
    public static final ResourceItem loginLink= new UserPForgetPassword("__loginLink");
    public static final ResourceItem seoTitle= new UserPForgetPassword("__seoTitle");
    public static final ResourceItem title= new UserPForgetPassword("__title");


}
