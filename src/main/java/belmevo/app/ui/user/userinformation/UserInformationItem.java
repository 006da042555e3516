/*
 * Holds one account row: the label and value texts the view model fills and later updates, plus
 * the row's kind and its owning view model.
 */
package belmevo.app.ui.user.userinformation;

import android.databinding.ObservableField;

public class UserInformationItem
{
    public final ObservableField<String> label = new ObservableField<>();
    public final ObservableField<String> value = new ObservableField<>();
    public UserInformationViewModel.UserInformationItemEnum itemType;
    public UserInformationViewModel viewModel;

    public UserInformationItem(UserInformationViewModel viewModel, UserInformationViewModel.UserInformationItemEnum itemType)
    {
        this.viewModel = viewModel;
        this.itemType = itemType;
    }
}
