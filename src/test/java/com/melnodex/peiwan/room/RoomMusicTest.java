/*
 * Music and sound in a voice room, played from the program's start: a song picked from the
 * device's files is added to the play list and played into the channel through RTC audio mixing,
 * the music icon showing while it plays, whose control window pauses it and closes with back;
 * removing it stops it. A sound effect, the playback volume
 * and a reverb preset chosen in their dialogs reach RTC.
 */
package com.melnodex.peiwan.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.VoiceBaseActivity;
import com.melnodex.peiwan.ui.live.LiveRoomActivity;
import com.melnodex.peiwan.ui.live.service.RTCManager;

import io.agora.rtc.RtcEngine;

import java.lang.reflect.Field;

import org.junit.Test;

public class RoomMusicTest extends Launch {

    private RtcEngine rtc() throws ReflectiveOperationException {
        Field rtc = VoiceBaseActivity.class.getDeclaredField("mRTCManage");
        rtc.setAccessible(true);
        return ((RTCManager) rtc.get(top())).getRtcEngine();
    }

    @Test
    public void musicPlaysThroughRtcAndTheSoundDialogsReachIt() throws Exception {
        play("tap:view_check_agree;tap:click_qq;tap:tv_submit;tap:text=星星点歌台;tap:im_music;tap:tv_music_list_add;"
                + "pick:src/main/res/raw/call.wav;tap:text=本地文件;tap:text=call;back;tap:rv_music_list#1");
        View icon = top().findViewById(R.id.music_ll);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(500, rtc().getAudioMixingDuration());
        steps("back;tap:music_ll;tap:tv_music_control_play");
        assertTrue(shownTexts().toString(), shownTexts().contains("tv_music_control_play=播放"));
        steps("back");
        assertEquals(LiveRoomActivity.class, top().getClass());
        assertFalse(shownTexts().contains("tv_music_control_play=播放"));
        steps("tap:im_music;tap:remove");
        assertEquals(View.INVISIBLE, icon.getVisibility());
        assertEquals(0, rtc().getAudioMixingDuration());

        steps("back;tap:im_effect;tap:rv_effect#1;back;tap:im_viewer_more;tap:tv_more_voice;swipe:sb_volum=right;back;"
                + "tap:im_viewer_more;tap:tv_more_tuning;tap:text=KTV");
        assertEquals(1, rtc().getLastPlayedEffect());
        assertEquals(100, rtc().getPlaybackSignalVolume());
        assertEquals(6, rtc().getLocalVoiceReverbPreset());
    }
}
