/*
 * A post with two pictures, a place near the AMap fix (none when "不显示位置" is picked), a
 * mentioned user and a category: the feed card shows them, and its mention opens that user's page.
 */
package com.melnodex.peiwan.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.ui.live.UserHomePagerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;

/**
 * Picks two generated pictures, sets a place from a given fix, mentions 晚风 and picks a category,
 * then checks the feed card and follows its mention.
 */
public class PostWithPicturesTest extends Launch {

    @Test
    public void postShowsPicturesPlaceAndMention() throws Exception {
        // Two separate 40×40 PNG files, picked together in one pick step.
        File a = picture("one"), b = picture("two");
        // The AMap fix is given as a system property for the whole play and is cleared in finally
        // even when a step fails.
        System.setProperty("amap.location", "30.25,120.16,浙江省,杭州市,西湖区,西湖");
        try {
            play("tap:view_check_agree;tap:click_qq;tap:tv_submit;tap:tab_community;swipe:roll_view_viewpage=left;"
                    + "tap:push_dynamic_ll;tap:tv_push_dynamic;type:et_input=两张照片;tap:tv_add;pick:" + a + "," + b
                    + ";tap:push_dynamic_picture_tv;tap:push_dynamic_location_rl;tap:text=不显示位置");
            // Picking 不显示位置 returns the location label to its placeholder 所在位置.
            assertTrue(shownTexts().contains("push_dynamic_location_tv=所在位置"));
            // Searches 星巴克 and picks 星巴克公园 as the place, mentions 晚风, picks the 夜招 category and
            // posts.
            steps("tap:push_dynamic_location_rl;type:et_key_word=星巴克;tap:text=星巴克公园;tap:push_dynamic_at_rl;tap:text=晚风;"
                    + "tap:view_dynamic_class;tap:text=夜招;tap:text=夜招;tap:tv_push");
        } finally {
            System.clearProperty("amap.location");
        }
        // On the card the mention is put before the typed text.
        assertTrue(shownTexts().containsAll(List.of("item_tv_content=@晚风 两张照片", "location=星巴克公园")));
        RecyclerView pictures = top().findViewById(R.id.rv_photo_list);
        assertEquals(2, pictures.getAdapter().getItemCount());

        TextView text = top().findViewById(R.id.item_tv_content);
        Spanned spanned = (Spanned) text.getText();
        // The first ClickableSpan in the card text is clicked directly, and wait:10 gives the user
        // page time to open.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(text);
        steps("wait:10");
        assertEquals(UserHomePagerActivity.class, top().getClass());
        assertTrue(shownTexts().contains("tv_user_name=晚风"));
    }

    /**
     * Each call makes a new temp file holding a blank 40×40 ARGB_8888 bitmap as PNG;
     * ImagePreviewTest uses it too.
     */
    static File picture(String name) throws Exception {
        File file = File.createTempFile(name, ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
