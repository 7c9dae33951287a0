/*
 * Small helpers shared by the screens: a device id, phone-number checks and copying an asset out
 * to the app's files.
 */
package com.melnodex.peiwan.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;
import java.util.regex.Pattern;

public class Utils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * An id for this device built from its build properties, the same on every call.
     */
    public static String getUniquePsuedoID() {
        String shortId = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.DEVICE.length() % 10
                + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10;
        return new UUID(shortId.hashCode(), Build.FINGERPRINT.hashCode()).toString();
    }

    /**
     * Whether the text is a mainland mobile number: eleven digits starting 13 to 19.
     */
    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /**
     * Opens the url in the device's browser.
     */
    public static void openWeb(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static String getFilePath(Context context, String fileName) {
        return new File(context.getFilesDir(), fileName).getAbsolutePath();
    }

    /**
     * Copies an asset to the app's files unless it is there already; false when it cannot.
     */
    public static boolean copyAssetAndWrite(Context context, String fileName) {
        File out = new File(context.getFilesDir(), fileName);
        if (out.exists() && out.length() > 0) return true;
        try (InputStream in = context.getAssets().open(fileName); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
