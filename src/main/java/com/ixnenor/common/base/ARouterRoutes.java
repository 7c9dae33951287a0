/*
 * ARouter's route table for the screens that ARIntentCommon opens by the paths in ARouterDir.
 * There is no arouter-compiler in this build to generate it from @Route annotations, so it is
 * written here and added with ARouter.addRouteGroup when the app starts. Screens outside the
 * build are named rather than imported and get their route once they are in it; paths with no
 * screen in the app have none, and ARouter reports them as lost.
 */
package com.ixnenor.common.base;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

public class ARouterRoutes implements IRouteGroup {
    private static final String[][] ROUTES = {
            {ARouterDir.BOGO_MAIN_RECHANGE, "com.melnodex.peiwan.ui.RechargeActivity"},
            {ARouterDir.BOGO_MAIN_TASK, "com.melnodex.peiwan.ui.MyTaskActivity"},
            {ARouterDir.BOGO_WEB_VIEW, "com.melnodex.peiwan.ui.WebViewActivity"},
            {ARouterDir.BOGO_CHAT, "com.melnodex.peiwan.ui.live.UnFollowUserChatActivity"},
            {ARouterDir.BOGO_ACCOMPANY_MSG, "com.melnodex.peiwan.ui.AccompanyMsgActivity"},
            {ARouterDir.BOGO_TIDE_MODEL_VOICE_LINE_CALL, "com.melnodex.peiwan.ui.TidePlayVoiceCallActivity"},
    };

    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        for (String[] route : ROUTES) {
            try {
                atlas.put(route[0], RouteMeta.build(RouteType.ACTIVITY, Class.forName(route[1]), route[0], "main", null, -1, Integer.MIN_VALUE));
            } catch (ClassNotFoundException e) {
                // The screen is not in the build yet.
            }
        }
    }
}
