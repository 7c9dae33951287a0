/*
 * Base of a live room's business logic (requests, room state and IM of one room session); the
 * voice room's VoiceLiveBusiness is the one kind there is.
 */
package com.melnodex.peiwan.ui.live.business;

public abstract class LiveBusiness {
}
