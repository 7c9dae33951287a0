/*
 * A one-host PK (type 4) run by 老陈 in his one-host room: the invite dialog lists one-host rooms
 * only; once the invited host accepts, the PK's seat tiles are the room's seats with the empty
 * ones, and the owner pulls users up from two tiles, each landing on its tile's seat (which
 * shows the user's avatar); after the room info reloads the close sheet still offers 结束PK,
 * which ends the PK.
 */
package com.melnodex.peiwan.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnodex.peiwan.Launch;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.pk.model.PKUserListInfoModel;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;

public class RoomOneHostPkTest extends Launch {
    @Test
    public void pkTilesPullUsersToTheirSeatsAndThePkCanBeEnded() throws Exception {
        play("peer:10005:/voice_api/create_room?title=老陈讲历史&room_type=5;peer:10003:/voice_api/room_info?voice_uid=10005&type=0;"
                + "peer:10002:/voice_api/room_info?voice_uid=10005&type=0;tap:view_check_agree;tap:pass_login_tv;type:et_phone=13900000006;"
                + "type:et_password=chen666;tap:tv_login;tap:text=老陈讲历史;tap:im_viewer_more;tap:tv_more_pk");
        assertTrue(shownTexts().toString(), shownTexts().contains("tv_invite_title=星星点歌台") && !shownTexts().contains("tv_invite_title=阿杰弹唱屋"));
        steps("tap:text=邀请");
        String host = server.store.pks.get("1").getString("room2");
        steps("peer:" + host + ":/pk_api/agree_join_pk?id=1&voice_id=" + server.store.rooms.get(host).getString("id")
                + ";tap:view_individual_live_wheat_list_red#1;tap:text=抱上麦;back;tap:view_individual_live_wheat_list_red#2;tap:text=抱上麦;back");
        Map<Integer, String> seats = server.store.roomSeats.get("10005");
        assertEquals(Map.of(3, seats.get(3), 4, seats.get(4)), seats);
        List<?> tiles = ((BaseQuickAdapter<?, ?>) ((RecyclerView) top().findViewById(R.id.view_individual_live_wheat_list_red)).getAdapter()).getData();
        assertEquals(List.of(seats.get(3), seats.get(4), "-1", "-1", "-1", "-1", "-1"),
                tiles.stream().map(t -> ((PKUserListInfoModel) t).getUid()).collect(Collectors.toList()));
        assertEquals(server.store.users.get(seats.get(3)).getString("avatar"), ((PKUserListInfoModel) tiles.get(0)).getAvatar());
        assertTrue(((PKUserListInfoModel) tiles.get(0)).getAvatar().startsWith(server.getUrl() + "/files/avatar/"));
        steps("tap:vlive_close;tap:text=结束PK");
        assertFalse(server.store.roomPk.containsKey("10005"));
    }
}
