/*
 * Holds observable toolbar state for data binding: background, navigation icon, icon tint, title,
 * subtitle, a verification flag and the carrier request last sent. The constructor picks the look
 * by platform level. Lollipop or later gets a main-color background with a white icon tint; older
 * versions get a white background and a back arrow tinted grey with a multiply color filter.
 * selectCarrier asks the subclass for a request through findCarrier, stores it and sends it, and
 * cancelLoading cancels the stored request and clears it.
 */
package belmevo.app.ui.base.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import belmevo.app.backend.request.protocol.JsonRequest;
import belmevo.app.fundamental.device.DeviceInfo;
import belmevo.app.ui.base.misc.ResourceHelper;
import belmevo.app.ui.user.UserResources;
import belmevo.app.ui.user.di.UserDependencies;

/**
 * Toolbar 的视图模型,子类需实现 findCarrier
 */
public abstract class ToolbarViewModel {
    public final ObservableField<Drawable> background = new ObservableField<>();
    public final ObservableField<Drawable> navigationIcon = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();
    /**
     * Holds the request last sent by selectCarrier until cancelLoading clears it.
     */
    public final ObservableField<JsonRequest> carrier = new ObservableField<>();
    //图标的颜色
    public final ObservableInt iconTint = new ObservableInt();
    public final ObservableField<String> subtitle = new ObservableField<>();
    // True while the server asks for the image code, so its view shows
    public final ObservableBoolean showVerification = new ObservableBoolean(false);

    public void cancelLoading() {
        // Does nothing when no request is stored, so calling it twice is harmless.
        if (carrier.get() != null) {
            carrier.get().cancel();
            carrier.set(null);
        }
    }

    public void selectCarrier(int carrier) {
        JsonRequest carrierRequest = findCarrier(carrier);
        // A null result from findCarrier means nothing is stored or sent, and any earlier request
        // stays in carrier.
        if (carrierRequest != null) {
            // The request is stored before it is sent, so cancelLoading can reach it as soon as it
            // is in flight.
            this.carrier.set(carrierRequest);
            UserDependencies.getInstance().getDataStore().send(carrierRequest);
        }
    }


    public ToolbarViewModel() {
        if (DeviceInfo.isLollipopOrLater()) {
            background.set(new ColorDrawable(ResourceHelper.getColor(UserResources.color.main_color_500)));
            navigationIcon.set(ResourceHelper.getDrawable(UserResources.ImageResources.ic_arrow_back));
            iconTint.set(Color.WHITE);
        } else {
            background.set(new ColorDrawable(Color.WHITE));

            // The arrow is decoded into its own BitmapDrawable, so the color filter below applies
            // to this instance only.
            Bitmap bitmap = BitmapFactory.decodeResource(ResourceHelper.getResources(), UserResources.ImageResources.ic_arrow_back);
            BitmapDrawable bd = new BitmapDrawable(ResourceHelper.getResources(), bitmap);
            // MULTIPLY with the translucent black text color darkens the arrow to the same grey
            // that iconTint gets below.
            bd.setColorFilter(new PorterDuffColorFilter(ResourceHelper.getResources().getColor(UserResources.color.text_color_black_transparent_54), PorterDuff.Mode.MULTIPLY));
            navigationIcon.set(bd);
            iconTint.set(ResourceHelper.getResources().getColor(UserResources.color.text_color_black_transparent_54));
        }
    }

    /**
     * 按 id 创建请求,返回 null 时不发送
     *
     * @param trackNoCarrierId 运单号的carrierId
     */
    public abstract JsonRequest findCarrier(int trackNoCarrierId);
}
