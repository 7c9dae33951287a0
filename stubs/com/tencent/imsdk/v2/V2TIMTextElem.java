/*
 * Tencent IM stand-in: the text element type of a message. The stand-in carries custom messages
 * only, so no message holds one and there is never a text to give.
 */
package com.tencent.imsdk.v2;

public class V2TIMTextElem {
    private String text;

    public String getText() {
        return text;
    }
}
