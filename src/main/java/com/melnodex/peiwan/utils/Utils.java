/*
 * Small helpers shared by the screens: a device id, phone-number checks, copying an asset out
 * to the app's files, whether a list may have another page, round user icons, a random number
 * for the room's games, the short form of a seat's ticket count, whether the app is in the
 * background, the ID-number check and sharing a link.
 */
package com.melnodex.peiwan.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import cn.sharesdk.framework.PlatformActionListener;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.http.okhttp.api.Api;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

public class Utils {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** Rows in one page of the short lists (posts, comments). */
    private static final int SMALL_PAGE_SIZE = 10;

    /**
     * An id for this device built from its build properties, the same on every call.
     */
    private static final Random RANDOM = new Random();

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
     * Whether the text is a resident ID number: 17 digits and a check digit (or X) that matches
     * them.
     */
    public static boolean isIDCardNo(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /**
     * Shares the link to the named platform (WeChat, Moments, QQ) through the app that takes it.
     */
    public static void showShare(Context context, String platform, String url, String img, PlatformActionListener listener) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url);
        context.startActivity(Intent.createChooser(send, platform).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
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
            out.delete();
            return false;
        }
    }

    /**
     * Whether a list showing this many rows may have another page: only when every page so far
     * came back full.
     */
    public static boolean isHasNextPageSmall(int count) {
        return count > 0 && count % SMALL_PAGE_SIZE == 0;
    }

    /**
     * Shows a user's icon, cropped round; placeholder (0 for none) stands in while it loads or when
     * it cannot.
     */
    public static void loadHttpIconImg(Context context, String url, ImageView view, int placeholder) {
        RequestOptions options = RequestOptions.circleCropTransform();
        if (placeholder != 0) options = options.placeholder(placeholder).error(placeholder);
        Glide.with(context).load(url).apply(options).into(view);
    }

    /**
     * A random whole number from min to max (both included), as text: 1..3 rock-paper-scissors,
     * 1..6 the dice.
     */
    public static String getRandom(int min, int max) {
        return String.valueOf(min + RANDOM.nextInt(max - min + 1));
    }

    /**
     * A ticket count as a seat shows it: "0" for none, up to two decimals without trailing zeros,
     * and from ten thousand on in units of 万 with one decimal ("12345" gives "1.2w").
     */
    public static String ticketFormat(String ticket) {
        BigDecimal value;
        try {
            value = new BigDecimal(ticket == null ? "0" : ticket.trim());
        } catch (NumberFormatException e) {
            return "0";
        }
        if (value.abs().compareTo(BigDecimal.valueOf(10000)) >= 0) {
            BigDecimal w = value.divide(BigDecimal.valueOf(10000), 1, BigDecimal.ROUND_DOWN);
            return w.stripTrailingZeros().toPlainString() + "w";
        }
        value = value.setScale(2, BigDecimal.ROUND_DOWN).stripTrailingZeros();
        return value.signum() == 0 ? "0" : value.toPlainString();
    }

    /**
     * The full address of an image the server names by its path on the server, e.g. "files/a.png".
     */
    public static String getCompleteImgUrl(String url) {
        return url == null || url.isEmpty() || url.startsWith("http") ? url : Api.getServerUrl() + "/" + url;
    }

    /**
     * Whether none of the app's screens is in front.
     */
    public static boolean isBackground() {
        return !AppUtils.isAppForeground();
    }
}
