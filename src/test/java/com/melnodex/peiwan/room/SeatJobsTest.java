/*
 * The seat jobs of a voice room, played from the program's start in a room of the live list:
 * taking a free seat (from the grid or with the up-mic button), moving to another and leaving it;
 * turning the own mic off and on; applying for a seat that the owner locked, which the owner
 * (another user's client, calling the server) accepts from the mic queue. Every client redraws
 * its seat grid from the server's seat list.
 */
package com.melnodex.peiwan.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.http.okhttp.base.SaveData;
import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.LiveInformation;
import com.melnodex.peiwan.base.VoiceBaseActivity;
import com.melnodex.peiwan.ui.live.service.RTCManager;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;

import java.lang.reflect.Field;

import org.junit.Test;

public class SeatJobsTest extends Launch {
    private static final String ROOM = "星星点歌台";
    private static final String SIGN_IN = "tap:view_check_agree;tap:click_qq;type:et_nickname=Alice;tap:tv_submit;";

    /**
     * The seat of the grid with this id: the nickname it shows ("" when empty) and whether its
     * mic shows closed.
     */
    private String seat(int id) {
        View seat = top().findViewById(id);
        String name = ((TextView) seat.findViewById(R.id.name)).getText().toString();
        return seat.findViewById(R.id.mute_view).getVisibility() == View.VISIBLE ? name + " (mic off)" : name;
    }

    private RtcEngine rtc() throws ReflectiveOperationException {
        Field rtc = VoiceBaseActivity.class.getDeclaredField("mRTCManage");
        rtc.setAccessible(true);
        return ((RTCManager) rtc.get(top())).getRtcEngine();
    }

    @Test
    public void takeMoveToAnotherAndLeaveASeat() throws Exception {
        play(SIGN_IN + "tap:text=" + ROOM + ";tap:second_mic_mcv");
        assertEquals("Alice (mic off)", seat(R.id.second_mic_mcv));
        assertEquals(Constants.CLIENT_ROLE_BROADCASTER, rtc().getClientRole());
        steps("tap:third_mic_mcv");
        assertEquals("", seat(R.id.second_mic_mcv));
        assertEquals("Alice (mic off)", seat(R.id.third_mic_mcv));
        steps("tap:third_mic_mcv;tap:text=下麦");
        assertEquals("", seat(R.id.third_mic_mcv));
        assertEquals(Constants.CLIENT_ROLE_AUDIENCE, rtc().getClientRole());
        // The up-mic button takes the first free seat when none needs an application.
        steps("tap:iv_up_wheat_bit;tap:tv_wait_action");
        assertEquals("Alice (mic off)", seat(R.id.first_mic_mcv));
        assertEquals(Constants.CLIENT_ROLE_BROADCASTER, rtc().getClientRole());
    }

    @Test
    public void ownMicOffAndOn() throws Exception {
        play(SIGN_IN + "tap:text=" + ROOM + ";tap:second_mic_mcv;tap:second_mic_mcv;tap:text=开麦");
        assertEquals("Alice", seat(R.id.second_mic_mcv));
        assertTrue(!rtc().isLocalAudioMuted());
        steps("tap:iv_sound_control");
        assertEquals("Alice (mic off)", seat(R.id.second_mic_mcv));
        assertTrue(rtc().isLocalAudioMuted());
    }

    @Test
    public void lockedSeatApplicationAcceptedByTheOwner() throws Exception {
        String owner = null;
        for (JSONObject room : server.store.rooms.values()) {
            if (room.getString("title").equals(ROOM)) owner = room.getString("user_id");
        }
        String asOwner = "peer:" + owner + ":";
        play(SIGN_IN + asOwner + "/voice_api/set_wheat_status?voice_uid=" + owner + "&wheat_id=4&status=1;tap:text=" + ROOM
                + ";tap:third_mic_mcv;tap:rl_man");
        assertTrue(shownTexts().toString(), shownTexts().contains("tv_wait_state=你排在第 1 位，等待房主同意"));
        assertEquals("", seat(R.id.third_mic_mcv));

        // The owner accepts from its mic queue: the server seats the user, the owner's client
        // tells the room (IM 57).
        String me = SaveData.getInstance().getId();
        String group = LiveInformation.getInstance().getRoomInfo().getVoice().getGroup_id();
        steps("tap:tv_wait_close;" + asOwner + "/voice_api/agree_mic?voice_uid=" + owner + "&wheat_id=4&to_user_id=" + me
                + "&type=1;" + asOwner + "/im_api/join_group?group_id=" + group + ";" + asOwner + "/im_api/send?group_id=" + group
                + "&elem=custom&data={\"type\":57,\"wheat_id\":\"4\",\"user\":{\"user_id\":\"" + me + "\"},\"sender\":{\"user_id\":\"" + owner + "\"}}");
        assertEquals("Alice (mic off)", seat(R.id.third_mic_mcv));
        assertEquals(Constants.CLIENT_ROLE_BROADCASTER, rtc().getClientRole());
    }
}
