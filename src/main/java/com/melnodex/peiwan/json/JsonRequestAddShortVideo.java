/*
 * Reply of publishing a short video: its code and msg.
 */
package com.melnodex.peiwan.json;

import com.ixnenor.common.base.JsonRequestBase;

public class JsonRequestAddShortVideo extends JsonRequestBase {
}
