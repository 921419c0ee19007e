package com.pelvora.milagro.PojoClass.UpdateServiceType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@Expose
	@SerializedName("details")
	private Details details;

	@SerializedName("responseMsg")
	private String responseMsg;

	public void setResponseMsg(String responseMsg){
		this.responseMsg = responseMsg;
	}

	public String getResponseMsg(){
		return responseMsg;
	}

	public Details getDetails() {
		return details;
	}

	public void setDetails(Details details) {
		this.details = details;
	}

	/**
	 * Details does not override toString, so its part of the output is only the default class name
	 * and hash.
	 */
	@Override
 	public String toString(){
		return 
			"Data{" + 
			"responseMsg='" + responseMsg + '\'' + 
			", details=" + details +
			"}";
		}

	/**
	 * Inner, non-static class: building one in code needs an enclosing Data, e.g. data.new
	 * Details().
	 */
	public class Details {

		@Expose
		private List<PaymentSetting> paymentSettings;
		/**
		 * paymentTypeId is kept as a String, so a numeric id must be parsed by the caller.
		 */
		@Expose
		private String paymentTypeId;

		/**
		 *
		 * @return
		 * The paymentSettings
		 */
		public List<PaymentSetting> getPaymentSettings() {
			return paymentSettings;
		}

		/**
		 *
		 * @param paymentSettings
		 * The paymentSettings
		 */
		public void setPaymentSettings(List<PaymentSetting> paymentSettings) {
			this.paymentSettings = paymentSettings;
		}

		/**
		 *
		 * @return
		 * The paymentTypeId
		 */
		public String getPaymentTypeId() {
			return paymentTypeId;
		}

		/**
		 *
		 * @param paymentTypeId
		 * The paymentTypeId
		 */
		public void setPaymentTypeId(String paymentTypeId) {
			this.paymentTypeId = paymentTypeId;
		}

	}

	/**
	 * Also an inner, non-static class; building one in code needs an enclosing Data, e.g. data.new
	 * PaymentSetting().
	 */
	public class PaymentSetting {

		/**
		 * active is a Long flag, not a Boolean. It is null when the key is absent, so unboxing it
		 * can throw.
		 */
		@Expose
		private Long active;
		@Expose
		private String apiUrl;
		@Expose
		private String customerCode;
		@Expose
		private String developerId;
		@Expose
		private String deviceId;
		@Expose
		private String deviceType;
		@Expose
		private String merchantId;
		@Expose
		private String paymentGateway;
		/**
		 * Password, user name and transaction key arrive as plain String values, with nothing here
		 * altering them.
		 */
		@Expose
		private String paymentSettingsPassword;
		@Expose
		private String paymentUserName;
		@Expose
		private String serialNumber;
		@Expose
		private String transactionKey;

		/**
		 *
		 * @return
		 * The active
		 */
		public Long getActive() {
			return active;
		}

		/**
		 *
		 * @param active
		 * The active
		 */
		public void setActive(Long active) {
			this.active = active;
		}

		/**
		 *
		 * @return
		 * The apiUrl
		 */
		public String getApiUrl() {
			return apiUrl;
		}

		/**
		 *
		 * @param apiUrl
		 * The apiUrl
		 */
		public void setApiUrl(String apiUrl) {
			this.apiUrl = apiUrl;
		}

		/**
		 *
		 * @return
		 * The customerCode
		 */
		public String getCustomerCode() {
			return customerCode;
		}

		/**
		 *
		 * @param customerCode
		 * The customerCode
		 */
		public void setCustomerCode(String customerCode) {
			this.customerCode = customerCode;
		}

		/**
		 *
		 * @return
		 * The developerId
		 */
		public String getDeveloperId() {
			return developerId;
		}

		/**
		 *
		 * @param developerId
		 * The developerId
		 */
		public void setDeveloperId(String developerId) {
			this.developerId = developerId;
		}

		/**
		 *
		 * @return
		 * The deviceId
		 */
		public String getDeviceId() {
			return deviceId;
		}

		/**
		 *
		 * @param deviceId
		 * The deviceId
		 */
		public void setDeviceId(String deviceId) {
			this.deviceId = deviceId;
		}

		/**
		 *
		 * @return
		 * The deviceType
		 */
		public String getDeviceType() {
			return deviceType;
		}

		/**
		 *
		 * @param deviceType
		 * The deviceType
		 */
		public void setDeviceType(String deviceType) {
			this.deviceType = deviceType;
		}

		/**
		 *
		 * @return
		 * The merchantId
		 */
		public String getMerchantId() {
			return merchantId;
		}

		/**
		 *
		 * @param merchantId
		 * The merchantId
		 */
		public void setMerchantId(String merchantId) {
			this.merchantId = merchantId;
		}

		/**
		 *
		 * @return
		 * The paymentGateway
		 */
		public String getPaymentGateway() {
			return paymentGateway;
		}

		/**
		 *
		 * @param paymentGateway
		 * The paymentGateway
		 */
		public void setPaymentGateway(String paymentGateway) {
			this.paymentGateway = paymentGateway;
		}

		/**
		 *
		 * @return
		 * The paymentSettingsPassword
		 */
		public String getPaymentSettingsPassword() {
			return paymentSettingsPassword;
		}

		/**
		 *
		 * @param paymentSettingsPassword
		 * The paymentSettingsPassword
		 */
		public void setPaymentSettingsPassword(String paymentSettingsPassword) {
			this.paymentSettingsPassword = paymentSettingsPassword;
		}

		/**
		 *
		 * @return
		 * The paymentUserName
		 */
		public String getPaymentUserName() {
			return paymentUserName;
		}

		/**
		 *
		 * @param paymentUserName
		 * The paymentUserName
		 */
		public void setPaymentUserName(String paymentUserName) {
			this.paymentUserName = paymentUserName;
		}

		/**
		 *
		 * @return
		 * The serialNumber
		 */
		public String getSerialNumber() {
			return serialNumber;
		}

		/**
		 *
		 * @param serialNumber
		 * The serialNumber
		 */
		public void setSerialNumber(String serialNumber) {
			this.serialNumber = serialNumber;
		}

		/**
		 *
		 * @return
		 * The transactionKey
		 */
		public String getTransactionKey() {
			return transactionKey;
		}

		/**
		 *
		 * @param transactionKey
		 * The transactionKey
		 */
		public void setTransactionKey(String transactionKey) {
			this.transactionKey = transactionKey;
		}

	}
}
