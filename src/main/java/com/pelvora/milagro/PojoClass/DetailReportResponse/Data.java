/*
 * Gson model of the detail report's data object, reached through DetailReportResponse.getData().
 * Each field takes one section of the JSON: the cashDrawer object lands in the nested Amounts
 * class, the void object in the nested JsonMemberVoidItem, and the other keys in same-named fields
 * of this package's section types. Keys absent from the JSON leave their field at the Java
 * default, so section getters can return null and Amounts numbers read 0.0. Only amounts and
 * jsonMemberVoidItem have setters here; the rest are read-only after parsing.
 */
package com.pelvora.milagro.PojoClass.DetailReportResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{
    /**
     * The annotation ties the JSON key cashDrawer to this field, so the field can be renamed
     * freely but the annotation value must match the key the server sends.
     */
    @SerializedName("cashDrawer")
	private Amounts amounts;
	private String responseMsg;
	private ItemSales itemSales;
	private DeliverySales deliverySales;
    private CategorySales categorySales;
	private ServiceChargeItem serviceCharge;
	private PaidOut paidOut;
	/**
	 * A List, so Gson expects a JSON array under this key; when the key is absent the field stays
	 * null, not an empty list.
	 */
	private List<TotalLoyaltyPointItem> totalLoyaltyPoint;
	private TotalSales totalSales;
	private PaymentSummary paymentSummary;
	/**
	 * void is a Java keyword and cannot be a field name, so the annotation maps that key here.
	 * Inside Data the type name resolves to the nested Data.JsonMemberVoidItem, which shadows the
	 * package's top-level class of the same name.
	 */
	@SerializedName("void")
	private JsonMemberVoidItem jsonMemberVoidItem;
	/**
	 * Has no annotation, so Gson maps it by its own name, jsonMemberVoid; its element type is also
	 * the nested Data.JsonMemberVoidItem.
	 */
	private List<JsonMemberVoidItem> jsonMemberVoid;
	private PromoSummaryItem promoSummary;

	/**
	 * Returns the nested Data.JsonMemberVoidItem, not the top-level class, so a caller storing the
	 * result names its type Data.JsonMemberVoidItem.
	 */
	public JsonMemberVoidItem getJsonMemberVoidItem() {
		return jsonMemberVoidItem;
	}

	public void setJsonMemberVoidItem(JsonMemberVoidItem jsonMemberVoidItem) {
		this.jsonMemberVoidItem = jsonMemberVoidItem;
	}

	public static class Amounts {


        @SerializedName("localtionName")
        private String localtionName;
        @SerializedName("totalCardSaleAmounts")
        private double totalCardSaleAmounts;
        @SerializedName("totalSaleAmounts")
        private double totalSaleAmounts;
        @SerializedName("startDayAmounts")
        private double startDayAmounts;
        @SerializedName("totalCashAmounts")
        private double totalCashAmounts;
        @SerializedName("totalCashSaleAmounts")
        private double totalCashSaleAmounts;
        @SerializedName("cashTipAmount")
        private double cashTipAmount;
        @SerializedName("tipAmount")
        private double tipAmount;
        /**
         * This flag, like isCashTipAdjusted and isEnterCash, is an int rather than a boolean, so
         * callers compare it with numbers.
         */
        @SerializedName("shiftEnd")
        private int shiftEnd;
        @SerializedName("currentDateTime")
        private String currentDateTime;
        @SerializedName("isCashTipAdjusted")
        private int isCashTipAdjusted;
        @SerializedName("isEnterCash")
        private int isEnterCash;
        @SerializedName("clockInTime")
        private String clockInTime;
        @SerializedName("totalCashTipAmount")
        private double totalCashTipAmount;
        @SerializedName("dayTipAmount")
        private double dayTipAmount;
        @SerializedName("payoutAmount")
        private double payoutAmount;
        @SerializedName("totalRemainingCashTipAmount")
        private double totalRemainingCashTipAmount;
        @SerializedName("totalDayCashTipAmount")
        private double totalDayCashTipAmount;
        @SerializedName("taxAmount")
        private double taxAmount;
        @SerializedName("receiptImageUrlBase64")
        private String receiptImageUrlBase64;

        public double getPayoutAmount() {
            return payoutAmount;
        }

        public void setPayoutAmount(double payoutAmount) {
            this.payoutAmount = payoutAmount;
        }

        public double getTaxAmount() {
            return taxAmount;
        }

        public void setTaxAmount(double taxAmount) {
            this.taxAmount = taxAmount;
        }

        public double getTotalRemainingCashTipAmount() {
            return totalRemainingCashTipAmount;
        }

        public void setTotalRemainingCashTipAmount(double totalRemainingCashTipAmount) {
            this.totalRemainingCashTipAmount = totalRemainingCashTipAmount;
        }

        public double getTotalDayCashTipAmount() {
            return totalDayCashTipAmount;
        }

        public void setTotalDayCashTipAmount(double totalDayCashTipAmount) {
            this.totalDayCashTipAmount = totalDayCashTipAmount;
        }

        public double getDayTipAmount() {
            return dayTipAmount;
        }

        public void setDayTipAmount(double dayTipAmount) {
            this.dayTipAmount = dayTipAmount;
        }

        public double getTotalCashTipAmount() {
            return totalCashTipAmount;
        }

        public void setTotalCashTipAmount(double totalCashTipAmount) {
            this.totalCashTipAmount = totalCashTipAmount;
        }

        /**
         * A second block of fields; Gson maps by name, not declaration order, so where a field
         * sits in the class does not matter.
         */
        @SerializedName("clockOutTime")
        private String clockOutTime;
        @SerializedName("closingCash")
        private double closingCash;
        @SerializedName("cashInHand")
        private double cashInHand;
        @SerializedName("cashStatus")
        private double cashStatus;
        /**
         * Key and field name differ here and on the next field: totalDeliverySales fills
         * deliverySale and totalGiftCardSales fills giftCardSale, so a rename must leave the
         * annotation values alone.
         */
        @SerializedName("totalDeliverySales")
        private double deliverySale;
        @SerializedName("totalGiftCardSales")
        private double giftCardSale;
        @SerializedName("startDate")
        private String startDate;


        public double getClosingCash() {
            return closingCash;
        }

        public void setClosingCash(double closingCash) {
            this.closingCash = closingCash;
        }

        public double getCashInHand() {
            return cashInHand;
        }

        public void setCashInHand(double cashInHand) {
            this.cashInHand = cashInHand;
        }

        public double getCashStatus() {
            return cashStatus;
        }

        public void setCashStatus(double cashStatus) {
            this.cashStatus = cashStatus;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public double getDeliverySale() {
            return deliverySale;
        }

        public void setDeliverySale(double deliverySale) {
            this.deliverySale = deliverySale;
        }

        public double getGiftCardSale() {
            return giftCardSale;
        }

        public void setGiftCardSale(double giftCardSale) {
            this.giftCardSale = giftCardSale;
        }

        /**
         * Double overload; an int overload exists further down and Java picks by argument type:
         * setTotalCardSaleAmounts(5) calls the int one, setTotalCardSaleAmounts(5.5) this one.
         * Both store a double.
         */
        public void setTotalCardSaleAmounts(double totalCardSaleAmounts) {
            this.totalCardSaleAmounts = totalCardSaleAmounts;
        }

        public String getReceiptImageUrlBase64() {
            return receiptImageUrlBase64;
        }

        public void setReceiptImageUrlBase64(String receiptImageUrlBase64) {
            this.receiptImageUrlBase64 = receiptImageUrlBase64;
        }

        public String getClockInTime() {
            return clockInTime;
        }

        public void setClockInTime(String clockInTime) {
            this.clockInTime = clockInTime;
        }

        public String getClockOutTime() {
            return clockOutTime;
        }

        public void setClockOutTime(String clockOutTime) {
            this.clockOutTime = clockOutTime;
        }

        public String getLocaltionName() {
            return localtionName;
        }

        public void setLocaltionName(String localtionName) {
            this.localtionName = localtionName;
        }

        public String getCurrentDateTime() {
            return currentDateTime;
        }

        public void setCurrentDateTime(String currentDateTime) {
            this.currentDateTime = currentDateTime;
        }

        public int getIsCashTipAdjusted() {
            return isCashTipAdjusted;
        }

        public void setIsCashTipAdjusted(int isCashTipAdjusted) {
            this.isCashTipAdjusted = isCashTipAdjusted;
        }

        public int getIsEnterCash() {
            return isEnterCash;
        }

        public void setIsEnterCash(int isEnterCash) {
            this.isEnterCash = isEnterCash;
        }

        public double getTipAmount() {
            return tipAmount;
        }

        public void setTipAmount(double tipAmount) {
            this.tipAmount = tipAmount;
        }

        public double getCashTipAmount() {
            return cashTipAmount;
        }

        public void setCashTipAmount(double cashTipAmount) {
            this.cashTipAmount = cashTipAmount;
        }

        public int getShiftEnd() {
            return shiftEnd;
        }

        public void setShiftEnd(int shiftEnd) {
            this.shiftEnd = shiftEnd;
        }

        /**
         * The int overload widens on store, so 5 is kept as 5.0.
         */
        public void setTotalCardSaleAmounts(int totalCardSaleAmounts){
		 this.totalCardSaleAmounts = totalCardSaleAmounts;
		}

		public double getTotalCardSaleAmounts(){
		 return totalCardSaleAmounts;
		}

		/**
		 * This and the setters after it take an int although the field is a double, so a
		 * fractional amount needs a cast that drops the fraction: (int) 12.75 stores 12.0.
		 */
		public void setTotalCashAmounts(int totalCashAmounts){
		 this.totalCashAmounts = totalCashAmounts;
		}

		public double getTotalCashAmounts(){
		 return totalCashAmounts;
		}

		public void setTotalCashSaleAmounts(int totalCashSaleAmounts){
		 this.totalCashSaleAmounts = totalCashSaleAmounts;
		}

		public double getTotalCashSaleAmounts(){
		 return totalCashSaleAmounts;
		}

		public void setTotalSaleAmounts(int totalSaleAmounts){
		 this.totalSaleAmounts = totalSaleAmounts;
		}

		public double getTotalSaleAmounts(){
		 return totalSaleAmounts;
		}

		public void setStartDayAmounts(int startDayAmounts){
		 this.startDayAmounts = startDayAmounts;
		}

		public double getStartDayAmounts(){
		 return startDayAmounts;
		}

		/**
		 * Prints the sale, cash, tip, payout and start-day amounts with shiftEnd and
		 * isCashTipAdjusted, each in single quotes, e.g. totalSaleAmounts = '150.0'; the String
		 * fields, isEnterCash, tax, cash in hand, cash status, closing cash, delivery and gift
		 * card figures are left out.
		 */
		@Override
 		public String toString(){
			return 
				"Amounts{" + 
						"totalCardSaleAmounts = '" + totalCardSaleAmounts + '\'' +
						",totalCashAmounts = '" + totalCashAmounts + '\'' +
						",totalCashSaleAmounts = '" + totalCashSaleAmounts + '\'' +
						",totalSaleAmounts = '" + totalSaleAmounts + '\'' +
						",cashTipAmount = '" + cashTipAmount + '\'' +
						",shiftEnd = '" + shiftEnd + '\'' +
						",tipAmount = '" + tipAmount + '\'' +
						",isCashTipAdjusted = '" + isCashTipAdjusted + '\'' +
						",totalCashTipAmount = '" + totalCashTipAmount + '\'' +
						",dayTipAmount = '" + dayTipAmount + '\'' +
						",totalRemainingCashTipAmount = '" + totalRemainingCashTipAmount + '\'' +
						",totalDayCashTipAmount = '" + totalDayCashTipAmount + '\'' +
						",payoutAmount = '" + payoutAmount + '\'' +
						",startDayAmounts = '" + startDayAmounts + '\'' +
						"}";
		}
	}

	/**
	 * Nested twin of the package's JsonMemberVoidItem with the same fields; as a non-static inner
	 * class each instance belongs to an enclosing Data, and it is the type the void field and the
	 * jsonMemberVoid list use.
	 */
	public class JsonMemberVoidItem {
		private String groupCancel;
		private String itemCancel;
		private int itemCancelCount;
		private int groupCancelCount;

		public int getItemCancelCount() {
			return itemCancelCount;
		}

		public String getItemCancel() {
			return itemCancel;
		}

		public int getGroupCancelCount() {
			return groupCancelCount;
		}

		public String getGroupCancel() {
			return groupCancel;
		}
	}

	/**
	 * Returns the parsed cashDrawer section, or null when the key was absent, null in the JSON, or
	 * setAmounts(null) was called.
	 */
	public Amounts getAmounts() {
		return amounts;
	}

	public void setAmounts(Amounts amounts) {
		this.amounts = amounts;
	}

    /**
     * Section getters from here on return whatever Gson stored, with no defaults: null when the
     * key is absent or null in the JSON.
     */
    public ServiceChargeItem getServiceCharge() {
		return serviceCharge;
	}

	public PaidOut getPaidOut() {
		return paidOut;
	}

	public ItemSales getItemSales() {
		return itemSales;
	}
	public List<TotalLoyaltyPointItem> getTotalLoyaltyPoint() {
		return totalLoyaltyPoint;
	}

	public DeliverySales getDeliverySales() {
		return deliverySales;
	}

	public TotalSales getTotalSales() {
		return totalSales;
	}
	public PromoSummaryItem getPromoSummary() {
		return promoSummary;
	}

	public PaymentSummary getPaymentSummary() {
		return paymentSummary;
	}

	public CategorySales getCategorySales() {
		return categorySales;
	}

	public String getResponseMsg() {
		return responseMsg;
	}
}
