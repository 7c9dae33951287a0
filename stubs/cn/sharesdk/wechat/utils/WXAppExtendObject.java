/*
 * Stand-in for ShareSDK's WeChat app-extend payload (a sign-in service, not rebuilt).
 */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
    public String extInfo;
}
