/*
 * Tencent IM stand-in: the location element type of a message. The stand-in carries text and custom
 * messages only, so no message holds one; it exists for the code that declares it.
 */
package com.tencent.imsdk.v2;

public class V2TIMLocationElem {
}
