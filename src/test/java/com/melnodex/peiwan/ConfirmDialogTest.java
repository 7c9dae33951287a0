/*
 * The yes/no dialog guarding room actions (kick, remove from seat, host rights): only the right
 * button runs the action, and either button closes the dialog.
 */
package com.melnodex.peiwan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.melnodex.peiwan.oto.dialog.ConfirmDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ConfirmDialogTest extends AppTest {

    @Test
    public void rightButtonRunsTheActionAndCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StringBuilder clicks = new StringBuilder();
        ConfirmDialog dialog = new ConfirmDialog(activity).setTitle("t").setContent("c")
                .setLeftButton("no").setRightButton("yes")
                .setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onClickLeft() {
                        clicks.append("L");
                    }

                    @Override
                    public void onClickRight() {
                        clicks.append("R");
                    }
                });
        dialog.show();
        dialog.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("R", clicks.toString());
        assertFalse(dialog.isShowing());
    }
}
