/*
 * Settings row with an observable title and subtitle, plus the owning SettingViewModel and its
 * SettingItemEnum; the subtitle can change later, as SettingActivity does for the
 * translate-language row.
 */
package belmevo.app.ui.user.setting;

import android.databinding.ObservableField;

public class TwoLineItem {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public SettingViewModel viewModel;
    public SettingViewModel.SettingItemEnum type;

    public TwoLineItem(SettingViewModel viewModel, SettingViewModel.SettingItemEnum type, String title, String subtitle) {
        this.viewModel = viewModel;
        this.type = type;
        this.title.set(title);
        this.subtitle.set(subtitle);
    }
}
