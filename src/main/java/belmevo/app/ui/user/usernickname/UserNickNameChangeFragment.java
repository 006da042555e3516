/*
 * Shows a dialog for editing the nickname, prefilled from the "OLD_ALIAS" argument, and reports a
 * changed name to the hosting activity. onAttach requires that activity to implement
 * OnNickNameChangeListener. The OK button's handler is installed once the dialog is shown. A text
 * watcher disables OK above 20 characters. onStop hides the soft keyboard.
 */
package belmevo.app.ui.user.usernickname;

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
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import belmevo.app.resource2.BuyerErrorCodeStrings;
import belmevo.app.resource2.GlobalDialogStrings;
import belmevo.app.resource2.UserPBaseInfo;
import belmevo.app.ui.base.misc.ToastUtil;
import belmevo.app.ui.user.UserResources;

public class UserNickNameChangeFragment extends DialogFragment {

	private EditText nickNameEdit;
	private TextInputLayout inputLayout;
	private OnNickNameChangeListener listener;
	
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		//load custom view
		final View view = getActivity().getLayoutInflater().inflate(UserResources.layout.dialog_change_nickname, null);
		inputLayout = (TextInputLayout)view.findViewById(UserResources.id.text_input_layout);
		nickNameEdit = inputLayout.getEditText();
		//set default text
		final String oldAlias = getArguments().getString("OLD_ALIAS");
		nickNameEdit.setText(oldAlias);
		nickNameEdit.requestFocus();
		nickNameEdit.setSelection(nickNameEdit.getText().length());
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), UserResources.style.YqDialogStyle);
    	builder.setTitle(UserPBaseInfo.labNickname.getValue())
    		.setPositiveButton(GlobalDialogStrings.buttonOk.getValue(), null)
    		.setNegativeButton(GlobalDialogStrings.buttonCancel.getValue(), null);
    	builder.setView(view);
		final AlertDialog dialog = builder.create();
		// getButton only returns the button once the dialog is shown. Replacing its click listener
		// also stops AlertDialog's automatic dismiss, so a valid new name leaves the dialog open
		// for the listener to handle.
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialogInterface) {
				dialog.getButton(AlertDialog.BUTTON_POSITIVE)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							String inputString = nickNameEdit.getText().toString();
							// An unchanged name closes the dialog without calling the listener.
							if (TextUtils.equals(oldAlias, inputString)) {
								//input is equals alias, just dismiss the dialog
								dialog.dismiss();
							} else if (inputString.length() > 20) {//昵称长度超过20时，弹窗消失并通过toast提示
								ToastUtil.showToast(getContext(), BuyerErrorCodeStrings.desc.lookupValue("-11010201"));
								dialog.dismiss();
							} else if(listener != null){
								listener.onNickNameChanged(inputString);
							}
						}
					});
			}
		});
		//实现输入文字时对字符长度的限制
		nickNameEdit.addTextChangedListener(new TextWatcher() {
			int changeStart = 0;
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {
				if(start != 0 || charSequence.length() > 20) {
					changeStart = start;
				}

			}

			@Override
			public void afterTextChanged(Editable editable) {
					// OK is disabled at 21 characters and enabled again once the text is cut back
					// to 20.
					dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(editable.length() <= 20);
			}
		});

		// Opens the keyboard together with the dialog.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		return dialog;
    }

	@Override
	public void onStop() {
		// hide the soft keyboard of the focused view
		View view = getActivity().getCurrentFocus();
		// No view has focus when nothing is focused; then there is no window token to hide the
		// keyboard from.
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
			}
		}
		super.onStop();
	}
	/**
     * 提供对修改昵称事件监听的接口
     *
     */
    public interface OnNickNameChangeListener{
    	void onNickNameChanged(String str);
    }

    @Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try{
			// A host activity that does not implement the interface fails here with a
			// ClassCastException.
			listener = (OnNickNameChangeListener)activity;
		}catch(ClassCastException e){
			throw new ClassCastException(activity.toString()+" must implement onReNameListener");
		}
	}

}
