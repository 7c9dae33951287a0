/*
 * Password login: the login screen's password line opens PassLoginActivity, a right password
 * signs in (saved user, IM, main screen) and a wrong one shows the server's message; once signed
 * in, the next start goes from the splash straight to the main screen.
 */
package com.melnodex.peiwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.http.okhttp.base.SaveData;
import com.melnodex.peiwan.ui.BogoVoiceLoginActivity;
import com.melnodex.peiwan.ui.MainActivityNewActivity;
import com.melnodex.peiwan.ui.PassLoginActivity;
import com.melnodex.peiwan.ui.SplashActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Each test drives the real login activities under Robolectric against the shared test server and
 * checks sign-in in three places: the id SaveData stores, the IM login user, and the intents the
 * shadows record.
 */
public class PassLoginTest extends AppTest {

    /**
     * Reaches the password screen the way a user does. view_check_agree is tapped before the
     * password line, and the assertion fails the test at once if that tap starts any screen other
     * than PassLoginActivity.
     */
    private PassLoginActivity openPassLogin() {
        BogoVoiceLoginActivity login = Robolectric.buildActivity(BogoVoiceLoginActivity.class).setup().get();
        login.findViewById(R.id.view_check_agree).performClick();
        login.findViewById(R.id.pass_login_tv).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(PassLoginActivity.class.getName(), intent.getComponent().getClassName());
        // The screen is built from the recorded intent, not a bare one, so any extras the login
        // screen put on it reach PassLoginActivity.
        return Robolectric.buildActivity(PassLoginActivity.class, intent).setup().get();
    }

    private void submit(PassLoginActivity screen, String phone, String password) {
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        screen.findViewById(R.id.tv_login).performClick();
        // Runs after the tap so the login request and its callbacks finish before the caller
        // asserts.
        settle();
    }

    @Test
    public void rightPasswordSignsInAndTheNextStartSkipsTheLogin() {
        JSONObject user = server.store.addPhoneUser("13800000001", "secret1");
        PassLoginActivity screen = openPassLogin();
        submit(screen, "13800000001", "secret1");

        assertEquals(user.getString("id"), SaveData.getInstance().getId());
        assertEquals(user.getString("id"), V2TIMManager.getInstance().getLoginUser());
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivityNewActivity.class.getName(), main.getComponent().getClassName());
        // The password screen must close itself after starting the main screen, or back would
        // return to it.
        assertTrue(screen.isFinishing());

        // A new splash sees only the stored login, so reaching the main screen here shows the
        // sign-in was persisted rather than held in the earlier activity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        assertEquals(MainActivityNewActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        server.store.addPhoneUser("13800000002", "secret2");
        PassLoginActivity screen = openPassLogin();
        submit(screen, "13800000002", "wrong");
        // The toast must carry the server's message text exactly, not a message built by the app.
        assertEquals("密码错误", latestToast());
        // An empty id shows nothing was saved, and a null next intent shows the screen did not
        // move on.
        assertEquals("", SaveData.getInstance().getId());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
