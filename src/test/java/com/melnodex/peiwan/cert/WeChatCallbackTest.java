/*
 * WeChat's callbacks, where WeChat looks for them: the app's id (com.oblatix.voice, which the
 * linked manifest carries while R and the classes keep com.melnodex.peiwan) and .wxapi. A payment
 * answer is toasted and posted (EWxPayResultCodeComplete with its code, then EventPay) and the
 * screen closes; a message's extension text is shown, and a request from WeChat opens the app.
 */
package com.melnodex.peiwan.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.melnodex.peiwan.AppTest;
import com.melnodex.peiwan.event.EWxPayResultCodeComplete;
import com.melnodex.peiwan.event.EventPay;
import com.melnodex.peiwan.ui.SplashActivity;
import com.oblatix.voice.wxapi.WXEntryActivity;
import com.oblatix.voice.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class WeChatCallbackTest extends AppTest {
    private final List<Object> posted = new ArrayList<>();

    @Subscribe
    public void onPayResult(EWxPayResultCodeComplete event) {
        posted.add(event.WxPayResultCode);
    }

    @Subscribe
    public void onPay(EventPay event) {
        posted.add("pay");
    }

    @Test
    public void payAnswerAndMessagesAreHandledWhereWeChatLooksForThem() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        assertEquals("com.oblatix.voice", pkg);
        for (Class<?> c : new Class<?>[]{WXPayEntryActivity.class, WXEntryActivity.class}) {
            assertTrue(RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(new ComponentName(pkg, pkg + ".wxapi." + c.getSimpleName()), 0).exported);
        }
        EventBus.getDefault().register(this);
        ActivityController<WXPayEntryActivity> pay = Robolectric.buildActivity(WXPayEntryActivity.class,
                new Intent().putExtra("_wxapi_command_type", 5).putExtra("_wxapi_baseresp_errcode", -2)).setup();
        settle();
        assertEquals("取消支付", latestToast());
        assertEquals(List.of(-2, "pay"), posted);
        assertTrue(pay.get().isFinishing());

        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("_wxapi_command_type", 4)
                .putExtra("_wxappextendobject_extInfo", "room=10001")).setup();
        assertEquals("room=10001", latestToast());
        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("_wxapi_command_type", 3)).setup();
        assertEquals(SplashActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
