/*
 * Declares mail-verification page keys as UserPMailVerify constants, each "__" followed by the
 * field name and sorted alphabetically.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceAnnotation;
import belmevo.app.resource.ResourceItem;

@ResourceAnnotation(name = "UserPMailVerify", resName = "ResUserPMailVerify")
public class UserPMailVerify extends ResourceItem {
    public UserPMailVerify(String k) {
        super(k);
    }
    /**
     * btnHasBeenSent and btnResend are the two btn keys, giving "__btnHasBeenSent" and
     * "__btnResend".
     */
    public static final ResourceItem btnHasBeenSent= new UserPMailVerify("__btnHasBeenSent");
    public static final ResourceItem btnResend= new UserPMailVerify("__btnResend");
    public static final ResourceItem mailTitle= new UserPMailVerify("__mailTitle");
    public static final ResourceItem sendPrompt= new UserPMailVerify("__sendPrompt");
    public static final ResourceItem seoTitle= new UserPMailVerify("__seoTitle");
    /**
     * tips1 through tips3 are three numbered keys, one more than UserPSetPassword and
     * UserPPermissionDenied declare.
     */
    public static final ResourceItem tips1= new UserPMailVerify("__tips1");
    public static final ResourceItem tips2= new UserPMailVerify("__tips2");
    public static final ResourceItem tips3= new UserPMailVerify("__tips3");
    public static final ResourceItem title= new UserPMailVerify("__title");


}
