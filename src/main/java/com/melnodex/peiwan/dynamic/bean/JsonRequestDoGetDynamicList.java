/*
 * Holds the parsed reply of a dynamic-list request. The shared code and msg fields come from
 * JsonRequestBase, and the nested DynamicModel carries the posts plus the two viewing-permission
 * values that DynamicMyFragment checks.
 */
package com.melnodex.peiwan.dynamic.bean;

import com.ixnenor.common.base.JsonRequestBase;

import java.util.List;

public class JsonRequestDoGetDynamicList extends JsonRequestBase {

    private DynamicModel data;
    public DynamicModel getData() {
        return data;
    }

    public void setData(DynamicModel data) {
        this.data = data;
    }

    /**
     * Both permission values are kept as strings and compared as text. For example, is_look_info
     * "1" lets the list be shown, and friendship_level is pasted as-is into the notice text.
     */
    public class DynamicModel {
        private String friendship_level ;  //可查看动态所需的保友等级
        private String is_look_info ;   //是否可查看动态 0否1是

        public String getFriendship_level() {
            return friendship_level;
        }

        public void setFriendship_level(String friendship_level) {
            this.friendship_level = friendship_level;
        }

        public String getIs_look_info() {
            return is_look_info;
        }

        public void setIs_look_info(String is_look_info) {
            this.is_look_info = is_look_info;
        }

        private List<MovingListModel> list;

        public List<MovingListModel> getList() {
            return list;
        }

        public void setList(List<MovingListModel> list) {
            this.list = list;
        }
    }
}
