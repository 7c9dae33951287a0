/*
 * One tab of the room gift panel: the gifts of its type in pages of eight (four by two) that the
 * user swipes through. Type 1 shows the gifts on sale, 2 the lucky bags, 3 the user's bag (with
 * how many of each it holds); all come from Api.doRequestGetWealthPageInfo. A tap marks the gift
 * and posts a CuckooSelectGiftEvent with its id and its position on its page. Loading the bag
 * also posts an EventRefreshBagCount with the bag's total value.
 */
package com.ixnenor.common.newgift.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.common.R;
import com.http.okhttp.api.Api;
import com.ixnenor.common.event.CuckooSelectGiftEvent;
import com.ixnenor.common.event.EventRefreshBagCount;
import com.ixnenor.common.newgift.code.bean.GiftModel;
import com.ixnenor.common.newgift.code.bean.JsonRequestDoGetWealthPage;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.lzy.okgo.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GiftPageFragment extends Fragment {
    /**
     * Gifts on one page; the panel counts on it when it turns a page-relative position into an
     * index of getListGiftModel.
     */
    private static final int PAGE_SIZE = 8;

    private int type = 1;
    private final List<GiftModel> listGiftModel = new ArrayList<>();
    private final List<BaseQuickAdapter<GiftModel, BaseViewHolder>> pageAdapters = new ArrayList<>();
    private ViewPager pager;
    private TextView tvEmpty;
    private TextView tvPageIndex;
    /**
     * Page and page-relative position of the chosen gift; -1 when none is chosen.
     */
    private int selectPage;
    private int selectPos = -1;

    /**
     * 1 gifts on sale, 2 lucky bags, 3 the user's bag.
     */
    public GiftPageFragment setType(int type) {
        this.type = type;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift_page, container, false);
        pager = view.findViewById(R.id.vp_gift_page);
        tvEmpty = view.findViewById(R.id.tv_gift_page_empty);
        tvPageIndex = view.findViewById(R.id.tv_gift_page_index);
        pager.setAdapter(new GiftPagesAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPageIndex();
            }
        });
        requestData();
        return view;
    }

    /**
     * The bag changes with what the user sends (a lucky bag's prizes go into it), so it loads
     * again each time its tab shows.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && type == 3 && pager != null) {
            requestData();
        }
    }

    /**
     * The gifts of this tab, in page order.
     */
    public List<GiftModel> getListGiftModel() {
        return listGiftModel;
    }

    /**
     * The page the chosen gift is on (the page shown when none is chosen).
     */
    public int getSelectPage() {
        if (selectPos == -1) {
            return pager == null ? 0 : pager.getCurrentItem();
        }
        return selectPage;
    }

    /**
     * Clears the mark of the chosen gift.
     */
    public void unSelectGift() {
        selectPos = -1;
        notifyPages();
    }

    /**
     * Loads the gifts again (after a gift from the bag was sent, its count changed).
     */
    public void refreshBagData() {
        requestData();
    }

    private void requestData() {
        Api.doRequestGetWealthPageInfo(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (!isAdded() || getView() == null) {
                    return;
                }
                JsonRequestDoGetWealthPage json = (JsonRequestDoGetWealthPage) JsonRequestDoGetWealthPage.getJsonObj(s, JsonRequestDoGetWealthPage.class);
                if (json.getCode() != 1) {
                    return;
                }
                List<GiftModel> gifts = type == 3 ? json.getBag() : type == 2 ? json.getLuck_bag() : json.getList();
                listGiftModel.clear();
                if (gifts != null) {
                    listGiftModel.addAll(gifts);
                }
                if (selectPos != -1 && selectPage * PAGE_SIZE + selectPos >= listGiftModel.size()) {
                    selectPos = -1;
                }
                pageAdapters.clear();
                pager.getAdapter().notifyDataSetChanged();
                tvEmpty.setVisibility(listGiftModel.isEmpty() ? View.VISIBLE : View.GONE);
                showPageIndex();
                if (type == 3) {
                    long total = 0;
                    for (GiftModel gift : listGiftModel) {
                        total += StringUtils.toLong(gift.getCoin()) * StringUtils.toLong(gift.getGiftnum());
                    }
                    EventBus.getDefault().post(new EventRefreshBagCount(String.valueOf(total)));
                }
            }
        });
    }

    private int getPageCount() {
        return (listGiftModel.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    private void showPageIndex() {
        int count = getPageCount();
        tvPageIndex.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        tvPageIndex.setText((pager.getCurrentItem() + 1) + "/" + count);
    }

    private void notifyPages() {
        for (BaseQuickAdapter<GiftModel, BaseViewHolder> adapter : pageAdapters) {
            adapter.notifyDataSetChanged();
        }
    }

    private void clickGift(int page, int position) {
        selectPage = page;
        selectPos = position;
        notifyPages();
        GiftModel gift = listGiftModel.get(page * PAGE_SIZE + position);
        EventBus.getDefault().post(new CuckooSelectGiftEvent(gift.getId(), position));
    }

    /**
     * One grid a page, each over its slice of the gifts; pages are rebuilt when the gifts change.
     */
    private class GiftPagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return getPageCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int page = position;
            RecyclerView grid = new RecyclerView(container.getContext());
            grid.setLayoutManager(new GridLayoutManager(container.getContext(), 4));
            List<GiftModel> slice = new ArrayList<>(listGiftModel.subList(page * PAGE_SIZE,
                    Math.min(listGiftModel.size(), (page + 1) * PAGE_SIZE)));
            BaseQuickAdapter<GiftModel, BaseViewHolder> adapter = new BaseQuickAdapter<GiftModel, BaseViewHolder>(R.layout.item_gift_page_dark, slice) {
                @Override
                protected void convert(BaseViewHolder helper, GiftModel item) {
                    GlideUtils.loadImgToView(item.getImg(), (ImageView) helper.getView(R.id.iv_gift));
                    helper.setText(R.id.tv_gift_name, item.getName());
                    helper.setText(R.id.tv_gift_price, type == 3 ? "x" + item.getGiftnum() : item.getCoin());
                    helper.getConvertView().setSelected(page == selectPage && helper.getAdapterPosition() == selectPos);
                }
            };
            adapter.setOnItemClickListener((a, v, pos) -> clickGift(page, pos));
            grid.setAdapter(adapter);
            pageAdapters.add(adapter);
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            RecyclerView grid = (RecyclerView) object;
            pageAdapters.remove(grid.getAdapter());
            container.removeView(grid);
        }
    }
}
