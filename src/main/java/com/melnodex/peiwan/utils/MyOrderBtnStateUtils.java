/*
 * Which of an order row's buttons and labels show, from the order's state: the state's name
 * always; for the buyer, cancel while the order waits, chat with the player once it is accepted,
 * and confirm or ask a refund while it is served; the time left while it is served; "refunding"
 * while a refund is asked. The player's actions are on the order's own screen.
 */
package com.melnodex.peiwan.utils;

import android.view.View;
import android.widget.TextView;

import com.http.okhttp.base.SaveData;
import com.ixnenor.common.utils.StringUtils;
import com.melnodex.peiwan.modle.MyOrderBean;

public class MyOrderBtnStateUtils {

    public static void initViewVisible(MyOrderBean.DataBean.ListBean bean, View cancellation, View comments, View confirm,
                                       View chatAccompany, View evaluate, View refundLeft, View refunding, View surplus,
                                       TextView state, View statenet) {
        int status = StringUtils.toInt(bean.getStatus());
        boolean buyer = SaveData.getInstance().getId().equals(bean.getUid());
        show(cancellation, buyer && status == 0);
        show(chatAccompany, buyer && (status == 1 || status == 2));
        show(confirm, buyer && status == 2);
        show(refundLeft, buyer && status == 2);
        show(refunding, status == 6);
        show(surplus, status == 2);
        show(comments, false);
        show(evaluate, false);
        show(statenet, false);
        state.setText(bean.getStatus_text());
    }

    private static void show(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
