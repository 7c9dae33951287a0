/*
 * Tencent IM stand-in: the image element type of a message. The stand-in carries text and custom
 * messages only, so no message holds one and its image list stays empty.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem {
    private final List<V2TIMImage> imageList = new ArrayList<>();

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    public static class V2TIMImage {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
