/*
 * JSON result of a toast call, serialized as "status" and "error" fields.
 */
package com.dalveren.addon.toast.proto;

import com.google.gson.annotations.SerializedName;
import com.dalveren.addon.common.JsonModel;

public class ToastResult extends JsonModel {
	@SerializedName("status")
	private final int status;
	@SerializedName("error")
	private final int error;
	
	public ToastResult(int status, int error) {
		this.status = status;
		this.error = error;
	}
	
	
	/**
	 * Failure is status 0 and error 1; success is status 1 and error 0.
	 */
	public static ToastResult createFailure() {
		return new ToastResult(0, 1);
	}
	
	public static ToastResult createSuccess() {
		return new ToastResult(1, 0);
	}
}
