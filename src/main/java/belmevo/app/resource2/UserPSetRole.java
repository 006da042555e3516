/*
 * Declares role-selection keys as UserPSetRole constants. Each key is "__" followed by the field
 * name, and the fields are sorted alphabetically.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

@ResourceAnnotation(name = "UserPSetRole", resName = "ResUserPSetRole")
public class UserPSetRole extends ResourceItem {
    public UserPSetRole(String k) {
        super(k);
    }
    /**
     * Each role has a name key plus tips keys: buyer and seller each have two numbered tips, while
     * carrier has a single unnumbered carrierTips.
     */
    public static final ResourceItem buyer= new UserPSetRole("__buyer");
    public static final ResourceItem buyerTips1= new UserPSetRole("__buyerTips1");
    public static final ResourceItem buyerTips2= new UserPSetRole("__buyerTips2");
    public static final ResourceItem carrier= new UserPSetRole("__carrier");
    public static final ResourceItem carrierTips= new UserPSetRole("__carrierTips");
    public static final ResourceItem seller= new UserPSetRole("__seller");
    public static final ResourceItem sellerTips1= new UserPSetRole("__sellerTips1");
    public static final ResourceItem sellerTips2= new UserPSetRole("__sellerTips2");
    public static final ResourceItem seoTitle= new UserPSetRole("__seoTitle");
    public static final ResourceItem title= new UserPSetRole("__title");
    /**
     * typeHints comes last because it sorts after title; its key is "__typeHints".
     */
    public static final ResourceItem typeHints= new UserPSetRole("__typeHints");


}
