package belmevo.app.ui.base.activity;

import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;

import belmevo.app.ui.base.dialog.progress.ProgressDialogFragment;
import belmevo.app.ui.base.dialog.progress.RequestProgressDialogFragment;
import belmevo.app.ui.base.viewmodel.ToolbarViewModel;
import belmevo.app.ui.user.di.UserDependencies;

/**
 * Base of the account screens. While the screen's view model has a request in flight (its
 * carrier field is set) a cancelable progress dialog is shown; cancelling it cancels the request.
 */
public abstract class BaseUserActivity extends YQActivity implements ProgressDialogFragment.ProgressListener {
    private static final String PROGRESS_TAG = "USER_REQUEST_DIALOG_FRAGMENT";

    private final Observable.OnPropertyChangedCallback carrierCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (getViewModel().carrier.get() != null) {
                Bundle args = new Bundle();
                args.putBoolean("cancelable", true);
                UserDependencies.getInstance().getClock().show(BaseUserActivity.this, RequestProgressDialogFragment.class, args, PROGRESS_TAG);
            } else {
                UserDependencies.getInstance().getClock().dismiss(BaseUserActivity.this, PROGRESS_TAG);
            }
        }
    };

    /**
     * The view model behind the screen's toolbar; subclasses set it up in onCreate.
     */
    public abstract ToolbarViewModel getViewModel();

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getViewModel().carrier.addOnPropertyChangedCallback(carrierCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getViewModel().carrier.removeOnPropertyChangedCallback(carrierCallback);
    }

    @Override
    public void onCancelRequested() {
        onLoadingCancelled();
    }

    /**
     * The user cancelled the progress dialog: the request in flight is cancelled.
     */
    public void onLoadingCancelled() {
        getViewModel().cancelLoading();
    }
}
