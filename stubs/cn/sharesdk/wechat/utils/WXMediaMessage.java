/*
 * Stand-in for ShareSDK's WeChat message (a sign-in service, not rebuilt): what a message carries.
 */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public Object mediaObject;
}
