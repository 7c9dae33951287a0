/*
 * Stand-in for ShareSDK's QQ platform name (a sign-in service, not rebuilt).
 */
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
