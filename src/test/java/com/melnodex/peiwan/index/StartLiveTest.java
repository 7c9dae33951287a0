/*
 * The start-live button of the home tab: it asks whether the user is verified; an unverified
 * user is offered certification, a verified one sets up a room, goes live and enters it.
 */
package com.melnodex.peiwan.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.melnodex.peiwan.AppTest;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.fragment.IndexTabFragment;
import com.melnodex.peiwan.ui.CertificationActivity;
import com.melnodex.peiwan.ui.RoomSettingActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class StartLiveTest extends AppTest {

    private AppCompatActivity homeTab() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new IndexTabFragment()).commitNow();
        settle();
        activity.findViewById(R.id.iv_start_live).performClick();
        settle();
        return activity;
    }

    @Test
    public void unverifiedUserIsOfferedCertification() {
        signIn(new JSONObject());
        AppCompatActivity activity = homeTab();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(CertificationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void verifiedUserGoesLiveInANewRoom() throws Exception {
        JSONObject fields = new JSONObject();
        fields.put("is_auth", "1");
        String me = signIn(fields).getString("id");
        AppCompatActivity activity = homeTab();
        ShadowActivity.IntentForResult setup = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("creat", setup.intent.getStringExtra("model"));
        assertEquals(5, setup.intent.getIntExtra("PARAM_ROOM_TYPE", 0));

        RoomSettingActivity setting = Robolectric.buildActivity(RoomSettingActivity.class, setup.intent).setup().get();
        settle();
        ((EditText) setting.findViewById(R.id.room_setting_room_name_et)).setText("我的直播间");
        ((EditText) setting.findViewById(R.id.room_setting_room_tip_et)).setText("欢迎");
        setting.findViewById(R.id.room_icon_info_rl).performClick();
        File cover = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.jpg");
        Files.write(cover.toPath(), new byte[]{7, 7, 7});
        LocalMedia media = new LocalMedia();
        media.setPath(cover.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        shadowOf(setting).receiveResult(shadowOf(setting).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        settle();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        setting.findViewById(R.id.room_setting_creat_room_ll).performClick();
        settle();
        assertTrue(setting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        JSONObject room = server.store.rooms.get(me);
        assertEquals("我的直播间", room.getString("title"));
        assertEquals("5", room.getString("room_type"));
        assertEquals("1", room.getString("voice_bg"));
        assertTrue(room.getString("voice_avatar").startsWith(server.getUrl()));

        shadowOf(activity).receiveResult(setup.intent, Activity.RESULT_OK, null);
        Intent live = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.melnodex.peiwan.ui.live.LiveRoomActivity", live.getComponent().getClassName());
        assertEquals(me, live.getStringExtra("VOICE_ROOM_ID"));
    }
}
