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
        Rooms.open(server, "周末读书会").put("user_nickname", "书虫");
        Rooms.open(server, "午夜读诗");
        CuckooSearchActivity search = Robolectric.buildActivity(CuckooSearchActivity.class).setup().get();
        settle();
        RecyclerView list = search.findViewById(R.id.rv_content_list);
        assertEquals(Math.min(10, server.store.rooms.size()), list.getAdapter().getItemCount());

        ((EditText) search.findViewById(R.id.et_search)).setText("读");
        search.findViewById(R.id.tv_search).performClick();
        settle();
        assertEquals(2, list.getAdapter().getItemCount());
        ((EditText) search.findViewById(R.id.et_search)).setText("书虫");
        search.findViewById(R.id.tv_search).performClick();
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("周末读书会", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_live_title)).getText().toString());
    }
}
