/*
 * The upload grid: picked items plus an add tile up to the cap; deleting one leaves the caller's
 * list and the copy handed to the listener both holding the rest, so a screen that rebuilds its
 * list from the copy (clear, then addAll) keeps the pictures still shown.
 */
package com.melnodex.peiwan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.melnodex.peiwan.adapter.FullyGridLayoutManager;
import com.melnodex.peiwan.adapter.GridImageAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GridImageAdapterTest extends AppTest {

    @Test
    public void deleteKeepsTheRestAndBringsBackTheAddTile() {
        List<LocalMedia> selectList = new ArrayList<>();
        for (String p : new String[]{"/a.jpg", "/b.jpg"}) {
            LocalMedia m = new LocalMedia();
            m.setPath(p);
            selectList.add(m);
        }
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GridImageAdapter adapter = new GridImageAdapter(activity, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
            }

            @Override
            public void onDeleteClick(int position) {
            }

            @Override
            public void onDeleteClick(int position, List<LocalMedia> list) {
                selectList.clear();
                selectList.addAll(list);
            }
        });
        adapter.setList(selectList);
        adapter.setSelectMax(2);
        assertEquals(2, adapter.getItemCount());

        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new FullyGridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        shadowOf(Looper.getMainLooper()).idle();

        rv.getChildAt(0).findViewById(R.id.iv_del).performClick();
        assertEquals(1, selectList.size());
        assertEquals("/b.jpg", selectList.get(0).getPath());
        assertEquals(2, adapter.getItemCount());
    }
}
