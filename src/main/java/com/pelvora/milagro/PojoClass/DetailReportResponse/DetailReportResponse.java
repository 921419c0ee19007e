/*
 * Top-level detail report response wrapping the Data sections, an Error and Info status.
 */
package com.pelvora.milagro.PojoClass.DetailReportResponse;

public class DetailReportResponse{
	private Data data;
	private Error error;
	private Info info;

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
