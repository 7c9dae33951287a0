/*
 * Feedback from the settings: under ten characters is refused; then text, phone and an uploaded
 * image are sent and the screen closes with no loading left over. A report from the room's menu
 * needs a reason from the server's list, then is sent.
 */
package com.melnodex.peiwan.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.ui.SettingActivity;
import com.melnodex.peiwan.ui.live.LiveRoomActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class FeedbackReportTest extends Launch {

    @Test
    public void feedbackAndReportReachTheServer() throws Exception {
        play("tap:view_check_agree;tap:click_qq;tap:tv_submit;tap:tab_mine;tap:text=设置;tap:item_feedback_2");
        int files = server.store.files.size();
        assertTrue(printed("type:feedbackI_ed=太卡了;type:phone_ed=13800000003;tap:preservation").contains("toast: 反馈内容不能少于10个字"));
        String sent = printed("type:feedbackI_ed=进房间的时候总是卡住，请修复一下;pick:src/main/res/mipmap/mine_order_new_icon.png;tap:tv_add;tap:preservation");
        assertTrue(sent.contains("toast: 反馈成功"));
        assertEquals(SettingActivity.class, top().getClass());
        assertEquals(files + 1, server.store.files.size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog != null && dialog.isShowing());

        steps("restart;tap:text=星星点歌台;tap:im_viewer_more;tap:tv_more_report");
        assertTrue(printed("tap:submit_report_info_tv").contains("toast: 请选择举报类型"));
        assertTrue(printed("tap:reason_report_list_rv#2;tap:submit_report_info_tv").contains("toast: 举报成功"));
        assertEquals(LiveRoomActivity.class, top().getClass());
    }

    /**
     * What the launcher prints while it plays these steps (the screens, their texts and toasts).
     */
    private String printed(String steps) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            steps(steps);
        } finally {
            System.setOut(out);
        }
        return printed.toString("UTF-8");
    }
}
