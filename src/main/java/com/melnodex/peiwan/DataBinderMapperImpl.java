/*
 * The app's data binding mapper: turns a binding layout's root view into its binding class. A
 * binding layout is written already stripped of its <layout>/<data> wrapper, its root tagged
 * "layout/<name>_0" and its bound views "binding_<n>"; DataBindingUtil reads the root's tag,
 * asks getLayoutId for the layout, then getDataBinder for the binding. Written by hand since no
 * Android build plugin generates it here.
 *
 * A new binding layout gets a LAYOUT_ constant, a line in INTERNAL_LAYOUT_ID_LOOKUP, a case in
 * getDataBinder and its tag in InnerLayoutIdLookup.
 */
package com.melnodex.peiwan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnodex.peiwan.databinding.DialogShowGuardBindingImpl;
import com.melnodex.peiwan.databinding.ViewRoomInTidePlayRequestBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_VIEWROOMINTIDEPLAYREQUEST = 1;
    private static final int LAYOUT_DIALOGSHOWGUARD = 2;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_room_in_tide_play_request, LAYOUT_VIEWROOMINTIDEPLAYREQUEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_show_guard, LAYOUT_DIALOGSHOWGUARD);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_VIEWROOMINTIDEPLAYREQUEST: {
                    if ("layout/view_room_in_tide_play_request_0".equals(tag)) {
                        return new ViewRoomInTidePlayRequestBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_room_in_tide_play_request is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGSHOWGUARD: {
                    if ("layout/dialog_show_guard_0".equals(tag)) {
                        return new DialogShowGuardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_show_guard is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * Only merge-rooted layouts bind several roots; the app has none.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * No library module the app uses brings binding layouts of its own.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>(0);
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(3);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.click, "click");
            sKeys.put(BR.onclick, "onclick");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(2);

        static {
            sKeys.put("layout/view_room_in_tide_play_request_0", R.layout.view_room_in_tide_play_request);
            sKeys.put("layout/dialog_show_guard_0", R.layout.dialog_show_guard);
        }
    }
}
