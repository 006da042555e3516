/*
 * Result channel for the request classes: success carries the filled TrackSyncState, and error
 * carries a VolleyError or null when the server's code was non-zero.
 */
package belmevo.app.sync.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import belmevo.app.sync.model.TrackSyncState;

public interface RequestCallback {
    void onFetchSuccess(@NonNull TrackSyncState result);

    void onFetchError(@Nullable VolleyError error);
}
