/*
 * Pairs a gift card name and amount with a list of GiftCardDetail entries. Both levels keep
 * amounts as Strings, and nothing here makes the outer gcAmount agree with the details' amounts.
 * Every field starts null until set.
 */
package com.pelvora.milagro.PojoClass;

import java.util.List;

public class GiftCardMultipleItems {

    private String gcName;
    private String gcAmount;
    private List<GiftCardDetail> giftCardDetailList;

    public String getGcName() {
        return gcName;
    }

    public void setGcName(String gcName) {
        this.gcName = gcName;
    }

    public String getGcAmount() {
        return gcAmount;
    }

    public void setGcAmount(String gcAmount) {
        this.gcAmount = gcAmount;
    }

    public List<GiftCardDetail> getGiftCardDetailList() {
        return giftCardDetailList;
    }

    public void setGiftCardDetailList(List<GiftCardDetail> giftCardDetailList) {
        this.giftCardDetailList = giftCardDetailList;
    }

    /**
     * A static nested class, so a detail can be created without an outer instance. gcIsCustom is a
     * String, not a boolean, so callers compare text rather than test a flag.
     */
    public static class GiftCardDetail {
        private String gcNumber;
        private String gcAmount ;
        private String gcIsCustom ;
        private String gcSerialNo ;

        public String getGcNumber() {
            return gcNumber;
        }

        public void setGcNumber(String gcNumber) {
            this.gcNumber = gcNumber;
        }

        public String getGcSerialNo() {
            return gcSerialNo;
        }

        public void setGcSerialNo(String gcSerialNo) {
            this.gcSerialNo = gcSerialNo;
        }

        public String getGcIsCustom() {
            return gcIsCustom;
        }

        public void setGcIsCustom(String gcIsCustom) {
            this.gcIsCustom = gcIsCustom;
        }

        public String getGcAmount() {
            return gcAmount;
        }

        public void setGcAmount(String gcAmount) {
            this.gcAmount = gcAmount;
        }
    }

}
