/*
 * Holds constants shared across the app: messaging SDK settings, string constants and intent extra
 * keys.
 */
package com.melnodex.peiwan.helper;

import com.melnodex.peiwan.CuckooApplication;
import com.melnodex.peiwan.R;

public class ContentUtils {
    /**
     * 腾讯通讯资源
     */
    public static class TxContent {
        /**
         * Not final and has no initializer, so it stays 0 until code assigns it.
         */
        public static int SDK_APPID;     //sdkappid 替换为官网开通的即时通信 sdkappid
        public static int ACCOUNT_TYPE = 22738;
    }

    public static class Str {
        /**
         * Read from a string resource through CuckooApplication when Str is first used, so the
         * application must be able to return strings by then.
         */
        public static final String rmb = CuckooApplication.getStringStr(R.string.yuan);
        public static final String imgPath = "demonImg";
    }

    public static class INTENT {
        public static final String KEY_PLAYER_ID = "playerId";
        public static final String KEY_STATUS = "statusKey";
        public static final int DEFLAULT_VALUE = 0;
    }
}
