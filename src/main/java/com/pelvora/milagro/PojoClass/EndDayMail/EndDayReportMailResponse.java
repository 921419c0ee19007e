/*
 * Top-level end-of-day response that wraps the data, info and error sections and exposes them
 * through getters.
 */
package com.pelvora.milagro.PojoClass.EndDayMail;

import com.google.gson.annotations.SerializedName;

public class EndDayReportMailResponse {

	@SerializedName("data")
	private Data data;

	@SerializedName("info")
	private Info info;

	/**
	 * Resolves to this package's empty Error, not java.lang.Error, because same-package types take
	 * precedence over java.lang.
	 */
	@SerializedName("error")
	private Error error;

	public Data getData() {
		return data;
	}

	public Error getError() {
		return error;
	}

	public Info getInfo() {
		return info;
	}

}
