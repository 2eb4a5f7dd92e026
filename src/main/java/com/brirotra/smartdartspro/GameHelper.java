package com.brirotra.smartdartspro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Multiplayer;

/**
 * Signs the player in to the games service through one GoogleApiClient and tells the listener when
 * the player is signed in (onSignInSucceeded) and when sign-in failed or ended (onSignInFailed).
 * Connection results arrive later on the main thread.
 */
public class GameHelper implements GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {

	/** What BaseGameActivity implements: GameActivity's onSignInSucceeded() and onSignInFailed(). */
	public interface GameHelperListener {
		// The player is signed in.
		void onSignInSucceeded();

		// Sign-in failed, or the player signed out or was disconnected.
		void onSignInFailed();
	}

	private Activity activity;
	// Client type flags from the activity; the stand-in client serves every type.
	private final int clientType;
	private GoogleApiClient apiClient;
	private GameHelperListener listener;
	private boolean autoStartSignIn = false;
	// Set once the player has signed in, cleared by signOut or a failed sign-in: onStart then
	// connects again after the activity was stopped.
	private boolean signInWanted = false;
	// The invitation that came with the last connection, if any.
	private String invitationId = null;

	/**
	 * Call setup before onStart or any sign-in call. Those use the client that setup builds.
	 */
	public GameHelper(Activity activity, int clientType) {
		this.activity = activity;
		this.clientType = clientType;
	}

	public void setAutoStartSignIn(boolean autoStartSignIn) {
		this.autoStartSignIn = autoStartSignIn;
	}

	/**
	 * A second call only replaces the listener. The first client stays, with this helper as its
	 * callbacks.
	 */
	public void setup(GameHelperListener listener) {
		this.listener = listener;
		if (apiClient == null) {
			Log.d("GameHelper", "Setting up, client type " + clientType);
			// The client is built with the first activity and keeps it. Later onStart calls only
			// update the helper's own reference.
			apiClient = new GoogleApiClient.Builder(activity)
					.addConnectionCallbacks(this)
					.addOnConnectionFailedListener(this).build();
		}
	}

	public void onStart(Activity activity) {
		this.activity = activity;
		// With autoStartSignIn set, every start connects. Otherwise only a player who signed in
		// earlier is connected again.
		if (autoStartSignIn || signInWanted) {
			apiClient.connect();
		}
	}

	public void onStop() {
		// The connection is dropped while the activity is stopped, without telling the listener;
		// onStart connects again if the player was signed in.
		if (apiClient != null) {
			apiClient.disconnect();
		}
	}

	public void onActivityResult(int requestCode, int responseCode, Intent intent) {
		// Sign-in here never opens a resolution screen, so no result belongs to the helper; the
		// activity handles its own request codes after this call.
	}

	public GoogleApiClient getApiClient() {
		return apiClient;
	}

	public String getInvitationId() {
		return invitationId;
	}

	public boolean isSignedIn() {
		// False while a connection is still under way. Only a finished connection counts.
		return apiClient != null && apiClient.isConnected();
	}

	/**
	 * The result arrives later, through onConnected or onConnectionFailed, not from this call.
	 */
	public void beginUserInitiatedSignIn() {
		if (apiClient.isConnected()) {
			// Already signed in: tell the listener again.
			notifyShow();
		} else {
			apiClient.connect();
		}
	}

	public void signOut() {
		// Cleared first, so the next onStart does not connect again.
		signInWanted = false;
		invitationId = null;
		// A sign-in still under way is cancelled too, and the listener hears onSignInFailed.
		if (apiClient.isConnected() || apiClient.isConnecting()) {
			apiClient.disconnect();
			notifyHide();
		}
	}

	/**
	 * Unlike signOut, signInWanted stays set, so the next onStart connects again. A connection
	 * still under way is left alone.
	 */
	public void disconnect() {
		if (apiClient.isConnected()) {
			apiClient.disconnect();
			notifyHide();
		}
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		signInWanted = true;
		// Reset on each connection, so an invitation id never outlives the connection that brought
		// it.
		invitationId = null;
		if (connectionHint != null) {
			Invitation invitation = connectionHint.getParcelable(Multiplayer.EXTRA_INVITATION);
			if (invitation != null) {
				invitationId = invitation.getInvitationId();
			}
		}
		notifyShow();
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		Log.w("GameHelper", "Sign-in failed, error " + result.getErrorCode());
		// No resolution is tried. A failure ends sign-in, and onStart will not retry it.
		signInWanted = false;
		notifyHide();
	}

	private void notifyShow() {
		if (listener != null) {
			listener.onSignInSucceeded();
		}
	}

	private void notifyHide() {
		if (listener != null) {
			listener.onSignInFailed();
		}
	}
}
