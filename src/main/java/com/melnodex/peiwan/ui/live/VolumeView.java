/*
 * A custom View whose only visual state is its background image, chosen from a seat type and a mic
 * type. Callers pick the image with setType, which hands type "0" on to the mic type, and can
 * later switch it with setUser, setOpenMic or setCloseMic. Each call simply replaces the
 * background, so the last call wins.
 */
package com.melnodex.peiwan.ui.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.melnodex.peiwan.R;

public class VolumeView extends View{
    public VolumeView(Context context) {
        super(context);
        init();
    }

    public VolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public VolumeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    /**
     * All four constructors end here, so every instance starts fully opaque whichever way it is
     * built.
     */
    private void init() {
        setAlpha(1.0f);
    }

    public void setType(String micType, String type) {
        // A switch on a String calls type.hashCode(), so a null type throws NullPointerException.
        // An unknown type falls to default and leaves the current background unchanged. Types "1"
        // and "2" share one image, and so do "5" and "6".
        switch (type) {
            case "0":
                initNormalMic(micType);
                break;
            case "1":
                setBackgroundResource(R.mipmap.guest_haed);
                break;
            case "2":
                setBackgroundResource(R.mipmap.guest_haed);
                break;
            case "3":
                setBackgroundResource(R.mipmap.host_head);
                break;
            case "4":
                setBackgroundResource(R.mipmap.bg_voice_room_type_6_mvp_wheat);
                break;
            case "5":
                setBackgroundResource(R.mipmap.bg_voice_room_type_6_wheat);
                break;
            case "6":
                setBackgroundResource(R.mipmap.bg_voice_room_type_6_wheat);
                break;
            case "7":
                setBackgroundResource(R.mipmap.icon_room_boss_wheat);
                break;

            default:
                break;
        }

    }

    /**
     * Only exact strings match. For example, micType "2" or null falls through to the final else
     * and gets the same image as "0".
     */
    private void initNormalMic(String micType) {
        if ("1".equals(micType)) {
            // 申请上麦麦位图
            setBackgroundResource(R.mipmap.live_room_sqsm_icon);
        } else if ("0".equals(micType)) {
            setBackgroundResource(R.mipmap.live_room_zjsm_icon);
        }else if ("5".equals(micType)) {
            setBackgroundResource(R.mipmap.icon_individual_live_wheat);
        }else if ("6".equals(micType)) {
            setBackgroundResource(R.mipmap.icon_individual_live_wheat);
        }  else {
            // 默认麦麦位图
            setBackgroundResource(R.mipmap.live_room_zjsm_icon);
        }
    }


    public void setUser() {
        setBackgroundResource(R.mipmap.live_room_zjsm_icon);
    }

    public void setOpenMic() {
        // A resource id of 0 removes the background, so open and close both leave the view with no
        // image.
        setBackgroundResource(0);
    }

    public void setCloseMic() {
        setBackgroundResource(0);
    }
}
