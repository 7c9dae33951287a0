/*
 * AMap search SDK stand-in (not rebuilt): a search that cannot be made.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
