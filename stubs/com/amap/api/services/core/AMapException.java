/*
 * AMap search SDK stand-in (not rebuilt): a search that cannot be made. The stand-in can always
 * search, so it never throws one; it exists for the code that catches it.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {
}
