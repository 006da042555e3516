package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * UserPLogin and UserPRegister both use seoDesc, seoKeyword and socialAccount. These repeated keys
 * are told apart only by resName.
 */
@ResourceAnnotation(name = "UserPLogin", resName = "ResUserPLogin")
public class UserPLogin extends ResourceItem {
    public UserPLogin(String k) {
        super(k);
    }
    public static final ResourceItem noAccount= new UserPLogin("__noAccount");
    public static final ResourceItem resetPassword= new UserPLogin("__resetPassword");
    public static final ResourceItem seoDesc= new UserPLogin("__seoDesc");
    public static final ResourceItem seoKeyword= new UserPLogin("__seoKeyword");
    public static final ResourceItem seoTitle= new UserPLogin("__seoTitle");
    public static final ResourceItem socialAccount= new UserPLogin("__socialAccount");
    public static final ResourceItem title= new UserPLogin("__title");


}
