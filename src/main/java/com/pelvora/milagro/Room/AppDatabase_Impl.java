/*
 * Supplies the SQLite side of AppDatabase. RoomOpenHelper drives the delegate built in
 * createOpenHelper. For a new file, the delegate creates the nine tables and stamps the identity
 * hash. On later opens, it compares that hash, or the full schema when no hash is stored. On every
 * open, it hands the connection to RoomDatabase and the invalidation tracker. The tracker watches
 * the same nine table names, and clearAllTables empties those tables in one transaction.
 * mCallbacks and mDatabase are RoomDatabase state that the delegate reads and sets, and each DAO
 * getter builds its DAO once and shares it.
 */
package com.pelvora.milagro.Room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pelvora.milagro.PojoClass.ViewImages.FlashDao;
import com.pelvora.milagro.PojoClass.ViewImages.FlashDao_Impl;
import com.pelvora.milagro.Room.comment.CommentsDao;
import com.pelvora.milagro.Room.comment.CommentsDao_Impl;
import com.pelvora.milagro.Room.table.TableDao;
import com.pelvora.milagro.Room.table.TableDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database implementation that Room.databaseBuilder finds by name. The schema below is the one the
 * DAO implementations read and write: one table per entity, with the columns, types and NOT NULL
 * flags their INSERT statements bind. Columns bound from primitives are NOT NULL; keys bound
 * through nullif(?, 0) are AUTOINCREMENT.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO instances, null until their getter first runs; volatile so the unlocked read in
  // each getter sees a fully constructed object.
  private volatile ItemAndCategoryDao _itemAndCategoryDao;

  private volatile CommentsDao _commentsDao;

  private volatile TableDao _tableDao;

  private volatile FlashDao _flashDao;

  // Called once by RoomDatabase when the builder builds; the file itself is opened only when a
  // connection is first requested.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) is the schema version and must equal the @Database version of AppDatabase. The
    // two hash arguments after the delegate must match the hash stored in room_master_table, or
    // RoomOpenHelper throws when it opens an existing file. So any change to the CREATE statements
    // or checks below needs a new hash and a new version together, and the stored hash and
    // validation must stay in step with them.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs when the file is new, inside the transaction SQLiteOpenHelper opens for creation, so
      // a failure leaves no partial schema. IF NOT EXISTS leaves any table already present
      // untouched.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // categoryId is declared INTEGER and is the sole key, so SQLite makes it an alias of the
        // rowid: inserting null there assigns the next free id instead of failing. itemArray is a
        // TEXT column, so only a text form of its value is stored.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ItemAndCategory` (`categoryId` INTEGER, `categoryImageUrl` TEXT, `categoryName` TEXT, `itemArray` TEXT, `sort` INTEGER, PRIMARY KEY(`categoryId`))");
        // itemId is again a rowid alias. Only isItemOutOfStock and itemOpenAmount are NOT NULL.
        // categoryId is TEXT here but INTEGER in ItemAndCategory, so a value read from one table
        // must be converted before it is matched against the other.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ItemArray` (`taxApplicable` TEXT, `itemId` INTEGER, `isWeightable` INTEGER, `sort` INTEGER, `itemName` TEXT, `printer` TEXT, `isWeighted` TEXT, `itemImageUrl` TEXT, `isItemOutOfStock` INTEGER NOT NULL, `salePrice2` TEXT, `salePrice` TEXT, `specialPrice` TEXT, `promocodeType` TEXT, `promoCode` TEXT, `weighScale` TEXT, `categoryId` TEXT, `itemOpenAmount` INTEGER NOT NULL, `itemOpenAmountDesc` TEXT, `isModRqChecked` TEXT, `modRqMin` TEXT, `modRqMax` TEXT, `isOptRqChecked` TEXT, `optRqMin` TEXT, `optRqMax` TEXT, `options` TEXT, `modifiers` TEXT, `modifierGroupDataItemList` TEXT, `weighItem` TEXT, `selectedCup` TEXT, PRIMARY KEY(`itemId`))");
        // headerNames is a TEXT key without NOT NULL. SQLite still accepts null in such a key, and
        // several null keys do not collide.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ItemModel` (`headerNames` TEXT, `itemList` TEXT, PRIMARY KEY(`headerNames`))");
        // confirmOrderNo is AUTOINCREMENT, so SQLite picks a key above any key ever used in this
        // table. After rows 1 to 3 exist and row 3 is deleted, the next insert gets 4, not 3.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EditModifierOption` (`confirmOrderNo` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `intSelectedCategorY_position` INTEGER NOT NULL, `modifiersNewItems_list` TEXT, `intCategoryPosition` INTEGER NOT NULL, `itemName` TEXT, `BillAmount` TEXT, `TaxAmount` TEXT, `NetAmount` TEXT, `modifierList` TEXT, `optionList` TEXT, `modifierGroupList` TEXT, `modifierChildList` TEXT, `modifierChildOptionList` TEXT, `optionArrayList` TEXT)");
        // The widest table, with 85 columns. Each INTEGER NOT NULL column rejects null, so an
        // insert that binds null to one fails with a constraint error and the row is not written.
        // TEXT columns such as isBreakIn accept null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserPermissionData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serviceType` TEXT, `lastLogin` TEXT, `deviceIp` TEXT, `terminalNumber` TEXT, `edynamoMacId` TEXT, `startDayTime` TEXT, `dateFormat` TEXT, `departmentId` INTEGER NOT NULL, `printBill` INTEGER NOT NULL, `paymentSettings` TEXT, `menuName` TEXT, `addTip` INTEGER NOT NULL, `posQuickService` INTEGER NOT NULL, `printerIp` TEXT, `currencyPosition` TEXT, `isTrialOver` INTEGER NOT NULL, `serviceCharge` INTEGER NOT NULL, `isScheduleSubscribed` INTEGER NOT NULL, `designationsId` INTEGER NOT NULL, `setTransactionHomePage` INTEGER NOT NULL, `isOwner` INTEGER NOT NULL, `defaultCurrency` TEXT, `posSettings` INTEGER NOT NULL, `tabletSettings` INTEGER NOT NULL, `menuId` INTEGER NOT NULL, `tipAdjustment` INTEGER NOT NULL, `responseMsg` TEXT, `poPrefix` TEXT, `isBreakIn` TEXT, `hotKitchenPrinterIp` TEXT, `taxExempt` INTEGER NOT NULL, `clockOut` INTEGER NOT NULL, `startDay` INTEGER NOT NULL, `issetupdone` INTEGER NOT NULL, `defaultCurrencySymbol` TEXT, `voidItem` INTEGER NOT NULL, `payOut` INTEGER NOT NULL, `deviceInfo` INTEGER NOT NULL, `tableTransfer` INTEGER NOT NULL, `userPayrollCategoryName` TEXT, `barPrinterIp` TEXT, `coldKitchenPrinterIp` TEXT, `isPayrollScheduled` INTEGER NOT NULL, `isClockin` INTEGER NOT NULL, `userType` INTEGER NOT NULL, `posTableService` INTEGER NOT NULL, `role` TEXT, `timezone` TEXT, `clockIn` INTEGER NOT NULL, `paymentTypeId` INTEGER NOT NULL, `defaultLanguage` TEXT, `breakOut` INTEGER NOT NULL, `invoicePrefix` TEXT, `locationId` INTEGER NOT NULL, `endDay` INTEGER NOT NULL, `endDayReport` INTEGER NOT NULL, `theme` TEXT, `moneyFormat` TEXT, `promoCode` INTEGER NOT NULL, `showReceipt` INTEGER NOT NULL, `minimumTipAmount` TEXT, `locationName` TEXT, `hardCodedApiUrl` TEXT, `paymentTypeName` TEXT, `userPayrollId` TEXT, `estimatePrefix` TEXT, `avatar` TEXT, `breakIn` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `phoneFormat` TEXT, `receiptReprint` INTEGER NOT NULL, `miscPrinterIp` TEXT, `isSubscriptionOver` INTEGER NOT NULL, `posPIN` TEXT, `isPrimary` INTEGER NOT NULL, `voidCheck` INTEGER NOT NULL, `paxIp` TEXT, `dayId` INTEGER NOT NULL, `showSignature` INTEGER NOT NULL, `giftCard` INTEGER NOT NULL, `deliverySales` INTEGER NOT NULL, `fullname` TEXT, `endDayTime` TEXT, `userRole` TEXT)");
        // couponCode alone is the key, so a second row with the same code conflicts with the
        // first; the DAO insert's conflict strategy decides what then happens.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CouponSearchDataItem` (`isValidate` INTEGER NOT NULL, `couponCode` TEXT, PRIMARY KEY(`couponCode`))");
        // tableId is INTEGER and the sole key, so it aliases the rowid. A row with an existing
        // tableId conflicts, and the DAO's conflict strategy decides the outcome.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tables_data` (`tableId` INTEGER NOT NULL, `tableCapacity` INTEGER NOT NULL, `transactionId` INTEGER NOT NULL, `filedChairs` INTEGER NOT NULL, `tableNo` TEXT, `serverId` INTEGER NOT NULL, `tableShape` TEXT, `checkNo` TEXT, `serverName` TEXT, `tableStatus` TEXT, `floormapName` TEXT, `floormapId` INTEGER NOT NULL, PRIMARY KEY(`tableId`))");
        // commentId is the only key. itemId and categoryId are plain NOT NULL columns with no
        // index, so one item can have many comment rows and a lookup by item scans the table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `comments_data` (`commentId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `qty` INTEGER NOT NULL, `comment` TEXT, `itemId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL)");
        // image is a nullable BLOB that holds the whole byte array in the row, so each read of a
        // row loads all of its bytes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `flashImages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image` BLOB)");
        // Creates room_master_table, which holds the identity hash RoomOpenHelper compares on
        // later opens.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Writes this schema's hash into the master table's single row; OR REPLACE overwrites any
        // earlier value. It must equal the hash passed to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '450a5022635ae67035ff1bcf0b3807e1')");
      }

      // Drops every table for a destructive migration, which RoomOpenHelper runs only when the
      // builder allows it; the builder in AppDatabase does not.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ItemAndCategory`");
        db.execSQL("DROP TABLE IF EXISTS `ItemArray`");
        db.execSQL("DROP TABLE IF EXISTS `ItemModel`");
        db.execSQL("DROP TABLE IF EXISTS `EditModifierOption`");
        db.execSQL("DROP TABLE IF EXISTS `UserPermissionData`");
        db.execSQL("DROP TABLE IF EXISTS `CouponSearchDataItem`");
        db.execSQL("DROP TABLE IF EXISTS `tables_data`");
        db.execSQL("DROP TABLE IF EXISTS `comments_data`");
        db.execSQL("DROP TABLE IF EXISTS `flashImages`");
        // Copied to a local before the loop tells each builder callback about the drop.
        // AppDatabase.getDatabase adds no callbacks, so there the loop does nothing.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after the tables and the hash have been written to a new file, so callbacks see the
      // complete schema.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Stores the connection in RoomDatabase.mDatabase and starts the invalidation tracker on it
      // before any builder callback runs, so observed queries are tracked from the first open.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Removes the triggers Room keeps for FTS content syncing before a migration; none of the
      // nine tables created here is an FTS table.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // With no FTS tables there are no sync triggers to recreate after a migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares each table as SQLite reports it with the schema created above: column names,
      // types, NOT NULL flags and key positions. A mismatch fails the open with both shown.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Room runs this check after a migration, when a file has no master table to compare
        // hashes with, and when tables are created in a file that already held some; when the
        // stored hash matches, it is skipped. Each map holds one expected column per CREATE
        // column, and its capacity, 5 here, is that count.
        final HashMap<String, TableInfo.Column> _columnsItemAndCategory = new HashMap<String, TableInfo.Column>(5);
        // The arguments are name, type, NOT NULL, primary-key position (1 for the sole key, 0
        // otherwise), default value and origin. They must agree with the CREATE statement; here
        // the column is nullable at key position 1.
        _columnsItemAndCategory.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAndCategory.put("categoryImageUrl", new TableInfo.Column("categoryImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAndCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAndCategory.put("itemArray", new TableInfo.Column("itemArray", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemAndCategory.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets, because the CREATE statement declares no foreign keys or indices and the
        // table in the file is expected to have none either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemAndCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItemAndCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItemAndCategory = new TableInfo("ItemAndCategory", _columnsItemAndCategory, _foreignKeysItemAndCategory, _indicesItemAndCategory);
        // Reads the table as it exists in the file. A missing table gives a description with no
        // columns, which fails the comparison.
        final TableInfo _existingItemAndCategory = TableInfo.read(db, "ItemAndCategory");
        // Columns, foreign keys and indices are compared together, so one changed flag in any
        // column fails the whole table.
        if (!_infoItemAndCategory.equals(_existingItemAndCategory)) {
          // Validation stops at the first table that differs, so the message names only that table
          // and, in parentheses, the entity class it comes from.
          return new RoomOpenHelper.ValidationResult(false, "ItemAndCategory(com.pelvora.milagro.PojoClass.ResponseBody.QuickService_Response.Datum).\n"
                  + " Expected:\n" + _infoItemAndCategory + "\n"
                  + " Found:\n" + _existingItemAndCategory);
        }
        // 29 columns, matching the ItemArray CREATE statement; a column added to only one of the
        // two fails validation.
        final HashMap<String, TableInfo.Column> _columnsItemArray = new HashMap<String, TableInfo.Column>(29);
        _columnsItemArray.put("taxApplicable", new TableInfo.Column("taxApplicable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // NOT NULL is off, matching the CREATE statement, even though SQLite assigns a rowid when
        // null is inserted into this key.
        _columnsItemArray.put("itemId", new TableInfo.Column("itemId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemArray.put("isWeightable", new TableInfo.Column("isWeightable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemArray.put("sort", new TableInfo.Column("sort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemArray.put("itemName", new TableInfo.Column("itemName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemArray.put("printer", new TableInfo.Column("printer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemArray.put("isWeighted", new TableInfo.Column("isWeighted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemArray.put("itemImageUrl", new TableInfo.Column("itemImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // One of only two NOT NULL columns in this table, with itemOpenAmount; a file whose column
        // lacks NOT NULL fails the check.
        _columnsItemArray.put("isItemOutOfStock", new TableInfo.Column("isItemOutOfStock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemArray.put("salePrice2", new TableInfo.Column("salePrice2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemArray.put("salePrice", new TableInfo.Column("salePrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemArray.put("specialPrice", new TableInfo.Column("specialPrice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemArray.put("promocodeType", new TableInfo.Column("promocodeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemArray.put("promoCode", new TableInfo.Column("promoCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemArray.put("weighScale", new TableInfo.Column("weighScale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // TEXT, unlike categoryId in ItemAndCategory; changing the type here alone would no longer
        // match the table in the file.
        _columnsItemArray.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemArray.put("itemOpenAmount", new TableInfo.Column("itemOpenAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemArray.put("itemOpenAmountDesc", new TableInfo.Column("itemOpenAmountDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemArray.put("isModRqChecked", new TableInfo.Column("isModRqChecked", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemArray.put("modRqMin", new TableInfo.Column("modRqMin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemArray.put("modRqMax", new TableInfo.Column("modRqMax", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemArray.put("isOptRqChecked", new TableInfo.Column("isOptRqChecked", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemArray.put("optRqMin", new TableInfo.Column("optRqMin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemArray.put("optRqMax", new TableInfo.Column("optRqMax", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemArray.put("options", new TableInfo.Column("options", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemArray.put("modifiers", new TableInfo.Column("modifiers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemArray.put("modifierGroupDataItemList", new TableInfo.Column("modifierGroupDataItemList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemArray.put("weighItem", new TableInfo.Column("weighItem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemArray.put("selectedCup", new TableInfo.Column("selectedCup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemArray = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItemArray = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItemArray = new TableInfo("ItemArray", _columnsItemArray, _foreignKeysItemArray, _indicesItemArray);
        // The same read-and-compare step as for ItemAndCategory, repeated for each table in the
        // order the tables were created.
        final TableInfo _existingItemArray = TableInfo.read(db, "ItemArray");
        if (!_infoItemArray.equals(_existingItemArray)) {
          return new RoomOpenHelper.ValidationResult(false, "ItemArray(com.pelvora.milagro.PojoClass.ResponseBody.QuickService_Response.ItemArray).\n"
                  + " Expected:\n" + _infoItemArray + "\n"
                  + " Found:\n" + _existingItemArray);
        }
        // The key is the TEXT column headerNames, so position 1 sits on it.
        final HashMap<String, TableInfo.Column> _columnsItemModel = new HashMap<String, TableInfo.Column>(2);
        _columnsItemModel.put("headerNames", new TableInfo.Column("headerNames", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemModel.put("itemList", new TableInfo.Column("itemList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItemModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItemModel = new TableInfo("ItemModel", _columnsItemModel, _foreignKeysItemModel, _indicesItemModel);
        final TableInfo _existingItemModel = TableInfo.read(db, "ItemModel");
        if (!_infoItemModel.equals(_existingItemModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ItemModel(com.pelvora.milagro.PojoClass.SplitConfirmListModelClass.ItemModel).\n"
                  + " Expected:\n" + _infoItemModel + "\n"
                  + " Found:\n" + _existingItemModel);
        }
        // 14 columns; the AUTOINCREMENT key and the two position integers are the NOT NULL ones.
        final HashMap<String, TableInfo.Column> _columnsEditModifierOption = new HashMap<String, TableInfo.Column>(14);
        _columnsEditModifierOption.put("confirmOrderNo", new TableInfo.Column("confirmOrderNo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Column names are compared exactly as written, so intSelectedCategorY_position keeps its
        // capital Y here and in the CREATE statement.
        _columnsEditModifierOption.put("intSelectedCategorY_position", new TableInfo.Column("intSelectedCategorY_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditModifierOption.put("modifiersNewItems_list", new TableInfo.Column("modifiersNewItems_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditModifierOption.put("intCategoryPosition", new TableInfo.Column("intCategoryPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditModifierOption.put("itemName", new TableInfo.Column("itemName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditModifierOption.put("BillAmount", new TableInfo.Column("BillAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditModifierOption.put("TaxAmount", new TableInfo.Column("TaxAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditModifierOption.put("NetAmount", new TableInfo.Column("NetAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditModifierOption.put("modifierList", new TableInfo.Column("modifierList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditModifierOption.put("optionList", new TableInfo.Column("optionList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditModifierOption.put("modifierGroupList", new TableInfo.Column("modifierGroupList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditModifierOption.put("modifierChildList", new TableInfo.Column("modifierChildList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditModifierOption.put("modifierChildOptionList", new TableInfo.Column("modifierChildOptionList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditModifierOption.put("optionArrayList", new TableInfo.Column("optionArrayList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEditModifierOption = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEditModifierOption = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEditModifierOption = new TableInfo("EditModifierOption", _columnsEditModifierOption, _foreignKeysEditModifierOption, _indicesEditModifierOption);
        final TableInfo _existingEditModifierOption = TableInfo.read(db, "EditModifierOption");
        if (!_infoEditModifierOption.equals(_existingEditModifierOption)) {
          return new RoomOpenHelper.ValidationResult(false, "EditModifierOption(com.pelvora.milagro.PojoClass.EditModifierOption).\n"
                  + " Expected:\n" + _infoEditModifierOption + "\n"
                  + " Found:\n" + _existingEditModifierOption);
        }
        // 85 columns, one per entry below. Every INTEGER column is NOT NULL and every TEXT column
        // is nullable.
        final HashMap<String, TableInfo.Column> _columnsUserPermissionData = new HashMap<String, TableInfo.Column>(85);
        // id is the AUTOINCREMENT key, so it is both NOT NULL and at key position 1.
        _columnsUserPermissionData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("serviceType", new TableInfo.Column("serviceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("lastLogin", new TableInfo.Column("lastLogin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("deviceIp", new TableInfo.Column("deviceIp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("terminalNumber", new TableInfo.Column("terminalNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("edynamoMacId", new TableInfo.Column("edynamoMacId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("startDayTime", new TableInfo.Column("startDayTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("dateFormat", new TableInfo.Column("dateFormat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("departmentId", new TableInfo.Column("departmentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("printBill", new TableInfo.Column("printBill", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("paymentSettings", new TableInfo.Column("paymentSettings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("menuName", new TableInfo.Column("menuName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("addTip", new TableInfo.Column("addTip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("posQuickService", new TableInfo.Column("posQuickService", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("printerIp", new TableInfo.Column("printerIp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("currencyPosition", new TableInfo.Column("currencyPosition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("isTrialOver", new TableInfo.Column("isTrialOver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("serviceCharge", new TableInfo.Column("serviceCharge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("isScheduleSubscribed", new TableInfo.Column("isScheduleSubscribed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("designationsId", new TableInfo.Column("designationsId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("setTransactionHomePage", new TableInfo.Column("setTransactionHomePage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("isOwner", new TableInfo.Column("isOwner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("defaultCurrency", new TableInfo.Column("defaultCurrency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("posSettings", new TableInfo.Column("posSettings", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("tabletSettings", new TableInfo.Column("tabletSettings", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("menuId", new TableInfo.Column("menuId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("tipAdjustment", new TableInfo.Column("tipAdjustment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("responseMsg", new TableInfo.Column("responseMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("poPrefix", new TableInfo.Column("poPrefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isBreakIn is TEXT while breakIn, later in this map, is INTEGER; they are separate
        // columns and each must keep its own type.
        _columnsUserPermissionData.put("isBreakIn", new TableInfo.Column("isBreakIn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("hotKitchenPrinterIp", new TableInfo.Column("hotKitchenPrinterIp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("taxExempt", new TableInfo.Column("taxExempt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("clockOut", new TableInfo.Column("clockOut", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("startDay", new TableInfo.Column("startDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("issetupdone", new TableInfo.Column("issetupdone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("defaultCurrencySymbol", new TableInfo.Column("defaultCurrencySymbol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("voidItem", new TableInfo.Column("voidItem", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("payOut", new TableInfo.Column("payOut", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("deviceInfo", new TableInfo.Column("deviceInfo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("tableTransfer", new TableInfo.Column("tableTransfer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("userPayrollCategoryName", new TableInfo.Column("userPayrollCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("barPrinterIp", new TableInfo.Column("barPrinterIp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("coldKitchenPrinterIp", new TableInfo.Column("coldKitchenPrinterIp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("isPayrollScheduled", new TableInfo.Column("isPayrollScheduled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("isClockin", new TableInfo.Column("isClockin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("userType", new TableInfo.Column("userType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("posTableService", new TableInfo.Column("posTableService", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("clockIn", new TableInfo.Column("clockIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("paymentTypeId", new TableInfo.Column("paymentTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("defaultLanguage", new TableInfo.Column("defaultLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("breakOut", new TableInfo.Column("breakOut", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("invoicePrefix", new TableInfo.Column("invoicePrefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("endDay", new TableInfo.Column("endDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("endDayReport", new TableInfo.Column("endDayReport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("theme", new TableInfo.Column("theme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("moneyFormat", new TableInfo.Column("moneyFormat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // promoCode is INTEGER here but TEXT in ItemArray. Each table is checked on its own, so
        // the two types never meet in validation.
        _columnsUserPermissionData.put("promoCode", new TableInfo.Column("promoCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("showReceipt", new TableInfo.Column("showReceipt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("minimumTipAmount", new TableInfo.Column("minimumTipAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("locationName", new TableInfo.Column("locationName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("hardCodedApiUrl", new TableInfo.Column("hardCodedApiUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("paymentTypeName", new TableInfo.Column("paymentTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("userPayrollId", new TableInfo.Column("userPayrollId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("estimatePrefix", new TableInfo.Column("estimatePrefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("breakIn", new TableInfo.Column("breakIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("phoneFormat", new TableInfo.Column("phoneFormat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("receiptReprint", new TableInfo.Column("receiptReprint", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("miscPrinterIp", new TableInfo.Column("miscPrinterIp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("isSubscriptionOver", new TableInfo.Column("isSubscriptionOver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("posPIN", new TableInfo.Column("posPIN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("isPrimary", new TableInfo.Column("isPrimary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("voidCheck", new TableInfo.Column("voidCheck", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("paxIp", new TableInfo.Column("paxIp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("dayId", new TableInfo.Column("dayId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("showSignature", new TableInfo.Column("showSignature", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("giftCard", new TableInfo.Column("giftCard", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("deliverySales", new TableInfo.Column("deliverySales", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("fullname", new TableInfo.Column("fullname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("endDayTime", new TableInfo.Column("endDayTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPermissionData.put("userRole", new TableInfo.Column("userRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserPermissionData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserPermissionData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserPermissionData = new TableInfo("UserPermissionData", _columnsUserPermissionData, _foreignKeysUserPermissionData, _indicesUserPermissionData);
        final TableInfo _existingUserPermissionData = TableInfo.read(db, "UserPermissionData");
        if (!_infoUserPermissionData.equals(_existingUserPermissionData)) {
          return new RoomOpenHelper.ValidationResult(false, "UserPermissionData(com.pelvora.milagro.PojoClass.Permissions.UserPermissionDataList).\n"
                  + " Expected:\n" + _infoUserPermissionData + "\n"
                  + " Found:\n" + _existingUserPermissionData);
        }
        // isValidate is NOT NULL while the key couponCode is not.
        final HashMap<String, TableInfo.Column> _columnsCouponSearchDataItem = new HashMap<String, TableInfo.Column>(2);
        _columnsCouponSearchDataItem.put("isValidate", new TableInfo.Column("isValidate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 1 on a nullable TEXT column, mirroring PRIMARY KEY(couponCode) without NOT
        // NULL.
        _columnsCouponSearchDataItem.put("couponCode", new TableInfo.Column("couponCode", "TEXT", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCouponSearchDataItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCouponSearchDataItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCouponSearchDataItem = new TableInfo("CouponSearchDataItem", _columnsCouponSearchDataItem, _foreignKeysCouponSearchDataItem, _indicesCouponSearchDataItem);
        final TableInfo _existingCouponSearchDataItem = TableInfo.read(db, "CouponSearchDataItem");
        if (!_infoCouponSearchDataItem.equals(_existingCouponSearchDataItem)) {
          return new RoomOpenHelper.ValidationResult(false, "CouponSearchDataItem(com.pelvora.milagro.PojoClass.CouponCodeSearch.CouponSearchResponse.CouponSearchDataItem).\n"
                  + " Expected:\n" + _infoCouponSearchDataItem + "\n"
                  + " Found:\n" + _existingCouponSearchDataItem);
        }
        // 12 columns. Every INTEGER column, the key tableId included, is NOT NULL, and every TEXT
        // column is nullable.
        final HashMap<String, TableInfo.Column> _columnsTablesData = new HashMap<String, TableInfo.Column>(12);
        // The CREATE statement spells out NOT NULL on this key, so the flag must be true here too.
        _columnsTablesData.put("tableId", new TableInfo.Column("tableId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablesData.put("tableCapacity", new TableInfo.Column("tableCapacity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablesData.put("transactionId", new TableInfo.Column("transactionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablesData.put("filedChairs", new TableInfo.Column("filedChairs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // TEXT, so a value such as "07" keeps its leading zero and sorts as text, with "10" before
        // "9".
        _columnsTablesData.put("tableNo", new TableInfo.Column("tableNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablesData.put("serverId", new TableInfo.Column("serverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablesData.put("tableShape", new TableInfo.Column("tableShape", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablesData.put("checkNo", new TableInfo.Column("checkNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablesData.put("serverName", new TableInfo.Column("serverName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablesData.put("tableStatus", new TableInfo.Column("tableStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablesData.put("floormapName", new TableInfo.Column("floormapName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablesData.put("floormapId", new TableInfo.Column("floormapId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTablesData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTablesData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTablesData = new TableInfo("tables_data", _columnsTablesData, _foreignKeysTablesData, _indicesTablesData);
        final TableInfo _existingTablesData = TableInfo.read(db, "tables_data");
        if (!_infoTablesData.equals(_existingTablesData)) {
          return new RoomOpenHelper.ValidationResult(false, "tables_data(com.pelvora.milagro.Room.table.TableFloorItem).\n"
                  + " Expected:\n" + _infoTablesData + "\n"
                  + " Found:\n" + _existingTablesData);
        }
        // Five columns. Only comment is nullable; commentId, qty, itemId and categoryId are NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsCommentsData = new HashMap<String, TableInfo.Column>(5);
        // The AUTOINCREMENT key, so NOT NULL and at position 1 even though SQLite assigns its
        // values.
        _columnsCommentsData.put("commentId", new TableInfo.Column("commentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentsData.put("qty", new TableInfo.Column("qty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentsData.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentsData.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommentsData.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommentsData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommentsData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommentsData = new TableInfo("comments_data", _columnsCommentsData, _foreignKeysCommentsData, _indicesCommentsData);
        final TableInfo _existingCommentsData = TableInfo.read(db, "comments_data");
        if (!_infoCommentsData.equals(_existingCommentsData)) {
          return new RoomOpenHelper.ValidationResult(false, "comments_data(com.pelvora.milagro.Room.comment.Comments).\n"
                  + " Expected:\n" + _infoCommentsData + "\n"
                  + " Found:\n" + _existingCommentsData);
        }
        final HashMap<String, TableInfo.Column> _columnsFlashImages = new HashMap<String, TableInfo.Column>(2);
        _columnsFlashImages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // A BLOB with NOT NULL off, so a FlashImage whose image is null is still a valid row.
        _columnsFlashImages.put("image", new TableInfo.Column("image", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlashImages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFlashImages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFlashImages = new TableInfo("flashImages", _columnsFlashImages, _foreignKeysFlashImages, _indicesFlashImages);
        final TableInfo _existingFlashImages = TableInfo.read(db, "flashImages");
        if (!_infoFlashImages.equals(_existingFlashImages)) {
          return new RoomOpenHelper.ValidationResult(false, "flashImages(com.pelvora.milagro.PojoClass.ViewImages.FlashImage).\n"
                  + " Expected:\n" + _infoFlashImages + "\n"
                  + " Found:\n" + _existingFlashImages);
        }
        // All nine tables matched. RoomOpenHelper then writes the identity hash, so later opens
        // can compare the hash instead of repeating this check.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "450a5022635ae67035ff1bcf0b3807e1", "450a5022635ae67035ff1bcf0b3807e1");
    // The helper opens the file named by config.name, the name given to Room.databaseBuilder in
    // AppDatabase, with the callback above handling creation, opening and validation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder; with none set, Room uses its framework SQLite helper
    // factory.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker marks these tables as changed after writes so observed queries rerun. The names
  // must match the CREATE statements exactly, and a table left out here is never reported. There
  // are no views or FTS shadow tables, hence both empty maps.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ItemAndCategory", "ItemArray", "ItemModel", "EditModifierOption", "UserPermissionData", "CouponSearchDataItem", "tables_data", "comments_data", "flashImages");
  }

  // Deletes every row of all nine tables in one transaction, then compacts the file.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed. AppDatabase.getDatabase
    // allows them, so there it does not throw.
    super.assertNotMainThread();
    // Opening the writable database on first use runs the create or validation steps above before
    // any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If any DELETE throws, setTransactionSuccessful is not reached and endTransaction rolls all
      // nine deletes back, so the tables are not left half cleared.
      super.beginTransaction();
      // No foreign keys link the tables, so the delete order does not matter.
      _db.execSQL("DELETE FROM `ItemAndCategory`");
      _db.execSQL("DELETE FROM `ItemArray`");
      _db.execSQL("DELETE FROM `ItemModel`");
      _db.execSQL("DELETE FROM `EditModifierOption`");
      _db.execSQL("DELETE FROM `UserPermissionData`");
      _db.execSQL("DELETE FROM `CouponSearchDataItem`");
      _db.execSQL("DELETE FROM `tables_data`");
      _db.execSQL("DELETE FROM `comments_data`");
      _db.execSQL("DELETE FROM `flashImages`");
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, closing the transaction before the cleanup steps.
      super.endTransaction();
      // A full checkpoint copies the changes held in the write-ahead log into the main database
      // file. The cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open around this call; the freed pages then stay in the file.
      if (!_db.inTransaction()) {
        // Rebuilds the whole file to release the pages the deletes freed; it needs temporary disk
        // space and time that grow with the database size.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Room checks at startup that every converter class listed here was supplied to the builder, and
  // throws if one is missing. AppDatabase supplies none, so these lists have to be empty for the
  // build to succeed.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // One entry per DAO; each implementation class reports its own converter needs.
    _typeConvertersMap.put(ItemAndCategoryDao.class, ItemAndCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommentsDao.class, CommentsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TableDao.class, TableDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FlashDao.class, FlashDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Empty, as is the auto-migration list below; with schema version 1 there is no earlier version
  // to migrate from.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returned empty, so Room adds no automatic migration steps to those given to the builder.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. The unlocked read returns the cached DAO once it exists.
  // Otherwise the lock on this database lets only the first caller construct it, and any caller
  // that waited gets that same instance.
  @Override
  public ItemAndCategoryDao itemAndCategoryDao() {
    if (_itemAndCategoryDao != null) {
      return _itemAndCategoryDao;
    } else {
      synchronized(this) {
        if(_itemAndCategoryDao == null) {
          // The DAO takes this database, so its queries run on this database's connection and
          // transactions.
          _itemAndCategoryDao = new ItemAndCategoryDao_Impl(this);
        }
        return _itemAndCategoryDao;
      }
    }
  }

  // Same lazy pattern as itemAndCategoryDao, sharing the lock on this database with the other
  // getters.
  @Override
  public CommentsDao commentsDao() {
    if (_commentsDao != null) {
      return _commentsDao;
    } else {
      synchronized(this) {
        if(_commentsDao == null) {
          _commentsDao = new CommentsDao_Impl(this);
        }
        return _commentsDao;
      }
    }
  }

  // Same pattern; the abstract method is named mTableDao while its cache field is _tableDao.
  @Override
  public TableDao mTableDao() {
    if (_tableDao != null) {
      return _tableDao;
    } else {
      synchronized(this) {
        if(_tableDao == null) {
          _tableDao = new TableDao_Impl(this);
        }
        return _tableDao;
      }
    }
  }

  // Same pattern, for the DAO of the flashImages rows.
  @Override
  public FlashDao flashDao() {
    if (_flashDao != null) {
      return _flashDao;
    } else {
      synchronized(this) {
        if(_flashDao == null) {
          _flashDao = new FlashDao_Impl(this);
        }
        return _flashDao;
      }
    }
  }
}
