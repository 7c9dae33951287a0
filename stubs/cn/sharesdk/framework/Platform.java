/*
 * Stand-in for ShareSDK's platform (a sign-in service, not rebuilt): showUser answers, on the
 * main thread, with the account id named by the system property sharesdk.user_id (default
 * "open-user-1"), as if the user had signed in on that platform.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public PlatformDb getDb() {
        return db;
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void showUser(String account) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String id = System.getProperty("sharesdk.user_id", "open-user-1");
            db.put("userID", id);
            db.put("unionid", id);
            if (listener != null) listener.onComplete(this, ACTION_USER_INFOR, new HashMap<>());
        });
    }
}
