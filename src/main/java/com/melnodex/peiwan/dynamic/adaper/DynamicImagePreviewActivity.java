/*
 * A post's pictures full screen (IMG_LIST, their addresses), one a page starting at POSITION,
 * with the place of the one shown ("2/3"); swiping turns the pages and the back arrow closes.
 */
package com.melnodex.peiwan.dynamic.adaper;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DynamicImagePreviewActivity extends BaseActivity {
    public static final String IMG_LIST = "IMG_LIST";
    public static final String POSITION = "POSITION";

    /**
     * position is a 0-based index into images; both extras set here are what initView reads.
     */
    public static void start(Context context, ArrayList<String> images, int position) {
        context.startActivity(new Intent(context, DynamicImagePreviewActivity.class)
                .putStringArrayListExtra(IMG_LIST, images).putExtra(POSITION, position));
    }

    /**
     * The layout that holds the pager and the counter looked up in initView.
     */
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_dynamic_image_preview;
    }

    @Override
    protected void initView() {
        // The list passed to start feeds both the pager adapter and the counter.
        List<String> images = getIntent().getStringArrayListExtra(IMG_LIST);
        TextView index = findViewById(R.id.preview_index_tv);
        ViewPager2 pager = findViewById(R.id.preview_pager);
        pager.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_preview_image, images) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                GlideUtils.loadImgToView(item, (ImageView) helper.getView(R.id.preview_img));
            }
        });
        // Keeps the counter in step with swipes: the 0-based page is shown 1-based, so page 1 of 3
        // reads "2/3".
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                index.setText((position + 1) + "/" + images.size());
            }
        });
        // Falls back to the first picture when no POSITION extra was given.
        int position = getIntent().getIntExtra(POSITION, 0);
        // false jumps straight to the page without a scroll animation; the next line writes the
        // counter for that starting page directly.
        pager.setCurrentItem(position, false);
        index.setText((position + 1) + "/" + images.size());
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled; other views clicked do nothing here.
        if (v.getId() == R.id.iv_back) finish();
    }

    /**
     * The remaining base-class hooks have no work on this screen and are left empty.
     */
    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initPlayerDisplayData() {
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void onUserLeaveChatRoom(String ret) {
    }
}
