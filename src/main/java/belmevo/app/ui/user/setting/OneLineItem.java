/*
 * Single-label settings row: it holds observable text for its layout, the owning SettingViewModel,
 * and the SettingItemEnum that onItemClick switches on.
 */
package belmevo.app.ui.user.setting;

import android.databinding.ObservableField;

public class OneLineItem {
    public final ObservableField<String> text = new ObservableField<>();
    public SettingViewModel viewModel;
    public SettingViewModel.SettingItemEnum type;

    public OneLineItem(SettingViewModel viewModel, SettingViewModel.SettingItemEnum type, String text) {
        this.viewModel = viewModel;
        this.type = type;
        this.text.set(text);
    }
}
