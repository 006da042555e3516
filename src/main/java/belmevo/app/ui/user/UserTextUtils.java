/*
 * Turns server response codes into localized messages and provides small text helpers: an e-mail
 * shape check, recoloring of link spans, and builders for app and help-center URLs in the user's
 * language. getErrorMessage chooses a string table by the numeric range the code falls in, then
 * falls back to the response's own message and finally to the raw code; the int overload wraps its
 * arguments in a ResponseEnvelope and delegates to it.
 */
package belmevo.app.ui.user;

import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.URLSpan;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import belmevo.app.backend.request.protocol.ResponseEnvelope;
import belmevo.app.resource2.BuyerErrorCodeStrings;
import belmevo.app.resource2.CommonStrings;
import belmevo.app.resource2.GlobalErrorCodeStrings;
import belmevo.app.resource2.GlobalLanguageStrings;
import belmevo.app.resource2.MsgErrorCode;
import belmevo.app.resource2.PayErrorCode;
import belmevo.app.resource2.UserErrorCode;
import belmevo.app.ui.base.misc.ResourceHelper;
import belmevo.app.ui.user.di.UserDependencies;
import belmevo.app.uikit.widget.ColoredUrlSpan;

/**
 * Text helpers for the user module.
 */
public class UserTextUtils {
    /**
     * Returns a localized message for the error code of a response,
     * falling back to the response message or the raw code.
     */
    public static String getErrorMessage(ResponseEnvelope result) {
        int errorCode = result.getCode();
        String msg;
        switch (errorCode) {
            // This code's text has a {0} placeholder, filled from the Arg0 entry of a map-shaped
            // data payload, or with "60" when there is no such entry.
            case -10010102:
                String arg0 = null;
                Object data = result.getData();

                if (data instanceof Map
                        && ((Map) data).containsKey("Arg0")
                        ) {
                    // The cast expects Arg0 to hold a String; any other type throws
                    // ClassCastException.
                    arg0 = ((String) ((Map) data).get("Arg0"));
                } else {
                    arg0 = "60";
                }
                msg = UserErrorCode.desc.lookupValue(String.valueOf(-10010102))
                        .replace("{0}", arg0);
                break;
            // Needed because -10000 is not greater than -10000 and lies in none of the ranges
            // below, so without this case it would reach the fallback.
            case -10000:
                msg = CommonStrings.failed.getValue();
                break;
            default:
                // Every range is open at both ends. For example, -10500000 uses the user table,
                // but -11000000 itself and codes from -10000000 to -10001 match no table and go to
                // the fallback.
                if (errorCode > -10000) {
                    msg = GlobalErrorCodeStrings.desc.lookupValue(String.valueOf(errorCode));
                } else if (errorCode > -11000000 && errorCode < -10000000) {
                    msg = UserErrorCode.desc.lookupValue(String.valueOf(errorCode));
                } else if (errorCode > -12000000 && errorCode < -11000000) {
                    msg = BuyerErrorCodeStrings.desc.lookupValue(String.valueOf(errorCode));
                } else if (errorCode > -15000000 && errorCode < -14000000) {
                    msg = MsgErrorCode.desc.lookupValue(String.valueOf(errorCode));
                } else if (errorCode > -22000000 && errorCode < -21000000) {
                    msg = PayErrorCode.desc.lookupValue(String.valueOf(errorCode));
                } else
                    msg = null;

                // When the chosen table gives null or empty text, the response message is used
                // instead, and if that is also empty, the code itself.
                if (!TextUtils.isEmpty(msg))
                    break;

                if (!TextUtils.isEmpty(result.getMessage()))
                    msg = result.getMessage();
                else {
                    msg = "Error Code:" + errorCode;
                }
                break;

        }
        return msg;
    }

    public static String getErrorMessage(int errorCode, String data) {
        ResponseEnvelope envelope = new ResponseEnvelope(errorCode, data);
        return getErrorMessage(envelope);
    }

    /**
     * Checks whether the text looks like an e-mail address.
     */
    public static boolean isValidEmail(String email) {
        Pattern p = Pattern.compile("^[\\S]+@[\\w\\-\\.]+$", Pattern.CASE_INSENSITIVE);
        Matcher matcher = p.matcher(email);
        return matcher.matches();
    }

    public static Spannable replaceUrlSpans(Spannable source) {
        // getSpans returns an array snapshot, so removing and adding spans inside the loop doesn't
        // disturb the iteration.
        URLSpan[] spans = source.getSpans(0, source.length(), URLSpan.class);

        for (URLSpan span : spans) {
            int start = source.getSpanStart(span);
            int end = source.getSpanEnd(span);
            source.removeSpan(span);
            // Keeps the URL and its range but applies the main color; the original span flags are
            // not carried over. The same Spannable is changed in place and returned.
            source.setSpan(new ColoredUrlSpan(span.getURL(), ResourceHelper.getColor(ResIds.color.main_color_500)), start, end, 0);
        }
        return source;
    }

    /**
     * Joins the base address, the service provider's language code, "/app/" and the path; the path
     * is appended as given, without encoding.
     */
    public static String buildAppUrl(String path) {
        StringBuilder sb = new StringBuilder();
        sb.append("https://www.tracking.example/v5/");
        sb
            .append(UserDependencies.getInstance().getServiceProvider().getLanguageCode())
            .append("/app/")
            .append(path);
        return sb.toString();
    }

    /**
     * Builds the help-center article URL in the user's language.
     */
    public static String buildHelpUrl(String path) {
        StringBuilder sb = new StringBuilder("https://help.tracking.example/hc/");
        // The app's UI language, as the settings' help row takes it, mapped to the help center's
        // own language code.
        String lang = UserDependencies.getInstance().getConfigStore().findKey(GlobalLanguageStrings.code
                , UserDependencies.getInstance().getExecutor().getLanguageCode());
        // A second lookup in GlobalLanguageStrings maps the found language key to the code the
        // help center uses.
        lang = GlobalLanguageStrings
                .codeZendesk.lookupValue(lang);
        // The article path is appended as given, followed by a fixed query parameter.
        sb.append(lang).append("/articles/").append(path).append("?from=app");
        return sb.toString();
    }
}
