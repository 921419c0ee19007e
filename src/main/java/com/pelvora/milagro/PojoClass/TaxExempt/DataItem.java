/*
 * Holds a check number, order date, net amount, tax and response message mapped by Gson through
 * @SerializedName. Its toString output lists every field for logging.
 */
package com.pelvora.milagro.PojoClass.TaxExempt;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	/**
	 * netAmount and tax are primitive doubles, so a key missing from the JSON leaves them at 0.0
	 * instead of null.
	 */
	@SerializedName("netAmount")
	private double netAmount;

	@SerializedName("checkNo")
	private String checkNo;

	@SerializedName("responseMsg")
	private String responseMsg;

	@SerializedName("tax")
	private double tax;

	@SerializedName("orderDate")
	private String orderDate;

	public String getResponseMsg() {
		return responseMsg;
	}

	public void setResponseMsg(String responseMsg) {
		this.responseMsg = responseMsg;
	}

	public void setNetAmount(double netAmount){
		this.netAmount = netAmount;
	}

	public double getNetAmount(){
		return netAmount;
	}

	public void setCheckNo(String checkNo){
		this.checkNo = checkNo;
	}

	public String getCheckNo(){
		return checkNo;
	}

	public void setTax(double tax){
		this.tax = tax;
	}

	public double getTax(){
		return tax;
	}

	public void setOrderDate(String orderDate){
		this.orderDate = orderDate;
	}

	public String getOrderDate(){
		return orderDate;
	}

	/**
	 * Every value is wrapped in single quotes, and a null string prints as 'null'. For netAmount
	 * 12.5 and checkNo A1, the output begins DataItem{netAmount = '12.5',checkNo = 'A1',.
	 */
	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"netAmount = '" + netAmount + '\'' + 
			",checkNo = '" + checkNo + '\'' + 
			",responseMsg = '" + responseMsg + '\'' + 
			",tax = '" + tax + '\'' + 
			",orderDate = '" + orderDate + '\'' + 
			"}";
		}
}
