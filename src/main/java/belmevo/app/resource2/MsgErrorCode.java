/*
 * Holds "_actionType" and "_desc" as MsgErrorCode constants; UserErrorCode declares the same two
 * strings under its own class and resName.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

@ResourceAnnotation(name = "MsgErrorCode", resName = "ResMsgErrorCode")
public class MsgErrorCode extends ResourceItem {
    public MsgErrorCode(String k) {
        super(k);
    }
    public static final ResourceItem actionType= new MsgErrorCode("_actionType");
    public static final ResourceItem desc= new MsgErrorCode("_desc");


}
