/*
 * The start: the splash loads the server's settings and opens the login screen, whose
 * third-party buttons, rules box and agreement links behave as the settings and the user say.
 */
package com.melnodex.peiwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;
import com.melnodex.peiwan.ui.BogoVoiceLoginActivity;
import com.melnodex.peiwan.ui.SplashActivity;
import com.melnodex.peiwan.ui.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test sets the server's config before startFromSplash, because the splash loads the settings
 * when it starts.
 */
public class LoginScreenTest extends AppTest {

    /**
     * The login screen is built from the intent the splash recorded, so it gets the extras the
     * splash put on it.
     */
    private BogoVoiceLoginActivity startFromSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Lets the splash's settings request finish, so it has chosen its next screen.
        settle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(BogoVoiceLoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(BogoVoiceLoginActivity.class, next).setup().get();
    }

    @Test
    public void loginButtonsFollowTheServerSettings() {
        // QQ on and WeChat off, then the reverse. The second run from the splash shows that the
        // buttons follow the settings on each start.
        server.store.config.put("open_login_qq", 1);
        server.store.config.put("open_login_wx", 0);
        BogoVoiceLoginActivity login = startFromSplash();
        assertEquals(View.VISIBLE, login.findViewById(R.id.click_qq).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.click_wx).getVisibility());

        // Changing the config takes effect on the next splash run.
        server.store.config.put("open_login_qq", 0);
        server.store.config.put("open_login_wx", 1);
        login = startFromSplash();
        assertEquals(View.GONE, login.findViewById(R.id.click_qq).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.click_wx).getVisibility());
    }

    @Test
    public void everyLoginWayAsksForTheRulesUntilTheBoxIsTicked() {
        BogoVoiceLoginActivity login = startFromSplash();
        CheckBox box = login.findViewById(R.id.rules_check_box);
        // With the box unticked, each of the four ways must show the rules toast and start no
        // screen.
        for (int id : new int[]{R.id.click_qq, R.id.click_wx, R.id.code_login_tv, R.id.pass_login_tv}) {
            // Clearing the toast makes latestToast() report this click's toast and not the
            // previous one.
            ShadowToast.reset();
            login.findViewById(id).performClick();
            settle();
            assertEquals(login.getString(R.string.please_apply_rules), latestToast());
            // getNextStartedActivity consumes what it returns, so null means this click started
            // nothing.
            assertEquals(null, shadowOf(login).getNextStartedActivity());
        }
        // Tapping the agree area toggles the box, so two taps bring it back to unticked.
        login.findViewById(R.id.view_check_agree).performClick();
        assertTrue(box.isChecked());
        login.findViewById(R.id.view_check_agree).performClick();
        assertFalse(box.isChecked());
    }

    @Test
    public void agreementLinksOpenTheConfiguredPages() {
        // The app_h5 entries hold paths that the app joins to the server URL, as the two URL
        // checks below show.
        JSONObject h5 = server.store.config.getJSONObject("app_h5");
        BogoVoiceLoginActivity login = startFromSplash();
        login.findViewById(R.id.terms_of_service).performClick();
        Intent terms = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(login.getString(R.string.terms_of_service), terms.getStringExtra("title"));
        assertEquals(server.getUrl() + h5.getString("user_clause_url"), terms.getStringExtra("url"));

        // A click on a ButterKnife-bound view blocks the next click until the looper runs, so
        // settle lets the second click through.
        settle();
        login.findViewById(R.id.private_of_service).performClick();
        Intent privacy = shadowOf(login).getNextStartedActivity();
        assertEquals(login.getString(R.string.private_of_service), privacy.getStringExtra("title"));
        assertEquals(server.getUrl() + h5.getString("private_clause_url"), privacy.getStringExtra("url"));
        // Opened with that intent, the web screen must load exactly the URL in its extra.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get();
        assertEquals(privacy.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
