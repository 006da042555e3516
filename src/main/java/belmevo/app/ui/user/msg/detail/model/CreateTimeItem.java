/*
 * Holds a message's creation time as an observable string for a data-bound row; it is set once in
 * the constructor.
 */
package belmevo.app.ui.user.msg.detail.model;

import android.databinding.ObservableField;

public class CreateTimeItem {
	public final ObservableField<String> createTime = new ObservableField<>();

	public CreateTimeItem(String createTime) {
		this.createTime.set(createTime);
	}
}
