/*
 * The shared module's name for the app's fragment pager adapter (the room gift panel's tabs).
 */
package com.ixnenor.common.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class FragAdapter extends com.melnodex.peiwan.adapter.FragAdapter {
    public FragAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
