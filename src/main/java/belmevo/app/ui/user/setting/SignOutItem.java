/*
 * Backs the sign-out row: its label starts as the localized quit string, and it carries the owning
 * SettingViewModel and the SettingItemEnum value for that model's onItemClick.
 */
package belmevo.app.ui.user.setting;

import android.databinding.ObservableField;

import belmevo.app.resource2.GlobalNavigationStrings;

public class SignOutItem {
    public final ObservableField<String> label = new ObservableField<>(GlobalNavigationStrings.userQuit.getValue());
    public SettingViewModel viewModel;
    public SettingViewModel.SettingItemEnum type;

    public SignOutItem(SettingViewModel viewModel, SettingViewModel.SettingItemEnum type) {
        this.viewModel = viewModel;
        this.type = type;
    }
}
