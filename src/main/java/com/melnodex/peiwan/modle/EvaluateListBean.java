/*
 * A reply read only for its code and message, as the feedback screen reads the reply to its
 * submission.
 */
package com.melnodex.peiwan.modle;

import com.ixnenor.common.base.JsonRequestBase;

public class EvaluateListBean extends JsonRequestBase {
}
