/*
 * Lets the user edit the alias of a tracking number and reports the accepted text to the host
 * activity, which onAttach requires to implement OnRenameListener. The text field is prefilled
 * from the arguments. The OK click handler is attached in onShow, and a TextWatcher disables OK
 * while the text is longer than 50 characters. On confirm, unchanged text just closes the dialog,
 * text over the limit shows an error toast, and any other text is logged to usage stats and passed
 * to the listener. onStop hides the keyboard that the dialog forces open.
 */
package belmevo.app.ui.base.dialog.alias;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import belmevo.app.fundamental.analytics.UsageStats;
import belmevo.app.resource2.BuyerErrorCodeStrings;
import belmevo.app.resource2.GlobalDialogStrings;
import belmevo.app.resource2.GlobalWord;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.track.ResIds;

/**
 * Dialog for editing the alias of a tracking number.
 */
public class TrackNORenameFragment extends DialogFragment {

	private TextInputLayout inputLayout;
	private EditText editText;
	/**
	 * Set in onAttach to the host activity; it stays null only if attach has not run.
	 */
	private TrackNORenameFragment.OnRenameListener listener;


	/**
	 * Rename Listener
	 */
	public interface OnRenameListener {
		void onRenamed(String newAlias);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		final View layout = inflater.inflate(ResIds.layout.dialog_rename, null);
		setCancelable(false);
		inputLayout = (TextInputLayout) layout.findViewById(ResIds.id.text_input_layout);
		editText = inputLayout.getEditText();

		Bundle bundle = getArguments();
		// OLD_ALIAS may be null, and the editor then starts empty. FROM only chooses the analytics
		// tag below.
		final String oldAlias = bundle.getString("OLD_ALIAS");
		final int from = bundle.getInt("FROM");
		editText.setText(oldAlias);
		editText.requestFocus();
		// Puts the cursor after the prefilled text so typing appends to it.
		editText.setSelection(editText.getText().length());

		AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), ResIds.style.YqDialogStyle);
		builder.setTitle(GlobalWord.otherEditRemark.getValue())
				.setPositiveButton(GlobalDialogStrings.buttonOk.getValue(), null)
				.setNegativeButton(GlobalDialogStrings.buttonCancel.getValue(), null);
		builder.setView(layout);
		final AlertDialog dialog = builder.create();
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialogInterface) {
				Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
				okButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						String inputString = editText.getText().toString();
						// TextUtils.equals accepts null. A null old alias compared with an empty
						// field counts as changed, so the listener is called with "".
						if (TextUtils.equals(oldAlias, inputString)) {
							//如果不改直接dismiss掉
							dialog.dismiss();
						} else {
							// The limit is 50 characters. A 51-character input shows the error
							// toast and closes the dialog without calling the listener.
							if (inputString.length() > 50) {
								ToastUtil.showToast(getContext(), BuyerErrorCodeStrings.desc.lookupValue("-11010201"));
								dialog.dismiss();
							} else {
								if (listener != null) {
									String tag;
									// FROM 1, 2 and 3 each get their own tag. Any other value,
									// including 0 from a missing argument, falls back to the same
									// tag as 2.
									switch (from) {
										case 1:
											tag = "更多-备注";
											break;
										case 2:
											tag = "图标-备注";
											break;
										case 3:
											tag = "文字-备注";
											break;
										default:
											tag = "图标-备注";
											break;
									}
									// The last argument is 0 when the alias was cleared to empty
									// and 1 otherwise.
									UsageStats.logFeatureDuration("结果页-修改备注", tag, TextUtils.isEmpty(inputString) ? 0L : 1L);
									listener.onRenamed(inputString);
								}
								// The dialog closes whether or not a listener was set.
								dialog.dismiss();
							}
						}
					}
				});
			}
		});

		final AlertDialog watcherDialog = dialog;

		// Monitor the length of input text, to make sure it is not over 50
		editText.addTextChangedListener(new TextWatcher() {
			int lastStart = 0;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (start != 0 || s.length() > 50) {
					lastStart = start;
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				Button okButton = watcherDialog.getButton(AlertDialog.BUTTON_POSITIVE);
				// This mirrors the confirm-time limit: at 50 characters OK is enabled, at 51 it is
				// disabled, and deleting back to 50 enables it again.
				if (s.length() > 50) {
					okButton.setEnabled(false);
				} else {
					okButton.setEnabled(true);
				}
			}
		});

		// Forces the keyboard to show as soon as the dialog appears, which is why onStop has to
		// hide it.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		return dialog;
	}

    @Override
    public void onStop() {
        // hide input mode after dialog dismiss
        View currentFocus = getActivity().getCurrentFocus();
        // Hiding needs a window token, so nothing is done when no view has focus.
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) (getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE));
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }

        super.onStop();
    }

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Verify that the host activity implements the callback interface
		try {
			// Use the host activity as the rename listener
			listener = (TrackNORenameFragment.OnRenameListener) activity;
		} catch (ClassCastException e) {
			// The activity doesn't implement the interface, throw exception
			throw new ClassCastException(activity.toString() + " must implement onReNameListener");
		}
	}

}
