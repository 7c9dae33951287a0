/*
 * Starts the app under Robolectric from its manifest's launcher, on a common phone's screen, with
 * the backend stand-in running in this process, and plays the steps given in -Dsteps (separated
 * by ';'):
 *   tap:<view id name>   tap:<view id name>#<n> (its n-th row or child, or the n-th shown view
 *   of that id, counted from a list's first row, the list scrolled to it)   tap:text=<shown text>
 *   tap:page=<text of a web page's link or button>
 *   hold:<view id name>   hold:text=<shown text> (a long press)
 *   type:<view id name>=<text>   send:<view id name> (the keyboard's send key)
 *   swipe:<view id name>=down|up|left|right   pick:<file>[,<file>...]   back   wait:<ms>   restart
 *   peer:<user id>:<server path>?<name>=<value>&... (another user's client calling the server)
 * In a typed text, {sms:<phone>} stands for the code the backend last texted to that phone.
 * pick: names the files that the next gallery, camera or file picker answers with (cropped and
 * compressed if the screen asked, as the picker leaves a small picture); permission
 * requests are answered as granted; an intent for another app (home, a browser) is reported as
 * leaving the app. A screen that another covers is paused and stopped, and resumed on return; an
 * open single-task screen comes back to the front, closing those above it.
 * A step acts on a view that is shown (visible up its parents, on the screen or where a list
 * scrolls, not on a pager's other page), in the pop-up window on top first, and on a dialog, a
 * pop-up window that takes focus or a popup layer that lets no touch through alone while it is on
 * top; back goes to that window. A tap on a
 * view that takes none goes to the first view inside it that does, else to the nearest parent
 * that does. A button's call to a JS interface that the page was not given does nothing.
 * After the start and after each step, once the requests it started are answered, it prints the
 * screen in front and the texts it shows (and those of its pop-up windows and dialogs, title
 * bars' titles; each text of a web page as page=<text>), and
 * saves the screen with them as target/screens/step-N.png. It follows the screens the
 * app starts and finishes, handing results back to the screen that asked for them. wait:
 * moves the backend's clock too.
 * Run: mvn -q test -Dtest=Launch -Dsteps="..." [-Dserver.settings="open_login_wx=0,..."]
 * Tests play steps through play() and look at the screen in front with top() and shownTexts().
 */
package com.melnodex.peiwan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;


import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.luck.picture.lib.config.PictureConfig;
import com.lxj.xpopup.core.BasePopupView;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
public class Launch extends AppTest {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The screens that another covers: paused and stopped. */
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    /** The files the next picker answers with. */
    private List<File> picks = new ArrayList<>();
    private Object answeredPermissions;
    /** The toast that the last step showed, or null. */
    protected String shownToast;
    /** The page each web view has loaded. */
    private final Map<View, String> loaded = new java.util.WeakHashMap<>();

    @Test
    public void run() throws Exception {
        play(System.getProperty("steps", ""));
    }

    /**
     * Starts the app and plays the steps, printing the screen after each.
     */
    protected void play(String steps) throws Exception {
        launch();
        show(0, "start");
        steps(steps);
    }

    /**
     * Plays more steps on the app as it stands.
     */
    protected void steps(String steps) throws Exception {
        String[] list = steps.split(";");
        for (int i = 0; i < list.length; i++) {
            if (list[i].trim().isEmpty()) continue;
            step(list[i].trim());
            show(i + 1, list[i].trim());
        }
    }

