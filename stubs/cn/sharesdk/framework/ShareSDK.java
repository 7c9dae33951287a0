/*
 * Stand-in for ShareSDK's entry point (a sign-in service, not rebuilt): hands out a platform by
 * name; every platform signs in the same way here.
 */
package cn.sharesdk.framework;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform();
    }
}
