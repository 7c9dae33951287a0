/*
 * A RecyclerView adapter for order rows whose remaining service time updates live. Each created
 * view holder registers as an Observer on the shared ICountDownCenter, which is told to start
 * counting. When the center notifies with a Center.PostionFL visible range, holders whose last
 * bound position falls inside it redraw their remaining time from the order they hold. Binding
 * fills the order fields and sends taps to the ChildClickListener and ItemClickListener. Both
 * listeners must be set before rows can be tapped.
 */
package com.melnodex.peiwan.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.CuckooApplication;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.modle.MyOrderBean;
import com.melnodex.peiwan.utils.MyOrderBtnStateUtils;
import com.melnodex.peiwan.utils.TimeUtils;
import com.melnodex.peiwan.widget.time.Center;
import com.melnodex.peiwan.widget.time.ICountDownCenter;
import com.http.okhttp.base.ConfigModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class MyOrderTimeAdapter extends RecyclerView.Adapter<MyOrderTimeAdapter.TimeViewHolder> {

    /**
     * The adapter's own copy of the orders. Later changes to the caller's list are not seen until
     * setData is called.
     */
    private ArrayList<MyOrderBean.DataBean.ListBean> list=new ArrayList<>();
    private Context mContext;

    private ICountDownCenter countDownCenter;

    /**
     * countDownCenter must be non-null, because every holder created is registered on it.
     */
    public MyOrderTimeAdapter(Context mContext, List<MyOrderBean.DataBean.ListBean> list ,ICountDownCenter countDownCenter){
        this.mContext = mContext;
        this.list.addAll(list);
        this.countDownCenter = countDownCenter;
    }

    /**
     * Replaces the contents in place but calls no notify method. The caller must refresh the
     * RecyclerView afterwards, for example with notifyDataSetChanged.
     */
    public void setData(List<MyOrderBean.DataBean.ListBean> list){
        this.list.clear();
        this.list.addAll(list);
    }

    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.myorderinside_item, viewGroup, false);
        TimeViewHolder timeViewHolder = new TimeViewHolder(view);
        //加入观察者，倒计时通知时刷新剩余时间
        countDownCenter.addObserver(timeViewHolder);
        // Start is requested on every holder creation, so counting is running once the first row
        // exists.
        countDownCenter.startCountdown();
        return timeViewHolder;
    }

    @Override
    public void onBindViewHolder(TimeViewHolder timeViewHolder, int i) {
        // Position and order are stored on the holder, so update() can check visibility and redraw
        // without asking the adapter.
        timeViewHolder.lastBindPositon = i;
        timeViewHolder.timeBean = list.get(i);
        // Sets the time text immediately, so a recycled row does not show the previous order's
        // time until the next tick.
        setServiceData(timeViewHolder.surplusTv,timeViewHolder.timeBean);


        MyOrderBean.DataBean.ListBean bean = list.get(i);
        GlideUtils.loadAvatarImgToView(bean.getAvatar(), timeViewHolder.userImgIv);
        timeViewHolder.usernameTv.setText(bean.getUser_nickname());
        timeViewHolder.gameNameTv.setText(bean.getGame_name());
        timeViewHolder.totalPriceTv.setText(bean.getTotal_coin() + ConfigModel.getInitData().getCurrency_name());
        timeViewHolder.unitPriceTv.setText(bean.getCoin() + ConfigModel.getInitData().getCurrency_name() + "/" + mContext.getResources().getString(R.string.part) + "*" + bean.getNum());
        timeViewHolder.dateTv.setText(mContext.getResources().getString(R.string.service_time)+"：" + bean.getOrdertime());

        //绑定子控件监听
        setChildClick(timeViewHolder,i);

        // Runs on every bind, so button visibility always matches the order now bound to this
        // view.
        MyOrderBtnStateUtils.initViewVisible(list.get(i),timeViewHolder.cancellationTv, timeViewHolder.commentsTv, timeViewHolder.confirmTv,
                timeViewHolder.chatAccompanyTv, timeViewHolder.evaluateTv,
                timeViewHolder.refundLeftTv, timeViewHolder.refundingTv, timeViewHolder.surplusTv,
                timeViewHolder.stateTv, timeViewHolder.statenetTv);
    }

    /**
     * 设置  孩子滴点击
     * @param viewHolder
     */
    private void setChildClick(TimeViewHolder viewHolder,int i) {
        // Each lambda captures the bind position i and is replaced on the next bind.
        // childClickListener is read only when the view is tapped, so it must be set before the
        // user taps.
        viewHolder.cancellationTv.setOnClickListener(v -> childClickListener.cancellationChildClickListener(i));
        viewHolder.confirmTv.setOnClickListener(v -> childClickListener.confirmChildClickListener(i));
        viewHolder.refundingTv.setOnClickListener(v -> childClickListener.refundingChildClickListener(i));
        viewHolder.userImgIv.setOnClickListener(v -> childClickListener.userimglistChildClickListener(i));
        viewHolder.refundLeftTv.setOnClickListener(v -> childClickListener.refundLeftChildClickListener(i));

        // Taps on the row body go to itemClickListener, not the child listener.
        viewHolder.parentLl.setOnClickListener(v -> itemClickListener.onItemClickListener(i));
        viewHolder.chatAccompanyTv.setOnClickListener(v -> childClickListener.chatAccompanyChildClickListener(i));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return list.size();
    }

    /**
     * Holds one row's views and also observes the countdown center, so each visible row redraws
     * its own time on every tick.
     */
    static class TimeViewHolder extends RecyclerView.ViewHolder
            implements Observer{

        /**
         * Stays at -1 until the first bind, so an unbound holder falls outside any range that
         * starts at 0 or above and ignores ticks.
         */
        int lastBindPositon = -1;
        
        TextView stateTv,statenetTv,cancellationTv,evaluateTv,commentsTv,surplusTv,confirmTv,refundLeftTv,refundingTv,dateTv,chatAccompanyTv;
        ImageView userImgIv;
        TextView usernameTv,gameNameTv,totalPriceTv,unitPriceTv;
        private final LinearLayout parentLl;

        /**
         * Null until the first bind; setServiceData returns early on null, so ticks before binding
         * change nothing.
         */
        MyOrderBean.DataBean.ListBean timeBean;    //用于动态调整 时间显示的bean

        public TimeViewHolder(View itemView) {
            super(itemView);
            stateTv = itemView.findViewById(R.id.state);
            statenetTv = itemView.findViewById(R.id.statenet);
            cancellationTv = itemView.findViewById(R.id.cancellation);
            evaluateTv = itemView.findViewById(R.id.evaluate);
            commentsTv = itemView.findViewById(R.id.comments);
            surplusTv = itemView.findViewById(R.id.surplus);
            confirmTv = itemView.findViewById(R.id.confirm);
            refundLeftTv = itemView.findViewById(R.id.refund_left);
            refundingTv = itemView.findViewById(R.id.refunding);
            dateTv = itemView.findViewById(R.id.date);

            userImgIv = itemView.findViewById(R.id.userimglist);

            usernameTv = itemView.findViewById(R.id.username);
            gameNameTv = itemView.findViewById(R.id.gamename);
            totalPriceTv = itemView.findViewById(R.id.totalprice);
            unitPriceTv = itemView.findViewById(R.id.unitprice);
            chatAccompanyTv = itemView.findViewById(R.id.chat_accompany_tv);

            parentLl = itemView.findViewById(R.id.parent_ll);

        }

        /**
         * Notifications whose argument is not a Center.PostionFL are ignored. The range check
         * includes both ends: with first 2 and last 5, holders bound at 2 through 5 redraw.
         */
        @Override
        public void update(Observable o, Object arg) {
            if(arg!=null&& arg instanceof Center.PostionFL){
                Center.PostionFL postionFL = (Center.PostionFL) arg;
                //只刷新可见范围内的条目
                if( lastBindPositon>= postionFL.frist
                        && lastBindPositon<= postionFL.last){

                    Log.e("lmtlmtupdate","update"+lastBindPositon);

                    // Redraws from the order's current time_left_show. Nothing in this adapter
                    // changes that value, so the text changes only when the order object itself
                    // has been updated.
                    MyOrderTimeAdapter.setServiceData(surplusTv, timeBean);
                }
            }
        }

        @Override
        protected void finalize() throws Throwable {
            super.finalize();
            Log.e("lmtlmt","finalize"+lastBindPositon);
        }

    }

    /**
     * Static, so holders can call it without a reference to the adapter. A value of zero or less
     * shows order_out_time; otherwise the lave string is followed by TimeUtils.formatDateTime of
     * the value. A null order leaves the text as it was.
     */
    private static void setServiceData(final TextView ordertimeRight, final MyOrderBean.DataBean.ListBean listBean) {
        if (listBean == null) {
            return;
        }
        long orderLeftTime = listBean.getTime_left_show();
        if (orderLeftTime <= 0) {
            ordertimeRight.setText(CuckooApplication.getStringStr(R.string.order_out_time));
        } else {
            String orderLeftTimeStr = TimeUtils.formatDateTime(listBean.getTime_left_show());
            ordertimeRight.setText(CuckooApplication.getStringStr(R.string.lave) + orderLeftTimeStr);
        }
    }


    /**
     * Has no default; until setChildClickListener is called, button taps have no listener to call.
     */
    ChildClickListener childClickListener;
    private ItemClickListener itemClickListener;

    public void setChildClickListener(ChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Every callback receives the adapter position captured when the row was bound.
     */
    public interface ChildClickListener{
        void cancellationChildClickListener(int postion);
        void confirmChildClickListener(int postion);
        void refundingChildClickListener(int postion);
        void userimglistChildClickListener(int postion);
        void refundLeftChildClickListener(int postion);
        void chatAccompanyChildClickListener(int postion);
    }

    public interface ItemClickListener{
        void onItemClickListener(int postion);
    }
}
