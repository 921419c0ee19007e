/*
 * One table on a floor map as Gson maps it from the layout reply: its position and size, shape,
 * number, seat counts, status, the server and customer linked to it, and its check and transaction
 * ids. Each @SerializedName value must match the JSON key exactly, whatever the Java field is
 * called. Setters only store values and getters only return them, with no checks or conversions in
 * between.
 */
package com.pelvora.milagro.PojoClass.getPosLayout;

import com.google.gson.annotations.SerializedName;

public class TablesItem {
    /**
     * Position and size are boxed Double, so a missing key leaves null rather than 0.0, and
     * unboxing one into a double then throws NullPointerException.
     */
    @SerializedName("coordinateY")
    private Double coordinateY;

    @SerializedName("coordinateX")
    private Double coordinateX;

    @SerializedName("width")
    private Double width;

    @SerializedName("height")
    private Double height;

    /**
     * The annotation value must stay filedChairs to match the key; as an int, an absent key reads
     * as 0.
     */
    @SerializedName("filedChairs")
    private int filedChairs;

    @SerializedName("tableShape")
    private String tableShape;

    /**
     * Kept as text, so values such as 07 or A12 survive as sent; compare them as strings, not
     * numbers.
     */
    @SerializedName("tableNo")
    private String tableNo;

    /**
     * Ids and counts are int, so an absent key gives 0, which looks the same as a real value of 0.
     */
    @SerializedName("tableId")
    private int tableId;

    @SerializedName("checkNo")
    private String checkNo;

    @SerializedName("tableCapacity")
    private int tableCapacity;

    @SerializedName("serverName")
    private String serverName;

    /**
     * Status arrives as free text; nothing here limits it to a fixed set of values.
     */
    @SerializedName("tableStatus")
    private String tableStatus;

    /**
     * The four customer fields are strings and are left out of toString, so a printed table never
     * shows them.
     */
    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("mobileNo")
    private String mobileNo;

    /**
     * customerId is a String while serverId and tableId are ints, so matching ids across them
     * needs a conversion.
     */
    @SerializedName("customerId")
    private String customerId;

    @SerializedName("serverId")
    private int serverId;

    /**
     * transactionId is an int, whereas checkNo above is a String.
     */
    @SerializedName("transactionId")
    private int transactionId;

    public Double getCoordinateX() {
        return coordinateX;
    }

    public void setCoordinateX(Double coordinateX) {
        this.coordinateX = coordinateX;
    }

    public Double getCoordinateY() {
        return coordinateY;
    }

    public void setCoordinateY(Double coordinateY) {
        this.coordinateY = coordinateY;
    }

    public Double getWidth() {
        return width;
    }

    public void setWidth(Double width) {
        this.width = width;
    }

    public Double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }

    public int getFiledChairs() {
        return filedChairs;
    }

    public void setFiledChairs(int filedChairs) {
        this.filedChairs = filedChairs;
    }

    public String getTableShape() {
        return tableShape;
    }

    public void setTableShape(String tableShape) {
        this.tableShape = tableShape;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getTableStatus() {
        return tableStatus;
    }

    public void setTableStatus(String tableStatus) {
        this.tableStatus = tableStatus;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableCapacity(int tableCapacity) {
        this.tableCapacity = tableCapacity;
    }

    public int getTableCapacity() {
        return tableCapacity;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    public String getTableNo() {
        return tableNo;
    }

    /**
     * Labels itself EditTablesItem and quotes every value, numbers too: tableId 7, capacity 4 and
     * tableNo "12" print as EditTablesItem{tableId = '7',tableCapacity = '4',tableNo = '12',...},
     * and a null Double shows as 'null'.
     */
    @Override
    public String toString() {
        return
                "EditTablesItem{" +
                        "tableId = '" + tableId + '\'' +
                        ",tableCapacity = '" + tableCapacity + '\'' +
                        ",tableNo = '" + tableNo + '\'' +
                        ",tableStatus = '" + tableStatus + '\'' +
                        ",serverName = '" + serverName + '\'' +
                        ",transactionId = '" + transactionId + '\'' +
                        ",serverId = '" + serverId + '\'' +
                        ",coordinateY = '" + coordinateY + '\'' +
                        ",coordinateX = '" + coordinateX + '\'' +
                        ",width = '" + width + '\'' +
                        ",height = '" + height + '\'' +
                        ",checkNo = '" + checkNo + '\'' +
                        ",tableShape = '" + tableShape + '\'' +
                        ",filedChairs = '" + filedChairs + '\'' +
                        "}";
    }
}
