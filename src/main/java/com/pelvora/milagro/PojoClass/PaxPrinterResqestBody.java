/*
 * Request body listing device details and printer addresses for Gson serialization, with a getter
 * and setter for each field. Every field is bound to a JSON key through @SerializedName, and that
 * key, not the Java field name, decides what goes on the wire. Several keys differ from their
 * fields: kitchenPrinterIP is written as "hotKitchenPrinterIP", MiscellaneousPrinterIP as
 * "miscPrinterIP" and deviceManufacturer as "deviceManufacture". All values are Strings.
 */
package com.pelvora.milagro.PojoClass;

import com.google.gson.annotations.SerializedName;

public class PaxPrinterResqestBody
{
	public String getEdynamoMacId() {
		return edynamoMacId;
	}

	public void setEdynamoMacId(String edynamoMacId) {
		this.edynamoMacId = edynamoMacId;
	}

	@SerializedName("edynamoMacId")
	private String edynamoMacId;

	/**
	 * A Java field can be renamed freely, but changing the annotation string changes the key the
	 * receiving side sees.
	 */
	@SerializedName("hotKitchenPrinterIP")
	private String kitchenPrinterIP;

	public String getKitchenPrinterIP() {
		return kitchenPrinterIP;
	}

	public void setKitchenPrinterIP(String kitchenPrinterIP) {
		this.kitchenPrinterIP = kitchenPrinterIP;
	}

	public String getColdkitchenPrinterIP() {
		return ColdkitchenPrinterIP;
	}

	public void setColdkitchenPrinterIP(String coldkitchenPrinterIP) {
		ColdkitchenPrinterIP = coldkitchenPrinterIP;
	}

	public String getBarPrinterIP() {
		return BarPrinterIP;
	}

	public void setBarPrinterIP(String barPrinterIP) {
		BarPrinterIP = barPrinterIP;
	}

	/**
	 * The capitalised field names have no effect on the output, because the annotations fix the
	 * keys as "coldKitchenPrinterIP" and "barPrinterIP".
	 */
	@SerializedName("coldKitchenPrinterIP")
	private String ColdkitchenPrinterIP;

	@SerializedName("barPrinterIP")
	private String BarPrinterIP;


	@SerializedName("miscPrinterIP")
	private String MiscellaneousPrinterIP;

	/**
	 * The JSON key is "deviceManufacture" exactly as written here, even though the Java field is
	 * deviceManufacturer.
	 */
	@SerializedName("deviceManufacture")
		private String deviceManufacturer;


	public String getDeviceManufacturer() {
		return deviceManufacturer;
	}

	public void setDeviceManufacturer(String deviceManufacturer) {
		this.deviceManufacturer = deviceManufacturer;
	}

	public String getMiscellaneousPrinterIP() {
		return MiscellaneousPrinterIP;
	}

	public void setMiscellaneousPrinterIP(String miscellaneousPrinterIP) {
		MiscellaneousPrinterIP = miscellaneousPrinterIP;
	}

	@SerializedName("deviceModel")
	private String deviceModel;


	@SerializedName("serviceType")
	private String serviceType;

	/**
	 * Field and key are both "UUID"; inside setUUID the parameter shadows the field, so the
	 * assignment needs this.UUID.
	 */
	@SerializedName("UUID")
	private String UUID;
	@SerializedName("printerIP")
	private String printerIP;

	@SerializedName("paxIP")
	private String paxIP;


	@SerializedName("deviceIP")
	private String deviceIP;

	@SerializedName("macIP")
	private String macIP;

	/**
	 * Fields that are never set stay null, and Gson's default configuration leaves null fields out
	 * of the JSON it writes.
	 */
	@SerializedName("updateType")
	private String updateType;

	public String getDeviceModel() {
		return deviceModel;
	}

	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}

	public String getServiceType()
	{
		return serviceType;
	}

	public void setServiceType(String serviceType)
	{
		this.serviceType = serviceType;
	}

	public String getUUID()
	{
		return UUID;
	}

	public void setUUID(String UUID)
	{
		this.UUID = UUID;
	}

	public String getPrinterIP()
	{
		return printerIP;
	}

	public void setPrinterIP(String printerIP)
	{
		this.printerIP = printerIP;
	}

	public String getPaxIP()
	{
		return paxIP;
	}

	public void setPaxIP(String paxIP)
	{
		this.paxIP = paxIP;
	}

	public String getDeviceIP()
	{
		return deviceIP;
	}

	public void setDeviceIP(String deviceIP)
	{
		this.deviceIP = deviceIP;
	}

	public String getMacIP()
	{
		return macIP;
	}

	public void setMacIP(String macIP)
	{
		this.macIP = macIP;
	}

	public String getUpdateType()
	{
		return updateType;
	}

	public void setUpdateType(String updateType)
	{
		this.updateType = updateType;
	}
}
