/*
 * The parts no first-commit code opens, given their data as a caller would: the shop
 * certification screen and its back button, the sign-in reward dialog and the VIP
 * plan list, whose row reports its plan.
 */
package com.melnodex.peiwan.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.RechargeVipListAdapter;
import com.melnodex.peiwan.dialog.SignInSuccessDialog;
import com.melnodex.peiwan.json.SignInfoBean;
import com.melnodex.peiwan.modle.RechargeVipBean;
import com.melnodex.peiwan.ui.BogoShopAuthActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Most numbered lines here take comments; no file gets an overview, since no file's first line of
 * code carries a number.
 */
public class NoCallerPartsTest extends Launch {

    @Test
    public void shopAuthSignInRewardAndVipPlansShowTheirData() throws Exception {
        // Signs in through the agreement box, the QQ button and submit, so top() is a live screen
        // to serve as context for the dialog and list built by hand below.
        play("tap:view_check_agree;tap:click_qq;tap:tv_submit");
        // Gson parses leniently, so the unquoted name and the single-quoted value are accepted;
        // the dialog is expected to show the number with a plus sign, 10 as +10.
        SignInSuccessDialog dialog = new SignInSuccessDialog(top(), new Gson().fromJson("{number:'10'}", SignInfoBean.dataBean.class));
        dialog.show();
        assertEquals("+10", ((TextView) dialog.findViewById(R.id.gift_money_tv)).getText().toString());

        // The TypeToken subclass keeps the element type that erasure would drop, so each array
        // entry becomes a VipRuleBean.
        List<RechargeVipBean.VipRuleBean> plans = new Gson().fromJson("[{name:'月卡',money:'30',day_count:'30'}]",
                new TypeToken<List<RechargeVipBean.VipRuleBean>>() {}.getType());
        RechargeVipListAdapter adapter = new RechargeVipListAdapter(plans);
        List<RechargeVipBean.VipRuleBean> tapped = new ArrayList<>();
        adapter.setItemClickListener((pos, item) -> tapped.add(item));
        RecyclerView list = new RecyclerView(top());
        list.setLayoutManager(new LinearLayoutManager(top()));
        list.setAdapter(adapter);
        // The list is not attached to a window, so it is measured and laid out by hand at 1080 by
        // 1000 pixels to make it create and bind its first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1000);
        assertEquals("¥30/30天", ((TextView) list.getChildAt(0).findViewById(R.id.vip_list_type_now_price)).getText().toString());
        list.getChildAt(0).performClick();
        // Each tap adds one item, so the list equals plans only when the listener got the single
        // plan exactly once.
        assertEquals(plans, tapped);

        // setupActivity runs create, start and resume on a screen opened with no extras, as if no
        // caller had passed it data.
        BogoShopAuthActivity shopAuth = Robolectric.setupActivity(BogoShopAuthActivity.class);
        shopAuth.findViewById(R.id.qmui_top_bar).findViewById(R.id.all_backbtn).performClick();
        assertTrue(shopAuth.isFinishing());
    }
}