    private void launch() {
        // The system's screen that grants drawing over other apps, which the app checks for first.
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + RuntimeEnvironment.getApplication().getPackageName())), settings);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(intent);
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        if (intent.getComponent() == null) {
            answer(intent);
            return;
        }
        if (intent.getComponent().getClassName().startsWith("com.luck.picture.lib.")) {
            answerGallery(intent);
            return;
        }
        ActivityController<? extends Activity> open = singleTaskOpen(intent);
        if (open != null) {
            // A single-task screen that is open comes to the front: the screens above it close.
            for (int i = stack.indexOf(open) + 1; i < stack.size(); i++) stack.get(i).get().finish();
            open.newIntent(intent);
            follow();
            return;
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> c : stack) c.get().finish();
            }
            if (!stack.isEmpty() && !top().isFinishing() && stopped.add(stack.get(stack.size() - 1))) {
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            System.out.println("   (not in this build: " + intent.getComponent().getClassName() + ")");
        }
        follow();
    }

    /**
     * The open screen that this intent brings back, when the manifest makes its screen single-task.
     */
    private ActivityController<? extends Activity> singleTaskOpen(Intent intent) {
        try {
            android.content.pm.ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
            if (info.launchMode != android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) return null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get().getClass().getName().equals(intent.getComponent().getClassName()) && !c.get().isFinishing()) return c;
        }
        return null;
    }

    protected Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private void step(String step) throws java.io.IOException, InterruptedException {
        if (step.startsWith("tap:page=")) {
            tapPage(step.substring(9));
        } else if (step.startsWith("tap:text=")) {
            View v = findText(step.substring(9));
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
        } else if (step.startsWith("tap:")) {
            String[] name = step.substring(4).split("#", 2);
            View v = find(name[0], 1);
            if (name.length > 1 && !(v instanceof ViewGroup)) {
                // Rows count from the list's first, so a list scrolled away from it goes back there.
                if (list(v) != null) child(list(v), 1);
                v = find(name[0], Integer.parseInt(name[1]));
            } else if (name.length > 1) {
                v = child(v, Integer.parseInt(name[1]));
            }
            // A touch goes to the view that takes it, inside this one or else the nearest parent.
            if (clickable(v) != null) v = clickable(v);
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
        } else if (step.startsWith("hold:")) {
            View v = step.startsWith("hold:text=") ? findText(step.substring(10)) : find(step.substring(5), 1);
            while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performLongClick();
        } else if (step.startsWith("send:")) {
            ((EditText) find(step.substring(5), 1)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        } else if (step.startsWith("swipe:")) {
            String[] kv = step.substring(6).split("=", 2);
            swipe(find(kv[0], 1), kv[1]);
        } else if (step.startsWith("peer:")) {
            peer(step.substring(5));
        } else if (step.startsWith("pick:")) {
            // The gallery refuses to open again within a moment of its last opening.
            Thread.sleep(1000);
            picks = new ArrayList<>();
            for (String f : step.substring(5).split(",")) picks.add(new File(f).getAbsoluteFile());
        } else if (step.startsWith("type:")) {
            String[] kv = step.substring(5).split("=", 2);
            String text = kv[1];
            for (Map.Entry<String, String> sms : server.store.smsCodes.entrySet()) {
                text = text.replace("{sms:" + sms.getKey() + "}", sms.getValue());
            }
            ((EditText) find(kv[0], 1)).setText(text);
        } else if (step.equals("back")) {
            // The back key goes to the window on top: a pop-up window or a dialog closes first.
            View window = windows().get(0);
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (step.startsWith("wait:")) {
            server.store.waited += Long.parseLong(step.substring(5));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Long.parseLong(step.substring(5))));
        } else if (step.equals("restart")) {
            for (ActivityController<? extends Activity> c : stack) c.get().finish();
            follow();
            launch();
        }
        follow();
        // A web page that a view began to load has loaded, as its clients hear.
        for (View window : stack.isEmpty() ? new ArrayList<View>() : windows()) {
            android.webkit.WebView web = webView(window);
            String url = web == null ? null : shadowOf(web).getLastLoadedUrl();
            if (url == null || url.equals(loaded.put(web, url))) continue;
            if (shadowOf(web).getWebChromeClient() != null) shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
            if (shadowOf(web).getWebViewClient() != null) shadowOf(web).getWebViewClient().onPageFinished(web, url);
            follow();
        }
        // A user takes a moment between steps: animations (a pager's scroll) run to their end,
        // which a scroll reaches on its second frame.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        for (int frame = 0; frame < 2 && !stack.isEmpty(); frame++) {
            for (View root : windows()) {
                root.draw(new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888)));
            }
        }
        follow();
    }

    /**
     * The n-th (from 1) shown view with this id, in the windows that take the taps, the one on top
     * first.
     */
    private View find(String idName, int n) {
        int id = top().getResources().getIdentifier(idName, "id", R.class.getPackage().getName());
        List<View> found = new ArrayList<>();
        for (View window : touched()) shown(window, id, found);
        if (found.size() >= n) return found.get(n - 1);
        // A list scrolls to its later rows: the views up to the list, then those of its rows in turn.
        RecyclerView rows = found.isEmpty() ? null : list(found.get(found.size() - 1));
        if (rows != null) {
            found.removeIf(v -> inside(v, rows));
            for (int row = 1; row <= rows.getAdapter().getItemCount() && found.size() < n; row++) shown(child(rows, row), id, found);
            if (found.size() >= n) return found.get(n - 1);
        }
        boolean hidden = false;
        for (View window : windows()) hidden |= window.findViewById(id) != null;
        throw new IllegalArgumentException((hidden ? "no shown view " : "no view ") + idName + (n > 1 ? "#" + n : "") + " on " + top().getClass().getSimpleName());
    }

    /** The list that this view is a row of, or inside one of, if any. */
    private static RecyclerView list(View v) {
        ViewParent list = v.getParent();
        while (list != null && !(list instanceof RecyclerView)) list = list.getParent();
        return (RecyclerView) list;
    }

    private static boolean inside(View v, View parent) {
        return v == parent || v.getParent() instanceof View && inside((View) v.getParent(), parent);
    }

    private static void shown(View v, int id, List<View> found) {
        if (v.getId() == id && shown(v)) found.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            shown(((ViewGroup) v).getChildAt(i), id, found);
        }
    }

    /**
     * Whether a user sees this view: it and its parents are visible, and it is on the screen or
     * off it only up or down, where a list or a scroll view brings it (not on a pager's other page).
     */
    private static boolean shown(View v) {
        if (!v.isShown()) return false;
        float left = 0;
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent()) {
            View parent = (View) c.getParent();
            left += c.getLeft() + c.getTranslationX() - parent.getScrollX();
            if (left + Math.max(v.getWidth(), 1) <= 0 || left >= parent.getWidth()) return false;
        }
        return true;
    }

    /**
     * The windows of the screen in front, the one on top first: its pop-up windows and dialogs,
     * then its own.
     */
    private List<View> windows() {
        View screen = top().getWindow().getDecorView();
        List<View> windows = new ArrayList<>();
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            Context owner = window.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            if (window != screen && window.isShown() && owner == top()) windows.add(0, window);
        }
        windows.add(screen);
        return windows;
    }

    /**
     * The windows that take the taps: a dialog or a pop-up window that takes focus on top alone,
     * else all of them, where the screen's popup layer on top (one that lets no touch through)
     * stands for the screen.
     */
    private List<View> touched() {
        List<View> windows = windows();
        int flags = ((WindowManager.LayoutParams) windows.get(0).getLayoutParams()).flags;
        if (windows.size() > 1 && (flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) return windows.subList(0, 1);
        ViewGroup screen = (ViewGroup) windows.get(windows.size() - 1);
        for (int i = screen.getChildCount() - 1; i >= 0; i--) {
            View layer = screen.getChildAt(i);
            if (layer instanceof BasePopupView && layer.isShown() && !((BasePopupView) layer).popupInfo.isClickThrough
                    && !((BasePopupView) layer).popupInfo.isTouchThrough) {
                windows.set(windows.size() - 1, layer);
                break;
            }
        }
        return windows;
    }

    /**
     * What another user's client does: a call to the server as that user (its uid and token, and
     * its IM user_id), with the form the step gives; prints the server's reply.
     */
    private void peer(String call) throws java.io.IOException {
        String[] userAndPath = call.split(":", 2);
        String[] pathAndForm = userAndPath[1].split("\\?", 2);
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder().add("uid", userAndPath[0])
                .add("token", String.valueOf(server.store.tokens.get(userAndPath[0]))).add("user_id", userAndPath[0]);
        if (pathAndForm.length > 1) {
            for (String kv : pathAndForm[1].split("&")) form.add(kv.split("=", 2)[0], kv.contains("=") ? kv.split("=", 2)[1] : "");
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url(server.getUrl() + pathAndForm[0]).post(form.build()).build();
        try (okhttp3.Response reply = new okhttp3.OkHttpClient().newCall(request).execute()) {
            System.out.println("   (peer " + userAndPath[0] + " " + pathAndForm[0] + ": " + reply.body().string() + ")");
        }
        // What the call sent to the app's IM groups reaches the app at its IM stand-in's next poll.
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The first shown view inside this one that takes taps (a seat's avatar, for a seat), or
     * null.
     */
    /**
     * A tap on a text of the web page in front (pages come from the backend's /h5/ stand-ins): a
     * link goes to the page's web client, a button's script call to the page's JS interface.
     */
    private void tapPage(String text) {
        android.webkit.WebView web = null;
        for (View window : touched()) web = web != null ? web : webView(window);
        String html = html(web);
        String quoted = java.util.regex.Pattern.quote(text);
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("<a href=\"([^\"]*)\">" + quoted + "<").matcher(html);
        java.util.regex.Matcher call = java.util.regex.Pattern.compile("onclick=\"(\\w+)\\.(\\w+)\\('?([^)]*?)'?\\)\">" + quoted + "<").matcher(html);
        if (link.find()) {
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));
        } else if (call.find()) {
            Object bridge = shadowOf(web).getJavascriptInterface(call.group(1));
            if (bridge == null) {
                System.out.println("   (the page has no JS interface " + call.group(1) + ": the button does nothing)");
                return;
            }
            String[] args = call.group(3).isEmpty() ? new String[0] : call.group(3).split("','");
            for (java.lang.reflect.Method m : bridge.getClass().getMethods()) {
                if (!m.getName().equals(call.group(2)) || m.getParameterCount() != args.length) continue;
                try {
                    m.invoke(bridge, (Object[]) args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        } else {
            throw new IllegalArgumentException("no link or button " + text + " on the page");
        }
    }

    /**
     * The page a web view shows, as the backend serves it.
     */
    private static String html(android.webkit.WebView web) {
        okhttp3.Request request = new okhttp3.Request.Builder().url(shadowOf(web).getLastLoadedUrl()).build();
        try (okhttp3.Response page = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return page.body().string();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static android.webkit.WebView webView(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView web = webView(((ViewGroup) v).getChildAt(i));
                if (web != null) return web;
            }
        }
        return null;
    }

    private static View clickable(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.isClickable()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickable(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The n-th (from 1) row of a list, page of a pager or child of a layout.
     */
    private static View child(View parent, int n) {
        if (parent instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) parent;
            list.scrollToPosition(n - 1);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(n - 1);
            if (holder == null) throw new IllegalArgumentException("no row " + n);
            return holder.itemView;
        }
        return ((ViewGroup) parent).getChildAt(n - 1);
    }

    /**
     * The shown view whose text is this one (or, failing that, holds it), in the window on top first.
     */
    private View findText(String text) {
        for (boolean exact : new boolean[]{true, false}) {
            for (View root : touched()) {
                View v = findText(root, text, exact);
                if (v != null) return v;
            }
        }
        throw new IllegalArgumentException("no text " + text + " on " + top().getClass().getSimpleName());
    }

    private static View findText(View v, String text, boolean exact) {
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) return null;
        if (v instanceof TextView) {
            String t = String.valueOf(((TextView) v).getText());
            if (exact ? t.equals(text) : t.contains(text)) return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text, exact);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * What a finger's swipe does: down pulls to refresh, up scrolls a list on (to its end, where
     * it pages), left and right turn a pager's page, or drag a bar's thumb to that end.
     */
    private static void swipe(View v, String direction) {
        View pager = v;
        while (pager != null && !(pager instanceof ViewPager) && !(pager instanceof ViewPager2)) {
            pager = pager.getParent() instanceof View ? (View) pager.getParent() : null;
        }
        int turn = direction.equals("left") ? 1 : direction.equals("right") ? -1 : 0;
        if (turn != 0 && pager instanceof ViewPager) {
            ((ViewPager) pager).setCurrentItem(((ViewPager) pager).getCurrentItem() + turn, false);
        } else if (turn != 0 && pager instanceof ViewPager2) {
            ((ViewPager2) pager).setCurrentItem(((ViewPager2) pager).getCurrentItem() + turn, false);
        } else if (turn != 0 && v instanceof SeekBar) {
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
                float x = action == MotionEvent.ACTION_DOWN ? v.getWidth() / 2f : turn < 0 ? v.getWidth() : 0;
                v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, v.getHeight() / 2f, 0));
            }
        } else if (direction.equals("down")) {
            View refresh = v;
            while (!(refresh instanceof SwipeRefreshLayout)) refresh = (View) refresh.getParent();
            try {
                java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
                listener.setAccessible(true);
                ((SwipeRefreshLayout) refresh).setRefreshing(true);
                ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        } else if (direction.equals("up") && v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        } else {
            throw new IllegalArgumentException("cannot swipe " + direction + " on this view");
        }
    }

    /**
     * Answers an intent meant for another app: a picker with the files of the last pick: step, a
     * permission request as granted, anything else (home, a browser, a dialer) as leaving the app.
     */
    private void answer(Intent intent) {
        String action = String.valueOf(intent.getAction());
        Activity caller = top();
        if (action.equals(PackageManager.ACTION_REQUEST_PERMISSIONS)) {
            String[] names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
            int[] results = new int[names.length];
            shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
            System.out.println("   (permissions granted: " + Arrays.toString(names) + ")");
        } else if (action.equals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)) {
            ShadowSettings.setCanDrawOverlays(true);
            shadowOf(caller).receiveResult(intent, Activity.RESULT_CANCELED, null);
            System.out.println("   (permission granted: draw over other apps)");
        } else if (!picks.isEmpty() && (action.equals(Intent.ACTION_PICK) || action.equals(Intent.ACTION_GET_CONTENT)
                || action.equals(Intent.ACTION_OPEN_DOCUMENT) || action.startsWith("android.media.action."))) {
            File file = picks.remove(0);
            Uri output = intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
            try {
                if (output != null && "file".equals(output.getScheme())) {
                    Files.copy(file.toPath(), new File(output.getPath()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            System.out.println("   (picked " + file + ")");
        } else {
            System.out.println("   (leaves the app: " + action + (intent.getData() != null ? " " + intent.getData() : "") + ")");
        }
    }

    /**
     * Answers the gallery or camera screen of the picture-selector library with the files of the
     * last pick: step (a video's length in seconds may follow its name after '@'), through its
     * result listener if it was given one.
     */
    private void answerGallery(Intent intent) {
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (File f : picks) {
            String[] pathAndSeconds = f.getPath().split("@", 2);
            String path = pathAndSeconds[0];
            String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
            boolean video = ext.equals("mp4") || ext.equals("3gp");
            LocalMedia m = new LocalMedia();
            m.setPath(path);
            m.setRealPath(path);
            m.setMimeType((video ? "video/" : "image/") + (ext.equals("jpg") ? "jpeg" : ext));
            m.setSize(new File(path).length());
            if (pathAndSeconds.length > 1) m.setDuration(Long.parseLong(pathAndSeconds[1]) * 1000);
            m.setWidth(480);
            m.setHeight(640);
            // A picture comes back cropped and compressed when the screen asked for that, here as
            // the file itself (as the picker leaves a small one).
            if (!video && PictureSelectionConfig.getInstance().enableCrop) {
                m.setCut(true);
                m.setCutPath(path);
            }
            if (!video && PictureSelectionConfig.getInstance().isCompress) {
                m.setCompressed(true);
                m.setCompressPath(path);
            }
            media.add(m);
        }
        picks = new ArrayList<>();
        OnResultCallbackListener<LocalMedia> listener = PictureSelectionConfig.listener;
        PictureSelectionConfig.listener = null;
        if (listener == null) {
            shadowOf(top()).receiveResult(intent, media.isEmpty() ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                    new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, media));
        } else if (media.isEmpty()) {
            listener.onCancel();
        } else {
            listener.onResult(media);
        }
        System.out.println("   (picked " + media.size() + " from the gallery)");
    }

    /**
     * Grants what the screen in front asked for through its own requestPermissions, and hands it
     * the answer; whether there was such a request.
     */
    private boolean grantRequested() {
        Activity a = top();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        if (request == null || request == answeredPermissions) return false;
        answeredPermissions = request;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        System.out.println("   (permissions granted: " + Arrays.toString(request.requestedPermissions) + ")");
        return true;
    }

    /**
     * Runs the app until it is quiet, following the screens it starts and finishes.
     */
    private void follow() {
        boolean changed = true;
        while (changed) {
            changed = false;
            idle();
            if (!stack.isEmpty() && grantRequested()) changed = true;
            Intent appStart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (appStart != null) {
                start(appStart);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (a.isFinishing()) {
                    ActivityController<? extends Activity> c = stack.remove(i);
                    if (i > 0 && i == stack.size()) {
                        Activity caller = stack.get(i - 1).get();
                        ShadowActivity sa = shadowOf(a);
                        shadowOf(caller).receiveResult(a.getIntent(), sa.getResultCode(), sa.getResultIntent());
                        if (stopped.remove(stack.get(i - 1))) stack.get(i - 1).restart();
                        stack.get(i - 1).resume();
                    }
                    if (stopped.remove(c)) {
                        c.destroy();
                    } else {
                        c.pause().stop().destroy();
                    }
                    changed = true;
                }
            }
        }
    }

    private void idle() {
        settle();
    }

    private void show(int n, String step) throws Exception {
        if (stack.isEmpty()) {
            System.out.println("[" + n + "] " + step + " -> no screen");
            return;
        }
        Activity a = top();
        System.out.println("[" + n + "] " + step + " -> " + a.getClass().getSimpleName());
        List<String> texts = new ArrayList<>();
        texts(a.getWindow().getDecorView(), texts);
        System.out.println("    texts: " + texts);
        List<View> windows = windows();
        for (View window : windows.subList(0, windows.size() - 1)) {
            List<String> windowTexts = new ArrayList<>();
            texts(window, windowTexts);
            System.out.println("    " + (popup(window) ? "popup: " : "dialog: ") + windowTexts);
        }
        Toast toast = ShadowToast.getLatestToast();
        shownToast = toast == null ? null : latestToast();
        if (toast != null) {
            System.out.println("    toast: " + shownToast);
            ShadowToast.reset();
        }
        View root = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        for (int i = windows.size() - 2; i >= 0; i--) drawWindow(windows.get(i), bitmap);
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "step-" + n + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Draws a window over the screen's picture where it sits, a dialog dimming the screen.
     */
    private static void drawWindow(View d, Bitmap screen) {
        Canvas canvas = new Canvas(screen);
        if (!popup(d)) canvas.drawColor(0x66000000);
        float[] at = origin(d, screen);
        canvas.translate(at[0], at[1]);
        d.draw(canvas);
    }

    /**
     * Where a window sits: a pop-up window at its place in the window it drops from, a dialog at
     * the bottom, the top or the middle.
     */
    private static float[] origin(View d, Bitmap screen) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) d.getLayoutParams();
        View from = popup(d) ? WindowManagerGlobal.getInstance().getWindowView(params.token) : null;
        if (from != null) {
            float[] at = origin(from, screen);
            return new float[]{at[0] + params.x, at[1] + params.y};
        }
        int gravity = params.gravity & Gravity.VERTICAL_GRAVITY_MASK;
        return new float[]{(screen.getWidth() - d.getWidth()) / 2f, gravity == Gravity.BOTTOM ? screen.getHeight() - d.getHeight()
                : gravity == Gravity.TOP ? 0 : (screen.getHeight() - d.getHeight()) / 2f};
    }

    private static boolean popup(View window) {
        return window.getClass().getName().startsWith(PopupWindow.class.getName());
    }

    /**
     * The texts the screen in front shows, those of the window on top first.
     */
    protected List<String> shownTexts() {
        List<String> texts = new ArrayList<>();
        for (View window : windows()) texts(window, texts);
        return texts;
    }

    private static void texts(View v, List<String> out) {
        // A web view has no size here, where no engine lays out its page.
        if (v.getVisibility() != View.VISIBLE || !(v instanceof android.webkit.WebView) && !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof CompoundButton) {
            out.add((((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") + ((TextView) v).getText());
        } else if (v instanceof TextView || v instanceof QMUIQQFaceView) {
            // A title bar's title is QMUI's own text view.
            CharSequence t = v instanceof TextView ? ((TextView) v).getText() : ((QMUIQQFaceView) v).getText();
            String name = "";
            try {
                name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) + "=" : "";
            } catch (RuntimeException e) {
                // a view id made at run time has no name
            }
            if (t != null && t.length() > 0) out.add(name + t);
        } else if (v.getContentDescription() != null && v.isClickable()) {
            out.add("[" + v.getContentDescription() + "]");
        } else if (v instanceof android.webkit.WebView && String.valueOf(shadowOf((android.webkit.WebView) v).getLastLoadedUrl()).startsWith("http")) {
            // Each text a web page shows, in page order, as page=<text> (a script writes none here).
            java.util.regex.Matcher m = java.util.regex.Pattern.compile(">([^<]+)<").matcher(html((android.webkit.WebView) v).replaceAll("(?s)<script.*?</script>", ""));
            while (m.find()) if (!m.group(1).trim().isEmpty()) out.add("page=" + m.group(1).trim());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
