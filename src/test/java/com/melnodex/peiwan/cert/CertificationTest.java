/*
 * Certification as a new user does it from the start-live button: real-name v2 (texted code, ID
 * scan, face check) certifies the user; real-name v1 refuses an empty name, then sends name, code,
 * ID number and two uploaded ID photos and shows the result; anchor certification sends a category
 * and its images. The start-live check and the mine page then show what the server holds.
 */
package com.melnodex.peiwan.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.ui.CertificationActivity;
import com.melnodex.peiwan.ui.RealNameCertificationActivity;
import com.melnodex.peiwan.ui.RealNameCertificationResultActivity;
import com.melnodex.peiwan.ui.RoomSettingActivity;

import org.junit.Test;

public class CertificationTest extends Launch {
    private static final String IMG = "src/main/res/mipmap/mine_order_new_icon.png";

    @Test
    public void realNameAndAnchorCertificationReachTheServersState() throws Exception {
        play("tap:view_check_agree;tap:click_qq;tap:tv_submit;tap:iv_start_live;tap:tv_confirm;tap:ll_real_name_v2;"
                + "type:real_phone_et=13800000002;tap:btn_send_verification;type:real_phone_code_et={sms:13800000002};"
                + "tap:real_name_certification_submit_tv");
        assertEquals(CertificationActivity.class, top().getClass());
        assertTrue(shownTexts().toString(), shownTexts().contains("tv_real_name_status=已认证"));

        steps("tap:ll_real_name;type:real_phone_et=13800000001;tap:btn_send_verification;type:real_phone_code_et={sms:13800000001};"
                + "type:real_id_num_et=11010519491231002X;pick:" + IMG + ";tap:left_id_card_rl");
        Thread.sleep(900); // the gallery opens again only 800 ms (real time) after its last opening
        steps("pick:" + IMG + ";tap:right_id_card_rl;tap:real_name_certification_submit_tv");
        assertEquals(RealNameCertificationActivity.class, top().getClass());
        assertTrue(server.store.certSubmissions.isEmpty());
        steps("type:real_name_et=张三;tap:real_name_certification_submit_tv");
        assertEquals(RealNameCertificationResultActivity.class, top().getClass());
        assertTrue(shownTexts().contains("real_name_result_tv=已认证"));
        JSONObject submitted = server.store.certSubmissions.get(0);
        assertEquals("张三", submitted.getString("name"));
        assertTrue(submitted.getString("img2").contains("/files/"));

        steps("back;tap:ll_anchor;tap:real_name_certification_rl;tap:text=聊天;pick:" + IMG + "," + IMG
                + ";tap:tv_add;tap:anchor_certification_submit_tv");
        assertEquals(CertificationActivity.class, top().getClass());
        assertEquals(2, server.store.certSubmissions.get(1).getString("imgs").split(",").length);
        steps("back;tap:iv_start_live");
        assertEquals(RoomSettingActivity.class, top().getClass());
        steps("back;tap:tab_mine");
        assertTrue(shownTexts().toString(), shownTexts().contains("menu_title=主播公会") && shownTexts().contains("LV1"));
    }
}
