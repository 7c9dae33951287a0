/*
 * Lets the user pick a place near their current position and hands it back to the caller as an
 * activity result. initData asks for fine location permission; on a grant an AMap location client
 * reports a fix, which becomes the single list row and triggers an empty-keyword POI search within
 * 10 km, and the search results then replace the list. Typing in the keyword box reruns the search
 * around the last stored coordinates. Tapping a row returns its name and coordinates, tapping the
 * header row returns an empty name, and failures lead to dialogs that open app permission or
 * system location settings.
 */
package com.melnodex.peiwan.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.ixnenor.common.dialog.PremissionDialog;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.adapter.LocationAdapter;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.json.LocationInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.maning.imagebrowserlibrary.utils.StatusBarUtil;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址
 */

public class LoacationActivity extends BaseActivity implements AMapLocationListener, PoiSearch.OnPoiSearchListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.qmui_top_bar)
    QMUITopBar qmuiTopBar;
    @BindView(R.id.et_key_word)
    EditText searchPoiEt;
    @BindView(R.id.near_location_rv)
    RecyclerView nearLocationRv;

    /**
     * Backing list shared with locationAdapter; both the location callback and the search callback
     * clear and refill it, so the adapter must be notified after every change.
     */
    List<LocationInfo> mList = new ArrayList<>();

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        StatusBarUtil.setLightMode(this);
        qmuiTopBar.addLeftImageButton(R.drawable.arrow_left, R.id.all_backbtn).setOnClickListener(this);
        qmuiTopBar.setTitle(getString(R.string.in_location));
        nearLocationRv.setLayoutManager(new LinearLayoutManager(this));
        // The header is inflated with no parent and added to the adapter, so it stays above the
        // location rows and survives mList being cleared; its no-location row is handled in
        // onClick.
        View headView = LayoutInflater.from(this).inflate(R.layout.location_head_layout, null);
        LinearLayout hideLl = headView.findViewById(R.id.item_no_location_tv);
        hideLl.setOnClickListener(this);
        locationAdapter = new LocationAdapter(mList);
        locationAdapter.addHeaderView(headView);
        nearLocationRv.setAdapter(locationAdapter);
        locationAdapter.setOnItemClickListener(this);
        searchPoiEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Each change, including deleting down to an empty box, starts a new asynchronous
            // search with the full current text, centred on the coordinates last stored by
            // onLocationChanged.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                toSearchPoi(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    protected void initData() {
        checkPermissionStatus();
    }


    /**
     * Requests only ACCESS_FINE_LOCATION through XXPermissions; a grant starts locating, and a
     * denial, permanent or not, shows the dialog leading to the app's permission page.
     */
    private void checkPermissionStatus() {
        XXPermissions.with(this)
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        initLocate();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        showNoPermissionDialog(permissions);
                    }
                });
    }

    /**
     * Shared by both dialog methods, so only one dialog of either kind is open at a time; each new
     * dialog replaces the reference.
     */
    private PremissionDialog premissionDialog;

    /**
     * Returns early while a dialog is showing, so repeated denials don't stack dialogs; confirm
     * dismisses it and opens the permission page for exactly the denied permissions passed in.
     */
    private void showNoPermissionDialog(final List<String> permissions) {
        if (premissionDialog != null && premissionDialog.isShowing())
            return;
        premissionDialog = new PremissionDialog(this, getString(R.string.please_open_location_permission));
        premissionDialog.show();
        premissionDialog.setConfimClickListener(new PremissionDialog.ConfimClickListener() {
            @Override
            public void onConfimClickListener() {
                premissionDialog.dismiss();
                XXPermissions.startPermissionActivity(LoacationActivity.this, permissions);
            }
        });
    }

    /**
     * Shown when a fix comes back with an error code; unlike the permission dialog, cancel also
     * finishes the activity without setting a result, so the caller gets a canceled result.
     */
    private void showNoLocationInfoDialog() {
        if (premissionDialog != null && premissionDialog.isShowing())
            return;
        premissionDialog = new PremissionDialog(this, getString(R.string.please_open_location_permission));
        premissionDialog.show();

        premissionDialog.setConfimClickListener(new PremissionDialog.ConfimClickListener() {
            @Override
            public void onConfimClickListener() {
                premissionDialog.dismiss();
                startLocationSettingAct(LoacationActivity.this);
            }
        });

        premissionDialog.setCancelClickListener(new PremissionDialog.CancelClickListener() {
            @Override
            public void onCancelClickListener() {
                premissionDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Tries the location source settings screen first and, if no activity handles it, falls back
     * to the general settings screen; if that also fails nothing happens. FLAG_ACTIVITY_NEW_TASK
     * lets the screen open in its own task.
     */
    public void startLocationSettingAct(Activity activity) {
        Intent setting = new Intent();
        setting.setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        setting.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(setting);
        } catch (ActivityNotFoundException e) {
            setting.setAction(Settings.ACTION_SETTINGS);
            try {
                activity.startActivity(setting);
            } catch (Exception e0) {
                // 无可用的设置页面时忽略
            }
        }
    }


    private AMapLocationClient mlocationClient;//定位

    /**
     * Builds a high-accuracy client with a 2000 ms interval and starts it; fixes arrive in
     * onLocationChanged because the activity is set as listener before startLocation is called.
     */
    private void initLocate() {
        try {
            mlocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        mLocationOption.setOnceLocationLatest(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    private LocationAdapter locationAdapter;

    /**
     * A null location is ignored; error code 0 means success, any other code opens the
     * location-settings dialog.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                amapLocation.getLocationType();
                latitude = amapLocation.getLatitude();//获取纬度
                longitude = amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                Log.d("haha", amapLocation.getAddress());
                // The fix itself becomes the only row, titled with its AOI name and carrying the
                // full address; its coordinates are also kept in latitude and longitude for later
                // searches.
                LocationInfo locationInfo = new LocationInfo(amapLocation.getAoiName(), amapLocation.getAddress(), latitude, longitude);
                mList.clear();
                mList.add(locationInfo);
                locationAdapter.notifyDataSetChanged();
                //直接搜索
                toSearchPoi("");
            } else {
                //定位失败
                showNoLocationInfoDialog();
            }
        }
    }


    /**
     * Last successful fix, both starting at 0.0; toSearchPoi centres its search bound on these
     * values.
     */
    private double latitude;
    private double longitude;

    /**
     * Builds a keyword query with empty category and city and 20 results per page, and only the
     * first page is requested; the search is limited to a 10000 m radius around the stored
     * coordinates and answers asynchronously in onPoiSearched.
     */
    private void toSearchPoi(String query) {
        PoiSearch.Query poiQuery = new PoiSearch.Query(query, "", "");
        poiQuery.setPageSize(20);
        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(this, poiQuery);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 10000));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * Replaces the whole list, including the row from the current fix, with the search hits; items
     * with an empty title are dropped. The address is joined without separators, so province "A",
     * city "B", district "C" and snippet "D" give "ABCD".
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        //返回的结果
        if (i != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
            return;
        }
        ArrayList<PoiItem> pois = poiResult.getPois();
        mList.clear();
        for (PoiItem poiItem : pois) {
            String title = poiItem.getTitle();
            String address = poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet();
            if (!TextUtils.isEmpty(title)) {
                LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                LocationInfo locationInfo = new LocationInfo(title, address, latLonPoint.getLatitude(), latLonPoint.getLongitude());
                mList.add(locationInfo);
            }
        }
        locationAdapter.notifyDataSetChanged();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    protected void onUserLeaveChatRoom(String errorMsg) {

    }

    @Override
    protected void onDestroy() {
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_loacation;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    /**
     * The back arrow closes without a result; the header's no-location row returns RESULT_OK with
     * an empty addressName and no coordinate extras.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.all_backbtn:
                finish();
                break;
            case R.id.item_no_location_tv:
                Intent intent = new Intent();
                intent.putExtra("addressName", "");
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the entry at position in mList and returns its name plus latitude and longitude turned
     * into strings, so a latitude of 31.23 becomes the extra "31.23"; the keys are addressName,
     * addressLat and addressLot.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        intent.putExtra("addressName", mList.get(position).getAddressName());
        intent.putExtra("addressLat", "" + mList.get(position).getLatitude());
        intent.putExtra("addressLot", "" + mList.get(position).getLonTitude());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
