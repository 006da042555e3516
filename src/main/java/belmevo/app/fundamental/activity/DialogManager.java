/*
 * Shows and dismisses DialogFragments by tag, but only while ActivityTracker reports the hosting
 * activity as resumed; otherwise both calls do nothing. An activity implementing ExcludedActivity
 * is never tracked, so this class never shows or dismisses a dialog on it.
 */
package belmevo.app.fundamental.activity;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import belmevo.app.fundamental.analytics.Logger2;

/**
 * DialogFragment的管理工具
 */
public class DialogManager {
    public static final String TAG = DialogManager.class.getName();
    private final ActivityTracker tracker;
    public DialogManager(ActivityTracker tracker){
        this.tracker = tracker;
    }

    /**
     * 显示Dialog
     */
    public void show(FragmentActivity activity, Class dialogClass, Bundle arg, String tag) {
        if (tracker.isResumed(activity)) {
            // Reuses a fragment already registered under this tag, so repeated calls do not stack
            // duplicate dialogs; an existing fragment keeps its earlier arguments.
            android.support.v4.app.DialogFragment dialog = (android.support.v4.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
            if (dialog == null) {
                try {
                    // dialogClass must be a DialogFragment subclass with an accessible no-argument
                    // constructor; if construction fails, the error is logged and the call returns
                    // without showing anything.
                    dialog = (android.support.v4.app.DialogFragment) dialogClass.newInstance();
                    dialog.setArguments(arg);
                } catch (InstantiationException e) {
                    String msg = String.format("Fragment构造异常:%s", e.getMessage());
                    Logger2.error(TAG, msg);
                    e.printStackTrace();
                    return;
                } catch (IllegalAccessException e) {
                    String msg = String.format("Fragment构造异常:%s", e.getMessage());
                    Logger2.error(TAG, msg);
                    e.printStackTrace();
                    return;
                }
            }
            // A fragment that is already added to the manager is left alone instead of being shown
            // a second time.
            if (!dialog.isAdded()) {
                dialog.show(activity.getSupportFragmentManager(), tag);
            }
        }
    }


    /**
     * 隐藏Dialog
     */
    public void dismiss(FragmentActivity activity, String tag) {
        if (tracker.isResumed(activity)) {
            android.support.v4.app.DialogFragment dialog = (android.support.v4.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
            if (dialog != null) {
                if (dialog.getDialog() != null) {
                    if (dialog.getDialog().isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        }
    }
}
