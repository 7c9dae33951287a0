/*
 * Voice (tide-play) certification as a new user does it from the mine page's certification
 * centre: a cover picked and a voice recorded but no timbre chosen is refused with its toast;
 * with a timbre the submission is saved, and the screen opened again shows it.
 */
package com.melnodex.peiwan.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.ui.CertificationActivity;

import org.junit.Test;

public class VoiceAuthTest extends Launch {
    @Test
    public void voiceCertificationIsSavedAndAMissingTimbreRefused() throws Exception {
        play("tap:view_check_agree;tap:click_qq;tap:tv_submit;tap:tab_mine;tap:text=我的认证;tap:ll_tide_play;"
                + "pick:src/main/res/mipmap/mine_order_new_icon.png;tap:view_host_thumb;"
                + "tap:view_sound;tap:tv_record;wait:3000;tap:tv_record;tap:tv_submit");
        assertEquals("请选择音色！", shownToast);
        assertTrue(server.store.certSubmissions.isEmpty());

        steps("tap:view_sound_class#3;tap:tv_submit");
        assertEquals(CertificationActivity.class, top().getClass());
        JSONObject saved = server.store.certSubmissions.get(0);
        assertEquals("3", saved.getString("timbre_id"));
        assertTrue(saved.getString("img").contains("/files/img/") && saved.getString("audio").endsWith(".wav"));
        steps("tap:ll_tide_play");
        assertTrue(shownTexts().toString(), shownTexts().contains("tv_submit=重新认证"));
    }
}
