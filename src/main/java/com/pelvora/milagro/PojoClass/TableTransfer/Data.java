/*
 * Carries a response's row counts, status numbers and message strings as Gson-exposed fields. Each
 * getter and setter reads or writes one field directly, with no validation.
 */
package com.pelvora.milagro.PojoClass.TableTransfer;

import com.google.gson.annotations.Expose;

public class Data {

    /**
     * The counts are Long rather than long, so a key missing from the JSON gives null, and
     * unboxing a getter's result without a check throws NullPointerException.
     */
    @Expose
    private Long affectedRows;
    @Expose
    private Long changedRows;
    @Expose
    private Long fieldCount;
    @Expose
    private Long insertId;
    /**
     * message and responseMsg are separate fields, each mapped from its own key; neither setter
     * updates the other.
     */
    @Expose
    private String message;
    /**
     * protocol41 is a Boolean, so it can be true, false, or null when the key is missing.
     */
    @Expose
    private Boolean protocol41;
    @Expose
    private String responseMsg;
    @Expose
    private Long serverStatus;
    @Expose
    private Long warningCount;

    public Long getAffectedRows() {
        return affectedRows;
    }

    public void setAffectedRows(Long affectedRows) {
        this.affectedRows = affectedRows;
    }

    public Long getChangedRows() {
        return changedRows;
    }

    public void setChangedRows(Long changedRows) {
        this.changedRows = changedRows;
    }

    public Long getFieldCount() {
        return fieldCount;
    }

    public void setFieldCount(Long fieldCount) {
        this.fieldCount = fieldCount;
    }

    public Long getInsertId() {
        return insertId;
    }

    public void setInsertId(Long insertId) {
        this.insertId = insertId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getProtocol41() {
        return protocol41;
    }

    public void setProtocol41(Boolean protocol41) {
        this.protocol41 = protocol41;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public Long getServerStatus() {
        return serverStatus;
    }

    public void setServerStatus(Long serverStatus) {
        this.serverStatus = serverStatus;
    }

    public Long getWarningCount() {
        return warningCount;
    }

    public void setWarningCount(Long warningCount) {
        this.warningCount = warningCount;
    }

}
