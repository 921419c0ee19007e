/*
 * Read-only record of one payment device or gateway setup, listed inside UserPermissionDataList.
 * With getters only and no constructor, only reflection can fill its fields, and unfilled strings
 * read null.
 */
package com.pelvora.milagro.PojoClass.Permissions;

public class PaymentSettingsItem {
	private String deviceType;
	private String developerId;
	private String serialNumber;
	private String apiUrl;
	private String merchantId;
	private String paymentUserName;
	private String paymentSettingsPassword;
	/**
	 * An int, not a boolean, so callers compare numbers, and an unfilled entry reads 0.
	 */
	private int active;
	private String customerCode;
	private String transactionKey;
	private String deviceId;
	/**
	 * Typed as Object, so its runtime shape depends on what filled it, and callers must check or
	 * cast before use.
	 */
	private Object paymentGateway;

	public String getDeviceType(){
		return deviceType;
	}

	public String getDeveloperId() {
		return developerId;
	}

	public String getSerialNumber(){
		return serialNumber;
	}

	public String getApiUrl() {
		return apiUrl;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public String getPaymentUserName() {
		return paymentUserName;
	}

	public String getPaymentSettingsPassword() {
		return paymentSettingsPassword;
	}

	public int getActive() { return active; }

	public String getCustomerCode() {
		return customerCode;
	}

	public String getTransactionKey(){
		return transactionKey;
	}

	public String getDeviceId(){
		return deviceId;
	}


	public Object getPaymentGateway(){
		return paymentGateway;
	}
}
