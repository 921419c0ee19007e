/*
 * Holds a tip pool total and a per-server list, where each row gives the tip collected, its count,
 * a full name and a server id.
 */
package com.pelvora.milagro.PojoClass.DetailReportResponse;

import java.util.List;

public class TipPoolItem {

	private double totalTipAmount;

	public double getTotalTipAmount() {
		return totalTipAmount;
	}

	public void setTotalTipAmount(double totalTipAmount) {
		this.totalTipAmount = totalTipAmount;
	}

	/**
	 * Returns the field named list; the getter and setter names differ from that field name.
	 */
	public List<TipPoolListItem> getTipPoolListItems() {
		return list;
	}

	public void setTipPoolListItems(List<TipPoolListItem> tipPoolListItems) {
		this.list = tipPoolListItems;
	}

	private List<TipPoolListItem> list;

	/**
	 * Inner rather than static, so each instance is tied to a TipPoolItem. getTotalTip and
	 * getTotalTipCount return collectedTip and collectedTipCount, and collectedTip is text, not a
	 * number.
	 */
	public class TipPoolListItem{

		private String collectedTip;

		private int collectedTipCount;

		private String fullName;

		private int serverId;

		public String getTotalTip() {
			return collectedTip;
		}

		public int getTotalTipCount() {
			return collectedTipCount;
		}

		public String getFullName() {
			return fullName;
		}

		public int getServerId() {
			return serverId;
		}
	}


}
