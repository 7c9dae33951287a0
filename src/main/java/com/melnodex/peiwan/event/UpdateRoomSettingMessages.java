/*
 * Posted after the room settings were saved, so the open room reloads its details.
 */
package com.melnodex.peiwan.event;

public class UpdateRoomSettingMessages {
}
