/*
 * Placeholder row added to the recent group when no stored carrier produced a row.
 */
package belmevo.app.ui.track.trackcarrierselect.viewmodel;

import android.databinding.ObservableField;

import belmevo.app.resource2.ResourceSetSable;

public class EmptyCarrierItem { //列表为空时展示
    public final ObservableField<String> emptyText = new ObservableField<>(ResourceSetSable.emptyHint.getValue());
}
