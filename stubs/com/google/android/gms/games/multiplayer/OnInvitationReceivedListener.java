// Stand-in for Google Play Games services' invitation listener: told when an invitation arrives for the signed-in player.
package com.google.android.gms.games.multiplayer;

public interface OnInvitationReceivedListener {

	void onInvitationReceived(Invitation invitation);

	void onInvitationRemoved(String invitationId);
}
