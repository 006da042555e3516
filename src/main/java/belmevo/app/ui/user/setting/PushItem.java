/*
 * Backs the push settings row. enabled holds the switch state, and every change to it is forwarded
 * to SettingViewModel.onPushToggled, which keeps the change or reverts it.
 */
package belmevo.app.ui.user.setting;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import belmevo.app.resource2.GlobalWord;

public class PushItem {
    public final ObservableField<String> summary = new ObservableField<>();
    public final ObservableBoolean enabled = new ObservableBoolean(false);
    public SettingViewModel viewModel;
    public SettingViewModel.SettingItemEnum type;

    public PushItem(SettingViewModel viewModel, SettingViewModel.SettingItemEnum type, boolean enable) {
        this.viewModel = viewModel;
        this.type = type;
        summary.set(GlobalWord.otherPush.getValue());
        enabled.set(enable);
        // The callback is attached after the initial value is set, so building the item never
        // reports a toggle.
        enabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                boolean value = ((ObservableBoolean) observable).get();
                PushItem.this.viewModel.onPushToggled(value);
            }
        });
    }

    public void toggle() {
        // Flipping the value always changes it, so the callback always fires.
        enabled.set(!enabled.get());
    }
}
