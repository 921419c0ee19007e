/*
 * Read-only sales total with a list of named rows, each carrying an amount, a count and an integer
 * flag.
 */
package com.pelvora.milagro.PojoClass.DetailReportResponse;

import java.util.List;

public class TotalSales {

	private List<ListItem> list;

	private double totalSalesAmount;

	public List<ListItem> getList() {
		return list;
	}

	public double getTotalSalesAmount() {
		return totalSalesAmount;
	}


	/**
	 * Inner class tied to a TotalSales instance. It has no setters, so its fields stay 0 or null
	 * unless something sets them by reflection.
	 */
	public class ListItem{

		private double amount;

		private int flag;
		public double getAmount() {
			return amount;
		}

		public int getFlag() {
			return flag;
		}

		public String getName() {
			return name;
		}

		public int getCount() {
			return count;
		}

		private String name;


		private int count;
	}
}
