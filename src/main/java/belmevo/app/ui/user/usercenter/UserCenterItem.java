/*
 * Holds one user center row: label and value are observable texts set from the constructor, and
 * itemType tells UserCenterViewModel.onItemClick which action to run.
 */
package belmevo.app.ui.user.usercenter;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

public class UserCenterItem {

    public final ObservableField<String> label = new ObservableField<>();
    public final ObservableField<String> value = new ObservableField<>();
    /**
     * Set only on the message row, from the unread state.
     */
    public final ObservableBoolean selected = new ObservableBoolean();

    public UserCenterViewModel.UserCenterItemEnum itemType; //点击事件的判断
    public UserCenterViewModel viewModel;

    public UserCenterItem(UserCenterViewModel viewModel, String labelText, String valueText, UserCenterViewModel.UserCenterItemEnum itemType) {
        this.viewModel = viewModel;
        label.set(labelText);
        value.set(valueText);
        this.itemType = itemType;
    }

}
