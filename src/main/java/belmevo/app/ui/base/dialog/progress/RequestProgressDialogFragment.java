/*
 * Replaces the base spinner's content with an inflated progress bar layout and sets that view as
 * the dialog content directly. The bar's indeterminate drawable is tinted with the auxiliary
 * color. The cancelable flag is re-read with a default of true, so when the key is absent this
 * subclass is cancelable while the base class is not.
 */
package belmevo.app.ui.base.dialog.progress;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import belmevo.app.ui.base.misc.ResourceHelper;
import belmevo.app.ui.user.UserResources;

public class RequestProgressDialogFragment extends ProgressDialogFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(UserResources.layout.progress_bar, container);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(UserResources.id.progressBar1);
        final Drawable drawable = progressBar.getIndeterminateDrawable();
        // MULTIPLY blends the color into the existing drawable and keeps its shape.
        drawable.setColorFilter(ResourceHelper.getColor(UserResources.color.auxiliary_color_500), PorterDuff.Mode.MULTIPLY);
        progressBar.setIndeterminateDrawable(drawable);

        Bundle bundle = getArguments();
        cancelable = bundle.getBoolean("cancelable", true);
        setCancelable(cancelable);

        // The view goes into the dialog here rather than being returned; the superclass call below
        // supplies the return value.
        getDialog().setContentView(view);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
