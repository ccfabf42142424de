/*
 * View-model form of a stored block-list row: a user id and a blocked flag.
 */
package com.dalveren.app.data.viewmodel.chat2;

import com.dalveren.app.database.orm.bean.chatP2P.DBBlockUser;

public class VMBlockUser {
	private static final String TAG = "VMBlockUser";

	private long userid;
	private boolean blocked;

	/**
	 * Fills an existing destination instead of creating one; both arguments must be non-null or
	 * the calls throw.
	 */
	public static void map(final DBBlockUser src, final VMBlockUser dest) {
		dest.setUserid(src.getUserid());
		dest.setBlocked(src.getBlocked());
	}

	public final boolean getBlocked() {
		return blocked;
	}

	public final long getUserid() {
		return userid;
	}

	public void setBlocked(final boolean blocked) {
		this.blocked = blocked;
	}

	public void setUserid(final long userid) {
		this.userid = userid;
	}
}
