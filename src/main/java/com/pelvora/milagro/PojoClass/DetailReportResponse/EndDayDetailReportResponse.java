/*
 * Same envelope as DetailReportResponse, but its data is the smaller EndDayReportData with cash
 * drawer, totals and payments.
 */
package com.pelvora.milagro.PojoClass.DetailReportResponse;

public class EndDayDetailReportResponse{
	private EndDayReportData data;
	private Error error;
	private Info info;

	public EndDayReportData getData() {
		return data;
	}

	public Error getError() {
		return error;
	}

	public Info getInfo() {
		return info;
	}
}
