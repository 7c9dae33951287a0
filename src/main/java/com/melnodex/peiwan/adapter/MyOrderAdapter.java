/*
 * Binds one order row: avatar, user nickname, game name, total and unit price, and service time.
 * Which action buttons and status labels appear is left to MyOrderBtnStateUtils, based on the
 * item. The action views are registered as child clicks, so the hosting screen receives cancel,
 * evaluate, confirm, refund, comment and avatar taps through the base adapter's child-click
 * listener, told apart by view id.
 */
package com.melnodex.peiwan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.modle.MyOrderBean;
import com.melnodex.peiwan.utils.MyOrderBtnStateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.base.ConfigModel;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<MyOrderBean.DataBean.ListBean, BaseViewHolder> {

    public MyOrderAdapter(List<MyOrderBean.DataBean.ListBean> orderList) {
        super(R.layout.myorderinside_item, orderList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean.DataBean.ListBean item) {
        GlideUtils.loadAvatarImgToView(item.getAvatar(), (ImageView) helper.getView(R.id.userimglist));
        item.getStatus();

        TextView state = (TextView) helper.getView(R.id.state);
        TextView statenet = (TextView) helper.getView(R.id.statenet);
        TextView evaluate = (TextView) helper.getView(R.id.evaluate);
        TextView comments = (TextView) helper.getView(R.id.comments);
        TextView cancellation = (TextView) helper.getView(R.id.cancellation);
        TextView surplus = (TextView) helper.getView(R.id.surplus);
        TextView refund_left = (TextView) helper.getView(R.id.refund_left);
        TextView confirm = (TextView) helper.getView(R.id.confirm);
        TextView refunding = (TextView) helper.getView(R.id.refunding);
        TextView chat_accompany_tv = (TextView) helper.getView(R.id.chat_accompany_tv);

        // chat_accompany_tv, surplus, state and statenet are not registered here. They are only
        // handed to MyOrderBtnStateUtils below for visibility.
        helper.addOnClickListener(R.id.cancellation);
        helper.addOnClickListener(R.id.evaluate);
        helper.addOnClickListener(R.id.confirm);
        helper.addOnClickListener(R.id.refunding);
        helper.addOnClickListener(R.id.userimglist);
        helper.addOnClickListener(R.id.refund_left);
        helper.addOnClickListener(R.id.comments);

        helper.setText(R.id.username, item.getUser_nickname())
                .setText(R.id.gamename, item.getGame_name())
                .setText(R.id.totalprice, item.getTotal_coin() + ConfigModel.getInitData().getCurrency_name())
                .setText(R.id.unitprice, item.getCoin() + ConfigModel.getInitData().getCurrency_name() + "/" + mContext.getResources().getString(R.string.part) + "*" + item.getNum())
                .setText(R.id.date, mContext.getResources().getString(R.string.service_time)+"：" + item.getOrdertime());

        // Runs on every bind because views are recycled. Without it, a row could keep the buttons
        // and labels shown for the order previously bound to that view.
        MyOrderBtnStateUtils.initViewVisible(item, cancellation, comments, confirm, chat_accompany_tv, evaluate,
                refund_left, refunding, surplus, state, statenet);
    }
}
