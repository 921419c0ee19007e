/*
 * Declares a Room data-access interface for the flashImages table: an insert that replaces rows on
 * conflict, a delete by entity, and a query that loads every row.
 */
package com.pelvora.milagro.PojoClass.ViewImages;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import static androidx.room.OnConflictStrategy.REPLACE;

@Dao
public interface FlashDao
{
    @Insert(onConflict = REPLACE)
    public void addImage(FlashImage image);

    @Delete
    public void deleteImage(FlashImage image);

    @Query("SELECT * FROM flashImages")
    public List<FlashImage> getAllImages();
}
