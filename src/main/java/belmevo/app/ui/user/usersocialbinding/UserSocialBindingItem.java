/*
 * Holds the state of one platform switch: observable title, subtitle and checked fields, plus its
 * platform number and enum kind. Every change to checked, whether from toggle or from the view
 * model's setChecked, is passed to the view model's onItemChecked, which decides whether it was a
 * user action. A static binding adapter chooses the row icon from the same platform number.
 */
package belmevo.app.ui.user.usersocialbinding;

import android.databinding.BindingAdapter;
import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import belmevo.app.ui.base.misc.ResourceHelper;
import belmevo.app.ui.user.UserResources;

public class UserSocialBindingItem {
    public final ObservableBoolean checked=new ObservableBoolean(false);
    public final ObservableField<String> title =new ObservableField<>("");
    public final ObservableField<String> subtitle =new ObservableField<>("");
    public int platformType;
    public UserSocialBindingViewModel.UserSocialBindingItemEnum itemType;
    public UserSocialBindingViewModel viewModel;
    public UserSocialBindingItem(UserSocialBindingViewModel viewModel,int platformType,UserSocialBindingViewModel.UserSocialBindingItemEnum itemType) {
        this.viewModel=viewModel;
        this.platformType = platformType;
        this.itemType=itemType;
        // Platform numbers 0, 2, 9 and 7 each get their own title and subtitle. Any other number
        // gets the same values as 2.
        switch (platformType){
            case 0:
                subtitle.set("c001");
                title.set("Facebook");
                break;
            case 2:
                subtitle.set("c018");
                title.set("Google");
                break;
            case 9:
                subtitle.set("c00c");
                title.set("VK");
                break;
            case 7:
                subtitle.set("c014");
                title.set("QQ");
                break;
            default:
                subtitle.set("c018");
                title.set("Google");
                break;
        }
        // ObservableBoolean only calls back when the value actually changes, so setting checked to
        // its current value does not reach onItemChecked.
        checked.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                boolean b = ((ObservableBoolean) observable).get();
                UserSocialBindingItem.this.viewModel.onItemChecked(b,UserSocialBindingItem.this.platformType);
            }
        });
    }

    /**
     * Serves the "icon" layout attribute. As in the constructor, unknown platform numbers fall
     * back to the icon used for 2.
     */
    @BindingAdapter("icon")
    public static void setIcon(ImageView imageView, UserSocialBindingItem item) {
        Drawable drawable;
        switch (item.platformType){
            case 0:
                drawable= ResourceHelper.getDrawable(UserResources.ImageResources.facebook);
                break;
            case 2:
                drawable= ResourceHelper.getDrawable(UserResources.ImageResources.google);
                break;
            case 9:
                drawable= ResourceHelper.getDrawable(UserResources.ImageResources.vk);
                break;
            case 7:
                drawable= ResourceHelper.getDrawable(UserResources.ImageResources.qq);
                break;
            default:
                drawable= ResourceHelper.getDrawable(UserResources.ImageResources.google);
                break;
        }
        imageView.setImageDrawable(drawable);
    }


    /**
     * Flipping checked fires the callback above. When the view model's listener is enabled,
     * turning a switch on starts a bind and turning it off opens the unbind dialog.
     */
    public void toggle() {
        //两种情况：1，绑定 2，解绑
        checked.set(!checked.get());
    }

}
