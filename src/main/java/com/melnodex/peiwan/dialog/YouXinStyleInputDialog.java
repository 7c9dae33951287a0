/*
 * Shows a centered, white, rounded-corner dialog with an optional title, a text field and a
 * confirm label. The caller fills it through the setters after construction and registers a
 * SelectItemListener. On confirm, the trimmed input is checked for emptiness and against an
 * optional length limit, then handed to the listener, and the dialog closes.
 */
package com.melnodex.peiwan.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.dialog.BGDialogBase;
import com.ixnenor.common.utils.BGDrawable;
import com.ixnenor.common.utils.BGViewUtil;
import com.melnodex.peiwan.R;

/**
 * 友信的输入弹窗
 */
public class YouXinStyleInputDialog extends BGDialogBase implements View.OnClickListener {
    @BindView(R.id.confim_text_tv)
    TextView confimTv;
    @BindView(R.id.content_tip_text_tv)
    TextView titleTv;
    @BindView(R.id.content_input_et)
    EditText inputEt;
    private Context context;
    private SelectItemListener selectItemListener;
    /**
     * Upper bound on the trimmed input length; -1 means no limit is checked.
     */
    private int maxLenth=-1;

    public YouXinStyleInputDialog(Context context) {
        //参数2：dialog的样式
        super(context, R.style.accompany_dialog_anim);
        this.context = context;
        init();
    }

    private void init() {
        //设置dialog的界面效果
        setContentView(R.layout.dialog_youxin_style_input_layout);
        //butterknife初始化
        ButterKnife.bind(this);
        //设置Dialog可以点击外部取消
        this.setCanceledOnTouchOutside(true);
        //调整顿顿居中
        getWindow().setGravity(Gravity.CENTER);
        //设置背景色
        BGViewUtil.setBackgroundDrawable(getContentView(),new BGDrawable().color(0xffffffff).cornerAll(10));
        //设置padding
        this.padding(60,0,60,0);
        //初始化数据
        initView();
        //class初始化数据
        initClassData();
    }

    private void initClassData() {

    }

    private void initView() {

    }

    @OnClick({R.id.confim_text_tv})
    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.confim_text_tv){//确认
            // The trimmed text is both validated and delivered, so surrounding spaces never count
            // toward the limit.
            String inputStr=inputEt.getText().toString().trim();
            if (TextUtils.isEmpty(inputStr)){
                ToastUtils.showShort(getStringStr(R.string.please_input_content));
                return;
            }
            if (maxLenth!=-1){
                // With a limit of 10, an 11-character input shows the toast and keeps the dialog
                // open, while exactly 10 passes; a limit of 0 rejects every input, since empty
                // text was already refused above.
                if (inputStr.length()>maxLenth){
                    ToastUtils.showShort(getStringStr(R.string.max_input)+maxLenth+getStringStr(R.string.individual)+getStringStr(R.string.string));
                    return;
                }
            }
            if (selectItemListener!=null){
                selectItemListener.onConfimClickListener(inputStr);
            }
            // Runs whether or not a listener is set, so confirming without a listener just closes
            // the dialog.
            dismiss();
        }
    }
    public void setContent(String contentData){
        inputEt.setText(contentData);
    }
    public void setRighttContent(String rightStr){
        confimTv.setText(rightStr);
    }
    //长度限制
    public void setMaxLength(int length){
        maxLenth=length;
    }
    /**
     * The second argument becomes the field's hint, not its text; an empty title leaves the title
     * view's visibility as the layout set it.
     */
    public void setContent(String title,String contentData,String right){
        inputEt.setHint(contentData);
        confimTv.setText(right);
        if (!TextUtils.isEmpty(title)){
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(title);
        }
    }
    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    public interface SelectItemListener {
        void onConfimClickListener(String content);
    }
}
