/*
 * Centered dialog that confirms a sign-in reward by showing the system currency name and the
 * awarded amount from the passed data; its confirm button closes it. Layout, ButterKnife binding
 * and sizing all happen in the constructor, so the dialog is ready before show().
 */
package com.melnodex.peiwan.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnenor.common.dialog.BGDialogBase;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.json.SignInfoBean;
import com.buguniaokj.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.http.okhttp.base.ConfigModel;

public class SignInSuccessDialog extends BGDialogBase implements View.OnClickListener {
    @BindView(R.id.gift_money_type_tv)
    TextView giftTypeTv;
    @BindView(R.id.gift_money_tv)
    TextView moneyTv;

    private Context context;
    private SignInfoBean.dataBean data;

    public SignInSuccessDialog(Context context,SignInfoBean.dataBean data) {
        super(context, R.style.accompany_dialog_anim);
        this.context=context;
        this.data = data;
        init();
    }
    private void init() {
        setContentView(R.layout.dialog_youxin_sign_success_layout);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
        // 75% of the screen width and 45% of its height, e.g. 1080x2000 gives 810x900.
        setWidth((int) (ScreenUtil.getScreenWidth(context)*0.75));
        setHeight((int) (ScreenUtil.getScreenHeight(context)*0.45));
        initView();
        initClassData();
    }

    @OnClick(R.id.confim_text_tv)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confim_text_tv:
            //确定按钮
                dismiss();
                break;
        }
    }

    //初始化UI
    private void initView() {
        // Without data, both text views keep their layout text.
        if(data == null){
            return;
        }
        giftTypeTv.setText(""+ConfigModel.getInitData().getSystem_currency_name());
        // The amount gets a leading plus sign, e.g. number 10 becomes "+10".
        moneyTv.setText("+"+data.getNumber());
    }

    //初始化数据
    private void initClassData() {

    }
}
