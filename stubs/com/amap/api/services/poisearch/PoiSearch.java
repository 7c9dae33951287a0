/*
 * AMap search SDK stand-in (not rebuilt): a keyword search for places within a bound. It
 * answers from a small list built around the bound's centre: one place of each common kind, named
 * after the keyword (or "附近" for none), a few hundred metres apart; places outside the radius
 * and past the page size are left out. The answer comes on the main thread.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    private static final String[] KINDS = {"广场", "公园", "商场", "地铁站", "咖啡馆", "图书馆", "医院", "学校"};

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private final String keyword;
        private int pageSize = 20;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword.trim();
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> pois = new ArrayList<>();
        LatLonPoint c = bound == null ? new LatLonPoint(0, 0) : bound.center;
        String name = query.keyword.isEmpty() ? "附近" : query.keyword;
        for (int i = 0; i < KINDS.length && pois.size() < query.pageSize; i++) {
            double lat = c.getLatitude() + (i + 1) * 0.003 * (i % 2 == 0 ? 1 : -1);
            double lng = c.getLongitude() + (i + 1) * 0.002;
            int metres = (int) distance(c.getLatitude(), c.getLongitude(), lat, lng);
            if (bound != null && metres > bound.radius) continue;
            pois.add(new PoiItem(name + KINDS[i], "距离" + metres + "米", new LatLonPoint(lat, lng), "", "", ""));
        }
        PoiResult result = new PoiResult(pois);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
