/*
 * Adds a selection flag to a track row; TrackEditViewModel listens to this flag to keep its list
 * of checked numbers.
 */
package belmevo.app.ui.track.trackedit.viewmodel;

import android.databinding.ObservableBoolean;

import belmevo.app.ui.base.viewmodel.TrackItemViewModel;

public class TrackEditItem extends TrackItemViewModel {
	public final ObservableBoolean checked = new ObservableBoolean(false);

	public void toggle() {
		checked.set(!checked.get());
	}
}
