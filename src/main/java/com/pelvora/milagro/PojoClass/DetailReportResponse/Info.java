/*
 * Response status: a numeric code and a status string, both read-only.
 */
package com.pelvora.milagro.PojoClass.DetailReportResponse;

public class Info {
	private int code;
	private String status;

	public int getCode() {
		return code;
	}

	public String getStatus() {
		return status;
	}
}
