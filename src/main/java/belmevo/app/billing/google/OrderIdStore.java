/*
 * Stores the set of handled order ids under one preference key, on top of PreferenceStore.
 */
package belmevo.app.billing.google;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

import belmevo.app.fundamental.preferences.PreferenceStore;

public class OrderIdStore extends PreferenceStore{
    public OrderIdStore(SharedPreferences preferences) {
        super(preferences);
    }

    public Set<String> getOrderIds() {
        // Returns a new empty set when nothing has been stored yet.
        return getStringSet("orderIds",new HashSet<String>());
    }

    public void setOrderIds(Set<String> orderIdSet) {
        putStringSet("orderIds",orderIdSet);
    }
}
