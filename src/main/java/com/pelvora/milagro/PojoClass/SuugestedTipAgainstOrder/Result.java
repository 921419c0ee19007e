/*
 * Holds one order's bill amount, split and tip flags, and suggested tip lists as Gson-mapped
 * fields. Each getter and setter reads or writes its field directly, with no checks or conversion.
 */
package com.pelvora.milagro.PojoClass.SuugestedTipAgainstOrder;

import com.google.gson.annotations.Expose;

import java.util.List;

public class Result {
    /**
     * Every field is a boxed type or a List, so a key missing from the JSON leaves it null rather
     * than zero, and unboxing a getter's result needs a null check.
     */
    @Expose
    private Double billAmount;
    @Expose
    private Long isSplitPayment;
    /**
     * isSplitPayment and showSuggestedTip are Long numbers, not booleans, and nothing here limits
     * them to particular values.
     */
    @Expose
    private Long orderId;
    @Expose
    private Long showSuggestedTip;
    /**
     * Both lists are stored and returned as the same references, and no length match between
     * suggestedTip and suggestedType is enforced.
     */
    @Expose
    private List<String> suggestedTip;
    @Expose
    private List<String> suggestedType;

    public Double getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(Double billAmount) {
        this.billAmount = billAmount;
    }

    public Long getIsSplitPayment() {
        return isSplitPayment;
    }

    public void setIsSplitPayment(Long isSplitPayment) {
        this.isSplitPayment = isSplitPayment;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getShowSuggestedTip() {
        return showSuggestedTip;
    }

    public void setShowSuggestedTip(Long showSuggestedTip) {
        this.showSuggestedTip = showSuggestedTip;
    }

    public List<String> getSuggestedTip() {
        return suggestedTip;
    }

    public void setSuggestedTip(List<String> suggestedTip) {
        this.suggestedTip = suggestedTip;
    }

    public List<String> getSuggestedType() {
        return suggestedType;
    }

    public void setSuggestedType(List<String> suggestedType) {
        this.suggestedType = suggestedType;
    }

}
