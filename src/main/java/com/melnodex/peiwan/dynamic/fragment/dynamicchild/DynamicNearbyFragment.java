/*
 * Loads nearby posts using a fresh device location instead of the stored coordinates. fetchData
 * creates a BogoLocalUtils, sets its callback and starts location with a permission message. Each
 * onLocationChanged callback then sends a list request with type "nearby" and the locator's
 * latitude and longitude. Until fetchData has run, requestGetData returns without sending
 * anything, so load-more or refresh events before then do nothing.
 */
package com.melnodex.peiwan.dynamic.fragment.dynamicchild;

import android.text.TextUtils;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.dynamic.fragment.MovingChildFragment;
import com.melnodex.peiwan.utils.BogoLocalUtils;
import com.http.okhttp.api.Api;

/**
 * 附近的人的展示列表
 */
public class DynamicNearbyFragment extends MovingChildFragment {

    private String type = "nearby";

    @Override
    protected void initDate(View view) {
        super.initDate(view);
    }

    private BogoLocalUtils mLocalUtils;

    /**
     * Unlike the base fetchData, this skips the isLoad check and the loading dialog and builds a
     * new locator on every call.
     */
    @Override
    public void fetchData() {
        mLocalUtils = new BogoLocalUtils();
        mLocalUtils.initAmap(getContext());
        mLocalUtils.setCallback(new BogoLocalUtils.BogoLocalUtilsCallback() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                requestGetData(false);
            }
        });
        mLocalUtils.startLocation(getContext(), getString(R.string.near_by_user_premission));
    }

    @Override
    protected void requestGetData(boolean isRefresh) {
        if (TextUtils.isEmpty(type)) {
            ToastUtils.showShort("type error ==" + type);
        }
        if (mLocalUtils == null) {
            return;
        }
        Api.getDynamicList(
                page,
                type,
                mLocalUtils.getLat(),
                mLocalUtils.getLng(),
                "",
                stringCallback);
    }

}
