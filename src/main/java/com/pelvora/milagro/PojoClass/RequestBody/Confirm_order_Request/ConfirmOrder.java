/*
 * Callers build this request body through the setters, and Gson writes it as one object with a
 * "transactions" header and a "transactionDetails" line list. Both fields stay null until set.
 */
package com.pelvora.milagro.PojoClass.RequestBody.Confirm_order_Request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Body of saveTransactions and updateTransactions: the order and its lines. Serializable because
 * SplitConfirmListModelClass, which is Serializable, holds one.
 */
public class ConfirmOrder implements Serializable {

    @SerializedName("transactions")
    @Expose
    private Transactions transactions;

    @SerializedName("transactionDetails")
    @Expose
    private List<TransactionDetail> transactionDetails;

    public Transactions getTransactions() {
        return transactions;
    }

    public void setTransactions(Transactions transactions) {
        this.transactions = transactions;
    }

    public List<TransactionDetail> getTransactionDetails() {
        return transactionDetails;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up in the
     * body sent.
     */
    public void setTransactionDetails(List<TransactionDetail> transactionDetails) {
        this.transactionDetails = transactionDetails;
    }
}
