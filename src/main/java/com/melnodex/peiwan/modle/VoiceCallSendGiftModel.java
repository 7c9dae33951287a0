/*
 * An empty model with no fields or methods, so its instances carry no data.
 */
package com.melnodex.peiwan.modle;

public class VoiceCallSendGiftModel{
}
