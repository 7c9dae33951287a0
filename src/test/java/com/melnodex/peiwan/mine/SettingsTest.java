/*
 * The settings screen as the mine page opens it: a talker sees the permission and chat-price rows
 * and every row opens its screen; the crash-log row uploads xCrash's debug.json when there is
 * one; logout signs out and returns to login; feedback is checked and sent.
 */
package com.melnodex.peiwan.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.http.okhttp.base.ConfigModel;
import com.http.okhttp.base.SaveData;
import com.melnodex.peiwan.AppTest;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.loginout.LoginOutRulesActivity;
import com.melnodex.peiwan.ui.BlackListActivity;
import com.melnodex.peiwan.ui.BogoVoiceLoginActivity;
import com.melnodex.peiwan.ui.ChatPriceActivity;
import com.melnodex.peiwan.ui.FeedbackActivity;
import com.melnodex.peiwan.ui.JurisdictionActivity;
import com.melnodex.peiwan.ui.SettingActivity;
import com.melnodex.peiwan.ui.SettingPassActivity;
import com.melnodex.peiwan.ui.WebViewActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import xcrash.XCrash;

public class SettingsTest extends AppTest {

    private SettingActivity openSettings(String isTalker) {
        ConfigModel.saveInitData(JSON.parseObject(server.store.config.toJSONString(), ConfigModel.class));
        signIn(new JSONObject());
        SettingActivity.startSetting(RuntimeEnvironment.getApplication(), isTalker);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    /**
     * The latest toast's text: ToastUtils shows its text in a view of its own.
     */
    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void talkerSeesItsRowsAndEveryRowOpensItsScreen() {
        assertEquals(View.GONE, openSettings("0").findViewById(R.id.sett_chat_price).getVisibility());
        SettingActivity settings = openSettings("1");
        assertEquals(View.VISIBLE, settings.findViewById(R.id.sett_chat_price).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.item_jurisdiction).getVisibility());
        Object[][] rows = {
                {R.id.item_feedback_2, FeedbackActivity.class, null},
                {R.id.item_jurisdiction, JurisdictionActivity.class, null},
                {R.id.sett_chat_price, ChatPriceActivity.class, null},
                {R.id.item_setting_pass, SettingPassActivity.class, null},
                {R.id.sett_black, BlackListActivity.class, null},
                {R.id.login_out_account, LoginOutRulesActivity.class, null},
                {R.id.sett_about_me, WebViewActivity.class, "/h5/about_me"},
                {R.id.help_and_feedback, WebViewActivity.class, "/h5/help"},
        };
        for (Object[] row : rows) {
            settings.findViewById((Integer) row[0]).performClick();
            settle();
            Intent next = shadowOf(settings).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
            if (row[2] != null) assertTrue(next.getStringExtra("url").endsWith((String) row[2]));
        }
    }

    @Test
    public void crashLogRowUploadsTheLogWhenThereIsOne() throws IOException {
        SettingActivity settings = openSettings("0");
        settings.findViewById(R.id.crash_to_update).performClick();
        settle();
        assertEquals(settings.getString(R.string.error_log_empty), toast());

        File dir = new File(XCrash.getLogDir());
        dir.mkdirs();
        try (FileWriter out = new FileWriter(new File(dir, "debug.json"))) {
            out.write("{\"crash\":\"java.lang.NullPointerException\"}");
        }
        settings.findViewById(R.id.crash_to_update).performClick();
        settle();
        assertEquals("日志已上传", toast());
    }

    @Test
    public void versionCheckOffersOnlyANewerVersion() {
        server.store.config.put("android_version", "2023110603");
        SettingActivity settings = openSettings("0");
        settings.findViewById(R.id.version_to_update).performClick();
        settle();
        assertEquals("没有可更新的版本~", toast());

        server.store.config.put("android_version", "2023120101");
        server.store.config.put("android_app_update_des", "修复了已知问题");
        settings.findViewById(R.id.version_to_update).performClick();
        settle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("修复了已知问题"));
    }

    @Test
    public void logoutSignsOutAfterConfirming() {
        SettingActivity settings = openSettings("0");
        settings.findViewById(R.id.ll_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("", SaveData.getInstance().getId());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BogoVoiceLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void feedbackIsCheckedThenSent() {
        signIn(new JSONObject());
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.feedbackI_ed)).setText("太短了");
        ((EditText) feedback.findViewById(R.id.phone_ed)).setText("13800000001");
        feedback.findViewById(R.id.preservation).performClick();
        settle();
        assertEquals(feedback.getString(R.string.please_input_content_10), toast());

        ((EditText) feedback.findViewById(R.id.feedbackI_ed)).setText("语音房间里偶尔听不到声音，请看看");
        feedback.findViewById(R.id.preservation).performClick();
        settle();
        assertEquals("反馈成功", toast());
        assertTrue(feedback.isFinishing());
    }
}
