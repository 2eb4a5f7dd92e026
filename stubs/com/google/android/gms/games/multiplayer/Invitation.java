// Stand-in for Google Play Games services' Invitation: an invitation to a real-time room; Parcelable, as it travels in Intents and bundles.
package com.google.android.gms.games.multiplayer;

import android.os.Parcel;
import android.os.Parcelable;

public class Invitation implements Parcelable {

	private final String invitationId;
	private final Participant inviter;
	private final int variant;

	public Invitation(String invitationId, Participant inviter, int variant) {
		this.invitationId = invitationId;
		this.inviter = inviter;
		this.variant = variant;
	}

	public String getInvitationId() {
		return invitationId;
	}

	public Participant getInviter() {
		return inviter;
	}

	/** The room's variant, as its creator set it. */
	public int getVariant() {
		return variant;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(invitationId);
		out.writeString(inviter.getParticipantId());
		out.writeString(inviter.getDisplayName());
		out.writeInt(inviter.getStatus());
		out.writeInt(variant);
	}

	public static final Parcelable.Creator<Invitation> CREATOR = new Parcelable.Creator<Invitation>() {
		@Override
		public Invitation createFromParcel(Parcel in) {
			String id = in.readString();
			Participant inviter = new Participant(in.readString(), in.readString(), in.readInt());
			return new Invitation(id, inviter, in.readInt());
		}

		@Override
		public Invitation[] newArray(int size) {
			return new Invitation[size];
		}
	};
}
