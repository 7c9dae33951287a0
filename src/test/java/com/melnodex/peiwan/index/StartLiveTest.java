/*
 * The start-live button of the home tab asks the server whether the user is verified: an
 * unverified user gets the dialog that leads to certification, a verified one the room setup.
 */
package com.melnodex.peiwan.index;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.melnodex.peiwan.AppTest;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.fragment.IndexTabFragment;
import com.melnodex.peiwan.ui.CertificationActivity;
import com.melnodex.peiwan.ui.RoomSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * One start-live button gives different results depending on the is_auth field in the server
 * store. The test flips that field between two taps on the same fragment.
 */
public class StartLiveTest extends AppTest {

    @Test
    public void onlyAVerifiedUserGetsToTheRoomSetup() {
        // The user is signed in without is_auth, so the first tap must take the unverified path.
        String me = signIn(new JSONObject()).getString("id");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new IndexTabFragment()).commitNow();
        settle();

        activity.findViewById(R.id.iv_start_live).performClick();
        settle();
        // getLatestDialog is null if no dialog showed, so this line also fails the test when the
        // dialog is skipped.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(CertificationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Only the server store changes. The second tap reaches the room setup only if the app
        // asks the server again on each tap instead of caching the first answer.
        server.store.users.get(me).put("is_auth", "1");
        activity.findViewById(R.id.iv_start_live).performClick();
        settle();
        // The room setup is started for a result, so it is read from the for-result record.
        ShadowActivity.IntentForResult setup = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RoomSettingActivity.class.getName(), setup.intent.getComponent().getClassName());
        // The model extra must equal "creat" exactly.
        assertEquals("creat", setup.intent.getStringExtra("model"));
    }
}
