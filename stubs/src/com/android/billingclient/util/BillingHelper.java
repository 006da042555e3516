package com.android.billingclient.util;

import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the Play Billing Library's BillingHelper (com.android.billingclient, not served by
 * any registry): reads the "RESPONSE_CODE" of a billing service reply. A reply without one, or no
 * reply, counts as an error (6), so it never passes for a purchase.
 */
public class BillingHelper {

    public static int getResponseCodeFromBundle(Bundle bundle, String tag) {
        Object code = bundle == null ? null : bundle.get("RESPONSE_CODE");
        if (code instanceof Number) {
            return ((Number) code).intValue();
        }
        return 6;
    }

    public static int getResponseCodeFromIntent(Intent intent, String tag) {
        return getResponseCodeFromBundle(intent == null ? null : intent.getExtras(), tag);
    }
}
