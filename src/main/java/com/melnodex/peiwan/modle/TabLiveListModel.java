/*
 * A row of the video-live list that JsonRequestGetVideoLive parses; nothing reads its fields.
 */
package com.melnodex.peiwan.modle;

public class TabLiveListModel {
}
