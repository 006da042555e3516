/*
 * Exercises the signed-in account information screen: renaming through the nickname dialog,
 * picking a country from the list and then through the search screen, and changing the password.
 * Each test starts from openInformation, which adds a backend user and logs in first. Results are
 * checked both on screen and in the backend user data or the current user held by
 * UserDependencies.
 */
package belmevo.app.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import belmevo.app.resource2.UserErrorCode;
import belmevo.app.resource2.UserPBaseInfo;
import belmevo.app.resource2.UserPSecurity;
import belmevo.app.ui.user.di.UserDependencies;
import belmevo.app.ui.user.userchangepassword.UserChangePasswordActivity;
import belmevo.app.ui.user.usercountry.UserCountryActivity;
import belmevo.app.ui.user.usercountrysearch.UserCountrySearchActivity;
import belmevo.app.ui.user.userinformation.UserInformationActivity;

/**
 * The account information screen: nickname, country (list and search), password.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountInformationTest extends UserScreensTestBase {

    /**
     * The user must exist in the backend before logIn can succeed; the information screen is then
     * opened on the application context for that signed-in user.
     */
    private UserInformationActivity openInformation() throws Exception {
        backend.addUser("me@example.com", "secret1");
        logIn("me@example.com", "secret1");
        return open(new Intent(belmevo.app.fundamental.environment.AppEnvironment.getContext(), UserInformationActivity.class));
    }

    /**
     * Reads the country from the current user the request sender holds, so the checks see the
     * value the app keeps rather than the backend's.
     */
    private static int country() {
        return UserDependencies.getInstance().getRequestSender().getCurrentUser().getCountry();
    }

    @Test
    public void nicknameAndCountry() throws Exception {
        UserInformationActivity info = openInformation();
        android.view.View rows = info.findViewById(belmevo.app.R.id.recycler_view);

        clickRow(rows, UserPBaseInfo.labNickname.getValue());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = views(dialog.getWindow().getDecorView(), EditText.class).get(0);
        // A 21-character name leaves the positive button disabled once settle has let the text
        // listeners run, so an over-long nickname can't be submitted.
        name.setText("abcdefghijklmnopqrstu");
        settle();
        assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());
        name.setText("Neo");
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // Waits first for the backend's FNickname to change, then for the row to show the new
        // name.
        assertTrue(idleUntil(() -> "Neo".equals(backend.userInfo("me@example.com").get("FNickname").getAsString())));
        assertTrue(idleUntil(() -> texts(rows).contains("Neo")));

        int before = country();
        clickRow(rows, UserPBaseInfo.labCountry.getValue());
        UserCountryActivity countries = follow(info);
        android.view.View list = countries.findViewById(belmevo.app.R.id.list_view);
        layout(list);
        // Picks the text at index 2 of the country list. The new country must differ from the
        // starting one, and the screen finishes with RESULT_OK.
        String second = texts(list).get(2);
        clickRow(list, second);
        assertTrue(idleUntil(() -> countries.isFinishing()));
        int listed = country();
        assertNotEquals(before, listed);
        assertEquals(Activity.RESULT_OK, shadowOf(countries).getResultCode());

        UserCountryActivity again = open(new Intent(info, UserCountryActivity.class));
        clickMenuItem(again, UserResources.id.menu_search);
        Intent searchIntent = lastStarted(again);
        UserCountrySearchActivity search = open(searchIntent);
        EditText input = views(search.getWindow().getDecorView(), EditText.class).get(0);
        // Types the first three characters of the text at index 4 of the country list, so the
        // search has a match to tap.
        input.setText(texts(list).get(4).substring(0, 3));
        settle();
        android.view.View results = views(search.getWindow().getDecorView(), android.support.v7.widget.RecyclerView.class).get(0);
        layout(results);
        clickRow(results, texts(results).get(0));
        assertTrue(search.isFinishing());
        // The search screen's result code and intent are handed to the country screen by hand, and
        // the country must then differ from the one picked in the list.
        shadowOf(again).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertTrue(idleUntil(() -> country() != listed));
    }

    @Test
    public void changePasswordRefusesAWrongOldPassword() throws Exception {
        UserInformationActivity info = openInformation();
        clickRow(info.findViewById(belmevo.app.R.id.recycler_view), UserPSecurity.title.getValue());
        UserChangePasswordActivity change = follow(info);
        type(edit(change, 0), "wrong-one");
        type(edit(change, 1), "newpass1");
        type(edit(change, 2), "newpass1");
        click(button(change));
        // A wrong old password gives the error toast and keeps the screen open. Retyping only the
        // first field with the right password lets the screen finish. Signing out and back in then
        // checks the new password.
        assertTrue(idleUntil(() -> UserErrorCode.desc.lookupValue("-10010408").equals(toast())));
        assertFalse(change.isFinishing());

        type(edit(change, 0), "secret1");
        click(button(change));
        assertTrue(idleUntil(() -> change.isFinishing()));
        signOut();
        logIn("me@example.com", "newpass1");
    }
}
