/*
 * Gson unwraps the outer "Response" object into Response, whose Info holds the boxed status code
 * and whose data list holds Datum orders. Each Datum carries the check, table and floor map, the
 * order status, split and promo-code markers, and the money figures as text. It also holds three
 * nested lists: ItemDetail lines, split details and partial payments. Callers read
 * getResponse().getInfo().getCode() first, then getResponse().getData() and each order's
 * getItemDetails(). ItemDetail is the only type with a setter, for its hold flag.
 */
package com.pelvora.milagro.PojoClass.ResponseBody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelvora.milagro.PojoClass.PartialPaymentDetails;
import com.pelvora.milagro.PojoClass.SplitListByIdsss.SplitDetailsOfListResponse;

import java.util.List;

/**
 * Given {"Response":{"info":{"code":200},"data":[{...}]}}, getResponse().getInfo().getCode()
 * returns 200 and getResponse().getData().get(0) is the first Datum.
 */
public class TransactioDataByOrderId {

    /**
     * The order reply wraps info and data in one more object; its key is "Response", as in
     * ListByIdByQtyResponse.
     */
    @SerializedName("Response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {

        @SerializedName("info")
        @Expose
        private Info info;
        /**
         * Null when the reply has no "data" key, and empty when it sends []. Only the first case
         * needs a null check before iterating.
         */
        @SerializedName("data")
        @Expose
        private List<Datum> data;

        public Info getInfo() {
            return info;
        }

        public List<Datum> getData() {
            return data;
        }
    }

    public static class Info {

        /**
         * Boxed: the caller compares it with equals(200).
         */
        @SerializedName("code")
        @Expose
        private Integer code;

        public Integer getCode() {
            return code;
        }
    }

    /**
     * One order as the server sends it. Gson skips any key in the order that has no annotated
     * field here.
     */
    public static class Datum {

        @SerializedName("checkNo")
        @Expose
        private String checkNo;
        /**
         * Kept as text, while floormapId beside it is an int, so table ids compare as strings.
         */
        @SerializedName("tableId")
        @Expose
        private String tableId;
        @SerializedName("tableNo")
        @Expose
        private String tableNo;
        /**
         * Primitive ints: a missing "floormapId", "orderStatus", "isSplitPayment" or "promocodeId"
         * reads as 0, the same as a sent 0.
         */
        @SerializedName("floormapId")
        @Expose
        private int floormapId;
        @SerializedName("orderStatus")
        @Expose
        private int orderStatus;
        /**
         * A numeric flag rather than a boolean, so Gson fails on a JSON true or false here.
         */
        @SerializedName("isSplitPayment")
        @Expose
        private int isSplitPayment;
        @SerializedName("promocodeId")
        @Expose
        private int promocodeId;
        /**
         * The money fields are text as received, for example "12.50". Arithmetic on them needs
         * parsing, and a null from a missing key must be handled first.
         */
        @SerializedName("billAmount")
        @Expose
        private String billAmount;
        @SerializedName("netAmount")
        @Expose
        private String netAmount;
        @SerializedName("tax")
        @Expose
        private String tax;
        @SerializedName("serviceType")
        @Expose
        private String serviceType;
        @SerializedName("receiptImageUrlBase64")
        @Expose
        private String receiptImageUrlBase64;
        @SerializedName("itemDetails")
        @Expose
        private List<ItemDetail> itemDetails;
        /**
         * The element types come from other PojoClass packages. Both lists are null when their
         * keys are missing.
         */
        @SerializedName("splitDetails")
        @Expose
        private List<SplitDetailsOfListResponse> splitDetails;
        @SerializedName("partialPaymentDetails")
        @Expose
        private List<PartialPaymentDetails> partialPaymentDetails;

        public String getCheckNo() {
            return checkNo;
        }

        public String getTableId() {
            return tableId;
        }

        public String getTableNo() {
            return tableNo;
        }

