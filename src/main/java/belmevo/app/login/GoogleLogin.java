/*
 * Obtains a Google OAuth access token for the profile scope and reports it to the LoginContext.
 * login checks Play Services availability, showing the platform error dialog when it fails, and
 * otherwise opens the account picker under request code 9001. onActivityResult turns the picked
 * name and type into an Account and runs TokenTask, an AsyncTask that fetches the token off the
 * main thread and reports the outcome. When the user must grant consent, the task launches the
 * recovery intent under 9002, and a RESULT_OK for 9002 or 9003 restarts login from the
 * availability check. Every failure here is reported with code 2.
 */
package belmevo.app.login;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.GooglePlayServicesAvailabilityException;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.common.AccountPicker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.IOException;
import java.util.Locale;

import belmevo.app.auth.AuthInfo;
import belmevo.app.auth.LoginContext;
import belmevo.app.auth.LoginProvider;
import belmevo.app.fundamental.activity.BackgroundTaskRunner;
import belmevo.app.fundamental.environment.AppEnvironment;

public class GoogleLogin extends LoginProvider {

    public static final String TAG = GoogleLogin.class.getName();
    /**
     * Account from the latest picker result; replaced on each successful pick and handed to the
     * TokenTask started for it.
     */
    private Account account;
    /**
     * Uses the "oauth2:" prefix followed by a scope URL, the form GoogleAuthUtil.getToken accepts
     * as a scope string.
     */
    private String scope="oauth2:https://www.googleapis.com/auth/userinfo.profile";

    public GoogleLogin(LoginContext context) {
        super(context);
    }

    @Override
    public void prepare(Activity loginActivity) {
        super.prepare(loginActivity);
    }



    @Override
    public void login(Activity loginActivity) {
        // Any status other than ConnectionResult.SUCCESS stops the flow before the picker opens.
        int errorCode = AppEnvironment.getPlayServicesStatus();
        if (errorCode != ConnectionResult.SUCCESS) {
            showPlayServicesError(loginActivity, errorCode);
        } else {
            // Restricts the picker to accounts of type "com.google"; the other arguments leave the
            // defaults in place.
            Intent accountPicker = AccountPicker.newChooseAccountIntent(null, null,
                    new String[]{"com.google"}, false, null, null,
                    null, null);
            // The result returns through onActivityResult with 9001, so the hosting activity must
            // forward its results to this provider.
            loginActivity.startActivityForResult(accountPicker, 9001);
        }
    }

    @Override
    public void logout(Activity logoutActivity) {
    }

    @Override
    public int getSourceId() {
        return 2;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // 9001: account picker result
        if (requestCode == 9001) {
            if (resultCode == Activity.RESULT_OK) {
                String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                String accountType = data.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE);
                // Both name and type are required to build an Account; for example, an empty name
                // yields a failure message containing both values and code 2.
                if (TextUtils.isEmpty(accountName) || TextUtils.isEmpty(accountType)) {
                    String msg = String.format(Locale.ENGLISH, "无法获得账号名称及类别 名称：%s 类别：%s", accountName, accountType);
                    getLoginContext().onLoginFailed(this, new Exception(msg), 2);
                } else {
                    account = new Account(accountName, accountType);
                    // The token fetch runs in an AsyncTask because GoogleAuthUtil.getToken blocks
                    // on network work and must not run on the main thread.
                    TokenTask task = new TokenTask(activity, account, scope);
                    task.execute();
                }
            } else {
                getLoginContext().onLoginFailed(this, new Exception("获得账号失败 code:" + resultCode), 2);
            }
        } else if (requestCode == 9003 || requestCode == 9002) {
            // 9002 is the request code of both the Play Services error dialog and the consent
            // intent, so after the user resolves either one, the flow starts again from the
            // availability check and the picker.
            if (resultCode == Activity.RESULT_OK) {
                //retry
                login(activity);
            } else {
                String msg = String.format(Locale.ENGLISH, "第三方认证失败 requestCode：%d resultCode：%d", requestCode, resultCode);
                getLoginContext().onLoginFailed(this, new Exception(msg), 2);
            }
        }
    }

    /**
     * Posted to the UI thread because TokenTask calls this from its background thread. The dialog
     * uses request code 9002 so that its outcome returns to onActivityResult, and the failure is
     * reported before the dialog appears, so the context learns of the failure even if a retry
     * follows.
     */
    private void showPlayServicesError(final Activity activity, final int errorCode) {
        BackgroundTaskRunner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
                Dialog dialog = apiAvailability.getErrorDialog(activity, errorCode, 9002);
                getLoginContext().onLoginFailed(GoogleLogin.this, new Exception("谷歌登陆无法使用 code:" + errorCode), 2);
                dialog.show();

            }
        });
    }

    @Override
    public int getIconId() {
        return 0;
    }


    /**
     * Copies the activity, account and scope at construction; as an inner class it reports through
     * the outer provider's LoginContext.
     */
    public class TokenTask extends AsyncTask<Void, Void, Void> {
        Activity activity;
        Account account;
        String scope;

        TokenTask(Activity activity, Account account, String scope) {
            this.activity = activity;
            this.scope = scope;
            this.account = account;
        }


        protected Void doInBackground(Void... params) {
            String token = null;
            try {
                // Blocks on network I/O; the LoginContext callbacks below are invoked from this
                // background thread, not the UI thread.
                token = GoogleAuthUtil.getToken(activity, account, scope);
                if (!TextUtils.isEmpty(token)) {
                    AuthInfo userData = new AuthInfo(GoogleLogin.this, token, null);
                    getLoginContext().onLoginSucceeded(GoogleLogin.this, userData, true);
                } else {
                    getLoginContext().onLoginFailed(GoogleLogin.this, new Exception("获得token为空"), 2);
                }
            } catch (GooglePlayServicesAvailabilityException playEx) {
                // Caught before UserRecoverableAuthException and GoogleAuthException because it is
                // a subclass of both, and Java rejects a subclass catch placed after its
                // superclass.
                showPlayServicesError(activity, playEx.getConnectionStatusCode());
            } catch (final UserRecoverableAuthException userAuthEx) {
                // Reports nothing yet: the consent screen is started under 9002, and
                // onActivityResult either retries or reports the failure.
                BackgroundTaskRunner.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = userAuthEx.getIntent();
                        activity.startActivityForResult(i, 9002);
                    }
                });
            } catch (IOException transientEx) {
                // Network failures and any other GoogleAuthException are passed to the context
                // unchanged, with code 2.
                getLoginContext().onLoginFailed(GoogleLogin.this, transientEx, 2);
            } catch (GoogleAuthException authEx) {
                getLoginContext().onLoginFailed(GoogleLogin.this, authEx, 2);
            }
            return null;
        }

    }

}
