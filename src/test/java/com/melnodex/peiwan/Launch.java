/*
 * Starts the app under Robolectric from its manifest's launcher, with the backend stand-in
 * running in this process, and plays the steps given in -Dsteps (separated by ';'):
 *   tap:<view id name>   type:<view id name>=<text>   back   wait:<ms>   restart
 * In a typed text, {sms:<phone>} stands for the code the backend last texted to that phone.
 * After the start and after each step it prints the screen in front and the texts it shows (and
 * those of a dialog on it, whose views taps reach first), and
 * saves the screen as target/screens/step-N.png. It follows the screens the app starts and
 * finishes, handing results back to the screen that asked for them.
 * Run: mvn -q test -Dtest=Launch -Dsteps="..." [-Dserver.settings="open_login_wx=0,..."]
 */
package com.melnodex.peiwan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.http.okhttp.api.Api;
import com.lzy.okgo.OkGo;
import com.melnodex.backend.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics make root.draw produce real pixels for the saved screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    /**
     * Robolectric records started screens instead of opening them, so this list plays the back
     * stack. The last controller is the screen in front.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private BackendServer server;

    @Test
    public void run() throws Exception {
        // For "open_login_wx=0,open_login_qq=1" the map gets both keys with values "0" and "1".
        // Entries without '=' are skipped, and "a=b=c" maps a to "b=c".
        Map<String, String> settings = new HashMap<>();
        for (String kv : System.getProperty("server.settings", "").split(",")) {
            if (kv.contains("=")) settings.put(kv.split("=", 2)[0], kv.split("=", 2)[1]);
        }
        // With no server.port set, port 0 starts the server on a free port.
        server = new BackendServer(settings).start(Integer.getInteger("server.port", 0));
        // The app's API, its properties and the IM client all point at the same server, so every
        // request in the run reaches it.
        System.setProperty("peiwan.server", server.getUrl());
        System.setProperty("tim.server", server.getUrl());
        Api.setServerUrl(server.getUrl());
        launch();
        // The start screen is step 0. Later numbers follow each step's place in -Dsteps, blanks
        // included: "tap:a;;back" prints steps 1 and 3.
        show(0, "start");
        String[] steps = System.getProperty("steps", "").split(";");
        for (int i = 0; i < steps.length; i++) {
            if (steps[i].trim().isEmpty()) continue;
            step(steps[i].trim());
            show(i + 1, steps[i].trim());
        }
        server.stop();
    }

    /**
     * The manifest's launcher intent names the first screen in its component.
     */
    private void launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        start(intent);
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            // A class missing from this build is only reported, and the stack is left as it was.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // A clear-task start finishes every screen on the stack; settle then drops them,
            // leaving the new screen alone.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> c : stack) c.get().finish();
            }
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            System.out.println("   (not in this build: " + intent.getComponent().getClassName() + ")");
        }
        // Follows any screen the new one starts in turn.
        settle();
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /**
     * Each step acts on the screen in front and ends with settle. An unknown step does nothing but
     * settle.
     */
    private void step(String step) {
        Activity a = top();
        if (step.startsWith("tap:")) {
            View v = find(step.substring(4));
            v.performClick();
        } else if (step.startsWith("type:")) {
            // split with limit 2 keeps any later '=' in the text. With smsCodes {5: "1234"},
            // "code=x{sms:5}" types "x1234" into the view named code.
            String[] kv = step.substring(5).split("=", 2);
            String text = kv[1];
            for (Map.Entry<String, String> sms : server.store.smsCodes.entrySet()) {
                text = text.replace("{sms:" + sms.getKey() + "}", sms.getValue());
            }
            ((EditText) find(kv[0])).setText(text);
        } else if (step.equals("back")) {
            // If going back finishes the screen, settle removes it and resumes the one below.
            a.onBackPressed();
        } else if (step.startsWith("wait:")) {
            // Moves the main looper's clock forward by the given milliseconds and runs the tasks
            // that fall due, such as delayed timers; the run does not really sleep.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Long.parseLong(step.substring(5))));
        } else if (step.equals("restart")) {
            // All screens are finished and dropped before the launcher screen starts again on an
            // empty stack.
            for (ActivityController<? extends Activity> c : stack) c.get().finish();
            settle();
            launch();
        }
        settle();
    }

    private View find(String idName) {
        int id = top().getResources().getIdentifier(idName, "id", top().getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog is searched first, so a tap reaches its view even when the screen below
        // has a view with the same id.
        View v = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (v == null) v = top().findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view " + idName + " on " + top().getClass().getSimpleName());
        return v;
    }

    /**
     * Runs the app until it is quiet, following the screens it starts and finishes.
     */
    private void settle() {
        // Repeats until a pass changes nothing. Each pass runs the app until it is quiet, opens at
        // most one started screen and drops any finished ones; the next pass picks up further
        // starts.
        boolean changed = true;
        while (changed) {
            changed = false;
            idle();
            Intent appStart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (appStart != null) {
                start(appStart);
                changed = true;
            }
            // Walking from the top down means a removal does not shift the entries still to be
            // visited.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (a.isFinishing()) {
                    ActivityController<? extends Activity> c = stack.remove(i);
                    // After the removal, i == stack.size() only when the finished screen was the
                    // top. Then its result goes to the screen below, which is resumed. With [A, B]
                    // and B finishing, A gets B's result. With A finishing under B, no result is
                    // passed.
                    if (i > 0 && i == stack.size()) {
                        Activity caller = stack.get(i - 1).get();
                        ShadowActivity sa = shadowOf(a);
                        // The finished screen's own intent is the request, so Robolectric can
                        // match it to the request code the caller used to start it.
                        shadowOf(caller).receiveResult(a.getIntent(), sa.getResultCode(), sa.getResultIntent());
                        stack.get(i - 1).resume();
                    }
                    // Runs the finished screen's remaining lifecycle callbacks through to destroy.
                    c.pause().stop().destroy();
                    changed = true;
                }
            }
        }
    }

    /**
     * Quiet means three checks in a row, about 30 ms apart, with no call queued or running on the
     * app's OkGo client and the server not busy. It gives up after 10 s.
     */
    private void idle() {
        okhttp3.Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
        int quiet = 0;
        long end = System.currentTimeMillis() + 10000;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            quiet = d.runningCallsCount() + d.queuedCallsCount() > 0 || server.busy() ? 0 : quiet + 1;
        }
        // One last pass runs what the final wait posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Prints lines such as "[2] tap:login -> MainActivity", followed by the visible texts, any
     * dialog and any toast.
     */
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
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            List<String> dialogTexts = new ArrayList<>();
            texts(dialog.getWindow().getDecorView(), dialogTexts);
            System.out.println("    dialog: " + dialogTexts);
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null) {
            TextView message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
            System.out.println("    toast: " + (message != null ? message.getText() : ShadowToast.getTextOfLatestToast()));
            // Clearing the toast keeps it from being printed again after the next step.
            ShadowToast.reset();
        }
        View root = a.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so a screen that was never laid out still
        // gets a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "step-" + n + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Depth-first in child order. A hidden or off-screen view is skipped together with all its
     * children.
     */
    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof CompoundButton) {
            // A checkbox or switch prints as "[x] text" or "[ ] text".
            out.add((((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") + ((TextView) v).getText());
        } else if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            String name = "";
            try {
                // Text gets its view's id name as a prefix, as in "title=Hello". Views without an
                // id print the text alone.
                name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) + "=" : "";
            } catch (RuntimeException e) {
                // a view id made at run time has no name
            }
            if (t != null && t.length() > 0) out.add(name + t);
        } else if (v.getContentDescription() != null && v.isClickable()) {
            out.add("[" + v.getContentDescription() + "]");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
