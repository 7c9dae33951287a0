/*
 * The video call screen: shows who the call is with (CALL_DATA, their user model) and whether the
 * call is charged (IS_NEED_CHARGE); hanging up closes it.
 */
package com.melnodex.peiwan.videoline;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.http.okhttp.base.UserModel;
import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;

/**
 * Opened with CALL_DATA, which is required because initView uses it without a null check, and with
 * the optional IS_NEED_CHARGE.
 */
public class VideoLineActivity extends BaseActivity {
    @BindView(R.id.video_line_avatar_iv)
    ImageView avatarIv;
    @BindView(R.id.video_line_name_tv)
    TextView nameTv;
    @BindView(R.id.video_line_charge_tv)
    TextView chargeTv;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_video_line;
    }

    @Override
    protected void initView() {
        UserModel user = getIntent().getParcelableExtra("CALL_DATA");
        GlideUtils.loadImgToView(user.getAvatar(), avatarIv);
        nameTv.setText(user.getUser_nickname());
        // The charge note shows only when IS_NEED_CHARGE is true; a missing extra counts as false.
        chargeTv.setVisibility(getIntent().getBooleanExtra("IS_NEED_CHARGE", false) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
    }

    /**
     * The binding routes only the hang-up view here, and it simply closes the screen.
     */
    @OnClick(R.id.video_line_hang_up_tv)
    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void initPlayerDisplayData() {
    }

    @Override
    protected Context getNowContext() {
        // Gives the base activity this screen as its context.
        return this;
    }

    @Override
    protected void onUserLeaveChatRoom(String ret) {
    }
}
