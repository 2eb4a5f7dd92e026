// Stand-in for Google Play Games services' message listener: gets the room's messages from other participants.
package com.google.android.gms.games.multiplayer.realtime;

public interface RealTimeMessageReceivedListener {

	void onRealTimeMessageReceived(RealTimeMessage message);
}
