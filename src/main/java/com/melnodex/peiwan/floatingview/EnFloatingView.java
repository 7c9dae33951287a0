/*
 * The floating window of a voice room the user has left running: the room's image, name and id;
 * the screen showing it wires the close mark (close) and the name (ll_name).
 */
package com.melnodex.peiwan.floatingview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnenor.common.utils.GlideUtils;
import com.melnodex.peiwan.R;

public class EnFloatingView extends FrameLayout {

    public EnFloatingView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_en_floating, this);
    }

    public void setIconImage(String url) {
        GlideUtils.loadAvatarImgToView(url, (ImageView) findViewById(R.id.iv_icon));
    }

    public void setTitle(String title, String roomId) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_room_id)).setText(getContext().getString(R.string.im_room_id, roomId));
    }
}
