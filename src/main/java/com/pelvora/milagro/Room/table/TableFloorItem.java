/*
 * Holds one row of tables_data, keyed by tableId, using each field name both as its Room column
 * and as its Gson JSON key, so a list of parsed objects can go straight to TableDao.insertAll.
 * TableDao_Impl builds instances with the implicit no-argument constructor and reads and writes
 * every field only through the public getters and setters.
 */
package com.pelvora.milagro.Room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * The table name must match the literal tables_data written into the DAO queries.
 */
@Entity(tableName = "tables_data")
public class TableFloorItem {

    /**
     * Primary key without autoGenerate, so the id comes from the caller or the JSON; inserting an
     * id already stored replaces that row.
     */
    @PrimaryKey
    @SerializedName("tableId")
    private int tableId;

    /**
     * Column name and JSON key equal the field name here and below; changing one annotation moves
     * only that side.
     */
    @ColumnInfo(name = "tableCapacity")
    @SerializedName("tableCapacity")
    private int tableCapacity;

    @ColumnInfo(name = "transactionId")
    @SerializedName("transactionId")
    private int transactionId;

    @ColumnInfo(name = "filedChairs")
    @SerializedName("filedChairs")
    private int filedChairs;

    /**
     * Stored as text and matched by exact equality in the DAO lookups, so 5 and 05 count as
     * different tables.
     */
    @ColumnInfo(name = "tableNo")
    @SerializedName("tableNo")
    private String tableNo;

    @ColumnInfo(name = "serverId")
    @SerializedName("serverId")
    private int serverId;

    @ColumnInfo(name = "tableShape")
    @SerializedName("tableShape")
    private String tableShape;

    @ColumnInfo(name = "checkNo")
    @SerializedName("checkNo")
    private String checkNo;

    @ColumnInfo(name = "serverName")
    @SerializedName("serverName")
    private String serverName;

    /**
     * Free text; checkTableNumber selects a table only when this equals one of its two status
     * arguments exactly.
     */
    @ColumnInfo(name = "tableStatus")
    @SerializedName("tableStatus")
    private String tableStatus;

    @ColumnInfo(name = "floormapName")
    @SerializedName("floormapName")
    private String floormapName;

    @ColumnInfo(name = "floormapId")
    @SerializedName("floormapId")
    private int floormapId;



    /**
     * Room reads and writes the private fields through these accessors, so each persisted field
     * needs both a getter and a setter.
     */
    public String getFloormapName() {
        return floormapName;
    }

    public void setFloormapName(String floormapName) {
        this.floormapName = floormapName;
    }

    public int getFloormapId() {
        return floormapId;
    }

    public void setFloormapId(int floormapId) {
        this.floormapId = floormapId;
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
     * Prints ten of the twelve fields under the label EditTablesItem, leaving out floormapName and
     * floormapId; unset strings print as null.
     */
    @Override
    public String toString() {
        return "EditTablesItem{" +
                        "tableId = '" + tableId + '\'' +
                        ",tableCapacity = '" + tableCapacity + '\'' +
                        ",tableNo = '" + tableNo + '\'' +
                        ",tableStatus = '" + tableStatus + '\'' +
                        ",serverName = '" + serverName + '\'' +
                        ",transactionId = '" + transactionId + '\'' +
                        ",serverId = '" + serverId + '\'' +
                        ",checkNo = '" + checkNo + '\'' +
                        ",tableShape = '" + tableShape + '\'' +
                        ",filedChairs = '" + filedChairs + '\'' +
                        "}";
    }
}
