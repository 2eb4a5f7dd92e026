// Stand-in for Google Play services' GoogleApiClient: a sign-in connection to the in-memory games service (no network).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.Games;

/**
 * connect() succeeds (unless a test refused sign-in) and reports on the main Looper, as a service
 * answers later: onConnected with the connection hint (a pending invitation, if any) or
 * onConnectionFailed. disconnect() drops the connection without a callback.
 */
public class GoogleApiClient {

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	public static class Builder {
		private ConnectionCallbacks callbacks;
		private OnConnectionFailedListener failedListener;

		/**
		 * The context is ignored here; the Play services Builder keeps it for the connection.
		 */
		public Builder(Context context) {
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
			this.callbacks = callbacks;
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			this.failedListener = listener;
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(callbacks, failedListener);
		}
	}

	private static boolean signInRefused;

	private final ConnectionCallbacks callbacks;
	private final OnConnectionFailedListener failedListener;
	private boolean connected;
	private boolean connecting;

	private GoogleApiClient(ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
		this.callbacks = callbacks;
		this.failedListener = failedListener;
	}

	/** Test hook: while true, every connect fails with ConnectionResult.SIGN_IN_FAILED. */
	public static void setSignInRefusedForTest(boolean refused) {
		signInRefused = refused;
	}

	public void connect() {
		if (connected || connecting) {
			return;
		}
		connecting = true;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!connecting) {
					return; // disconnect() came first
				}
				connecting = false;
				if (signInRefused) {
					if (failedListener != null) {
						failedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_FAILED));
					}
					return;
				}
				connected = true;
				Bundle hint = Games.takeConnectionHint();
				if (callbacks != null) {
					callbacks.onConnected(hint);
				}
			}
		});
	}

	public void disconnect() {
		connected = false;
		connecting = false;
	}

	public boolean isConnected() {
		return connected;
	}

	public boolean isConnecting() {
		return connecting;
	}
}
