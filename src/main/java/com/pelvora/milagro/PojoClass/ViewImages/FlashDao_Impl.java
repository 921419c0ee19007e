/*
 * Implements FlashDao over a RoomDatabase with SQL written out by hand. The constructor builds one
 * insertion adapter and one deletion adapter, and each adapter binds a FlashImage's fields into a
 * prepared statement. addImage and deleteImage each run their adapter inside a transaction.
 * getAllImages reads every row through a cursor into new FlashImage objects and then closes the
 * cursor.
 */
package com.pelvora.milagro.PojoClass.ViewImages;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FlashDao_Impl implements FlashDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FlashImage> __insertionAdapterOfFlashImage;

  private final EntityDeletionOrUpdateAdapter<FlashImage> __deletionAdapterOfFlashImage;

  public FlashDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFlashImage = new EntityInsertionAdapter<FlashImage>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as SQL NULL instead of 0. With OR REPLACE, a row that
        // clashes on a unique key is overwritten rather than making the insert fail.
        return "INSERT OR REPLACE INTO `flashImages` (`id`,`image`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FlashImage value) {
        stmt.bindLong(1, value.id);
        // A null image is bound as SQL NULL, since bindBlob needs a non-null array.
        if (value.image == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindBlob(2, value.image);
        }
      }
    };
    this.__deletionAdapterOfFlashImage = new EntityDeletionOrUpdateAdapter<FlashImage>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `flashImages` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FlashImage value) {
        // Only the id is bound, so the image bytes play no part in matching. Any FlashImage with a
        // matching id deletes that row, and one with no match deletes nothing.
        stmt.bindLong(1, value.id);
      }
    };
  }

  @Override
  public void addImage(final FlashImage image) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in finally
    // rolls the change back instead of committing it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFlashImage.insert(image);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteImage(final FlashImage image) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFlashImage.handle(image);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FlashImage> getAllImages() {
    final String _sql = "SELECT * FROM flashImages";
    // The 0 means the query has no bound arguments. The statement is taken from a pool and must be
    // released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws IllegalArgumentException if the result lacks either column, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      // Sizes the list to the row count up front; an empty table gives an empty list, never null.
      final List<FlashImage> _result = new ArrayList<FlashImage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FlashImage _item;
        _item = new FlashImage();
        final int _tmpId;
        // The id column is read with getInt, so it is taken as a 32-bit int.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.id = _tmpId;
        final byte[] _tmpImage;
        // A NULL image column comes back as a null array rather than an empty one.
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
        }
        _item.image = _tmpImage;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally happens even when reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The empty list means this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
