/*
 * Maps tables_data rows to and from TableFloorItem objects column by column on a RoomDatabase. The
 * constructor builds two reusable adapters: an INSERT OR REPLACE that binds all twelve columns,
 * and a DELETE keyed only on tableId. insertAll and delete wrap those adapters in a transaction.
 * The three reads bind their arguments into a pooled query, look up every column index by name,
 * then fill new objects through setters; getAll collects every row, while the two single-table
 * lookups keep only the first row or return null. Cursors and pooled queries are released in
 * finally blocks.
 */
package com.pelvora.milagro.Room.table;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class TableDao_Impl implements TableDao {
  // Database that every statement and transaction in this class runs against.
  private final RoomDatabase __db;

  // Insert-or-replace adapter whose bind positions track the column list in its SQL.
  private final EntityInsertionAdapter<TableFloorItem> __insertionAdapterOfTableFloorItem;

  // Delete adapter matching on tableId alone.
  private final EntityDeletionOrUpdateAdapter<TableFloorItem> __deletionAdapterOfTableFloorItem;

  // Builds both adapters once per DAO instance; they hold the SQL and binding logic reused by
  // every insertAll and delete call.
  public TableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Twelve placeholders, one per column, filled positionally by bind.
    this.__insertionAdapterOfTableFloorItem = new EntityInsertionAdapter<TableFloorItem>(__db) {
      @Override
      public String createQuery() {
        // tableId is bound as given, so a row keeps exactly that id; with REPLACE, inserting an
        // item whose tableId is already stored deletes the old row and writes the new one, e.g.
        // writing tableId 7 twice leaves only the second version.
        return "INSERT OR REPLACE INTO `tables_data` (`tableId`,`tableCapacity`,`transactionId`,`filedChairs`,`tableNo`,`serverId`,`tableShape`,`checkNo`,`serverName`,`tableStatus`,`floormapName`,`floormapId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableFloorItem value) {
        // Int fields are widened to long and always get a value; only the String fields below can
        // become NULL.
        stmt.bindLong(1, value.getTableId());
        stmt.bindLong(2, value.getTableCapacity());
        stmt.bindLong(3, value.getTransactionId());
        stmt.bindLong(4, value.getFiledChairs());
        // Each String is checked for null and stored as SQL NULL, so the row mirrors the object
        // exactly.
        if (value.getTableNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTableNo());
        }
        stmt.bindLong(6, value.getServerId());
        if (value.getTableShape() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTableShape());
        }
        if (value.getCheckNo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCheckNo());
        }
        if (value.getServerName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getServerName());
        }
        if (value.getTableStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTableStatus());
        }
        if (value.getFloormapName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFloormapName());
        }
        // floormapId fills the last placeholder; a new column needs both a name in the SQL list
        // and a bind at the next position.
        stmt.bindLong(12, value.getFloormapId());
      }
    };
    // Deletes by primary key only, so every other field of the passed object is ignored and a
    // stale copy with the right tableId still removes the row.
    this.__deletionAdapterOfTableFloorItem = new EntityDeletionOrUpdateAdapter<TableFloorItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tables_data` WHERE `tableId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableFloorItem value) {
        stmt.bindLong(1, value.getTableId());
      }
    };
  }

  @Override
  public void insertAll(final List<TableFloorItem> tableFloorItems) {
    // Rejects a call made from inside a suspending transaction before this method opens its own.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so a failure on any item rolls back every item
    // already written in this call.
    __db.beginTransaction();
    try {
      // Executes once per element in list order, so a later element replaces an earlier one with
      // the same tableId; e.g. tableIds 4, 4 and 9 leave two rows.
      __insertionAdapterOfTableFloorItem.insert(tableFloorItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TableFloorItem tableFloorItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count that handle reports is dropped, so deleting a table that is not
      // stored changes nothing and raises nothing.
      __deletionAdapterOfTableFloorItem.handle(tableFloorItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every table as a new list; with no ORDER BY, the order is whatever SQLite yields.
  @Override
  public List<TableFloorItem> getAll() {
    final String _sql = "SELECT * FROM tables_data";
    // Pooled query object with no arguments; it goes back to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread; the cursor is neither copied nor cancellable.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All twelve indexes are resolved by name before iterating; a column missing from the result
      // throws here, before any object is built.
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final int _cursorIndexOfTableCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "tableCapacity");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
      final int _cursorIndexOfFiledChairs = CursorUtil.getColumnIndexOrThrow(_cursor, "filedChairs");
      final int _cursorIndexOfTableNo = CursorUtil.getColumnIndexOrThrow(_cursor, "tableNo");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfTableShape = CursorUtil.getColumnIndexOrThrow(_cursor, "tableShape");
      final int _cursorIndexOfCheckNo = CursorUtil.getColumnIndexOrThrow(_cursor, "checkNo");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfTableStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tableStatus");
      final int _cursorIndexOfFloormapName = CursorUtil.getColumnIndexOrThrow(_cursor, "floormapName");
      final int _cursorIndexOfFloormapId = CursorUtil.getColumnIndexOrThrow(_cursor, "floormapId");
      // Sized to the row count; an empty table yields an empty list, not null.
      final List<TableFloorItem> _result = new ArrayList<TableFloorItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableFloorItem _item;
        // Each row gets a fresh object filled through setters, which relies on TableFloorItem
        // having a no-argument constructor.
        _item = new TableFloorItem();
        final int _tmpTableId;
        _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
        _item.setTableId(_tmpTableId);
        final int _tmpTableCapacity;
        _tmpTableCapacity = _cursor.getInt(_cursorIndexOfTableCapacity);
        _item.setTableCapacity(_tmpTableCapacity);
        final int _tmpTransactionId;
        _tmpTransactionId = _cursor.getInt(_cursorIndexOfTransactionId);
        _item.setTransactionId(_tmpTransactionId);
        final int _tmpFiledChairs;
        _tmpFiledChairs = _cursor.getInt(_cursorIndexOfFiledChairs);
        _item.setFiledChairs(_tmpFiledChairs);
        final String _tmpTableNo;
        // String columns pass through isNull so a stored NULL comes back as Java null; int columns
        // are read with getInt and no null check.
        if (_cursor.isNull(_cursorIndexOfTableNo)) {
          _tmpTableNo = null;
        } else {
          _tmpTableNo = _cursor.getString(_cursorIndexOfTableNo);
        }
        _item.setTableNo(_tmpTableNo);
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        _item.setServerId(_tmpServerId);
        final String _tmpTableShape;
        if (_cursor.isNull(_cursorIndexOfTableShape)) {
          _tmpTableShape = null;
        } else {
          _tmpTableShape = _cursor.getString(_cursorIndexOfTableShape);
        }
        _item.setTableShape(_tmpTableShape);
        final String _tmpCheckNo;
        if (_cursor.isNull(_cursorIndexOfCheckNo)) {
          _tmpCheckNo = null;
        } else {
          _tmpCheckNo = _cursor.getString(_cursorIndexOfCheckNo);
        }
        _item.setCheckNo(_tmpCheckNo);
        final String _tmpServerName;
        if (_cursor.isNull(_cursorIndexOfServerName)) {
          _tmpServerName = null;
        } else {
          _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        }
        _item.setServerName(_tmpServerName);
        final String _tmpTableStatus;
        if (_cursor.isNull(_cursorIndexOfTableStatus)) {
          _tmpTableStatus = null;
        } else {
          _tmpTableStatus = _cursor.getString(_cursorIndexOfTableStatus);
        }
        _item.setTableStatus(_tmpTableStatus);
        final String _tmpFloormapName;
        if (_cursor.isNull(_cursorIndexOfFloormapName)) {
          _tmpFloormapName = null;
        } else {
          _tmpFloormapName = _cursor.getString(_cursorIndexOfFloormapName);
        }
        _item.setFloormapName(_tmpFloormapName);
        final int _tmpFloormapId;
        _tmpFloormapId = _cursor.getInt(_cursorIndexOfFloormapId);
        _item.setFloormapId(_tmpFloormapId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both calls run in finally, so an exception while mapping rows still closes the cursor and
      // returns the query to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one table by its tableNo text, returning the first matching row or null.
  @Override
  public TableFloorItem getTableFromNumber(final String tableNo) {
    final String _sql = "select * from tables_data where tableNo=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null tableNo is bound as SQL NULL; tableNo = NULL is never true in SQL, so a null argument
    // returns null even when some rows have a NULL tableNo.
    if (tableNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tableNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final int _cursorIndexOfTableCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "tableCapacity");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
      final int _cursorIndexOfFiledChairs = CursorUtil.getColumnIndexOrThrow(_cursor, "filedChairs");
      final int _cursorIndexOfTableNo = CursorUtil.getColumnIndexOrThrow(_cursor, "tableNo");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfTableShape = CursorUtil.getColumnIndexOrThrow(_cursor, "tableShape");
      final int _cursorIndexOfCheckNo = CursorUtil.getColumnIndexOrThrow(_cursor, "checkNo");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfTableStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tableStatus");
      final int _cursorIndexOfFloormapName = CursorUtil.getColumnIndexOrThrow(_cursor, "floormapName");
      final int _cursorIndexOfFloormapId = CursorUtil.getColumnIndexOrThrow(_cursor, "floormapId");
      final TableFloorItem _result;
      // Only the first row is read: if several tables share one tableNo, which is returned depends
      // on SQLite's row order, as the query has no ORDER BY or LIMIT.
      if(_cursor.moveToFirst()) {
        final TableFloorItem _item;
        _item = new TableFloorItem();
        final int _tmpTableId;
        _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
        _item.setTableId(_tmpTableId);
        final int _tmpTableCapacity;
        _tmpTableCapacity = _cursor.getInt(_cursorIndexOfTableCapacity);
        _item.setTableCapacity(_tmpTableCapacity);
        final int _tmpTransactionId;
        _tmpTransactionId = _cursor.getInt(_cursorIndexOfTransactionId);
        _item.setTransactionId(_tmpTransactionId);
        final int _tmpFiledChairs;
        _tmpFiledChairs = _cursor.getInt(_cursorIndexOfFiledChairs);
        _item.setFiledChairs(_tmpFiledChairs);
        final String _tmpTableNo;
        if (_cursor.isNull(_cursorIndexOfTableNo)) {
          _tmpTableNo = null;
        } else {
          _tmpTableNo = _cursor.getString(_cursorIndexOfTableNo);
        }
        _item.setTableNo(_tmpTableNo);
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        _item.setServerId(_tmpServerId);
        final String _tmpTableShape;
        if (_cursor.isNull(_cursorIndexOfTableShape)) {
          _tmpTableShape = null;
        } else {
          _tmpTableShape = _cursor.getString(_cursorIndexOfTableShape);
        }
        _item.setTableShape(_tmpTableShape);
        final String _tmpCheckNo;
        if (_cursor.isNull(_cursorIndexOfCheckNo)) {
          _tmpCheckNo = null;
        } else {
          _tmpCheckNo = _cursor.getString(_cursorIndexOfCheckNo);
        }
        _item.setCheckNo(_tmpCheckNo);
        final String _tmpServerName;
        if (_cursor.isNull(_cursorIndexOfServerName)) {
          _tmpServerName = null;
        } else {
          _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        }
        _item.setServerName(_tmpServerName);
        final String _tmpTableStatus;
        if (_cursor.isNull(_cursorIndexOfTableStatus)) {
          _tmpTableStatus = null;
        } else {
          _tmpTableStatus = _cursor.getString(_cursorIndexOfTableStatus);
        }
        _item.setTableStatus(_tmpTableStatus);
        final String _tmpFloormapName;
        if (_cursor.isNull(_cursorIndexOfFloormapName)) {
          _tmpFloormapName = null;
        } else {
          _tmpFloormapName = _cursor.getString(_cursorIndexOfFloormapName);
        }
        _item.setFloormapName(_tmpFloormapName);
        final int _tmpFloormapId;
        _tmpFloormapId = _cursor.getInt(_cursorIndexOfFloormapId);
        _item.setFloormapId(_tmpFloormapId);
        _result = _item;
      } else {
        // No match yields null, so callers must check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Like getTableFromNumber, but the row must also have a tableStatus equal to either of the two
  // given values.
  @Override
  public TableFloorItem checkTableNumber(final String strTableStatus1, final String strTableStatus2,
      final String tableNo) {
    // The parentheses keep the OR inside the status test; without them AND binds tighter and any
    // row with the first status would match whatever its tableNo. With statuses A and B and table
    // 5, only table 5 in status A or B is returned.
    final String _sql = "select * from tables_data where (tableStatus = ? OR tableStatus = ?) AND tableNo=?";
    // Three argument slots, filled in the order status1, status2, tableNo.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (strTableStatus1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, strTableStatus1);
    }
    _argIndex = 2;
    // Passing the same status twice turns this into a single-status check; a null status matches
    // no row, since equality with NULL is never true.
    if (strTableStatus2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, strTableStatus2);
    }
    // tableNo takes the third slot, matching the last placeholder in the SQL.
    _argIndex = 3;
    if (tableNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tableNo);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same name-based index lookup as the other reads; the filter changes which rows arrive, not
      // their columns.
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableId");
      final int _cursorIndexOfTableCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "tableCapacity");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
      final int _cursorIndexOfFiledChairs = CursorUtil.getColumnIndexOrThrow(_cursor, "filedChairs");
      final int _cursorIndexOfTableNo = CursorUtil.getColumnIndexOrThrow(_cursor, "tableNo");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "serverId");
      final int _cursorIndexOfTableShape = CursorUtil.getColumnIndexOrThrow(_cursor, "tableShape");
      final int _cursorIndexOfCheckNo = CursorUtil.getColumnIndexOrThrow(_cursor, "checkNo");
      final int _cursorIndexOfServerName = CursorUtil.getColumnIndexOrThrow(_cursor, "serverName");
      final int _cursorIndexOfTableStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "tableStatus");
      final int _cursorIndexOfFloormapName = CursorUtil.getColumnIndexOrThrow(_cursor, "floormapName");
      final int _cursorIndexOfFloormapId = CursorUtil.getColumnIndexOrThrow(_cursor, "floormapId");
      final TableFloorItem _result;
      // Returns null both when the table number is unknown and when it exists under another
      // status; the result alone cannot tell these apart.
      if(_cursor.moveToFirst()) {
        final TableFloorItem _item;
        _item = new TableFloorItem();
        final int _tmpTableId;
        _tmpTableId = _cursor.getInt(_cursorIndexOfTableId);
        _item.setTableId(_tmpTableId);
        final int _tmpTableCapacity;
        _tmpTableCapacity = _cursor.getInt(_cursorIndexOfTableCapacity);
        _item.setTableCapacity(_tmpTableCapacity);
        final int _tmpTransactionId;
        _tmpTransactionId = _cursor.getInt(_cursorIndexOfTransactionId);
        _item.setTransactionId(_tmpTransactionId);
        final int _tmpFiledChairs;
        _tmpFiledChairs = _cursor.getInt(_cursorIndexOfFiledChairs);
        _item.setFiledChairs(_tmpFiledChairs);
        final String _tmpTableNo;
        if (_cursor.isNull(_cursorIndexOfTableNo)) {
          _tmpTableNo = null;
        } else {
          _tmpTableNo = _cursor.getString(_cursorIndexOfTableNo);
        }
        _item.setTableNo(_tmpTableNo);
        final int _tmpServerId;
        _tmpServerId = _cursor.getInt(_cursorIndexOfServerId);
        _item.setServerId(_tmpServerId);
        final String _tmpTableShape;
        if (_cursor.isNull(_cursorIndexOfTableShape)) {
          _tmpTableShape = null;
        } else {
          _tmpTableShape = _cursor.getString(_cursorIndexOfTableShape);
        }
        _item.setTableShape(_tmpTableShape);
        final String _tmpCheckNo;
        if (_cursor.isNull(_cursorIndexOfCheckNo)) {
          _tmpCheckNo = null;
        } else {
          _tmpCheckNo = _cursor.getString(_cursorIndexOfCheckNo);
        }
        _item.setCheckNo(_tmpCheckNo);
        final String _tmpServerName;
        if (_cursor.isNull(_cursorIndexOfServerName)) {
          _tmpServerName = null;
        } else {
          _tmpServerName = _cursor.getString(_cursorIndexOfServerName);
        }
        _item.setServerName(_tmpServerName);
        final String _tmpTableStatus;
        if (_cursor.isNull(_cursorIndexOfTableStatus)) {
          _tmpTableStatus = null;
        } else {
          _tmpTableStatus = _cursor.getString(_cursorIndexOfTableStatus);
        }
        _item.setTableStatus(_tmpTableStatus);
        final String _tmpFloormapName;
        if (_cursor.isNull(_cursorIndexOfFloormapName)) {
          _tmpFloormapName = null;
        } else {
          _tmpFloormapName = _cursor.getString(_cursorIndexOfFloormapName);
        }
        _item.setFloormapName(_tmpFloormapName);
        final int _tmpFloormapId;
        _tmpFloormapId = _cursor.getInt(_cursorIndexOfFloormapId);
        _item.setFloormapId(_tmpFloormapId);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty since every column is an int or a String, types Room stores without converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
