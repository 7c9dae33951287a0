/*
 * Collects a phone number for code login. Typing enables the submit button once exactly 11
 * characters are entered, and submitting checks the network and the number format before opening
 * an image verification step. When that step returns a rand string and a ticket, the screen opens
 * the code-sending screen with the number, so mMobile must be set before verification starts.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.melnodex.peiwan.live.liveroom.common.utils.NetworkUtil;
import com.melnodex.peiwan.utils.UIHelp;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class BogoVoiceCodeLoginActivity extends BaseActivity implements TextWatcher {


    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.btn_submit)
    TextView btn_submit;
    /**
     * Set in clickCode and read in onActivityResult, it carries the submitted number across the
     * verification screen.
     */
    private String mMobile;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_bogo_voice_code_login;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);

        QMUIStatusBarHelper.setStatusBarLightMode(this);
        et_mobile.addTextChangedListener(this);
    }

    @Override
    @OnClick({R.id.close, R.id.btn_submit})
    public void onClick(View view){
        switch (view.getId()) {
            // Close finishes the screen without validating anything.
            case R.id.close:
                finish();
                break;

            case R.id.btn_submit:
                clickCode();
                break;
        }
    }

    private void clickCode() {
        // The network is checked first, so an offline user sees the network toast even when the
        // number is malformed.
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtils.showShort(getString(R.string.network_error));
            return;
        }
        // Stored before verification is launched, because the verification result arrives later
        // and carries only the rand string and the ticket.
        mMobile = et_mobile.getText().toString();
        if (!RegexUtils.isMobileSimple(mMobile)) {
            ToastUtils.showShort(getString(R.string.phone_illegal));
            return;
        }
        UIHelp.startImgVerify(this);
    }

    /**
     * Opens the screen that sends the verification code to the given phone.
     */
    private void jumpSendCode(String phone, String rand_str, String ticket) {
        Intent intent = new Intent(this, BogoVoiceLoginSendCodeActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("randStr", rand_str);
        intent.putExtra("ticket", ticket);
        startActivity(intent);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {
        // At fewer than 11 characters the button is disabled and greyed, and at exactly 11 it is
        // enabled and highlighted. Longer input leaves it in whatever state it already had.
        if (s.length() < 11) {
            btn_submit.setClickable(false);
            btn_submit.setBackgroundResource(R.drawable.self_perfect_info_unselect_bac);
            btn_submit.setTextColor(Color.parseColor("#FF999999"));

        } else if (s.length() == 11) {
            btn_submit.setClickable(true);
            btn_submit.setBackgroundResource(R.drawable.self_perfect_info_select_bac);
            btn_submit.setTextColor(Color.parseColor("#FFFFFFFF"));
        }
    }


    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void onUserLeaveChatRoom(String ret) {

    }

    @Override
    protected void initPlayerDisplayData() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 with RESULT_OK and non-null data proceeds; any other result, including
        // a cancelled verification, leaves the user on this screen.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String rand_str = data.getStringExtra("VERIFY_RAND_STR");
                    String ticket = data.getStringExtra("VERIFY_TICKET");
                    jumpSendCode(mMobile, rand_str, ticket);
                }
            }
        }
    }
}
