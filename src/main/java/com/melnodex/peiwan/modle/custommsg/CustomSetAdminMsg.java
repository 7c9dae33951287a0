/*
 * user is made a manager of the room or stops being one (IM type 64): is_admin 1 or 0, and
 * purview_msg_type 1 for a host, 0 for an admin.
 */
package com.melnodex.peiwan.modle.custommsg;

import com.buguniaokj.tencent.qcloud.tim.uikit.message.CustomMsg;

public class CustomSetAdminMsg extends CustomMsg {
    private int is_admin;
    private int purview_msg_type;

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public int getPurview_msg_type() {
        return purview_msg_type;
    }

    public void setPurview_msg_type(int purview_msg_type) {
        this.purview_msg_type = purview_msg_type;
    }
}
