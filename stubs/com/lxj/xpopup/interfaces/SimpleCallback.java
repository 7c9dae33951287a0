/*
 * Stand-in for XPopup's SimpleCallback (not served): hears a popup's back key before the popup
 * does; returning true means the key was handled and the popup stays.
 */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {
    public boolean onBackPressed(BasePopupView popupView) {
        return false;
    }
}
