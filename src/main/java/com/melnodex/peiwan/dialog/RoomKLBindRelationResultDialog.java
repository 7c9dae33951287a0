/*
 * Shows the outcome of a relation binding as a bottom popup, built from one
 * CustomBindRelationResultMsg. The message is stored by the constructor and read only in onCreate.
 * After the views are bound, each user's avatar, nickname and relation title fill the left or
 * right side, and the message text goes into the description.
 */
package com.melnodex.peiwan.dialog;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.modle.custommsg.CustomBindRelationResultMsg;
import com.http.okhttp.base.UserModel;
import com.lxj.xpopup.core.BottomPopupView;

import de.hdodenhof.circleimageview.CircleImageView;

public class RoomKLBindRelationResultDialog extends BottomPopupView {

    @BindView(R.id.view_left_user_avatar)
    CircleImageView view_left_user_avatar;
    @BindView(R.id.view_right_user_avatar)
    CircleImageView view_right_user_avatar;
    @BindView(R.id.tv_left_bind_relation_name)
    TextView tv_left_bind_relation_name;
    @BindView(R.id.tv_right_bind_relation_name)
    TextView tv_right_bind_relation_name;
    @BindView(R.id.tv_left_bind_user_name)
    TextView tv_left_bind_user_name;
    @BindView(R.id.tv_right_bind_user_name)
    TextView tv_right_bind_user_name;
    @BindView(R.id.tv_content_desc)
    TextView tv_content_desc;

    /**
     * This must be non-null when the popup is created, since onCreate dereferences it without a
     * check.
     */
    private CustomBindRelationResultMsg mCustomBindRelationResultMsg;

    public RoomKLBindRelationResultDialog(Context context, CustomBindRelationResultMsg customBindRelationResultMsg) {
        super(context);
        mCustomBindRelationResultMsg = customBindRelationResultMsg;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_bind_relation_result;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before any view access below, because the annotated fields stay null until the
        // binding fills them.
        ButterKnife.bind(this);

        // Each side is filled only when its user info is present. A missing user leaves that
        // side's layout defaults in place.
        if (mCustomBindRelationResultMsg.getUserinfo1() != null)
        {
            UserModel userinfo1 = mCustomBindRelationResultMsg.getUserinfo1();
            GlideUtils.loadNotImgToView(userinfo1.getAvatar(), view_left_user_avatar);
            tv_left_bind_user_name.setText(userinfo1.getUser_nickname());
            tv_left_bind_relation_name.setText(userinfo1.getType_title());
        }

        if (mCustomBindRelationResultMsg.getUserinfo2() != null)
        {
            UserModel userinfo2 = mCustomBindRelationResultMsg.getUserinfo2();
            GlideUtils.loadNotImgToView(userinfo2.getAvatar(), view_right_user_avatar);
            tv_right_bind_user_name.setText(userinfo2.getUser_nickname());
            tv_right_bind_relation_name.setText(userinfo2.getType_title());
        }
        // The description is set whether or not either user was present.
        tv_content_desc.setText(mCustomBindRelationResultMsg.getText());
    }
}
