/*
 * A post's picture opens the preview of the post's pictures, which turns to the next one and
 * closes with its back arrow.
 */
package com.melnodex.peiwan.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.dynamic.adaper.DynamicImagePreviewActivity;
import com.melnodex.peiwan.ui.MainActivityNewActivity;

import java.nio.file.Files;

import org.junit.Test;

/**
 * A post with two pictures, pushed as 晚风, is opened from the community feed; the preview then
 * counts 1/2, turns to 2/2 with a left swipe and returns to the main screen with its back arrow.
 */
public class ImagePreviewTest extends Launch {

    @Test
    public void pictureOpensThePreviewThatTurnsAndCloses() throws Exception {
        // The two generated PNGs are stored as server files, and the URLs below point to them
        // under /files/.
        server.store.files.put("img/1.png", Files.readAllBytes(PostWithPicturesTest.picture("one").toPath()));
        server.store.files.put("img/2.png", Files.readAllBytes(PostWithPicturesTest.picture("two").toPath()));
        String author = server.store.users.values().stream().filter(u -> u.getString("user_nickname").equals("晚风")).findFirst().get().getString("id");
        // img_list is both URLs joined by a comma.
        String pictures = server.getUrl() + "/files/img/1.png," + server.getUrl() + "/files/img/2.png";
        // The post is pushed as 晚风 before the user signs in, then the community page is swiped
        // left and the first photo (#1) is tapped.
        play("peer:" + author + ":/dynamic_api/push?msg_content=两张&img_list=" + pictures
                + ";tap:view_check_agree;tap:click_qq;tap:tv_submit;tap:tab_community;swipe:roll_view_viewpage=left;tap:rv_photo_list#1");
        assertEquals(DynamicImagePreviewActivity.class, top().getClass());
        assertTrue(shownTexts().contains("preview_index_tv=1/2"));
        steps("swipe:preview_pager=left");
        assertTrue(shownTexts().contains("preview_index_tv=2/2"));
        steps("tap:iv_back");
        assertEquals(MainActivityNewActivity.class, top().getClass());
    }
}
