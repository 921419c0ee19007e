/*
 * Gift card result fields, all strings; currentBalance must be parsed, for example with
 * BigDecimal, before arithmetic, and nothing here sets a value.
 */
package com.pelvora.milagro.PojoClass.DeactivateGiftCard;

public class Data{
	private String authorizationCode;
	private String currentBalance;
	private String terminalId;
	private String cardNumber;
	private String responseMsg;

	public String getAuthorizationCode() {
		return authorizationCode;
	}

	public String getCurrentBalance() {
		return currentBalance;
	}

	public String getTerminalId() {
		return terminalId;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public String getResponseMsg() {
		return responseMsg;
	}
}
