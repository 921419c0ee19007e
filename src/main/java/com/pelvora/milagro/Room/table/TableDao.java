/*
 * Declares the Room queries for tables_data: list all tables, look one up by table number, look
 * one up by number only when its status equals either of two given values, bulk insert with
 * replace, and delete one entity.
 */
package com.pelvora.milagro.Room.table;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import static androidx.room.OnConflictStrategy.REPLACE;

@Dao
public interface TableDao {

    @Query("SELECT * FROM tables_data")
    List<TableFloorItem> getAll();

    @Query("select * from tables_data where tableNo=:tableNo")
    TableFloorItem getTableFromNumber(String tableNo);

    @Query("select * from tables_data where (tableStatus = :strTableStatus1 OR tableStatus = :strTableStatus2) AND tableNo=:tableNo")
    TableFloorItem checkTableNumber(String strTableStatus1, String strTableStatus2, String tableNo);

    @Insert(onConflict = REPLACE)
    void insertAll(List<TableFloorItem> tableFloorItems);

    @Delete
    void delete(TableFloorItem tableFloorItem);

}
