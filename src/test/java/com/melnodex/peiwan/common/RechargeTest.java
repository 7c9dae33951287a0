/*
 * Recharge: the screen shows the server's recharge options in a grid with the first one chosen
 * and the user's balance; paying for an option through the pay sheet creates an order that stays
 * unpaid, because the pay stand-in never pays, and the money records list it so.
 */
package com.melnodex.peiwan.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.http.okhttp.base.ConfigModel;
import com.melnodex.peiwan.AppTest;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.ui.MoneyHistoryActivity;
import com.melnodex.peiwan.ui.RechargeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class RechargeTest extends AppTest {
    private RechargeActivity screen;

    @Before
    public void openRecharge() {
        ConfigModel.saveInitData(server.store.config.toJavaObject(ConfigModel.class));
        JSONObject fields = new JSONObject();
        fields.put("coin", "120");
        signIn(fields);
        screen = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        settle();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private TextView text(int id) {
        return screen.findViewById(id);
    }

    @Test
    public void showsTheRulesAndBalanceAndAPaymentEndsUnpaid() {
        assertEquals("120", text(R.id.user_balance_tv).getText().toString());
        RecyclerView grid = laidOut(screen.findViewById(R.id.rv_recharge_rule_list));
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals("支付 ¥ 6", text(R.id.rechange_money_submit_tv).getText().toString());
        grid.getChildAt(1).performClick();
        assertEquals("支付 ¥ 30", text(R.id.rechange_money_submit_tv).getText().toString());

        text(R.id.rechange_money_submit_tv).performClick();
        settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        laidOut(sheet.findViewById(R.id.rechange_money_payway_rv)).getChildAt(0).performClick();
        sheet.findViewById(R.id.rechange_money_submit_tv).performClick();
        settle();
        for (int i = 0; i < 50 && !"支付未完成".equals(latestToast()); i++) settle();
        assertEquals("支付未完成", latestToast());

        text(R.id.all_rightbtn).performClick();
        Intent history = shadowOf(screen).getNextStartedActivity();
        MoneyHistoryActivity records = Robolectric.buildActivity(MoneyHistoryActivity.class, history).setup().get();
        settle();
        RecyclerView list = laidOut(records.findViewById(R.id.money_history_rv));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("充值300钻石（未支付）", ((TextView) list.getChildAt(0).findViewById(R.id.item_money_title_tv)).getText().toString());
    }

    @Test
    public void submittingWithoutAPayWayAsksForOne() {
        text(R.id.rechange_money_submit_tv).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.rechange_money_submit_tv).performClick();
        assertEquals(screen.getString(R.string.please_chose_recharge_type), latestToast());
    }
}
