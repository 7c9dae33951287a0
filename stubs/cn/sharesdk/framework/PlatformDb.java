/*
 * Stand-in for ShareSDK's account record (a sign-in service, not rebuilt): the values the
 * sign-in stand-in stored.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class PlatformDb {
    private final HashMap<String, String> values = new HashMap<>();

    void put(String key, String value) {
        values.put(key, value);
    }

    public String get(String key) {
        return values.get(key);
    }

    public String getUserId() {
        return values.get("userID");
    }
}
