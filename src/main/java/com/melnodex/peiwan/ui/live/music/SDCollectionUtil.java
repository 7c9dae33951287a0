/*
 * List helpers.
 */
package com.melnodex.peiwan.ui.live.music;

import java.util.List;

public class SDCollectionUtil {
    /**
     * Whether the list is null or holds nothing.
     */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
