/*
 * Declares two keys, "_code" and "_name", each a GlobalTranslate built once when the class is
 * initialized and typed as plain ResourceItem.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

@ResourceAnnotation(name = "GlobalTranslate", resName = "ResGTranslate")
public class GlobalTranslate extends ResourceItem {
    public GlobalTranslate(String k) {
        super(k);
    }
    public static final ResourceItem code= new GlobalTranslate("_code");
    public static final ResourceItem name= new GlobalTranslate("_name");


}
