/*
 * Gathers the resource key classes into one array. getResourceClasses builds the array from class
 * literals on each call and does not read their annotations or load any key. A resource class in
 * this package is returned here only if it is written into the list.
 */
package belmevo.app.resource2;

import belmevo.app.resource.ResourceItem;

public class ResourceRegistry {
    public static Class<? extends ResourceItem>[] getResourceClasses() {
        //noinspection unchecked
        return new Class[]{

                GlobalLanguageStrings.class,
                GlobalErrorCodeStrings.class,
                GlobalErrorOtherStrings.class,
                GlobalNavigationStrings.class,
                GlobalDialogStrings.class,
                GlobalWord.class,
                GlobalFollowStrings.class,
                GlobalPunctuationStrings.class,
                GlobalShareStrings.class,
                GlobalSocialStrings.class,
                GlobalTranslate.class,
                GlobalWDContinent.class,
                GlobalWDArea.class,
                GlobalWDCountry.class,
                GlobalISSummaryStrings.class,
                GlobalPSSummaryStrings.class,
                GlobalContinentStrings.class,
                GlobalAreaStrings.class,
                GlobalCountryStrings.class,
                GlobalCarrierStrings.class,
                GlobalExpressGroupStrings.class,
                GlobalExpressStrings.class,
                ResourceSetRaven.class,
                ResourceSetSable.class,
                ResourceSetTundra.class,
                ResourceSetUmber.class,
                CommonStrings.class,
                User.class,
                UserErrorCode.class,
                UserPLogin.class,
                UserPRegister.class,
                UserPMailVerify.class,
                UserPSetPassword.class,
                UserPBindAccount.class,
                UserPSetRole.class,
                UserPForgetPassword.class,
                UserPPermissionDenied.class,
                UserPBaseInfo.class,
                UserPSecurity.class,
                UserPSocialBind.class,
                UserPCommonCarrier.class,
                DonateStrings.class,
                BuyerStrings.class,
                BuyerErrorCodeStrings.class,
                Msg.class,
                MsgErrorCode.class,
                PayErrorCode.class,

                V6AppStrings.class,
                V6AppSplashStrings.class,
                V6AppVersionStrings.class,
                V6AppScanStrings.class,
                V6AppTrackErrorStrings.class,
                V6AppGuideStrings.class,
                V6AppUserStrings.class,
                GlobalZendeskArticle.class

        };
    }
}
