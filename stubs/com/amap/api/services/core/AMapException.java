/*
 * AMap search SDK stand-in (not rebuilt): a search that cannot be made. The stand-in can always
 * search, so it never throws one; it exists for the code that catches it and for the code that a
 * successful search answers with.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
