/*
 * The update checks against this build's version code, 2023110603, which the settings show: a
 * newer version on the server is offered at the start and in 设置's 检查更新, the same one is not.
 */
package com.melnodex.peiwan.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melnodex.peiwan.Launch;

import java.util.List;

import org.junit.Test;

public class UpdateCheckTest extends Launch {

    @Test
    public void aNewerServerVersionIsOfferedAtTheStartAndInTheSettings() throws Exception {
        server.store.config.put("android_version", "2023110604");
        play("tap:view_check_agree;tap:click_qq;tap:tv_submit");
        assertTrue(shownTexts().toString(), shownTexts().contains("alertTitle=发现新版本 2023110604"));
        steps("tap:text=取消;tap:tab_mine;tap:text=设置;tap:version_to_update");
        assertTrue(shownTexts().toString(), shownTexts().containsAll(List.of("alertTitle=发现新版本 2023110604", "setting_item_ver_name_tv=2023110603")));
        server.store.config.put("android_version", "2023110603");
        steps("tap:text=取消;tap:version_to_update");
        assertEquals("没有可更新的版本~", shownToast);
    }
}
