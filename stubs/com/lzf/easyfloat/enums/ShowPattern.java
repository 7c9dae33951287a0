/*
 * Stand-in for EasyFloat's ShowPattern (not served): when a floating window is shown. The app
 * only uses FOREGROUND, shown while the app is in front.
 */
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    FOREGROUND
}
