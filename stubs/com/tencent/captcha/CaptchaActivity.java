/*
 * Stand-in for the Tencent captcha page (a sign-in service, not rebuilt): it passes the check at
 * once and returns RESULT_OK with a fresh VERIFY_RAND_STR and VERIFY_TICKET, as the page does
 * when the user solves it.
 */
package com.tencent.captcha;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

public class CaptchaActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("VERIFY_RAND_STR", UUID.randomUUID().toString().substring(0, 8));
        data.putExtra("VERIFY_TICKET", UUID.randomUUID().toString());
        setResult(RESULT_OK, data);
        finish();
    }
}
