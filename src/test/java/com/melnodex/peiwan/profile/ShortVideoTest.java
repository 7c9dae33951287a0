/*
 * Short videos: a video over the length limit and one without a title are refused; a picked
 * video with a title is published and joins the community page's video list, whose cover plays it.
 */
package com.melnodex.peiwan.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.ShadowMediaFiles;
import com.melnodex.peiwan.ui.CuckooSmallVideoPlayerActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class ShortVideoTest extends Launch {

    @Test
    public void publishedVideoJoinsTheVideoListAndPlays() throws Exception {
        // Both files are real temporary files, because the pick step takes a file path.
        File tooLong = File.createTempFile("long", ".mp4"), clip = File.createTempFile("clip", ".mp4");
        // This clip and the next differ only in the first argument, 90 against 15, and only this
        // one gets the 60-second refusal below.
        Files.write(tooLong.toPath(), ShadowMediaFiles.mp4(90, 320, 240));
        Files.write(clip.toPath(), ShadowMediaFiles.mp4(15, 320, 240));
        // The script ends on the publish form with the long video picked and a title typed, so the
        // refusal at the next check can only come from the length.
        play("tap:view_check_agree;tap:click_qq;tap:tv_submit;tap:tab_community;swipe:roll_view_viewpage=left;"
                + "tap:push_dynamic_ll;pick:" + tooLong + ";tap:tv_push_video;type:et_input=长视频");
        click(R.id.tv_push);
        assertEquals("视频时长不能超过60秒", latestToast());
        ((EditText) top().findViewById(R.id.et_input)).setText("");
        // The over-long video is still picked while the title is cleared, yet the title toast is
        // expected, so the empty title must be checked before the length.
        click(R.id.tv_push);
        assertEquals("请填写视频标题", latestToast());

        // Back leaves the refused form, and the final swipe returns to the page whose list holds
        // the new post.
        steps("back;tap:push_dynamic_ll;pick:" + clip + ";tap:tv_push_video;type:et_input=My clip;tap:tv_push;swipe:roll_view_viewpage=left");
        assertTrue(shownTexts().contains("item_tv_content=My clip"));
        // A seeded video is listed beside the new one, so publishing adds to the list rather than
        // replacing it.
        assertTrue(shownTexts().contains("item_tv_content=西湖边的晚霞"));
        // If no cover is on screen, shownVideo returns null and this call throws, which fails the
        // test.
        shownVideo(top().getWindow().getDecorView()).performClick();
        steps("wait:10");
        assertEquals(CuckooSmallVideoPlayerActivity.class, top().getClass());
    }

    private void click(int id) {
        top().findViewById(id).performClick();
        // Idling the main looper runs the work that the click posted, such as the toast, before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The first video cover on screen.
     */
    private static View shownVideo(View v) {
        // A cover counts only if it is VISIBLE and some part of it is on screen, since
        // getGlobalVisibleRect is false when it is wholly clipped.
        if (v.getId() == R.id.videoplayer && v.getVisibility() == View.VISIBLE && v.getGlobalVisibleRect(new Rect())) return v;
        if (!(v instanceof ViewGroup)) return null;
        // The search is depth-first in child order, so the first match in layout order wins.
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shownVideo(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
