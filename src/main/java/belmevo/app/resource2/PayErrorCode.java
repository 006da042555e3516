package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

/**
 * Key strings match MsgErrorCode and UserErrorCode. resName "ResPayErrorCode" is what sets
 * this class apart.
 */
@ResourceAnnotation(name = "PayErrorCode", resName = "ResPayErrorCode")
public class PayErrorCode extends ResourceItem {
    public PayErrorCode(String k) {
        super(k);
    }
    public static final ResourceItem actionType= new PayErrorCode("_actionType");
    public static final ResourceItem desc= new PayErrorCode("_desc");


}
