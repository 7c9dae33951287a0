/*
 * Stand-in for XPopup's PopupInfo (not served): the options an XPopup.Builder collects for one
 * popup, read by BasePopupView when it shows, takes touches and handles the back key.
 */
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.SimpleCallback;

public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean isClickThrough;
    public boolean isTouchThrough;
    public boolean isRequestFocus = true;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean enableDrag;
    public int offsetX;
    public int offsetY;
    public SimpleCallback xPopupCallback;
}
