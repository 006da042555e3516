/*
 * Holds "_actionType" and "_desc" as UserErrorCode constants; MsgErrorCode uses the same two
 * strings, so only the declaring class and its resName differ.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

@ResourceAnnotation(name = "UserErrorCode", resName = "ResUserErrorCode")
public class UserErrorCode extends ResourceItem {
    public UserErrorCode(String k) {
        super(k);
    }
    public static final ResourceItem actionType= new UserErrorCode("_actionType");
    public static final ResourceItem desc= new UserErrorCode("_desc");


}
