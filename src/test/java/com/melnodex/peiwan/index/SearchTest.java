/*
 * The home tab's search: the live rooms whose title or host name holds the typed text.
 */
package com.melnodex.peiwan.index;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.melnodex.peiwan.AppTest;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.ui.CuckooSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchTest extends AppTest {

    @Test
    public void searchFindsRoomsByTitleOrHost() {
        signIn(new JSONObject());
        CuckooSearchActivity search = Robolectric.buildActivity(CuckooSearchActivity.class).setup().get();
        settle();
        RecyclerView list = search.findViewById(R.id.rv_content_list);
        assertEquals(5, list.getAdapter().getItemCount());

        ((EditText) search.findViewById(R.id.et_search)).setText("糖糖");
        search.findViewById(R.id.tv_search).performClick();
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("糖糖讲故事", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_live_title)).getText().toString());
    }
}
