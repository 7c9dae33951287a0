/*
 * Shows a bottom-anchored sheet where the user chooses between posting a video or a picture. The
 * constructor sets the layout, binds the annotated views and then anchors the sheet to the bottom
 * with zero padding. A tap on video or picture dismisses the sheet and then calls the matching
 * method on the listener set through setDialogClickListener. Cancel only dismisses, and any other
 * id does nothing.
 */
package com.melnodex.peiwan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnenor.common.dialog.BGDialogBase;
import com.melnodex.peiwan.R;

public class PushDynamicDialog extends BGDialogBase implements View.OnClickListener {

    @BindView(R.id.push_dynamic_delete_tv)
    TextView deleteImgTv;

    @BindView(R.id.push_dynamic_video_tv)
    TextView pushVideoTv;

    @BindView(R.id.push_dynamic_picture_tv)
    TextView pushImgTv;

    private String type;

    public interface DialogClickListener {
        void onVideoClickListener();

        void onPictureClickListener();
    }

    private DialogClickListener dialogClickListener;

    public PushDynamicDialog(Context context) {
        super(context);
        // init runs inside the constructor, so the views are bound before a caller can reach the
        // dialog.
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_push_dynamic_layout);
        // Binding has to come after setContentView, because it looks the ids up in the inflated
        // layout.
        ButterKnife.bind(this);
        showBottom();
        paddings(0);

        initView();
        initData();
    }

    private void initData() {
    }

    private void initView() {
    }

    @OnClick({R.id.push_dynamic_delete_tv, R.id.push_dynamic_video_tv, R.id.push_dynamic_picture_tv, R.id.push_dynamic_cancel_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.push_dynamic_video_tv:
                // The sheet closes before the listener runs. The listener is called without a null
                // check, so it must be set before the user can tap.
                dismiss();
                dialogClickListener.onVideoClickListener();
                break;
            case R.id.push_dynamic_picture_tv:
                dismiss();
                dialogClickListener.onPictureClickListener();
                break;
            case R.id.push_dynamic_cancel_tv:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Holds the target for video and picture choices. Cancel never calls it.
     */
    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }
}
