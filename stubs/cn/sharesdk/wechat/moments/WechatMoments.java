/*
 * Stand-in for ShareSDK's WeChat Moments platform name (a sign-in service, not rebuilt).
 */
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
