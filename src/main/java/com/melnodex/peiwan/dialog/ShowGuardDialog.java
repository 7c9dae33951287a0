/*
 * Centered popup that shows who guards a given user: the guard's avatar and name, the guarded
 * host's avatar and name, and a line built from a gift coin amount. onCreate binds the
 * data-binding layout, attaches the OnClick handler object that the layout calls, and fires a
 * single request whose success fills the views. The user id passed to the constructor drives both
 * that request and the open action.
 */
package com.melnodex.peiwan.dialog;

import android.content.Context;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.databinding.DialogShowGuardBinding;
import com.melnodex.peiwan.json.JsonReturn;
import com.melnodex.peiwan.modle.SuperGuardDataModel;
import com.melnodex.peiwan.ui.common.Common;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.SaveData;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class ShowGuardDialog extends CenterPopupView {
    private DialogShowGuardBinding mDialogShowGuardBinding;
    private String mUserId;

    public ShowGuardDialog(Context context, String userId) {
        super(context);
        mUserId = userId;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding must exist before the request, because the callback writes into it.
        mDialogShowGuardBinding = DataBindingUtil.bind(getPopupImplView());
        mDialogShowGuardBinding.setClick(new OnClick());
        requestGetData();
    }

    private void requestGetData() {
        Api.doGetSuperGuardInfo(mUserId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonReturn jr = JSON.parseObject(s, JsonReturn.class);
                // Views are filled only for code 1; any other response leaves the layout's
                // defaults in place.
                if (jr.getCode() == 1) {
                    SuperGuardDataModel formatData = jr.getFormatData(SuperGuardDataModel.class);
                    GlideUtils.loadImgToView(formatData.getUserAvatar(), mDialogShowGuardBinding.ivGuardAvatar);
                    GlideUtils.loadImgToView(formatData.getHostAvatar(), mDialogShowGuardBinding.ivToGuardAvatar);
                    mDialogShowGuardBinding.tvGuardName.setText(formatData.getUserName());
                    mDialogShowGuardBinding.tvToGuardName.setText(formatData.getHostName());
                    // The coin amount is placed inside a fixed sentence, e.g. 520 gives the
                    // prefix, then 520, then the suffix.
                    mDialogShowGuardBinding.tvContentDesc.setText("赠送" + formatData.getGiftCoin() + "毛豆礼物就把他挤走");
                }
            }
        });
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_show_guard;
    }

    public class OnClick {
        public void onClickOpen() {
            // Opening when the id is one's own does nothing; any other id opens that user's
            // private page.
            if (mUserId.equals(SaveData.getInstance().getId())) {
                return;
            }
            Common.startPrivatePage(getContext(), mUserId);
        }

        public void onClickCancel() {
            // Closing is the only action here; the guard data is not kept anywhere outside this
            // popup.
            dismiss();
        }

    }
}
