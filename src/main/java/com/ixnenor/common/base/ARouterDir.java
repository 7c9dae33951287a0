/*
 * Route path constants used by ARIntentCommon's ARouter builds. Each string must equal the path
 * registered on its target screen. ARouter groups routes by their first segment, which is main for
 * every path here.
 */
package com.ixnenor.common.base;

/**
 * 存ARouter路由地址目录
 */

public class ARouterDir {

    /**充值*/
    public static final String BOGO_MAIN_RECHANGE = "/main/rechange";
    /**任务*/
    public static final String BOGO_MAIN_TASK = "/main/task";
    /**我想知道*/
    public static final String BOGO_WANT_TO_KNOW = "/main/wanttoknow";
    /**联系我们*/
    public static final String BOGO_CONTACT = "/main/contact";
    /**陪伴消息*/
    public static final String BOGO_ACCOMPANY_MSG = "/main/accompany_msg";
    /**通告消息*/
    public static final String BOGO_DISPATCH_MSG = "/main/dispatch_msg";
    /**H5页面*/
    public static final String BOGO_WEB_VIEW = "/main/webview";
    /**地图*/
    public static final String BOGO_MAP = "/main/map";

    /**私聊*/
    public static final String BOGO_CHAT = "/main/chat";

    /**陪玩*/
    public static final String BOGO_PLAY_WITH = "/main/play_with";

    /**
     * The path for jumpVideoLineCall, separate from the video_line_call path below.
     */
    public static final String BOGO_VIDEO_LINE = "/main/video_line";

    public static final String BOGO_VIDEOLINE_CALL = "/main/video_line_call";

    public static final String BOGO_VOICELINE_CALL = "/main/voice_line_call";

    /**
     * The target of jumpTidePlayVoiceLineCall, which sends the same extras as the plain voice-call
     * route.
     */
    public static final String BOGO_TIDE_MODEL_VOICE_LINE_CALL = "/main/tide_play_voice_line_call";
}
