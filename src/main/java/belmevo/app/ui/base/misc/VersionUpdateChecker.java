/*
 * Reacts to the results of the VersionChecker it is given. The constructor adds a listener that
 * calls onVersionChecked after each check. startCheck marks the check as manual, so that "up to
 * date" or network-error toasts appear. An available or required update opens VersionActivity
 * whether or not the check was manual.
 */
package belmevo.app.ui.base.misc;

import android.content.Context;
import android.content.Intent;

import belmevo.app.commonbusinesslayer.VersionControl.VersionChecker;
import belmevo.app.commonbusinesslayer.VersionControl.VersionControlConstant;
import belmevo.app.resource2.CommonStrings;
import belmevo.app.resource2.V6AppVersionStrings;
import belmevo.app.ui.base.dialog.version.VersionActivity;

/**
 * 提供给各个页面使用的版本检查更新的根据结果提示的帮助类,
 * 1.手动检查时根据结果显示提示信息,
 * 2.如果结果是能升级或者强制升级,则显示升级页面
 */
public class VersionUpdateChecker
{
    private boolean showResult=false;
    private final Context context;

    private final VersionChecker versionControl;

    public VersionUpdateChecker(Context context,
                                VersionChecker versionControl)
    {
        this.context=context;
        this.versionControl=versionControl;
        this.versionControl.addListener(new Runnable()
        {
            @Override
            public void run()
            {
                onVersionChecked();
            }
        });
    }

    public void startCheck()
    {
        //手动检查更新,显示结果
        showResult=true;
        versionControl.checkVersion();
    }

    public void onVersionChecked()
    {
        VersionControlConstant.VersionState ret = versionControl.getVersionState();

        switch (ret)
        {
            case NO_UPDATE:
                if(showResult)
                {
                    ToastUtil.showToast(context, V6AppVersionStrings.tipsIsNewest.getValue());
                }
                break;
            case CAN_UPDATE:
            case MUST_UPDATE:
                Intent intent = new Intent(context, VersionActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case UNKNOWN:
                if(showResult)
                {
                    ToastUtil.showToast(context, CommonStrings.networkError.getValue());
                }
                break;
        }

        // The flag is cleared after every callback, so a later check not started through
        // startCheck reports only updates.
        showResult=false;
    }
}
