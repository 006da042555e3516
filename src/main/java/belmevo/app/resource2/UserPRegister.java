/*
 * Declares registration page keys as UserPRegister constants, each "__" plus the field name, so
 * accountLogin maps to "__accountLogin".
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

@ResourceAnnotation(name = "UserPRegister", resName = "ResUserPRegister")
public class UserPRegister extends ResourceItem {
    public UserPRegister(String k) {
        super(k);
    }
    public static final ResourceItem accountLogin= new UserPRegister("__accountLogin");
    /**
     * seoDesc and seoKeyword sit between accountLogin and seoTitle because fields are sorted
     * alphabetically; UserPLogin uses the same two strings.
     */
    public static final ResourceItem seoDesc= new UserPRegister("__seoDesc");
    public static final ResourceItem seoKeyword= new UserPRegister("__seoKeyword");
    public static final ResourceItem seoTitle= new UserPRegister("__seoTitle");
    public static final ResourceItem socialAccount= new UserPRegister("__socialAccount");
    public static final ResourceItem tips= new UserPRegister("__tips");
    public static final ResourceItem title= new UserPRegister("__title");


}
