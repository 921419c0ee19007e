/*
 * Holds a service charge summary: an overall total and a list of rows, each naming a charge with
 * its amount and count. The outer fields have getters and setters, while the row class offers only
 * getters.
 */
package com.pelvora.milagro.PojoClass.DetailReportResponse;

import java.util.List;

public class ServiceChargeItem {

	private double totalAmount;

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public List<ServiceChargeListItem> getServiceChargeList() {
		return serviceChargeList;
	}

	public void setServiceChargeList(List<ServiceChargeListItem> serviceChargeList) {
		this.serviceChargeList = serviceChargeList;
	}

	private List<ServiceChargeListItem> serviceChargeList;

	/**
	 * Static nested, so a row can be created without an outer instance. It has no setters or
	 * constructor, so its fields keep 0 or null unless something sets them by reflection.
	 */
	public static class ServiceChargeListItem {

		public double getServiceChargeAmount() {
			return serviceChargeAmount;
		}

		private double serviceChargeAmount;
		public String getServiceCharge() {
			return serviceCharge;
		}

		private String serviceCharge;

		public int getServiceChargeCount() {
			return serviceChargeCount;
		}

		private int serviceChargeCount;

	}
}
