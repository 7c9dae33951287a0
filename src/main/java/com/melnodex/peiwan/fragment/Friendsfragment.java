/*
 * Shows a searchable vertical list of users from Api.getFriendsDataList, each row with avatar,
 * nickname, a displayed ID and a follow button. BaseListFragment drives loading: fetchData and
 * setKeyWord both call requestGetData, whose success path hands the parsed list to
 * onLoadDataResult and whose failure path calls onLoadDataError. Tapping a row opens that user's
 * page. Tapping the button calls loveThisPlayer, which sends the follow request and rewrites that
 * row's focus value and button in place. keyWord is the only state this class adds, and it goes
 * out with every list request.
 */
package com.melnodex.peiwan.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnenor.common.utils.BGViewUtil;
import com.ixnenor.common.utils.StringUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseListFragment;
import com.melnodex.peiwan.json.JsonAboutFans;
import com.melnodex.peiwan.json.JsonRequestDoLoveTheUser;
import com.melnodex.peiwan.json.jsonmodle.AboutAndFans;
import com.melnodex.peiwan.ui.common.Common;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.http.okhttp.api.Api;
import com.http.okhttp.interfaces.JsonCallback;

import okhttp3.Call;
import okhttp3.Response;

public class Friendsfragment extends BaseListFragment<AboutAndFans> {
    /**
     * Search filter sent with each list request; it stays null until setKeyWord is called, so
     * fetchData sends no keyword before that.
     */
    private String keyWord;

    @Override
    protected void initDate(View view) {

    }

    @Override
    protected void initDisplayData(View view) {

    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // Rows are backed by the inherited dataList, the same list onItemClick indexes by
        // position.
        return new BaseQuickAdapter<AboutAndFans, BaseViewHolder>(R.layout.contact_user_item, dataList) {

            @Override
            protected void convert(BaseViewHolder helper, AboutAndFans item) {

                BGViewUtil.loadUserIcon(item.getAvatar(), (ImageView) helper.getView(R.id.aboutandans_img));

                // Only is_vip equal to 1 turns the nickname red; other values set it back to the
                // row's black, as rows are recycled.
                if (item.getIs_vip()==1) {
                    ((TextView) helper.getView(R.id.name)).setTextColor(mContext.getResources().getColor(R.color.red));
                } else {
                    ((TextView) helper.getView(R.id.name)).setTextColor(mContext.getResources().getColor(R.color.black));
                }
                helper.setText(R.id.name, item.getUser_nickname());
                // Shows luck when it is non-zero and the user id otherwise: luck 0 with id 123
                // shows "ID 123", and luck 8888 shows "ID 8888".
                helper.setText(R.id.id,"ID "+
                       (item.getLuck() == 0 ? item.getId() : item.getLuck()));
                // focus arrives as a string and is parsed with StringUtils.toInt; only 1 gets the
                // followed label and gray background, and any other value gets the follow style.
                if (StringUtils.toInt(item.getFocus()) == 1) {
                    helper.setText(R.id.aboutandfans_loveme, getString(R.string.attribute));
                    helper.setBackgroundRes(R.id.aboutandfans_loveme, R.drawable.shape_bt_grayr20);

                } else {
                    helper.setText(R.id.aboutandfans_loveme, getString(R.string.no_attribute));
                    helper.setBackgroundRes(R.id.aboutandfans_loveme, R.drawable.shape_bt_follow);
                }
                // The listener captures this row's item and button, so loveThisPlayer can update
                // both directly when the reply arrives, without reloading the list.
                helper.getView(R.id.aboutandfans_loveme).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loveThisPlayer(item, (TextView) helper.getView(R.id.aboutandfans_loveme));

                    }
                });
            }
        };
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    }

    @Override
    protected void initSet(View view) {
        // Only redraws the adapter against the current dataList; no request is made here.
        baseQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public void fetchData() {
        requestGetData(false);
    }

    /**
     * Stores the search term and reloads at once through requestGetData, which sends the inherited
     * page value as it stands.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        requestGetData(false);
    }

    @Override
    protected void requestGetData(boolean refresh) {
        // Sends the inherited uId, uToken and page together with keyWord.
        Api.getFriendsDataList(uId, uToken, page, keyWord, new JsonCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonAboutFans jlr = JsonAboutFans.getJsonObj(s);
                // Code 1 passes the data list to onLoadDataResult; any other code ends the load
                // through onLoadDataError and shows the server message as a toast.
                if (jlr.getCode() == 1) {
                    onLoadDataResult(jlr.getData());
                } else {
                    onLoadDataError();
                    showToastMsg(getContext(), jlr.getMsg());
                }


            }


            @Override
            public Context getContextToJson() {
                return getActivity();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the profile of the user at the tapped position in dataList.
        Common.jumpUserPage(getContext(), dataList.get(position).getId());

    }

    private void loveThisPlayer(AboutAndFans item, TextView tv) {
        // Sends the row user's id with the current credentials; the new follow state comes from
        // the server's follow value, not from flipping the old one locally.
        Api.doLoveTheUser(item.getId(), uId, uToken, new JsonCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestDoLoveTheUser jlr = (JsonRequestDoLoveTheUser) JsonRequestDoLoveTheUser.getJsonObj(s, JsonRequestDoLoveTheUser.class);
                if (jlr.getCode() == 1) {
                    // Saves the returned follow value on the item, so a later rebind of this row
                    // shows the same state as the button.
                    item.setFocus(String.valueOf(jlr.getFollow()));
                    showToastMsg(getContext(), jlr.getMsg());
                    // A follow value of 1 shows the followed label with the gray background; any
                    // other value shows add_attribute with the follow background.
                    if (StringUtils.toInt(jlr.getFollow()) == 1) {
                        tv.setText(getString(R.string.attribute));
                        tv.setBackgroundResource(R.drawable.shape_bt_grayr20);
                    } else {
                        tv.setText(getString(R.string.add_attribute));
                        tv.setBackgroundResource(R.drawable.shape_bt_follow);
                    }
                } else {
                    // A code other than 1 only logs the message; the item and the button stay as
                    // they were.
                    log("关注当前player:" + jlr.getMsg());
                }

            }


            @Override
            public Context getContextToJson() {
                return getActivity();
            }
        });
    }
}
