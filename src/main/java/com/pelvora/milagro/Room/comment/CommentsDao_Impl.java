/*
 * Runs the CommentsDao operations against a RoomDatabase with two statements built once in the
 * constructor: an insert-or-replace adapter and a shared delete statement. Writes run in a
 * transaction that commits only when the statement finishes without throwing. Reads bind their
 * arguments, run a query and copy each cursor row into a new Comments object through its setters.
 * Acquired cursors, pooled queries and the shared statement are all given back in finally blocks.
 */
package com.pelvora.milagro.Room.comment;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommentsDao_Impl implements CommentsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Comments> __insertionAdapterOfComments;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllComments;

  public CommentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds each Comments object into one INSERT OR REPLACE; the column order in the SQL must
    // match bind positions 1 to 5.
    this.__insertionAdapterOfComments = new EntityInsertionAdapter<Comments>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a commentId of 0 into NULL, so an object whose id was never set is
        // inserted without an explicit id instead of as id 0.
        return "INSERT OR REPLACE INTO `comments_data` (`commentId`,`qty`,`comment`,`itemId`,`categoryId`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Comments value) {
        stmt.bindLong(1, value.getCommentId());
        stmt.bindLong(2, value.getQty());
        // A null comment is stored as SQL NULL rather than handed to bindString.
        if (value.getComment() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getComment());
        }
        stmt.bindLong(4, value.getItemId());
        stmt.bindLong(5, value.getCategoryId());
      }
    };
    // Compiled once and shared across deleteAllComments calls through acquire and release.
    this.__preparedStmtOfDeleteAllComments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM comments_data where itemId=? and categoryId=?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Comments> comments) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction: if any row throws, endTransaction rolls back and
    // nothing from the list is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfComments.insert(comments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllComments(final int itemId, final int categoryId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement must be handed back with release, which the finally block does even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllComments.acquire();
    int _argIndex = 1;
    // Placeholders are filled in order, so (12, 3) deletes only rows with itemId 12 and categoryId
    // 3.
    _stmt.bindLong(_argIndex, itemId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, categoryId);
    __db.beginTransaction();
    try {
      // The deleted-row count is ignored, so a pair with no comments completes without error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllComments.release(_stmt);
    }
  }

  @Override
  public List<Comments> getAllComments() {
    final String _sql = "SELECT * FROM comments_data";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread, without copying the cursor and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once, before the loop; a missing column throws here before
      // any row is read.
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      // Sized to the row count; an empty table returns an empty list, never null.
      final List<Comments> _result = new ArrayList<Comments>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Comments _item;
        _item = new Comments();
        final int _tmpCommentId;
        _tmpCommentId = _cursor.getInt(_cursorIndexOfCommentId);
        _item.setCommentId(_tmpCommentId);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.setQty(_tmpQty);
        final String _tmpComment;
        // Only the comment column is checked for NULL; the int columns are read directly.
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        _item.setComment(_tmpComment);
        final int _tmpItemId;
        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        _item.setItemId(_tmpItemId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Comments> getCommentsByItemId(final int itemId, final int categoryId) {
    final String _sql = "select * from comments_data where itemId=? and categoryId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
      final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      // Same row mapping as getAllComments, limited to the matching pair; with no ORDER BY, row
      // order is whatever SQLite returns.
      final List<Comments> _result = new ArrayList<Comments>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Comments _item;
        _item = new Comments();
        final int _tmpCommentId;
        _tmpCommentId = _cursor.getInt(_cursorIndexOfCommentId);
        _item.setCommentId(_tmpCommentId);
        final int _tmpQty;
        _tmpQty = _cursor.getInt(_cursorIndexOfQty);
        _item.setQty(_tmpQty);
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        _item.setComment(_tmpComment);
        final int _tmpItemId;
        _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        _item.setItemId(_tmpItemId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps to an int or a String, which need no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
