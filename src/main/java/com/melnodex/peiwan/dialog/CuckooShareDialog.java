/*
 * Bottom share sheet: shares the link through the system's share sheet or copies it. Given a
 * target user whose data asks for it, it also offers to blacklist (or un-blacklist) them; given
 * the id of a video, it offers to delete it. Those two go to the ClickBlackListener.
 */
package com.melnodex.peiwan.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.base.TargetUserData;
import com.ixnenor.common.dialog.BGDialogBase;
import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;

/**
 * The link and picture are set after construction through setShareUrl and setImg. The share and
 * copy handlers read shareUrl when tapped, and show() reads img, so both setters must be called
 * before show() and before the user taps.
 */
public class CuckooShareDialog extends BGDialogBase {

    /**
     * Both callbacks are made after the sheet has already been dismissed, and only if a listener
     * was set.
     */
    public interface ClickBlackListener {
        void onDeleteVideoListener(String videoId);

        void onClickBlackListener();
    }

    /**
     * Both fields start as empty strings, so if setShareUrl is never called, share and copy hand
     * over an empty text rather than null.
     */
    private String shareUrl = "";
    private String img = "";
    private ClickBlackListener clickBlackListener;

    /**
     * Passing a null target and an empty video id hides both the blacklist and the delete rows,
     * leaving only share, copy and cancel.
     */
    public CuckooShareDialog(Context context) {
        this(context, null, "");
    }

    public CuckooShareDialog(Activity activity, TargetUserData targetUserData, String videoId) {
        // The cast makes this call resolve to the private Context overload; with an Activity
        // argument it would resolve to this same constructor.
        this((Context) activity, targetUserData, videoId);
    }

    private CuckooShareDialog(Context context, TargetUserData targetUserData, String videoId) {
        super(context);
        setContentView(R.layout.dialog_cuckoo_share);
        getWindow().setGravity(Gravity.BOTTOM);
        findViewById(R.id.share_system).setOnClickListener(v -> {
            dismiss();
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareUrl);
            getContext().startActivity(Intent.createChooser(send, getContext().getString(R.string.share)));
        });
        findViewById(R.id.share_copy).setOnClickListener(v -> {
            dismiss();
            ClipboardUtils.copyText(shareUrl);
            ToastUtils.showShort(R.string.copy_success);
        });
        TextView black = findViewById(R.id.share_black);
        // The blacklist row needs both a target and that target's isHaveBlackBtn flag.
        boolean showBlack = targetUserData != null && targetUserData.isHaveBlackBtn();
        black.setVisibility(showBlack ? View.VISIBLE : View.GONE);
        if (showBlack) {
            // An is_black of 1 gives the remove label and any other value gives the add label. The
            // listener is only told that the row was tapped, so it must work out which of the two
            // to do.
            black.setText(targetUserData.getIs_black() == 1 ? R.string.remove_black : R.string.add_black);
        }
        // The listener is attached even when the row is GONE, which is harmless because a GONE
        // view cannot be tapped.
        black.setOnClickListener(v -> {
            dismiss();
            if (clickBlackListener != null) clickBlackListener.onClickBlackListener();
        });
        View delete = findViewById(R.id.share_delete_video);
        // The delete row shows only for a non-empty videoId, and that same id is handed to
        // onDeleteVideoListener.
        delete.setVisibility(TextUtils.isEmpty(videoId) ? View.GONE : View.VISIBLE);
        delete.setOnClickListener(v -> {
            dismiss();
            if (clickBlackListener != null) clickBlackListener.onDeleteVideoListener(videoId);
        });
        findViewById(R.id.share_cancel).setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        ImageView image = findViewById(R.id.share_img);
        // The picture is looked up and loaded on every show, so an image set after construction
        // still appears, and an empty image hides the view.
        image.setVisibility(TextUtils.isEmpty(img) ? View.GONE : View.VISIBLE);
        GlideUtils.loadImgToView(img, image);
        super.show();
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setClickBlackListener(ClickBlackListener clickBlackListener) {
        this.clickBlackListener = clickBlackListener;
    }
}
