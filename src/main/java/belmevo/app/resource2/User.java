package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * The gShare keys repeat those in Msg under a different resName. The leftNav keys appear only
 * here.
 */
@ResourceAnnotation(name = "User", resName = "ResUser")
public class User extends ResourceItem {
    public User(String k) {
        super(k);
    }
    public static final ResourceItem gShareOgDesc= new User("__gShare_ogDesc");
    public static final ResourceItem gShareOgTitle= new User("__gShare_ogTitle");
    public static final ResourceItem leftNavOther= new User("__leftNav_other");
    public static final ResourceItem leftNavUser= new User("__leftNav_user");


}
