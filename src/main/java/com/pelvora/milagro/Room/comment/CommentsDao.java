/*
 * Declares Room's access to comments_data: fetch all rows, fetch or delete the rows sharing one
 * itemId and categoryId pair, and bulk insert where a key conflict replaces the stored row.
 */
package com.pelvora.milagro.Room.comment;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import static androidx.room.OnConflictStrategy.REPLACE;

@Dao
public interface CommentsDao {

    @Query("SELECT * FROM comments_data")
    List<Comments> getAllComments();

    @Query("select * from comments_data where itemId=:itemId and categoryId=:categoryId")
    List<Comments> getCommentsByItemId(int itemId,int categoryId);

    @Insert(onConflict = REPLACE)
    void insertAll(List<Comments> comments);

    @Query("DELETE FROM comments_data where itemId=:itemId and categoryId=:categoryId")
    void deleteAllComments(int itemId,int categoryId);
}
