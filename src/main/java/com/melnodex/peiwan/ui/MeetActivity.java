/*
 * A screen of its own for the meet page (users to meet), as the community page shows it.
 */
package com.melnodex.peiwan.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melnodex.peiwan.ui.fragment.MainHomeFragment;

public class MeetActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainHomeFragment()).commit();
        }
    }
}
