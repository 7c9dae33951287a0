/*
 * The room's report screen: the same screen as ReportNewActivity (the reported user's id comes in
 * REPORT_USER_ID), under the name the room opens.
 */
package com.melnodex.peiwan.ui;

public class ReportActivity extends ReportNewActivity {
}
