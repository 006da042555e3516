/*
 * Hosts the rating prompt as a data-bound layout whose behaviour lives in RateUsViewModel. The
 * view model is created in onCreateView from the saved state. onSaveInstanceState writes the
 * current rating and remark under the same keys the view model's constructor reads, so both
 * survive recreation.
 */
package belmevo.app.ui.base.dialog.rate;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import belmevo.app.ui.track.databinding.DialogRateUsBinding;

public class RateUsDialogFragment extends DialogFragment {

    private RateUsViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogRateUsBinding binding = DialogRateUsBinding.inflate(inflater, container, false);
        // onSaveInstanceState reads this field, so it relies on the view having been created
        // first.
        viewModel = new RateUsViewModel(this, savedInstanceState);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Drops the title bar and makes the window background transparent, so only the layout's
        // own shape shows. This must run before the content view is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("rating", viewModel.rating.get());
        outState.putString("editTextString", viewModel.remark.get());
    }
}