        public int getFloormapId() {
            return floormapId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getIsSplitPayment() {
            return isSplitPayment;
        }

        public int getPromocodeId() {
            return promocodeId;
        }

        public String getBillAmount() {
            return billAmount;
        }

        public String getNetAmount() {
            return netAmount;
        }

        public String getTax() {
            return tax;
        }

        public String getServiceType() {
            return serviceType;
        }

        public String getReceiptImageUrlBase64() {
            return receiptImageUrlBase64;
        }

        public List<ItemDetail> getItemDetails() {
            return itemDetails;
        }

        public List<SplitDetailsOfListResponse> getSplitDetails() {
            return splitDetails;
        }

        public List<PartialPaymentDetails> getPartialPaymentDetails() {
            return partialPaymentDetails;
        }
    }

    /**
     * One line of an order, listed under the order's "itemDetails".
     */
    public static class ItemDetail {

        /**
         * Boxed, so a line without "detailsId" or "itemId" gives null instead of 0, and unboxing a
         * null into an int throws.
         */
        @SerializedName("detailsId")
        @Expose
        private Integer detailsId;
        @SerializedName("itemId")
        @Expose
        private Integer itemId;
        @SerializedName("name")
        @Expose
        private String name;
        /**
         * qty is a plain int, while the price, total and tax beside it stay text.
         */
        @SerializedName("qty")
        @Expose
        private int qty;
        @SerializedName("itemPrice")
        @Expose
        private String itemPrice;
        @SerializedName("itemTotal")
        @Expose
        private String itemTotal;
        @SerializedName("itemTax")
        @Expose
        private String itemTax;
        /**
         * A JSON array of ModifierDetail kept as text ("[]" when there is none).
         */
        @SerializedName("modifierDetails")
        @Expose
        private String modifierDetails;
        @SerializedName("specialInstruction")
        @Expose
        private String specialInstruction;
        @SerializedName("itemImageUrl")
        @Expose
        private String itemImageUrl;
        /**
         * The JSON key is "onHold", as in Item and TransactionDetail.
         */
        @SerializedName("onHold")
        @Expose
        private int itemOnHold;
        /**
         * An int flag; a missing key reads as 0.
         */
        @SerializedName("isSelectedForOnHold")
        @Expose
        private int isSelectedForOnHold;
        /**
         * The gift-card fields are text, and they are null on a line sent without them.
         */
        @SerializedName("giftCardNumber")
        @Expose
        private String giftCardNumber;
        @SerializedName("gcSplitID")
        @Expose
        private String gcSplitID;
        @SerializedName("gcAuthCode")
        @Expose
        private String gcAuthCode;
        @SerializedName("isVoidRefundDone")
        @Expose
        private int isVoidRefundDone;

        public Integer getDetailsId() {
            return detailsId;
        }

        public Integer getItemId() {
            return itemId;
        }

        public String getName() {
            return name;
        }

        public int getQty() {
            return qty;
        }

        public String getItemPrice() {
            return itemPrice;
        }

        public String getItemTotal() {
            return itemTotal;
        }

        public String getItemTax() {
            return itemTax;
        }

        public String getModifierDetails() {
            return modifierDetails;
        }

        public String getSpecialInstruction() {
            return specialInstruction;
        }

        public String getItemImageUrl() {
            return itemImageUrl;
        }

        public int getItemOnHold() {
            return itemOnHold;
        }

        /**
         * The only setter in this file. It changes the hold flag on the parsed object in memory,
         * and nothing here sends that change back.
         */
        public void setItemOnHold(int itemOnHold) {
            this.itemOnHold = itemOnHold;
        }

        public int getIsSelectedForOnHold() {
            return isSelectedForOnHold;
        }

        public String getGiftCardNumber() {
            return giftCardNumber;
        }

        public String getGcSplitID() {
            return gcSplitID;
        }

        public String getGcAuthCode() {
            return gcAuthCode;
        }

        public int getIsVoidRefundDone() {
            return isVoidRefundDone;
        }
    }
}
