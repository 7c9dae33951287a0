/*
 * StringUtils.toInt decides withdrawal limits, room ids and response codes from server values.
 */
package com.melnodex.peiwan;

import static org.junit.Assert.assertEquals;

import com.ixnenor.common.utils.StringUtils;

import org.junit.Test;

public class StringUtilsTest {
    @Test
    public void toIntReadsServerValues() {
        assertEquals(100, StringUtils.toInt("100.00"));
        assertEquals(-1, StringUtils.toInt(" -1 "));
        assertEquals(1, StringUtils.toInt(1));
        assertEquals(0, StringUtils.toInt("abc"));
        assertEquals(0, StringUtils.toInt(null));
        assertEquals(0, StringUtils.toInt("99999999999"));
    }
}
