/*
 * Implements ItemAndCategoryDao over one RoomDatabase and keeps six tables: menu categories, menu
 * items, split-bill groups, modifier edit state, user permission records and coupon search
 * results. Inserts go through EntityInsertionAdapter objects built in the constructor. Their bind
 * methods copy each field into a numbered placeholder and turn list fields into single text
 * columns through the converter fields. Updates and deletes borrow a reusable
 * SharedSQLiteStatement, bind their arguments, run inside a transaction and hand the statement
 * back in a finally block. Queries take a pooled RoomSQLiteQuery, walk the cursor and copy every
 * column into a new object. All instance methods block the calling thread until the database work
 * ends.
 */
package com.pelvora.milagro.Room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvora.milagro.PojoClass.CouponCodeSearch.CouponSearchResponse;
import com.pelvora.milagro.PojoClass.EditModifierOption;
import com.pelvora.milagro.PojoClass.Item;
import com.pelvora.milagro.PojoClass.Permissions.UserPermissionDataList;
import com.pelvora.milagro.PojoClass.ResponseBody.QuickService_Response;
import com.pelvora.milagro.PojoClass.SplitConfirmListModelClass;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Turns off unchecked-cast and deprecation warnings for the whole class, so such warnings also
 * stay hidden for any code added here later.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemAndCategoryDao_Impl implements ItemAndCategoryDao {
  // The one database shared by every adapter, shared statement and query in this class. Each write
  // method opens its own transaction on it. When a caller already holds a transaction on the same
  // database, these calls nest inside it, and the outer transaction decides the final commit.
  private final RoomDatabase __db;

  // Converts a category's item list to and from the text stored in ItemAndCategory.itemArray. The
  // Datum adapter, getItemAndCategory and updateItemAndCategoryForItemOutOfStock all use it, so
  // they must agree on one text format.
  private final ItemAndCategoryTypeConverter __itemAndCategoryTypeConverter = new ItemAndCategoryTypeConverter();

  // Converts ItemArray.weighScale between its list form and text. It is used only by the ItemArray
  // adapter on write and by getItemAndCategoryForSearch on read.
  private final WeightScaleTypeConverter __weightScaleTypeConverter = new WeightScaleTypeConverter();

  // Converts option lists to text. It serves two tables: ItemArray.options, and
  // EditModifierOption.optionArrayList, which is filled from strOptionArrayList. A change to its
  // format affects both.
  private final OptionListTypeConverter __optionListTypeConverter = new OptionListTypeConverter();

  // Converts modifier lists to text. It is used for ItemArray.modifiers and for
  // EditModifierOption.modifiersNewItems_list, so the two columns hold text in the same format.
  private final ModifierListTypeConverter __modifierListTypeConverter = new ModifierListTypeConverter();

  // Uses fromModifierGrpValuesList and toModifierGrpValuesList for
  // ItemArray.modifierGroupDataItemList. It also serves the EditModifierOption column named
  // optionList, which holds that entity's modifierGroupDataItemList field.
  private final GroupModifierListTypeConverter __groupModifierListTypeConverter = new GroupModifierListTypeConverter();

  // Converts the item list of a split group. The ItemModel adapter uses it on insert,
  // UpdateSplitItems uses it on update and getSplitModel uses it on read. All three must use the
  // same converter, or an updated row would not read back.
  private final SplitItemDetailsTypeConverter __splitItemDetailsTypeConverter = new SplitItemDetailsTypeConverter();

  // Converts EditModifierOption.strModifierArraylist to and from the modifierList column, through
  // fromModifierArrayList and toModifierArrayList.
  private final ModifierArrayTypeConverter __modifierArrayTypeConverter = new ModifierArrayTypeConverter();

  // Converts modifierGroupDataItemList_Option to and from the modifierGroupList column of
  // EditModifierOption.
  private final OptionGroupModifierTypeConverter __optionGroupModifierTypeConverter = new OptionGroupModifierTypeConverter();

  // Converts modifierChildItemArrayList for the modifierChildList column. Writing calls
  // fromModifierGrpChldValuesList and reading calls toModifierGrpValuesList on this same instance.
  private final GroupModifierChildListTypeConverter __groupModifierChildListTypeConverter = new GroupModifierChildListTypeConverter();

  // Converts modifierChildItemArrayList_Option to and from the modifierChildOptionList column.
  private final ModifierChildOptionListTypeConverter __modifierChildOptionListTypeConverter = new ModifierChildOptionListTypeConverter();

  // Converts the payment settings list of a user permission record to text. The insert adapter
  // uses it, and so do both getUserPermissionData and getPosPINInfo.
  private final PaymentSettingConverter __paymentSettingConverter = new PaymentSettingConverter();

  // Converts the hardCodedApiUrl list of a user permission record to and from its text column. The
  // insert adapter and both user permission readers use it.
  private final HarcodedApiUrlConverter __harcodedApiUrlConverter = new HarcodedApiUrlConverter();

  // Insert statement for categories. insertItemAndCategory uses it to write a whole list and
  // collect row ids.
  private final EntityInsertionAdapter<QuickService_Response.Datum> __insertionAdapterOfDatum;

  // Insert statement for menu items. insertItems uses it and returns one row id per item.
  private final EntityInsertionAdapter<QuickService_Response.ItemArray> __insertionAdapterOfItemArray;

  // Insert statement for split groups, used one row at a time by insertSplitModelArray.
  private final EntityInsertionAdapter<SplitConfirmListModelClass.ItemModel> __insertionAdapterOfItemModel;

  // Insert statement for modifier edit state, used by insertEditModifierOptionArray.
  private final EntityInsertionAdapter<EditModifierOption> __insertionAdapterOfEditModifierOption;

  // Insert statement for user permission records. Unlike the other five adapters it ignores
  // conflicts instead of replacing the old row.
  private final EntityInsertionAdapter<UserPermissionDataList> __insertionAdapterOfUserPermissionDataList;

  // Insert statement for coupon search results, used by insertCouponList.
  private final EntityInsertionAdapter<CouponSearchResponse.CouponSearchDataItem> __insertionAdapterOfCouponSearchDataItem;

  // Clears ItemAndCategory; used only by deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Clears ItemArray; used only by deleteAllItems.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllItems;

  // Clears CouponSearchDataItem; used only by deleteAllCoupons.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCoupons;

  // Rewrites the item list of one split group chosen by headerNames; used by UpdateSplitItems.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSplitItems;

  // Removes the split group rows with a given headerNames; used by deleteSplitItems.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSplitItems;

  // Replaces the serialized item list of one category; used by
  // updateItemAndCategoryForItemOutOfStock.
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemAndCategoryForItemOutOfStock;

  // Sets serviceType on the permission rows of one userId; used by updateServiceType.
  private final SharedSQLiteStatement __preparedStmtOfUpdateServiceType;

  // Sets the out-of-stock flag of one item row; used by updateItemArray.
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemArray;

  // Clears EditModifierOption; used by deleteAllModifierAndOption.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllModifierAndOption;

  // Clears the whole UserPermissionData table; used by the no-argument deleteUserPermissionData.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserPermissionData;

  // Clears ItemModel; used by deleteAllItemsModelSplit.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllItemsModelSplit;

  // Deletes EditModifierOption rows by itemName; used by deleteSameAndUpdateWithNewOne.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSameAndUpdateWithNewOne;

  // The _1 suffix keeps this field apart from the no-argument delete. It deletes
  // UserPermissionData rows by posPIN and is used by deleteUserPermissionData(String).
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserPermissionData_1;

  // Creates each adapter and shared statement once, bound to the given database. Their SQL is only
  // returned from createQuery, and it is compiled when a statement is first acquired, so building
  // the DAO does not touch the database.
  public ItemAndCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Writes one category as an ItemAndCategory row. The nested item list is not stored as
    // separate rows here; it becomes a single text value in the itemArray column.
    this.__insertionAdapterOfDatum = new EntityInsertionAdapter<QuickService_Response.Datum>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing row on a primary or unique key
        // deletes the old row first. Inserting the same category again therefore overwrites it
        // instead of throwing a constraint error.
        return "INSERT OR REPLACE INTO `ItemAndCategory` (`categoryId`,`categoryImageUrl`,`categoryName`,`itemArray`,`sort`) VALUES (?,?,?,?,?)";
      }

      // Placeholders are numbered from 1 in the order of the column list in createQuery. Adding,
      // removing or reordering a column means renumbering every later bind call.
      @Override
      public void bind(SupportSQLiteStatement stmt, QuickService_Response.Datum value) {
        // Boxed getters are checked for null first, because bindLong takes a primitive long.
        // Passing a null Integer straight in would throw NullPointerException while unboxing.
        if (value.getCategoryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCategoryId());
        }
        if (value.getCategoryImageUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryImageUrl());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryName());
        }
        final String _tmp;
        // The whole item list collapses into one string here. A null result from the converter is
        // stored as SQL NULL rather than as text.
        _tmp = __itemAndCategoryTypeConverter.fromOptionValuesList(value.getItemArray());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // sort is stored as a number, but getItemAndCategory has no ORDER BY. Rows do not come
        // back sorted by this value unless the caller sorts them.
        if (value.getSort() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getSort());
        }
      }
    };
    // Writes one menu item as an ItemArray row. Prices, flags and min/max limits are kept as text,
    // and the list fields go through four different converters.
    this.__insertionAdapterOfItemArray = new EntityInsertionAdapter<QuickService_Response.ItemArray>(__db) {
      @Override
      public String createQuery() {
        // Twenty-nine columns are matched by twenty-nine placeholders. The bind method below must
        // fill indexes 1 to 29 in exactly this column order.
        return "INSERT OR REPLACE INTO `ItemArray` (`taxApplicable`,`itemId`,`isWeightable`,`sort`,`itemName`,`printer`,`isWeighted`,`itemImageUrl`,`isItemOutOfStock`,`salePrice2`,`salePrice`,`specialPrice`,`promocodeType`,`promoCode`,`weighScale`,`categoryId`,`itemOpenAmount`,`itemOpenAmountDesc`,`isModRqChecked`,`modRqMin`,`modRqMax`,`isOptRqChecked`,`optRqMin`,`optRqMax`,`options`,`modifiers`,`modifierGroupDataItemList`,`weighItem`,`selectedCup`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuickService_Response.ItemArray value) {
        if (value.getTaxApplicable() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaxApplicable());
        }
        if (value.getItemId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getItemId());
        }
        // isWeightable is a boxed number bound with bindLong. isWeighted, a few lines down, is
        // bound as text, so the two flags are stored with different types.
        if (value.getIsWeightable() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIsWeightable());
        }
        if (value.getSort() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSort());
        }
        if (value.getItemName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItemName());
        }
        if (value.getPrinter() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrinter());
        }
        if (value.getIsWeighted() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIsWeighted());
        }
        if (value.getItemImageUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getItemImageUrl());
        }
        // isItemOutOfStock is bound without a null check, so this column always receives a number.
        // updateItemArray later changes only this column for a single itemId.
        stmt.bindLong(9, value.getIsItemOutOfStock());
        if (value.getSalePrice2() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSalePrice2());
        }
        if (value.getSalePrice() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSalePrice());
        }
        if (value.getSpecialPrice() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSpecialPrice());
        }
        if (value.getPromocodeType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPromocodeType());
        }
        if (value.getPromoCode() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPromoCode());
        }
        final String _tmp;
        // The weigh scale list becomes text at index 15, between promoCode and categoryId,
        // matching its position in the column list.
        _tmp = __weightScaleTypeConverter.fromOptionValuesList(value.getWeighScale());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
        // categoryId is bound as text for items, while the Datum adapter binds a category's
        // categoryId as a number.
        if (value.getCategoryId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCategoryId());
        }
        // itemOpenAmount is bound with no null check, like isItemOutOfStock, so a number is always
        // stored in this column.
        stmt.bindLong(17, value.getItemOpenAmount());
        if (value.getItemOpenAmountDesc() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getItemOpenAmountDesc());
        }
        if (value.getIsModRqChecked() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getIsModRqChecked());
        }
        if (value.getModRqMin() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getModRqMin());
        }
        if (value.getModRqMax() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getModRqMax());
        }
        if (value.getIsOptRqChecked() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getIsOptRqChecked());
        }
        if (value.getOptRqMin() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getOptRqMin());
        }
        if (value.getOptRqMax() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getOptRqMax());
        }
        final String _tmp_1;
        // options, modifiers and modifierGroupDataItemList fill indexes 25, 26 and 27 through
        // three separate converters. Each column can be NULL on its own when its converter returns
        // null.
        _tmp_1 = __optionListTypeConverter.fromOptionValuesList(value.getOptions());
        if (_tmp_1 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __modifierListTypeConverter.fromOptionValuesList(value.getModifiers());
        if (_tmp_2 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __groupModifierListTypeConverter.fromModifierGrpValuesList(value.getModifierGroupDataItemList());
        if (_tmp_3 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_3);
        }
        if (value.getWeighItem() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getWeighItem());
        }
        if (value.getSelectedCup() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getSelectedCup());
        }
      }
    };
    // Writes one split group. headerNames identifies the group in UpdateSplitItems,
    // deleteSplitItems and getSplitModel, and its list of items is stored as text.
    this.__insertionAdapterOfItemModel = new EntityInsertionAdapter<SplitConfirmListModelClass.ItemModel>(__db) {
      @Override
      public String createQuery() {
        // A split group has only two columns, so the whole list of items in a group is one text
        // value. Changing a single item means rewriting the full list through UpdateSplitItems.
        return "INSERT OR REPLACE INTO `ItemModel` (`headerNames`,`itemList`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SplitConfirmListModelClass.ItemModel value) {
        // ItemModel exposes public fields instead of getters, so the adapter reads headerNames and
        // itemList directly.
        if (value.headerNames == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.headerNames);
        }
        final String _tmp;
        _tmp = __splitItemDetailsTypeConverter.fromOptionValuesList(value.itemList);
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    // Writes the modifier edit state for one item: category positions, amounts as text and six
    // serialized lists. getModifierEditOption later finds the row by itemName.
    this.__insertionAdapterOfEditModifierOption = new EntityInsertionAdapter<EditModifierOption>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound 0 into NULL before insert. A key left at 0 on the object is
        // therefore not stored as 0, and the database chooses a key for it.
        return "INSERT OR REPLACE INTO `EditModifierOption` (`confirmOrderNo`,`intSelectedCategorY_position`,`modifiersNewItems_list`,`intCategoryPosition`,`itemName`,`BillAmount`,`TaxAmount`,`NetAmount`,`modifierList`,`optionList`,`modifierGroupList`,`modifierChildList`,`modifierChildOptionList`,`optionArrayList`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EditModifierOption value) {
        // The confirmOrderNo column is filled from the field named headerNames. For example,
        // headerNames 0 reaches SQL as NULL through nullif, while headerNames 7 is stored as 7.
        stmt.bindLong(1, value.headerNames);
        stmt.bindLong(2, value.intSelectedCategorY_position);
        final String _tmp;
        // modifiersNewItems_list goes through the same converter as ItemArray.modifiers, so both
        // columns share one text format.
        _tmp = __modifierListTypeConverter.fromOptionValuesList(value.getModifiersNewItems_list());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // intSelectedCategorY_position and intCategoryPosition are bound with no null check, so
        // both always store a number.
        stmt.bindLong(4, value.intCategoryPosition);
        if (value.itemName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.itemName);
        }
        if (value.BillAmount == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.BillAmount);
        }
        if (value.TaxAmount == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.TaxAmount);
        }
        if (value.NetAmount == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.NetAmount);
        }
        final String _tmp_1;
        // From here on, field names and column names differ. strModifierArraylist goes to
        // modifierList, modifierGroupDataItemList to optionList, modifierGroupDataItemList_Option
        // to modifierGroupList, the two child lists to modifierChildList and
        // modifierChildOptionList, and strOptionArrayList to optionArrayList.
        _tmp_1 = __modifierArrayTypeConverter.fromModifierArrayList(value.strModifierArraylist);
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __groupModifierListTypeConverter.fromModifierGrpValuesList(value.modifierGroupDataItemList);
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __optionGroupModifierTypeConverter.fromOptionGrpModifierArrayList(value.modifierGroupDataItemList_Option);
        if (_tmp_3 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __groupModifierChildListTypeConverter.fromModifierGrpChldValuesList(value.modifierChildItemArrayList);
        if (_tmp_4 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __modifierChildOptionListTypeConverter.fromModifierChildOptionArrayList(value.modifierChildItemArrayList_Option);
        if (_tmp_5 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __optionListTypeConverter.fromOptionValuesList(value.strOptionArrayList);
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_6);
        }
      }
    };
    // Writes one user permission record across eighty-five columns. Numeric settings are bound as
    // numbers and text settings may be NULL, while the payment settings and hard-coded API URL
    // lists are stored as converted text.
    this.__insertionAdapterOfUserPermissionDataList = new EntityInsertionAdapter<UserPermissionDataList>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE drops a record that clashes with an existing row on a primary or unique key
        // and keeps the stored row unchanged. insertUserPermission returns nothing, so the caller
        // cannot tell whether the record was written. Removing the old row first with a
        // deleteUserPermissionData method makes room for the new one.
        return "INSERT OR IGNORE INTO `UserPermissionData` (`id`,`serviceType`,`lastLogin`,`deviceIp`,`terminalNumber`,`edynamoMacId`,`startDayTime`,`dateFormat`,`departmentId`,`printBill`,`paymentSettings`,`menuName`,`addTip`,`posQuickService`,`printerIp`,`currencyPosition`,`isTrialOver`,`serviceCharge`,`isScheduleSubscribed`,`designationsId`,`setTransactionHomePage`,`isOwner`,`defaultCurrency`,`posSettings`,`tabletSettings`,`menuId`,`tipAdjustment`,`responseMsg`,`poPrefix`,`isBreakIn`,`hotKitchenPrinterIp`,`taxExempt`,`clockOut`,`startDay`,`issetupdone`,`defaultCurrencySymbol`,`voidItem`,`payOut`,`deviceInfo`,`tableTransfer`,`userPayrollCategoryName`,`barPrinterIp`,`coldKitchenPrinterIp`,`isPayrollScheduled`,`isClockin`,`userType`,`posTableService`,`role`,`timezone`,`clockIn`,`paymentTypeId`,`defaultLanguage`,`breakOut`,`invoicePrefix`,`locationId`,`endDay`,`endDayReport`,`theme`,`moneyFormat`,`promoCode`,`showReceipt`,`minimumTipAmount`,`locationName`,`hardCodedApiUrl`,`paymentTypeName`,`userPayrollId`,`estimatePrefix`,`avatar`,`breakIn`,`userId`,`phoneFormat`,`receiptReprint`,`miscPrinterIp`,`isSubscriptionOver`,`posPIN`,`isPrimary`,`voidCheck`,`paxIp`,`dayId`,`showSignature`,`giftCard`,`deliverySales`,`fullname`,`endDayTime`,`userRole`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserPermissionDataList value) {
        // id goes through nullif(?, 0) in the SQL. A record with id 0 is inserted with a NULL key
        // and gets a key from the database, while a nonzero id is stored as given and may clash.
        stmt.bindLong(1, value.getId());
        if (value.getServiceType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServiceType());
        }
        if (value.getLastLogin() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastLogin());
        }
        if (value.getDeviceIp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceIp());
        }
        if (value.getTerminalNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTerminalNumber());
        }
        if (value.getEdynamoMacId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEdynamoMacId());
        }
        if (value.getStartDayTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStartDayTime());
        }
        if (value.getDateFormat() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDateFormat());
        }
        // departmentId and printBill, like every getter bound with bindLong without a null check
        // in this method, always store a number. The readers copy them back with getInt.
        stmt.bindLong(9, value.getDepartmentId());
        stmt.bindLong(10, value.getPrintBill());
        final String _tmp;
        // The payment settings list is serialized at index 11, between printBill and menuName.
        // getUserPermissionData and getPosPINInfo parse it back with toPaymentSettingsList.
        _tmp = __paymentSettingConverter.fromPaymentSettingsList(value.getPaymentSettings());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        if (value.getMenuName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMenuName());
        }
        stmt.bindLong(13, value.getAddTip());
        stmt.bindLong(14, value.getPosQuickService());
        if (value.getPrinterIp() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPrinterIp());
        }
        if (value.getCurrencyPosition() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCurrencyPosition());
        }
        stmt.bindLong(17, value.getIsTrialOver());
        stmt.bindLong(18, value.getServiceCharge());
        stmt.bindLong(19, value.getIsScheduleSubscribed());
        stmt.bindLong(20, value.getDesignationsId());
        stmt.bindLong(21, value.getSetTransactionHomePage());
        stmt.bindLong(22, value.getIsOwner());
        if (value.getDefaultCurrency() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDefaultCurrency());
        }
        stmt.bindLong(24, value.getPosSettings());
        stmt.bindLong(25, value.getTabletSettings());
        stmt.bindLong(26, value.getMenuId());
        stmt.bindLong(27, value.getTipAdjustment());
        if (value.getResponseMsg() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getResponseMsg());
        }
        if (value.getPoPrefix() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPoPrefix());
        }
        if (value.getIsBreakIn() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getIsBreakIn());
        }
        if (value.getHotKitchenPrinterIp() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getHotKitchenPrinterIp());
        }
        stmt.bindLong(32, value.getTaxExempt());
        stmt.bindLong(33, value.getClockOut());
        stmt.bindLong(34, value.getStartDay());
        stmt.bindLong(35, value.getIssetupdone());
        if (value.getDefaultCurrencySymbol() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getDefaultCurrencySymbol());
        }
        stmt.bindLong(37, value.getVoidItem());
        stmt.bindLong(38, value.getPayOut());
        stmt.bindLong(39, value.getDeviceInfo());
        stmt.bindLong(40, value.getTableTransfer());
        if (value.getUserPayrollCategoryName() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getUserPayrollCategoryName());
        }
        if (value.getBarPrinterIp() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getBarPrinterIp());
        }
        if (value.getColdKitchenPrinterIp() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getColdKitchenPrinterIp());
        }
        stmt.bindLong(44, value.getIsPayrollScheduled());
        stmt.bindLong(45, value.getIsClockin());
        stmt.bindLong(46, value.getUserType());
        stmt.bindLong(47, value.getPosTableService());
        if (value.getRole() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getRole());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getTimezone());
        }
        stmt.bindLong(50, value.getClockIn());
        stmt.bindLong(51, value.getPaymentTypeId());
        if (value.getDefaultLanguage() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getDefaultLanguage());
        }
        stmt.bindLong(53, value.getBreakOut());
        if (value.getInvoicePrefix() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getInvoicePrefix());
        }
        stmt.bindLong(55, value.getLocationId());
        stmt.bindLong(56, value.getEndDay());
        stmt.bindLong(57, value.getEndDayReport());
        if (value.getTheme() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getTheme());
        }
        if (value.getMoneyFormat() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getMoneyFormat());
        }
        stmt.bindLong(60, value.getPromoCode());
        stmt.bindLong(61, value.getShowReceipt());
        if (value.getMinimumTipAmount() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getMinimumTipAmount());
        }
        if (value.getLocationName() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getLocationName());
        }
        final String _tmp_1;
        // The hard-coded API URL list is serialized at index 64. Both permission readers turn it
        // back into a list with toHardCodedApiUrlList.
        _tmp_1 = __harcodedApiUrlConverter.fromHardCodedApiUrlList(value.getHardCodedApiUrl());
        if (_tmp_1 == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, _tmp_1);
        }
        if (value.getPaymentTypeName() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getPaymentTypeName());
        }
        if (value.getUserPayrollId() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getUserPayrollId());
        }
        if (value.getEstimatePrefix() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getEstimatePrefix());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(68);
        } else {
          stmt.bindString(68, value.getAvatar());
        }
        stmt.bindLong(69, value.getBreakIn());
        stmt.bindLong(70, value.getUserId());
        if (value.getPhoneFormat() == null) {
          stmt.bindNull(71);
        } else {
          stmt.bindString(71, value.getPhoneFormat());
        }
        stmt.bindLong(72, value.getReceiptReprint());
        if (value.getMiscPrinterIp() == null) {
          stmt.bindNull(73);
        } else {
          stmt.bindString(73, value.getMiscPrinterIp());
        }
        stmt.bindLong(74, value.getIsSubscriptionOver());
        // posPIN is stored as text. getPosPINInfo and deleteUserPermissionData(String) look
        // records up by exact equality on this column.
        if (value.getPosPIN() == null) {
          stmt.bindNull(75);
        } else {
          stmt.bindString(75, value.getPosPIN());
        }
        // isPrimary is stored as a number. getUserPermissionData selects the row where isPrimary
        // equals '1', so a record inserted with 1 here is the one that reader can return.
        stmt.bindLong(76, value.getIsPrimary());
        stmt.bindLong(77, value.getVoidCheck());
        if (value.getPaxIp() == null) {
          stmt.bindNull(78);
        } else {
          stmt.bindString(78, value.getPaxIp());
        }
        stmt.bindLong(79, value.getDayId());
        stmt.bindLong(80, value.getShowSignature());
        stmt.bindLong(81, value.getGiftCard());
        stmt.bindLong(82, value.getDeliverySales());
        if (value.getFullname() == null) {
          stmt.bindNull(83);
        } else {
          stmt.bindString(83, value.getFullname());
        }
        if (value.getEndDayTime() == null) {
          stmt.bindNull(84);
        } else {
          stmt.bindString(84, value.getEndDayTime());
        }
        if (value.getUserRole() == null) {
          stmt.bindNull(85);
        } else {
          stmt.bindString(85, value.getUserRole());
        }
      }
    };
    // Writes one coupon search result: an integer validity flag and the coupon code text that
    // getCouponForSearch matches against.
    this.__insertionAdapterOfCouponSearchDataItem = new EntityInsertionAdapter<CouponSearchResponse.CouponSearchDataItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE here means a coupon that clashes with a stored row on a primary or unique key
        // overwrites it instead of failing the batch in insertCouponList.
        return "INSERT OR REPLACE INTO `CouponSearchDataItem` (`isValidate`,`couponCode`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CouponSearchResponse.CouponSearchDataItem value) {
        // isValidate is bound with no null check, so this column always holds a number.
        // getCouponForSearch reads it back with getInt.
        stmt.bindLong(1, value.getIsValidate());
        if (value.getCouponCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCouponCode());
        }
      }
    };
    // Each shared statement below holds one fixed SQL text. Its compiled statement is handed out
    // by acquire and given back by release in the matching DAO method, so it is not rebuilt on
    // every call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ItemAndCategory";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ItemArray";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCoupons = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CouponSearchDataItem";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSplitItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only itemList. If no row has the given headerNames, nothing is updated and no
        // row is created.
        final String _query = "Update ItemModel SET itemList =? WHERE headerNames = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSplitItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Equality on headerNames removes every row with that header, whether one row or several.
        final String _query = "Delete from ItemModel WHERE headerNames = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateItemAndCategoryForItemOutOfStock = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Overwrites the whole serialized item list of the category whose categoryId matches. Rows
        // in ItemArray are not affected by this statement.
        final String _query = "Update ItemAndCategory SET itemArray =? WHERE categoryId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateServiceType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The table name is written in lower case here. SQLite treats table names without regard
        // to case, so this targets the same UserPermissionData table as the other statements.
        final String _query = "Update userpermissiondata SET serviceType =? WHERE userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateItemArray = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Touches only the ItemArray row with this itemId. The item copy inside
        // ItemAndCategory.itemArray stays as it was until updateItemAndCategoryForItemOutOfStock
        // rewrites it.
        final String _query = "Update ItemArray SET isItemOutOfStock =? WHERE itemId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllModifierAndOption = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM EditModifierOption";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserPermissionData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserPermissionData";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllItemsModelSplit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ItemModel";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSameAndUpdateWithNewOne = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by itemName, the same column getModifierEditOption reads by. Every row with an
        // equal name is removed, not only the first.
        final String _query = "DELETE From EditModifierOption  WHERE itemName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserPermissionData_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only the permission rows whose posPIN equals the bound value. The no-argument
        // variant clears the whole table.
        final String _query = "DELETE FROM UserPermissionData Where posPIN = ?";
        return _query;
      }
    };
  }

  // Inserts all categories inside one transaction. Either every row is written, or, if binding or
  // insertion throws, the transaction rolls back and none are. The result holds one row id per
  // input element in input order: three categories give three ids, and an empty list gives an
  // empty array with nothing written.
  @Override
  public long[] insertItemAndCategory(final List<QuickService_Response.Datum> itemAndCategory) {
    // Throws IllegalStateException if this blocking call runs on a coroutine context inherited
    // from a suspending Room transaction but outside that transaction. It runs before any work
    // starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnIdsArray binds and executes the REPLACE statement once per element. The
      // returned ids are the rowids SQLite reports for each insert.
      long[] _result = __insertionAdapterOfDatum.insertAndReturnIdsArray(itemAndCategory);
      // Marking the transaction successful is what makes endTransaction commit. If the insert
      // throws, this line is skipped and endTransaction in the finally block rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same pattern as insertItemAndCategory, applied to ItemArray rows. Each item replaces any
  // stored row it clashes with on a key, and the returned ids follow the order of itemArraysDB.
  @Override
  public long[] insertItems(final List<QuickService_Response.ItemArray> itemArraysDB) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfItemArray.insertAndReturnIdsArray(itemArraysDB);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one split group in its own transaction and returns nothing. A later UpdateSplitItems
  // for the same headerNames only has effect once this row exists.
  @Override
  public void insertSplitModelArray(final SplitConfirmListModelClass.ItemModel splitConfirmListModelClass) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfItemModel.insert(splitConfirmListModelClass);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores one EditModifierOption row; a confirmOrderNo of 0 is left to the database through the
  // adapter's nullif. getModifierEditOption reads the row back by itemName.
  @Override
  public void insertEditModifierOptionArray(final EditModifierOption editModifierOption) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEditModifierOption.insert(editModifierOption);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes one permission record with OR IGNORE. If the record clashes with a stored one, the call
  // still completes normally, commits an empty change and leaves the old row in place.
  @Override
  public void insertUserPermission(final UserPermissionDataList data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserPermissionDataList.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts a batch of coupon results in one transaction and returns their row ids in list order.
  // Despite its name, the parameter holds coupon items, not categories.
  @Override
  public long[] insertCouponList(final List<CouponSearchResponse.CouponSearchDataItem> itemAndCategory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfCouponSearchDataItem.insertAndReturnIdsArray(itemAndCategory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins. If another call currently
    // holds it, acquire supplies a separate compiled statement instead of blocking.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction inside finally, so the statement goes back to the
      // shared slot even when executeUpdateDelete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteAllItems() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllItems.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllItems.release(_stmt);
    }
  }

  @Override
  public void deleteAllCoupons() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCoupons.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCoupons.release(_stmt);
    }
  }

  @Override
  public void UpdateSplitItems(final List<Item> strItemList, final String headerName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSplitItems.acquire();
    int _argIndex = 1;
    final String _tmp;
    // The list is serialized with the same converter the ItemModel adapter and getSplitModel use,
    // so the updated row reads back through getSplitModel in the same shape.
    _tmp = __splitItemDetailsTypeConverter.fromOptionValuesList(strItemList);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (headerName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, headerName);
    }
    // Arguments are bound before the transaction opens. Only executing the statement is covered by
    // the transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSplitItems.release(_stmt);
    }
  }

  @Override
  public void deleteSplitItems(final String headerName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSplitItems.acquire();
    int _argIndex = 1;
    if (headerName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, headerName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSplitItems.release(_stmt);
    }
  }

  @Override
  public void updateItemAndCategoryForItemOutOfStock(
      final List<QuickService_Response.ItemArray> itemArrayList, final int categoryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemAndCategoryForItemOutOfStock.acquire();
    int _argIndex = 1;
    final String _tmp;
    _tmp = __itemAndCategoryTypeConverter.fromOptionValuesList(itemArrayList);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // The int categoryId is bound as a number, matching how the Datum adapter stores
    // ItemAndCategory.categoryId.
    _stmt.bindLong(_argIndex, categoryId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateItemAndCategoryForItemOutOfStock.release(_stmt);
    }
  }

  @Override
  public void updateServiceType(final String serviceType, final String userID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateServiceType.acquire();
    int _argIndex = 1;
    if (serviceType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, serviceType);
    }
    _argIndex = 2;
    if (userID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateServiceType.release(_stmt);
    }
  }

  @Override
  public void updateItemArray(final int isItemOutOfStock, final int itemId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemArray.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, isItemOutOfStock);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, itemId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateItemArray.release(_stmt);
    }
  }

  @Override
  public void deleteAllModifierAndOption() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllModifierAndOption.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllModifierAndOption.release(_stmt);
    }
  }

  @Override
  public void deleteUserPermissionData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserPermissionData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserPermissionData.release(_stmt);
    }
  }

  @Override
  public void deleteAllItemsModelSplit() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllItemsModelSplit.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllItemsModelSplit.release(_stmt);
    }
  }

  @Override
  public void deleteSameAndUpdateWithNewOne(final String itemName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSameAndUpdateWithNewOne.acquire();
    int _argIndex = 1;
    if (itemName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, itemName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSameAndUpdateWithNewOne.release(_stmt);
    }
  }

  @Override
  public void deleteUserPermissionData(final String posPIN) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserPermissionData_1.acquire();
    int _argIndex = 1;
    if (posPIN == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, posPIN);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserPermissionData_1.release(_stmt);
    }
  }

  @Override
  public List<QuickService_Response.Datum> getItemAndCategory() {
    final String _sql = "SELECT * from ItemAndCategory";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for zero arguments. The finally
    // block must release it, or the pool gives out new objects for every call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // DBUtil.query runs the statement with no cancellation signal, and false asks Room not to copy
    // the cursor into memory first. Rows are read straight from the live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is absent, for example after a schema change without
      // matching code.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryImageUrl");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
      final int _cursorIndexOfItemArray = CursorUtil.getColumnIndexOrThrow(_cursor, "itemArray");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      // The result list is pre-sized from getCount, so reading all rows does not resize it.
      final List<QuickService_Response.Datum> _result = new ArrayList<QuickService_Response.Datum>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuickService_Response.Datum _item;
        _item = new QuickService_Response.Datum();
        final Integer _tmpCategoryId;
        // Nullable columns are checked with isNull first, so a NULL becomes a null Integer or
        // String rather than 0 or an empty value.
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategoryImageUrl;
        if (_cursor.isNull(_cursorIndexOfCategoryImageUrl)) {
          _tmpCategoryImageUrl = null;
        } else {
          _tmpCategoryImageUrl = _cursor.getString(_cursorIndexOfCategoryImageUrl);
        }
        _item.setCategoryImageUrl(_tmpCategoryImageUrl);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.setCategoryName(_tmpCategoryName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfItemArray)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfItemArray);
        }
        // The stored text becomes the item list again through the converter used on insert. Item
        // objects built this way come from the category row, not from ItemArray.
        _item.setItemArray(__itemAndCategoryTypeConverter.toOptionValuesList(_tmp));
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        _item.setSort(_tmpSort);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen in finally, so both are freed even
      // when a column lookup or a converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<QuickService_Response.ItemArray> getItemAndCategoryForSearch(final String itemNames) {
    // The pattern is built in SQL by concatenation, so the argument is still bound as a parameter.
    // With a null argument the whole pattern becomes NULL, LIKE yields NULL, and the result is an
    // empty list.
    final String _sql = "SELECT * from ItemArray WHERE itemName LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemNames == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemNames);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTaxApplicable = CursorUtil.getColumnIndexOrThrow(_cursor, "taxApplicable");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfIsWeightable = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeightable");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
      final int _cursorIndexOfPrinter = CursorUtil.getColumnIndexOrThrow(_cursor, "printer");
      final int _cursorIndexOfIsWeighted = CursorUtil.getColumnIndexOrThrow(_cursor, "isWeighted");
      final int _cursorIndexOfItemImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "itemImageUrl");
      final int _cursorIndexOfIsItemOutOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "isItemOutOfStock");
      final int _cursorIndexOfSalePrice2 = CursorUtil.getColumnIndexOrThrow(_cursor, "salePrice2");
      final int _cursorIndexOfSalePrice = CursorUtil.getColumnIndexOrThrow(_cursor, "salePrice");
      final int _cursorIndexOfSpecialPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "specialPrice");
      final int _cursorIndexOfPromocodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "promocodeType");
      final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCode");
      final int _cursorIndexOfWeighScale = CursorUtil.getColumnIndexOrThrow(_cursor, "weighScale");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfItemOpenAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemOpenAmount");
      final int _cursorIndexOfItemOpenAmountDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "itemOpenAmountDesc");
      final int _cursorIndexOfIsModRqChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isModRqChecked");
      final int _cursorIndexOfModRqMin = CursorUtil.getColumnIndexOrThrow(_cursor, "modRqMin");
      final int _cursorIndexOfModRqMax = CursorUtil.getColumnIndexOrThrow(_cursor, "modRqMax");
      final int _cursorIndexOfIsOptRqChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isOptRqChecked");
      final int _cursorIndexOfOptRqMin = CursorUtil.getColumnIndexOrThrow(_cursor, "optRqMin");
      final int _cursorIndexOfOptRqMax = CursorUtil.getColumnIndexOrThrow(_cursor, "optRqMax");
      final int _cursorIndexOfOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "options");
      final int _cursorIndexOfModifiers = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiers");
      final int _cursorIndexOfModifierGroupDataItemList = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierGroupDataItemList");
      final int _cursorIndexOfWeighItem = CursorUtil.getColumnIndexOrThrow(_cursor, "weighItem");
      final int _cursorIndexOfSelectedCup = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedCup");
      // One new ItemArray object is filled per matching row. Search results come from the item
      // table, not from the item lists serialized inside categories.
      final List<QuickService_Response.ItemArray> _result = new ArrayList<QuickService_Response.ItemArray>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QuickService_Response.ItemArray _item;
        _item = new QuickService_Response.ItemArray();
        final String _tmpTaxApplicable;
        if (_cursor.isNull(_cursorIndexOfTaxApplicable)) {
          _tmpTaxApplicable = null;
        } else {
          _tmpTaxApplicable = _cursor.getString(_cursorIndexOfTaxApplicable);
        }
        _item.setTaxApplicable(_tmpTaxApplicable);
        final Integer _tmpItemId;
        if (_cursor.isNull(_cursorIndexOfItemId)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        }
        _item.setItemId(_tmpItemId);
        final Integer _tmpIsWeightable;
        if (_cursor.isNull(_cursorIndexOfIsWeightable)) {
          _tmpIsWeightable = null;
        } else {
          _tmpIsWeightable = _cursor.getInt(_cursorIndexOfIsWeightable);
        }
        _item.setIsWeightable(_tmpIsWeightable);
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        _item.setSort(_tmpSort);
        final String _tmpItemName;
        if (_cursor.isNull(_cursorIndexOfItemName)) {
          _tmpItemName = null;
        } else {
          _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        }
        _item.setItemName(_tmpItemName);
        final String _tmpPrinter;
        if (_cursor.isNull(_cursorIndexOfPrinter)) {
          _tmpPrinter = null;
        } else {
          _tmpPrinter = _cursor.getString(_cursorIndexOfPrinter);
        }
        _item.setPrinter(_tmpPrinter);
        final String _tmpIsWeighted;
        if (_cursor.isNull(_cursorIndexOfIsWeighted)) {
          _tmpIsWeighted = null;
        } else {
          _tmpIsWeighted = _cursor.getString(_cursorIndexOfIsWeighted);
        }
        _item.setIsWeighted(_tmpIsWeighted);
        final String _tmpItemImageUrl;
        if (_cursor.isNull(_cursorIndexOfItemImageUrl)) {
          _tmpItemImageUrl = null;
        } else {
          _tmpItemImageUrl = _cursor.getString(_cursorIndexOfItemImageUrl);
        }
        _item.setItemImageUrl(_tmpItemImageUrl);
        // isItemOutOfStock is read as a primitive without an isNull check, so a stored NULL would
        // come back as 0.
        final int _tmpIsItemOutOfStock;
        _tmpIsItemOutOfStock = _cursor.getInt(_cursorIndexOfIsItemOutOfStock);
        _item.setIsItemOutOfStock(_tmpIsItemOutOfStock);
        final String _tmpSalePrice2;
        if (_cursor.isNull(_cursorIndexOfSalePrice2)) {
          _tmpSalePrice2 = null;
        } else {
          _tmpSalePrice2 = _cursor.getString(_cursorIndexOfSalePrice2);
        }
        _item.setSalePrice2(_tmpSalePrice2);
        final String _tmpSalePrice;
        if (_cursor.isNull(_cursorIndexOfSalePrice)) {
          _tmpSalePrice = null;
        } else {
          _tmpSalePrice = _cursor.getString(_cursorIndexOfSalePrice);
        }
        _item.setSalePrice(_tmpSalePrice);
        final String _tmpSpecialPrice;
        if (_cursor.isNull(_cursorIndexOfSpecialPrice)) {
          _tmpSpecialPrice = null;
        } else {
          _tmpSpecialPrice = _cursor.getString(_cursorIndexOfSpecialPrice);
        }
        _item.setSpecialPrice(_tmpSpecialPrice);
        final String _tmpPromocodeType;
        if (_cursor.isNull(_cursorIndexOfPromocodeType)) {
          _tmpPromocodeType = null;
        } else {
          _tmpPromocodeType = _cursor.getString(_cursorIndexOfPromocodeType);
        }
        _item.setPromocodeType(_tmpPromocodeType);
        final String _tmpPromoCode;
        if (_cursor.isNull(_cursorIndexOfPromoCode)) {
          _tmpPromoCode = null;
        } else {
          _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
        }
        _item.setPromoCode(_tmpPromoCode);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfWeighScale)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfWeighScale);
        }
        // weighScale text is parsed back with the same converter used on insert. A NULL column is
        // passed to the converter as null, and the converter decides what list, if any, that
        // becomes.
        _item.setWeighScale(__weightScaleTypeConverter.toOptionValuesList(_tmp));
        // categoryId is read as text here, matching the text binding in the ItemArray adapter.
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        // itemOpenAmount is read with getInt and no null check, consistent with the adapter always
        // binding a number.
        final int _tmpItemOpenAmount;
        _tmpItemOpenAmount = _cursor.getInt(_cursorIndexOfItemOpenAmount);
        _item.setItemOpenAmount(_tmpItemOpenAmount);
        final String _tmpItemOpenAmountDesc;
        if (_cursor.isNull(_cursorIndexOfItemOpenAmountDesc)) {
          _tmpItemOpenAmountDesc = null;
        } else {
          _tmpItemOpenAmountDesc = _cursor.getString(_cursorIndexOfItemOpenAmountDesc);
        }
        _item.setItemOpenAmountDesc(_tmpItemOpenAmountDesc);
        final String _tmpIsModRqChecked;
        if (_cursor.isNull(_cursorIndexOfIsModRqChecked)) {
          _tmpIsModRqChecked = null;
        } else {
          _tmpIsModRqChecked = _cursor.getString(_cursorIndexOfIsModRqChecked);
        }
        _item.setIsModRqChecked(_tmpIsModRqChecked);
        final String _tmpModRqMin;
        if (_cursor.isNull(_cursorIndexOfModRqMin)) {
          _tmpModRqMin = null;
        } else {
          _tmpModRqMin = _cursor.getString(_cursorIndexOfModRqMin);
        }
        _item.setModRqMin(_tmpModRqMin);
        final String _tmpModRqMax;
        if (_cursor.isNull(_cursorIndexOfModRqMax)) {
          _tmpModRqMax = null;
        } else {
          _tmpModRqMax = _cursor.getString(_cursorIndexOfModRqMax);
        }
        _item.setModRqMax(_tmpModRqMax);
        final String _tmpIsOptRqChecked;
        if (_cursor.isNull(_cursorIndexOfIsOptRqChecked)) {
          _tmpIsOptRqChecked = null;
        } else {
          _tmpIsOptRqChecked = _cursor.getString(_cursorIndexOfIsOptRqChecked);
        }
        _item.setIsOptRqChecked(_tmpIsOptRqChecked);
        final String _tmpOptRqMin;
        if (_cursor.isNull(_cursorIndexOfOptRqMin)) {
          _tmpOptRqMin = null;
        } else {
          _tmpOptRqMin = _cursor.getString(_cursorIndexOfOptRqMin);
        }
        _item.setOptRqMin(_tmpOptRqMin);
        final String _tmpOptRqMax;
        if (_cursor.isNull(_cursorIndexOfOptRqMax)) {
          _tmpOptRqMax = null;
        } else {
          _tmpOptRqMax = _cursor.getString(_cursorIndexOfOptRqMax);
        }
        _item.setOptRqMax(_tmpOptRqMax);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOptions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOptions);
        }
        // options, modifiers and modifier groups are each rebuilt by the converter paired with
        // them on insert. Swapping converters here would misread the stored text.
        _item.setOptions(__optionListTypeConverter.toOptionValuesList(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfModifiers)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfModifiers);
        }
        _item.setModifiers(__modifierListTypeConverter.toOptionValuesList(_tmp_2));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfModifierGroupDataItemList)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfModifierGroupDataItemList);
        }
        _item.setModifierGroupDataItemList(__groupModifierListTypeConverter.toModifierGrpValuesList(_tmp_3));
        final String _tmpWeighItem;
        if (_cursor.isNull(_cursorIndexOfWeighItem)) {
          _tmpWeighItem = null;
        } else {
          _tmpWeighItem = _cursor.getString(_cursorIndexOfWeighItem);
        }
        _item.setWeighItem(_tmpWeighItem);
        final String _tmpSelectedCup;
        if (_cursor.isNull(_cursorIndexOfSelectedCup)) {
          _tmpSelectedCup = null;
        } else {
          _tmpSelectedCup = _cursor.getString(_cursorIndexOfSelectedCup);
        }
        _item.setSelectedCup(_tmpSelectedCup);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SplitConfirmListModelClass.ItemModel getSplitModel(final String itemNames) {
    final String _sql = "SELECT * from ItemModel WHERE headerNames = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemNames == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemNames);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHeaderNames = CursorUtil.getColumnIndexOrThrow(_cursor, "headerNames");
      final int _cursorIndexOfItemList = CursorUtil.getColumnIndexOrThrow(_cursor, "itemList");
      final SplitConfirmListModelClass.ItemModel _result;
      // moveToFirst is false for an empty result, and the method then returns null rather than an
      // empty object. Callers must handle null.
      if(_cursor.moveToFirst()) {
        _result = new SplitConfirmListModelClass.ItemModel();
        if (_cursor.isNull(_cursorIndexOfHeaderNames)) {
          _result.headerNames = null;
        } else {
          _result.headerNames = _cursor.getString(_cursorIndexOfHeaderNames);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfItemList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfItemList);
        }
        // The item list is parsed back with the split converter that UpdateSplitItems and the
        // insert adapter also use.
        _result.itemList = __splitItemDetailsTypeConverter.toOptionValuesList(_tmp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserPermissionDataList getUserPermissionData() {
    // The literal '1' is text, while the adapter stores isPrimary as a number. The match relies on
    // SQLite converting the text to a number under the column's declared affinity.
    final String _sql = "SELECT * from UserPermissionData Where isPrimary = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
      final int _cursorIndexOfLastLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLogin");
      final int _cursorIndexOfDeviceIp = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIp");
      final int _cursorIndexOfTerminalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalNumber");
      final int _cursorIndexOfEdynamoMacId = CursorUtil.getColumnIndexOrThrow(_cursor, "edynamoMacId");
      final int _cursorIndexOfStartDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDayTime");
      final int _cursorIndexOfDateFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFormat");
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
      final int _cursorIndexOfPrintBill = CursorUtil.getColumnIndexOrThrow(_cursor, "printBill");
      final int _cursorIndexOfPaymentSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentSettings");
      final int _cursorIndexOfMenuName = CursorUtil.getColumnIndexOrThrow(_cursor, "menuName");
      final int _cursorIndexOfAddTip = CursorUtil.getColumnIndexOrThrow(_cursor, "addTip");
      final int _cursorIndexOfPosQuickService = CursorUtil.getColumnIndexOrThrow(_cursor, "posQuickService");
      final int _cursorIndexOfPrinterIp = CursorUtil.getColumnIndexOrThrow(_cursor, "printerIp");
      final int _cursorIndexOfCurrencyPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyPosition");
      final int _cursorIndexOfIsTrialOver = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrialOver");
      final int _cursorIndexOfServiceCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceCharge");
      final int _cursorIndexOfIsScheduleSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "isScheduleSubscribed");
      final int _cursorIndexOfDesignationsId = CursorUtil.getColumnIndexOrThrow(_cursor, "designationsId");
      final int _cursorIndexOfSetTransactionHomePage = CursorUtil.getColumnIndexOrThrow(_cursor, "setTransactionHomePage");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
      final int _cursorIndexOfDefaultCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultCurrency");
      final int _cursorIndexOfPosSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "posSettings");
      final int _cursorIndexOfTabletSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "tabletSettings");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
      final int _cursorIndexOfTipAdjustment = CursorUtil.getColumnIndexOrThrow(_cursor, "tipAdjustment");
      final int _cursorIndexOfResponseMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "responseMsg");
      final int _cursorIndexOfPoPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "poPrefix");
      final int _cursorIndexOfIsBreakIn = CursorUtil.getColumnIndexOrThrow(_cursor, "isBreakIn");
      final int _cursorIndexOfHotKitchenPrinterIp = CursorUtil.getColumnIndexOrThrow(_cursor, "hotKitchenPrinterIp");
      final int _cursorIndexOfTaxExempt = CursorUtil.getColumnIndexOrThrow(_cursor, "taxExempt");
      final int _cursorIndexOfClockOut = CursorUtil.getColumnIndexOrThrow(_cursor, "clockOut");
      final int _cursorIndexOfStartDay = CursorUtil.getColumnIndexOrThrow(_cursor, "startDay");
      final int _cursorIndexOfIssetupdone = CursorUtil.getColumnIndexOrThrow(_cursor, "issetupdone");
      final int _cursorIndexOfDefaultCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultCurrencySymbol");
      final int _cursorIndexOfVoidItem = CursorUtil.getColumnIndexOrThrow(_cursor, "voidItem");
      final int _cursorIndexOfPayOut = CursorUtil.getColumnIndexOrThrow(_cursor, "payOut");
      final int _cursorIndexOfDeviceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceInfo");
      final int _cursorIndexOfTableTransfer = CursorUtil.getColumnIndexOrThrow(_cursor, "tableTransfer");
      final int _cursorIndexOfUserPayrollCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "userPayrollCategoryName");
      final int _cursorIndexOfBarPrinterIp = CursorUtil.getColumnIndexOrThrow(_cursor, "barPrinterIp");
      final int _cursorIndexOfColdKitchenPrinterIp = CursorUtil.getColumnIndexOrThrow(_cursor, "coldKitchenPrinterIp");
      final int _cursorIndexOfIsPayrollScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPayrollScheduled");
      final int _cursorIndexOfIsClockin = CursorUtil.getColumnIndexOrThrow(_cursor, "isClockin");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfPosTableService = CursorUtil.getColumnIndexOrThrow(_cursor, "posTableService");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfClockIn = CursorUtil.getColumnIndexOrThrow(_cursor, "clockIn");
      final int _cursorIndexOfPaymentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTypeId");
      final int _cursorIndexOfDefaultLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultLanguage");
      final int _cursorIndexOfBreakOut = CursorUtil.getColumnIndexOrThrow(_cursor, "breakOut");
      final int _cursorIndexOfInvoicePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicePrefix");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfEndDay = CursorUtil.getColumnIndexOrThrow(_cursor, "endDay");
      final int _cursorIndexOfEndDayReport = CursorUtil.getColumnIndexOrThrow(_cursor, "endDayReport");
      final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
      final int _cursorIndexOfMoneyFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "moneyFormat");
      final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCode");
      final int _cursorIndexOfShowReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "showReceipt");
      final int _cursorIndexOfMinimumTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "minimumTipAmount");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
      final int _cursorIndexOfHardCodedApiUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hardCodedApiUrl");
      final int _cursorIndexOfPaymentTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTypeName");
      final int _cursorIndexOfUserPayrollId = CursorUtil.getColumnIndexOrThrow(_cursor, "userPayrollId");
      final int _cursorIndexOfEstimatePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatePrefix");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfBreakIn = CursorUtil.getColumnIndexOrThrow(_cursor, "breakIn");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPhoneFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneFormat");
      final int _cursorIndexOfReceiptReprint = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptReprint");
      final int _cursorIndexOfMiscPrinterIp = CursorUtil.getColumnIndexOrThrow(_cursor, "miscPrinterIp");
      final int _cursorIndexOfIsSubscriptionOver = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscriptionOver");
      final int _cursorIndexOfPosPIN = CursorUtil.getColumnIndexOrThrow(_cursor, "posPIN");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfVoidCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "voidCheck");
      final int _cursorIndexOfPaxIp = CursorUtil.getColumnIndexOrThrow(_cursor, "paxIp");
      final int _cursorIndexOfDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "dayId");
      final int _cursorIndexOfShowSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "showSignature");
      final int _cursorIndexOfGiftCard = CursorUtil.getColumnIndexOrThrow(_cursor, "giftCard");
      final int _cursorIndexOfDeliverySales = CursorUtil.getColumnIndexOrThrow(_cursor, "deliverySales");
      final int _cursorIndexOfFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "fullname");
      final int _cursorIndexOfEndDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endDayTime");
      final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "userRole");
      final UserPermissionDataList _result;
      // Each of the eighty-five columns is copied in the same order as the insert adapter's column
      // list, so a new column has to be added in the adapter, here and in getPosPINInfo.
      if(_cursor.moveToFirst()) {
        _result = new UserPermissionDataList();
        // id is a primitive read. It holds whatever key the database assigned when the record was
        // inserted with id 0.
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpServiceType;
        if (_cursor.isNull(_cursorIndexOfServiceType)) {
          _tmpServiceType = null;
        } else {
          _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
        }
        _result.setServiceType(_tmpServiceType);
        final String _tmpLastLogin;
        if (_cursor.isNull(_cursorIndexOfLastLogin)) {
          _tmpLastLogin = null;
        } else {
          _tmpLastLogin = _cursor.getString(_cursorIndexOfLastLogin);
        }
        _result.setLastLogin(_tmpLastLogin);
        final String _tmpDeviceIp;
        if (_cursor.isNull(_cursorIndexOfDeviceIp)) {
          _tmpDeviceIp = null;
        } else {
          _tmpDeviceIp = _cursor.getString(_cursorIndexOfDeviceIp);
        }
        _result.setDeviceIp(_tmpDeviceIp);
        final String _tmpTerminalNumber;
        if (_cursor.isNull(_cursorIndexOfTerminalNumber)) {
          _tmpTerminalNumber = null;
        } else {
          _tmpTerminalNumber = _cursor.getString(_cursorIndexOfTerminalNumber);
        }
        _result.setTerminalNumber(_tmpTerminalNumber);
        final String _tmpEdynamoMacId;
        if (_cursor.isNull(_cursorIndexOfEdynamoMacId)) {
          _tmpEdynamoMacId = null;
        } else {
          _tmpEdynamoMacId = _cursor.getString(_cursorIndexOfEdynamoMacId);
        }
        _result.setEdynamoMacId(_tmpEdynamoMacId);
        final String _tmpStartDayTime;
        if (_cursor.isNull(_cursorIndexOfStartDayTime)) {
          _tmpStartDayTime = null;
        } else {
          _tmpStartDayTime = _cursor.getString(_cursorIndexOfStartDayTime);
        }
        _result.setStartDayTime(_tmpStartDayTime);
        final String _tmpDateFormat;
        if (_cursor.isNull(_cursorIndexOfDateFormat)) {
          _tmpDateFormat = null;
        } else {
          _tmpDateFormat = _cursor.getString(_cursorIndexOfDateFormat);
        }
        _result.setDateFormat(_tmpDateFormat);
        // Number settings such as departmentId and printBill are read with getInt and no isNull
        // check, so a NULL would read as 0. The adapter never writes NULL to these columns.
        final int _tmpDepartmentId;
        _tmpDepartmentId = _cursor.getInt(_cursorIndexOfDepartmentId);
        _result.setDepartmentId(_tmpDepartmentId);
        final int _tmpPrintBill;
        _tmpPrintBill = _cursor.getInt(_cursorIndexOfPrintBill);
        _result.setPrintBill(_tmpPrintBill);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPaymentSettings)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPaymentSettings);
        }
        // The payment settings text is parsed back by the converter used on insert. A NULL column
        // reaches toPaymentSettingsList as null.
        _result.setPaymentSettings(__paymentSettingConverter.toPaymentSettingsList(_tmp));
        final String _tmpMenuName;
        if (_cursor.isNull(_cursorIndexOfMenuName)) {
          _tmpMenuName = null;
        } else {
          _tmpMenuName = _cursor.getString(_cursorIndexOfMenuName);
        }
        _result.setMenuName(_tmpMenuName);
        final int _tmpAddTip;
        _tmpAddTip = _cursor.getInt(_cursorIndexOfAddTip);
        _result.setAddTip(_tmpAddTip);
        final int _tmpPosQuickService;
        _tmpPosQuickService = _cursor.getInt(_cursorIndexOfPosQuickService);
        _result.setPosQuickService(_tmpPosQuickService);
        final String _tmpPrinterIp;
        if (_cursor.isNull(_cursorIndexOfPrinterIp)) {
          _tmpPrinterIp = null;
        } else {
          _tmpPrinterIp = _cursor.getString(_cursorIndexOfPrinterIp);
        }
        _result.setPrinterIp(_tmpPrinterIp);
        final String _tmpCurrencyPosition;
        if (_cursor.isNull(_cursorIndexOfCurrencyPosition)) {
          _tmpCurrencyPosition = null;
        } else {
          _tmpCurrencyPosition = _cursor.getString(_cursorIndexOfCurrencyPosition);
        }
        _result.setCurrencyPosition(_tmpCurrencyPosition);
        final int _tmpIsTrialOver;
        _tmpIsTrialOver = _cursor.getInt(_cursorIndexOfIsTrialOver);
        _result.setIsTrialOver(_tmpIsTrialOver);
        final int _tmpServiceCharge;
        _tmpServiceCharge = _cursor.getInt(_cursorIndexOfServiceCharge);
        _result.setServiceCharge(_tmpServiceCharge);
        final int _tmpIsScheduleSubscribed;
        _tmpIsScheduleSubscribed = _cursor.getInt(_cursorIndexOfIsScheduleSubscribed);
        _result.setIsScheduleSubscribed(_tmpIsScheduleSubscribed);
        final int _tmpDesignationsId;
        _tmpDesignationsId = _cursor.getInt(_cursorIndexOfDesignationsId);
        _result.setDesignationsId(_tmpDesignationsId);
        final int _tmpSetTransactionHomePage;
        _tmpSetTransactionHomePage = _cursor.getInt(_cursorIndexOfSetTransactionHomePage);
        _result.setSetTransactionHomePage(_tmpSetTransactionHomePage);
        final int _tmpIsOwner;
        _tmpIsOwner = _cursor.getInt(_cursorIndexOfIsOwner);
        _result.setIsOwner(_tmpIsOwner);
        final String _tmpDefaultCurrency;
        if (_cursor.isNull(_cursorIndexOfDefaultCurrency)) {
          _tmpDefaultCurrency = null;
        } else {
          _tmpDefaultCurrency = _cursor.getString(_cursorIndexOfDefaultCurrency);
        }
        _result.setDefaultCurrency(_tmpDefaultCurrency);
        final int _tmpPosSettings;
        _tmpPosSettings = _cursor.getInt(_cursorIndexOfPosSettings);
        _result.setPosSettings(_tmpPosSettings);
        final int _tmpTabletSettings;
        _tmpTabletSettings = _cursor.getInt(_cursorIndexOfTabletSettings);
        _result.setTabletSettings(_tmpTabletSettings);
        final int _tmpMenuId;
        _tmpMenuId = _cursor.getInt(_cursorIndexOfMenuId);
        _result.setMenuId(_tmpMenuId);
        final int _tmpTipAdjustment;
        _tmpTipAdjustment = _cursor.getInt(_cursorIndexOfTipAdjustment);
        _result.setTipAdjustment(_tmpTipAdjustment);
        final String _tmpResponseMsg;
        if (_cursor.isNull(_cursorIndexOfResponseMsg)) {
          _tmpResponseMsg = null;
        } else {
          _tmpResponseMsg = _cursor.getString(_cursorIndexOfResponseMsg);
        }
        _result.setResponseMsg(_tmpResponseMsg);
        final String _tmpPoPrefix;
        if (_cursor.isNull(_cursorIndexOfPoPrefix)) {
          _tmpPoPrefix = null;
        } else {
          _tmpPoPrefix = _cursor.getString(_cursorIndexOfPoPrefix);
        }
        _result.setPoPrefix(_tmpPoPrefix);
        final String _tmpIsBreakIn;
        if (_cursor.isNull(_cursorIndexOfIsBreakIn)) {
          _tmpIsBreakIn = null;
        } else {
          _tmpIsBreakIn = _cursor.getString(_cursorIndexOfIsBreakIn);
        }
        _result.setIsBreakIn(_tmpIsBreakIn);
        final String _tmpHotKitchenPrinterIp;
        if (_cursor.isNull(_cursorIndexOfHotKitchenPrinterIp)) {
          _tmpHotKitchenPrinterIp = null;
        } else {
          _tmpHotKitchenPrinterIp = _cursor.getString(_cursorIndexOfHotKitchenPrinterIp);
        }
        _result.setHotKitchenPrinterIp(_tmpHotKitchenPrinterIp);
        final int _tmpTaxExempt;
        _tmpTaxExempt = _cursor.getInt(_cursorIndexOfTaxExempt);
        _result.setTaxExempt(_tmpTaxExempt);
        final int _tmpClockOut;
        _tmpClockOut = _cursor.getInt(_cursorIndexOfClockOut);
        _result.setClockOut(_tmpClockOut);
        final int _tmpStartDay;
        _tmpStartDay = _cursor.getInt(_cursorIndexOfStartDay);
        _result.setStartDay(_tmpStartDay);
        final int _tmpIssetupdone;
        _tmpIssetupdone = _cursor.getInt(_cursorIndexOfIssetupdone);
        _result.setIssetupdone(_tmpIssetupdone);
        final String _tmpDefaultCurrencySymbol;
        if (_cursor.isNull(_cursorIndexOfDefaultCurrencySymbol)) {
          _tmpDefaultCurrencySymbol = null;
        } else {
          _tmpDefaultCurrencySymbol = _cursor.getString(_cursorIndexOfDefaultCurrencySymbol);
        }
        _result.setDefaultCurrencySymbol(_tmpDefaultCurrencySymbol);
        final int _tmpVoidItem;
        _tmpVoidItem = _cursor.getInt(_cursorIndexOfVoidItem);
        _result.setVoidItem(_tmpVoidItem);
        final int _tmpPayOut;
        _tmpPayOut = _cursor.getInt(_cursorIndexOfPayOut);
        _result.setPayOut(_tmpPayOut);
        final int _tmpDeviceInfo;
        _tmpDeviceInfo = _cursor.getInt(_cursorIndexOfDeviceInfo);
        _result.setDeviceInfo(_tmpDeviceInfo);
        final int _tmpTableTransfer;
        _tmpTableTransfer = _cursor.getInt(_cursorIndexOfTableTransfer);
        _result.setTableTransfer(_tmpTableTransfer);
        final String _tmpUserPayrollCategoryName;
        if (_cursor.isNull(_cursorIndexOfUserPayrollCategoryName)) {
          _tmpUserPayrollCategoryName = null;
        } else {
          _tmpUserPayrollCategoryName = _cursor.getString(_cursorIndexOfUserPayrollCategoryName);
        }
        _result.setUserPayrollCategoryName(_tmpUserPayrollCategoryName);
        final String _tmpBarPrinterIp;
        if (_cursor.isNull(_cursorIndexOfBarPrinterIp)) {
          _tmpBarPrinterIp = null;
        } else {
          _tmpBarPrinterIp = _cursor.getString(_cursorIndexOfBarPrinterIp);
        }
        _result.setBarPrinterIp(_tmpBarPrinterIp);
        final String _tmpColdKitchenPrinterIp;
        if (_cursor.isNull(_cursorIndexOfColdKitchenPrinterIp)) {
          _tmpColdKitchenPrinterIp = null;
        } else {
          _tmpColdKitchenPrinterIp = _cursor.getString(_cursorIndexOfColdKitchenPrinterIp);
        }
        _result.setColdKitchenPrinterIp(_tmpColdKitchenPrinterIp);
        final int _tmpIsPayrollScheduled;
        _tmpIsPayrollScheduled = _cursor.getInt(_cursorIndexOfIsPayrollScheduled);
        _result.setIsPayrollScheduled(_tmpIsPayrollScheduled);
        final int _tmpIsClockin;
        _tmpIsClockin = _cursor.getInt(_cursorIndexOfIsClockin);
        _result.setIsClockin(_tmpIsClockin);
        final int _tmpUserType;
        _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
        _result.setUserType(_tmpUserType);
        final int _tmpPosTableService;
        _tmpPosTableService = _cursor.getInt(_cursorIndexOfPosTableService);
        _result.setPosTableService(_tmpPosTableService);
        final String _tmpRole;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmpRole = null;
        } else {
          _tmpRole = _cursor.getString(_cursorIndexOfRole);
        }
        _result.setRole(_tmpRole);
        final String _tmpTimezone;
        if (_cursor.isNull(_cursorIndexOfTimezone)) {
          _tmpTimezone = null;
        } else {
          _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
        }
        _result.setTimezone(_tmpTimezone);
        final int _tmpClockIn;
        _tmpClockIn = _cursor.getInt(_cursorIndexOfClockIn);
        _result.setClockIn(_tmpClockIn);
        final int _tmpPaymentTypeId;
        _tmpPaymentTypeId = _cursor.getInt(_cursorIndexOfPaymentTypeId);
        _result.setPaymentTypeId(_tmpPaymentTypeId);
        final String _tmpDefaultLanguage;
        if (_cursor.isNull(_cursorIndexOfDefaultLanguage)) {
          _tmpDefaultLanguage = null;
        } else {
          _tmpDefaultLanguage = _cursor.getString(_cursorIndexOfDefaultLanguage);
        }
        _result.setDefaultLanguage(_tmpDefaultLanguage);
        final int _tmpBreakOut;
        _tmpBreakOut = _cursor.getInt(_cursorIndexOfBreakOut);
        _result.setBreakOut(_tmpBreakOut);
        final String _tmpInvoicePrefix;
        if (_cursor.isNull(_cursorIndexOfInvoicePrefix)) {
          _tmpInvoicePrefix = null;
        } else {
          _tmpInvoicePrefix = _cursor.getString(_cursorIndexOfInvoicePrefix);
        }
        _result.setInvoicePrefix(_tmpInvoicePrefix);
        final int _tmpLocationId;
        _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
        _result.setLocationId(_tmpLocationId);
        final int _tmpEndDay;
        _tmpEndDay = _cursor.getInt(_cursorIndexOfEndDay);
        _result.setEndDay(_tmpEndDay);
        final int _tmpEndDayReport;
        _tmpEndDayReport = _cursor.getInt(_cursorIndexOfEndDayReport);
        _result.setEndDayReport(_tmpEndDayReport);
        final String _tmpTheme;
        if (_cursor.isNull(_cursorIndexOfTheme)) {
          _tmpTheme = null;
        } else {
          _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
        }
        _result.setTheme(_tmpTheme);
        final String _tmpMoneyFormat;
        if (_cursor.isNull(_cursorIndexOfMoneyFormat)) {
          _tmpMoneyFormat = null;
        } else {
          _tmpMoneyFormat = _cursor.getString(_cursorIndexOfMoneyFormat);
        }
        _result.setMoneyFormat(_tmpMoneyFormat);
        final int _tmpPromoCode;
        _tmpPromoCode = _cursor.getInt(_cursorIndexOfPromoCode);
        _result.setPromoCode(_tmpPromoCode);
        final int _tmpShowReceipt;
        _tmpShowReceipt = _cursor.getInt(_cursorIndexOfShowReceipt);
        _result.setShowReceipt(_tmpShowReceipt);
        final String _tmpMinimumTipAmount;
        if (_cursor.isNull(_cursorIndexOfMinimumTipAmount)) {
          _tmpMinimumTipAmount = null;
        } else {
          _tmpMinimumTipAmount = _cursor.getString(_cursorIndexOfMinimumTipAmount);
        }
        _result.setMinimumTipAmount(_tmpMinimumTipAmount);
        final String _tmpLocationName;
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _tmpLocationName = null;
        } else {
          _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        }
        _result.setLocationName(_tmpLocationName);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHardCodedApiUrl)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfHardCodedApiUrl);
        }
        // The hard-coded API URL list is rebuilt from text with toHardCodedApiUrlList, the inverse
        // call of the adapter's fromHardCodedApiUrlList.
        _result.setHardCodedApiUrl(__harcodedApiUrlConverter.toHardCodedApiUrlList(_tmp_1));
        final String _tmpPaymentTypeName;
        if (_cursor.isNull(_cursorIndexOfPaymentTypeName)) {
          _tmpPaymentTypeName = null;
        } else {
          _tmpPaymentTypeName = _cursor.getString(_cursorIndexOfPaymentTypeName);
        }
        _result.setPaymentTypeName(_tmpPaymentTypeName);
        final String _tmpUserPayrollId;
        if (_cursor.isNull(_cursorIndexOfUserPayrollId)) {
          _tmpUserPayrollId = null;
        } else {
          _tmpUserPayrollId = _cursor.getString(_cursorIndexOfUserPayrollId);
        }
        _result.setUserPayrollId(_tmpUserPayrollId);
        final String _tmpEstimatePrefix;
        if (_cursor.isNull(_cursorIndexOfEstimatePrefix)) {
          _tmpEstimatePrefix = null;
        } else {
          _tmpEstimatePrefix = _cursor.getString(_cursorIndexOfEstimatePrefix);
        }
        _result.setEstimatePrefix(_tmpEstimatePrefix);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _result.setAvatar(_tmpAvatar);
        final int _tmpBreakIn;
        _tmpBreakIn = _cursor.getInt(_cursorIndexOfBreakIn);
        _result.setBreakIn(_tmpBreakIn);
        // userId is read as a number here. updateServiceType compares the same column to a text
        // argument.
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpPhoneFormat;
        if (_cursor.isNull(_cursorIndexOfPhoneFormat)) {
          _tmpPhoneFormat = null;
        } else {
          _tmpPhoneFormat = _cursor.getString(_cursorIndexOfPhoneFormat);
        }
        _result.setPhoneFormat(_tmpPhoneFormat);
        final int _tmpReceiptReprint;
        _tmpReceiptReprint = _cursor.getInt(_cursorIndexOfReceiptReprint);
        _result.setReceiptReprint(_tmpReceiptReprint);
        final String _tmpMiscPrinterIp;
        if (_cursor.isNull(_cursorIndexOfMiscPrinterIp)) {
          _tmpMiscPrinterIp = null;
        } else {
          _tmpMiscPrinterIp = _cursor.getString(_cursorIndexOfMiscPrinterIp);
        }
        _result.setMiscPrinterIp(_tmpMiscPrinterIp);
        final int _tmpIsSubscriptionOver;
        _tmpIsSubscriptionOver = _cursor.getInt(_cursorIndexOfIsSubscriptionOver);
        _result.setIsSubscriptionOver(_tmpIsSubscriptionOver);
        final String _tmpPosPIN;
        if (_cursor.isNull(_cursorIndexOfPosPIN)) {
          _tmpPosPIN = null;
        } else {
          _tmpPosPIN = _cursor.getString(_cursorIndexOfPosPIN);
        }
        // posPIN comes back as text, the same value getPosPINInfo and
        // deleteUserPermissionData(String) match on.
        _result.setPosPIN(_tmpPosPIN);
        final int _tmpIsPrimary;
        _tmpIsPrimary = _cursor.getInt(_cursorIndexOfIsPrimary);
        // isPrimary is copied back as an int, so a record returned by this method carries the flag
        // value the query selected on.
        _result.setIsPrimary(_tmpIsPrimary);
        final int _tmpVoidCheck;
        _tmpVoidCheck = _cursor.getInt(_cursorIndexOfVoidCheck);
        _result.setVoidCheck(_tmpVoidCheck);
        final String _tmpPaxIp;
        if (_cursor.isNull(_cursorIndexOfPaxIp)) {
          _tmpPaxIp = null;
        } else {
          _tmpPaxIp = _cursor.getString(_cursorIndexOfPaxIp);
        }
        _result.setPaxIp(_tmpPaxIp);
        final int _tmpDayId;
        _tmpDayId = _cursor.getInt(_cursorIndexOfDayId);
        _result.setDayId(_tmpDayId);
        final int _tmpShowSignature;
        _tmpShowSignature = _cursor.getInt(_cursorIndexOfShowSignature);
        _result.setShowSignature(_tmpShowSignature);
        final int _tmpGiftCard;
        _tmpGiftCard = _cursor.getInt(_cursorIndexOfGiftCard);
        _result.setGiftCard(_tmpGiftCard);
        final int _tmpDeliverySales;
        _tmpDeliverySales = _cursor.getInt(_cursorIndexOfDeliverySales);
        _result.setDeliverySales(_tmpDeliverySales);
        final String _tmpFullname;
        if (_cursor.isNull(_cursorIndexOfFullname)) {
          _tmpFullname = null;
        } else {
          _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
        }
        _result.setFullname(_tmpFullname);
        final String _tmpEndDayTime;
        if (_cursor.isNull(_cursorIndexOfEndDayTime)) {
          _tmpEndDayTime = null;
        } else {
          _tmpEndDayTime = _cursor.getString(_cursorIndexOfEndDayTime);
        }
        _result.setEndDayTime(_tmpEndDayTime);
        final String _tmpUserRole;
        if (_cursor.isNull(_cursorIndexOfUserRole)) {
          _tmpUserRole = null;
        } else {
          _tmpUserRole = _cursor.getString(_cursorIndexOfUserRole);
        }
        _result.setUserRole(_tmpUserRole);
      } else {
        // No row marked primary means null, not an empty record, so callers must check before
        // reading settings.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CouponSearchResponse.CouponSearchDataItem> getCouponForSearch(final String itemNames) {
    final String _sql = "SELECT * from CouponSearchDataItem WHERE couponCode LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemNames == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemNames);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsValidate = CursorUtil.getColumnIndexOrThrow(_cursor, "isValidate");
      final int _cursorIndexOfCouponCode = CursorUtil.getColumnIndexOrThrow(_cursor, "couponCode");
      final List<CouponSearchResponse.CouponSearchDataItem> _result = new ArrayList<CouponSearchResponse.CouponSearchDataItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CouponSearchResponse.CouponSearchDataItem _item;
        _item = new CouponSearchResponse.CouponSearchDataItem();
        final int _tmpIsValidate;
        // isValidate is read without an isNull check; the adapter always binds a number here.
        _tmpIsValidate = _cursor.getInt(_cursorIndexOfIsValidate);
        _item.setIsValidate(_tmpIsValidate);
        final String _tmpCouponCode;
        if (_cursor.isNull(_cursorIndexOfCouponCode)) {
          _tmpCouponCode = null;
        } else {
          _tmpCouponCode = _cursor.getString(_cursorIndexOfCouponCode);
        }
        _item.setCouponCode(_tmpCouponCode);
        // Every matching row becomes a new object in cursor order. No ordering or duplicate
        // filtering is applied.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public EditModifierOption getModifierEditOption(final String itemId) {
    final String _sql = "SELECT * from EditModifierOption WHERE itemName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The confirmOrderNo column is read into the headerNames field, the reverse of the adapter,
      // which writes headerNames into confirmOrderNo.
      final int _cursorIndexOfHeaderNames = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmOrderNo");
      final int _cursorIndexOfIntSelectedCategorYPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "intSelectedCategorY_position");
      final int _cursorIndexOfModifiersNewItemsList = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiersNewItems_list");
      final int _cursorIndexOfIntCategoryPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "intCategoryPosition");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
      final int _cursorIndexOfBillAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "BillAmount");
      final int _cursorIndexOfTaxAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "TaxAmount");
      final int _cursorIndexOfNetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "NetAmount");
      final int _cursorIndexOfStrModifierArraylist = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierList");
      // The optionList column holds modifierGroupDataItemList and modifierGroupList holds
      // modifierGroupDataItemList_Option. This is the same pairing the insert adapter uses, even
      // though the names do not match.
      final int _cursorIndexOfModifierGroupDataItemList = CursorUtil.getColumnIndexOrThrow(_cursor, "optionList");
      final int _cursorIndexOfModifierGroupDataItemListOption = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierGroupList");
      final int _cursorIndexOfModifierChildItemArrayList = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierChildList");
      final int _cursorIndexOfModifierChildItemArrayListOption = CursorUtil.getColumnIndexOrThrow(_cursor, "modifierChildOptionList");
      final int _cursorIndexOfStrOptionArrayList = CursorUtil.getColumnIndexOrThrow(_cursor, "optionArrayList");
      final EditModifierOption _result;
      if(_cursor.moveToFirst()) {
        _result = new EditModifierOption();
        // The key and both category positions are read with getInt and no isNull check. A NULL
        // confirmOrderNo would come back as 0.
        _result.headerNames = _cursor.getInt(_cursorIndexOfHeaderNames);
        _result.intSelectedCategorY_position = _cursor.getInt(_cursorIndexOfIntSelectedCategorYPosition);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfModifiersNewItemsList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfModifiersNewItemsList);
        }
        _result.setModifiersNewItems_list(__modifierListTypeConverter.toOptionValuesList(_tmp));
        _result.intCategoryPosition = _cursor.getInt(_cursorIndexOfIntCategoryPosition);
        if (_cursor.isNull(_cursorIndexOfItemName)) {
          _result.itemName = null;
        } else {
          _result.itemName = _cursor.getString(_cursorIndexOfItemName);
        }
        if (_cursor.isNull(_cursorIndexOfBillAmount)) {
          _result.BillAmount = null;
        } else {
          _result.BillAmount = _cursor.getString(_cursorIndexOfBillAmount);
        }
        if (_cursor.isNull(_cursorIndexOfTaxAmount)) {
          _result.TaxAmount = null;
        } else {
          _result.TaxAmount = _cursor.getString(_cursorIndexOfTaxAmount);
        }
        if (_cursor.isNull(_cursorIndexOfNetAmount)) {
          _result.NetAmount = null;
        } else {
          _result.NetAmount = _cursor.getString(_cursorIndexOfNetAmount);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStrModifierArraylist)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStrModifierArraylist);
        }
        // Each of the six list columns is parsed with the converter paired with it on insert, and
        // null text is passed through to the converter unchanged.
        _result.strModifierArraylist = __modifierArrayTypeConverter.toModifierArrayList(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfModifierGroupDataItemList)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfModifierGroupDataItemList);
        }
        _result.modifierGroupDataItemList = __groupModifierListTypeConverter.toModifierGrpValuesList(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfModifierGroupDataItemListOption)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfModifierGroupDataItemListOption);
        }
        _result.modifierGroupDataItemList_Option = __optionGroupModifierTypeConverter.toOptionGrpModifierArrayList(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfModifierChildItemArrayList)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfModifierChildItemArrayList);
        }
        // The child list is read with toModifierGrpValuesList on the child converter, while the
        // adapter wrote it with fromModifierGrpChldValuesList on that same converter.
        _result.modifierChildItemArrayList = __groupModifierChildListTypeConverter.toModifierGrpValuesList(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfModifierChildItemArrayListOption)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfModifierChildItemArrayListOption);
        }
        _result.modifierChildItemArrayList_Option = __modifierChildOptionListTypeConverter.toModifierChildOptionArrayList(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfStrOptionArrayList)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfStrOptionArrayList);
        }
        _result.strOptionArrayList = __optionListTypeConverter.toOptionValuesList(_tmp_6);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public UserPermissionDataList getPosPINInfo(final String posPIN) {
    // An exact text match on posPIN. A null PIN binds NULL, which equals nothing, so the method
    // returns null.
    final String _sql = "SELECT * from UserPermissionData WHERE posPIN = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (posPIN == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, posPIN);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
      final int _cursorIndexOfLastLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLogin");
      final int _cursorIndexOfDeviceIp = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIp");
      final int _cursorIndexOfTerminalNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "terminalNumber");
      final int _cursorIndexOfEdynamoMacId = CursorUtil.getColumnIndexOrThrow(_cursor, "edynamoMacId");
      final int _cursorIndexOfStartDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDayTime");
      final int _cursorIndexOfDateFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "dateFormat");
      final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "departmentId");
      final int _cursorIndexOfPrintBill = CursorUtil.getColumnIndexOrThrow(_cursor, "printBill");
      final int _cursorIndexOfPaymentSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentSettings");
      final int _cursorIndexOfMenuName = CursorUtil.getColumnIndexOrThrow(_cursor, "menuName");
      final int _cursorIndexOfAddTip = CursorUtil.getColumnIndexOrThrow(_cursor, "addTip");
      final int _cursorIndexOfPosQuickService = CursorUtil.getColumnIndexOrThrow(_cursor, "posQuickService");
      final int _cursorIndexOfPrinterIp = CursorUtil.getColumnIndexOrThrow(_cursor, "printerIp");
      final int _cursorIndexOfCurrencyPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "currencyPosition");
      final int _cursorIndexOfIsTrialOver = CursorUtil.getColumnIndexOrThrow(_cursor, "isTrialOver");
      final int _cursorIndexOfServiceCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceCharge");
      final int _cursorIndexOfIsScheduleSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "isScheduleSubscribed");
      final int _cursorIndexOfDesignationsId = CursorUtil.getColumnIndexOrThrow(_cursor, "designationsId");
      final int _cursorIndexOfSetTransactionHomePage = CursorUtil.getColumnIndexOrThrow(_cursor, "setTransactionHomePage");
      final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "isOwner");
      final int _cursorIndexOfDefaultCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultCurrency");
      final int _cursorIndexOfPosSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "posSettings");
      final int _cursorIndexOfTabletSettings = CursorUtil.getColumnIndexOrThrow(_cursor, "tabletSettings");
      final int _cursorIndexOfMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuId");
      final int _cursorIndexOfTipAdjustment = CursorUtil.getColumnIndexOrThrow(_cursor, "tipAdjustment");
      final int _cursorIndexOfResponseMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "responseMsg");
      final int _cursorIndexOfPoPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "poPrefix");
      final int _cursorIndexOfIsBreakIn = CursorUtil.getColumnIndexOrThrow(_cursor, "isBreakIn");
      final int _cursorIndexOfHotKitchenPrinterIp = CursorUtil.getColumnIndexOrThrow(_cursor, "hotKitchenPrinterIp");
      final int _cursorIndexOfTaxExempt = CursorUtil.getColumnIndexOrThrow(_cursor, "taxExempt");
      final int _cursorIndexOfClockOut = CursorUtil.getColumnIndexOrThrow(_cursor, "clockOut");
      final int _cursorIndexOfStartDay = CursorUtil.getColumnIndexOrThrow(_cursor, "startDay");
      final int _cursorIndexOfIssetupdone = CursorUtil.getColumnIndexOrThrow(_cursor, "issetupdone");
      final int _cursorIndexOfDefaultCurrencySymbol = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultCurrencySymbol");
      final int _cursorIndexOfVoidItem = CursorUtil.getColumnIndexOrThrow(_cursor, "voidItem");
      final int _cursorIndexOfPayOut = CursorUtil.getColumnIndexOrThrow(_cursor, "payOut");
      final int _cursorIndexOfDeviceInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceInfo");
      final int _cursorIndexOfTableTransfer = CursorUtil.getColumnIndexOrThrow(_cursor, "tableTransfer");
      final int _cursorIndexOfUserPayrollCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "userPayrollCategoryName");
      final int _cursorIndexOfBarPrinterIp = CursorUtil.getColumnIndexOrThrow(_cursor, "barPrinterIp");
      final int _cursorIndexOfColdKitchenPrinterIp = CursorUtil.getColumnIndexOrThrow(_cursor, "coldKitchenPrinterIp");
      final int _cursorIndexOfIsPayrollScheduled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPayrollScheduled");
      final int _cursorIndexOfIsClockin = CursorUtil.getColumnIndexOrThrow(_cursor, "isClockin");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfPosTableService = CursorUtil.getColumnIndexOrThrow(_cursor, "posTableService");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfClockIn = CursorUtil.getColumnIndexOrThrow(_cursor, "clockIn");
      final int _cursorIndexOfPaymentTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTypeId");
      final int _cursorIndexOfDefaultLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultLanguage");
      final int _cursorIndexOfBreakOut = CursorUtil.getColumnIndexOrThrow(_cursor, "breakOut");
      final int _cursorIndexOfInvoicePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "invoicePrefix");
      final int _cursorIndexOfLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "locationId");
      final int _cursorIndexOfEndDay = CursorUtil.getColumnIndexOrThrow(_cursor, "endDay");
      final int _cursorIndexOfEndDayReport = CursorUtil.getColumnIndexOrThrow(_cursor, "endDayReport");
      final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
      final int _cursorIndexOfMoneyFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "moneyFormat");
      final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promoCode");
      final int _cursorIndexOfShowReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "showReceipt");
      final int _cursorIndexOfMinimumTipAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "minimumTipAmount");
      final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "locationName");
      final int _cursorIndexOfHardCodedApiUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hardCodedApiUrl");
      final int _cursorIndexOfPaymentTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentTypeName");
      final int _cursorIndexOfUserPayrollId = CursorUtil.getColumnIndexOrThrow(_cursor, "userPayrollId");
      final int _cursorIndexOfEstimatePrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "estimatePrefix");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfBreakIn = CursorUtil.getColumnIndexOrThrow(_cursor, "breakIn");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPhoneFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneFormat");
      final int _cursorIndexOfReceiptReprint = CursorUtil.getColumnIndexOrThrow(_cursor, "receiptReprint");
      final int _cursorIndexOfMiscPrinterIp = CursorUtil.getColumnIndexOrThrow(_cursor, "miscPrinterIp");
      final int _cursorIndexOfIsSubscriptionOver = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubscriptionOver");
      final int _cursorIndexOfPosPIN = CursorUtil.getColumnIndexOrThrow(_cursor, "posPIN");
      final int _cursorIndexOfIsPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrimary");
      final int _cursorIndexOfVoidCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "voidCheck");
      final int _cursorIndexOfPaxIp = CursorUtil.getColumnIndexOrThrow(_cursor, "paxIp");
      final int _cursorIndexOfDayId = CursorUtil.getColumnIndexOrThrow(_cursor, "dayId");
      final int _cursorIndexOfShowSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "showSignature");
      final int _cursorIndexOfGiftCard = CursorUtil.getColumnIndexOrThrow(_cursor, "giftCard");
      final int _cursorIndexOfDeliverySales = CursorUtil.getColumnIndexOrThrow(_cursor, "deliverySales");
      final int _cursorIndexOfFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "fullname");
      final int _cursorIndexOfEndDayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endDayTime");
      final int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "userRole");
      final UserPermissionDataList _result;
      // Column copying from here mirrors getUserPermissionData field for field. A new column needs
      // the same change in both methods and in the insert adapter.
      if(_cursor.moveToFirst()) {
        _result = new UserPermissionDataList();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // The id read back is the database-assigned key when the record was inserted with id 0.
        _result.setId(_tmpId);
        final String _tmpServiceType;
        if (_cursor.isNull(_cursorIndexOfServiceType)) {
          _tmpServiceType = null;
        } else {
          _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
        }
        _result.setServiceType(_tmpServiceType);
        final String _tmpLastLogin;
        if (_cursor.isNull(_cursorIndexOfLastLogin)) {
          _tmpLastLogin = null;
        } else {
          _tmpLastLogin = _cursor.getString(_cursorIndexOfLastLogin);
        }
        _result.setLastLogin(_tmpLastLogin);
        final String _tmpDeviceIp;
        if (_cursor.isNull(_cursorIndexOfDeviceIp)) {
          _tmpDeviceIp = null;
        } else {
          _tmpDeviceIp = _cursor.getString(_cursorIndexOfDeviceIp);
        }
        _result.setDeviceIp(_tmpDeviceIp);
        final String _tmpTerminalNumber;
        if (_cursor.isNull(_cursorIndexOfTerminalNumber)) {
          _tmpTerminalNumber = null;
        } else {
          _tmpTerminalNumber = _cursor.getString(_cursorIndexOfTerminalNumber);
        }
        _result.setTerminalNumber(_tmpTerminalNumber);
        final String _tmpEdynamoMacId;
        if (_cursor.isNull(_cursorIndexOfEdynamoMacId)) {
          _tmpEdynamoMacId = null;
        } else {
          _tmpEdynamoMacId = _cursor.getString(_cursorIndexOfEdynamoMacId);
        }
        _result.setEdynamoMacId(_tmpEdynamoMacId);
        final String _tmpStartDayTime;
        if (_cursor.isNull(_cursorIndexOfStartDayTime)) {
          _tmpStartDayTime = null;
        } else {
          _tmpStartDayTime = _cursor.getString(_cursorIndexOfStartDayTime);
        }
        _result.setStartDayTime(_tmpStartDayTime);
        final String _tmpDateFormat;
        if (_cursor.isNull(_cursorIndexOfDateFormat)) {
          _tmpDateFormat = null;
        } else {
          _tmpDateFormat = _cursor.getString(_cursorIndexOfDateFormat);
        }
        _result.setDateFormat(_tmpDateFormat);
        final int _tmpDepartmentId;
        _tmpDepartmentId = _cursor.getInt(_cursorIndexOfDepartmentId);
        _result.setDepartmentId(_tmpDepartmentId);
        final int _tmpPrintBill;
        _tmpPrintBill = _cursor.getInt(_cursorIndexOfPrintBill);
        _result.setPrintBill(_tmpPrintBill);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPaymentSettings)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPaymentSettings);
        }
        _result.setPaymentSettings(__paymentSettingConverter.toPaymentSettingsList(_tmp));
        final String _tmpMenuName;
        if (_cursor.isNull(_cursorIndexOfMenuName)) {
          _tmpMenuName = null;
        } else {
          _tmpMenuName = _cursor.getString(_cursorIndexOfMenuName);
        }
        _result.setMenuName(_tmpMenuName);
        final int _tmpAddTip;
        _tmpAddTip = _cursor.getInt(_cursorIndexOfAddTip);
        _result.setAddTip(_tmpAddTip);
        final int _tmpPosQuickService;
        _tmpPosQuickService = _cursor.getInt(_cursorIndexOfPosQuickService);
        _result.setPosQuickService(_tmpPosQuickService);
        final String _tmpPrinterIp;
        if (_cursor.isNull(_cursorIndexOfPrinterIp)) {
          _tmpPrinterIp = null;
        } else {
          _tmpPrinterIp = _cursor.getString(_cursorIndexOfPrinterIp);
        }
        _result.setPrinterIp(_tmpPrinterIp);
        final String _tmpCurrencyPosition;
        if (_cursor.isNull(_cursorIndexOfCurrencyPosition)) {
          _tmpCurrencyPosition = null;
        } else {
          _tmpCurrencyPosition = _cursor.getString(_cursorIndexOfCurrencyPosition);
        }
        _result.setCurrencyPosition(_tmpCurrencyPosition);
        final int _tmpIsTrialOver;
        _tmpIsTrialOver = _cursor.getInt(_cursorIndexOfIsTrialOver);
        _result.setIsTrialOver(_tmpIsTrialOver);
        final int _tmpServiceCharge;
        _tmpServiceCharge = _cursor.getInt(_cursorIndexOfServiceCharge);
        _result.setServiceCharge(_tmpServiceCharge);
        final int _tmpIsScheduleSubscribed;
        _tmpIsScheduleSubscribed = _cursor.getInt(_cursorIndexOfIsScheduleSubscribed);
        _result.setIsScheduleSubscribed(_tmpIsScheduleSubscribed);
        final int _tmpDesignationsId;
        _tmpDesignationsId = _cursor.getInt(_cursorIndexOfDesignationsId);
        _result.setDesignationsId(_tmpDesignationsId);
        final int _tmpSetTransactionHomePage;
        _tmpSetTransactionHomePage = _cursor.getInt(_cursorIndexOfSetTransactionHomePage);
        _result.setSetTransactionHomePage(_tmpSetTransactionHomePage);
        final int _tmpIsOwner;
        _tmpIsOwner = _cursor.getInt(_cursorIndexOfIsOwner);
        _result.setIsOwner(_tmpIsOwner);
        final String _tmpDefaultCurrency;
        if (_cursor.isNull(_cursorIndexOfDefaultCurrency)) {
          _tmpDefaultCurrency = null;
        } else {
          _tmpDefaultCurrency = _cursor.getString(_cursorIndexOfDefaultCurrency);
        }
        _result.setDefaultCurrency(_tmpDefaultCurrency);
        final int _tmpPosSettings;
        _tmpPosSettings = _cursor.getInt(_cursorIndexOfPosSettings);
        _result.setPosSettings(_tmpPosSettings);
        final int _tmpTabletSettings;
        _tmpTabletSettings = _cursor.getInt(_cursorIndexOfTabletSettings);
        _result.setTabletSettings(_tmpTabletSettings);
        final int _tmpMenuId;
        _tmpMenuId = _cursor.getInt(_cursorIndexOfMenuId);
        _result.setMenuId(_tmpMenuId);
        final int _tmpTipAdjustment;
        _tmpTipAdjustment = _cursor.getInt(_cursorIndexOfTipAdjustment);
        _result.setTipAdjustment(_tmpTipAdjustment);
        final String _tmpResponseMsg;
        if (_cursor.isNull(_cursorIndexOfResponseMsg)) {
          _tmpResponseMsg = null;
        } else {
          _tmpResponseMsg = _cursor.getString(_cursorIndexOfResponseMsg);
        }
        _result.setResponseMsg(_tmpResponseMsg);
        final String _tmpPoPrefix;
        if (_cursor.isNull(_cursorIndexOfPoPrefix)) {
          _tmpPoPrefix = null;
        } else {
          _tmpPoPrefix = _cursor.getString(_cursorIndexOfPoPrefix);
        }
        _result.setPoPrefix(_tmpPoPrefix);
        final String _tmpIsBreakIn;
        if (_cursor.isNull(_cursorIndexOfIsBreakIn)) {
          _tmpIsBreakIn = null;
        } else {
          _tmpIsBreakIn = _cursor.getString(_cursorIndexOfIsBreakIn);
        }
        _result.setIsBreakIn(_tmpIsBreakIn);
        final String _tmpHotKitchenPrinterIp;
        if (_cursor.isNull(_cursorIndexOfHotKitchenPrinterIp)) {
          _tmpHotKitchenPrinterIp = null;
        } else {
          _tmpHotKitchenPrinterIp = _cursor.getString(_cursorIndexOfHotKitchenPrinterIp);
        }
        _result.setHotKitchenPrinterIp(_tmpHotKitchenPrinterIp);
        final int _tmpTaxExempt;
        _tmpTaxExempt = _cursor.getInt(_cursorIndexOfTaxExempt);
        _result.setTaxExempt(_tmpTaxExempt);
        final int _tmpClockOut;
        _tmpClockOut = _cursor.getInt(_cursorIndexOfClockOut);
        _result.setClockOut(_tmpClockOut);
        final int _tmpStartDay;
        _tmpStartDay = _cursor.getInt(_cursorIndexOfStartDay);
        _result.setStartDay(_tmpStartDay);
        final int _tmpIssetupdone;
        _tmpIssetupdone = _cursor.getInt(_cursorIndexOfIssetupdone);
        _result.setIssetupdone(_tmpIssetupdone);
        final String _tmpDefaultCurrencySymbol;
        if (_cursor.isNull(_cursorIndexOfDefaultCurrencySymbol)) {
          _tmpDefaultCurrencySymbol = null;
        } else {
          _tmpDefaultCurrencySymbol = _cursor.getString(_cursorIndexOfDefaultCurrencySymbol);
        }
        _result.setDefaultCurrencySymbol(_tmpDefaultCurrencySymbol);
        final int _tmpVoidItem;
        _tmpVoidItem = _cursor.getInt(_cursorIndexOfVoidItem);
        _result.setVoidItem(_tmpVoidItem);
        final int _tmpPayOut;
        _tmpPayOut = _cursor.getInt(_cursorIndexOfPayOut);
        _result.setPayOut(_tmpPayOut);
        final int _tmpDeviceInfo;
        _tmpDeviceInfo = _cursor.getInt(_cursorIndexOfDeviceInfo);
        _result.setDeviceInfo(_tmpDeviceInfo);
        final int _tmpTableTransfer;
        _tmpTableTransfer = _cursor.getInt(_cursorIndexOfTableTransfer);
        _result.setTableTransfer(_tmpTableTransfer);
        final String _tmpUserPayrollCategoryName;
        if (_cursor.isNull(_cursorIndexOfUserPayrollCategoryName)) {
          _tmpUserPayrollCategoryName = null;
        } else {
          _tmpUserPayrollCategoryName = _cursor.getString(_cursorIndexOfUserPayrollCategoryName);
        }
        _result.setUserPayrollCategoryName(_tmpUserPayrollCategoryName);
        final String _tmpBarPrinterIp;
        if (_cursor.isNull(_cursorIndexOfBarPrinterIp)) {
          _tmpBarPrinterIp = null;
        } else {
          _tmpBarPrinterIp = _cursor.getString(_cursorIndexOfBarPrinterIp);
        }
        _result.setBarPrinterIp(_tmpBarPrinterIp);
        final String _tmpColdKitchenPrinterIp;
        if (_cursor.isNull(_cursorIndexOfColdKitchenPrinterIp)) {
          _tmpColdKitchenPrinterIp = null;
        } else {
          _tmpColdKitchenPrinterIp = _cursor.getString(_cursorIndexOfColdKitchenPrinterIp);
        }
        _result.setColdKitchenPrinterIp(_tmpColdKitchenPrinterIp);
        final int _tmpIsPayrollScheduled;
        _tmpIsPayrollScheduled = _cursor.getInt(_cursorIndexOfIsPayrollScheduled);
        _result.setIsPayrollScheduled(_tmpIsPayrollScheduled);
        final int _tmpIsClockin;
        _tmpIsClockin = _cursor.getInt(_cursorIndexOfIsClockin);
        _result.setIsClockin(_tmpIsClockin);
        final int _tmpUserType;
        _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
        _result.setUserType(_tmpUserType);
        final int _tmpPosTableService;
        _tmpPosTableService = _cursor.getInt(_cursorIndexOfPosTableService);
        _result.setPosTableService(_tmpPosTableService);
        final String _tmpRole;
        if (_cursor.isNull(_cursorIndexOfRole)) {
          _tmpRole = null;
        } else {
          _tmpRole = _cursor.getString(_cursorIndexOfRole);
        }
        _result.setRole(_tmpRole);
        final String _tmpTimezone;
        if (_cursor.isNull(_cursorIndexOfTimezone)) {
          _tmpTimezone = null;
        } else {
          _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
        }
        _result.setTimezone(_tmpTimezone);
        final int _tmpClockIn;
        _tmpClockIn = _cursor.getInt(_cursorIndexOfClockIn);
        _result.setClockIn(_tmpClockIn);
        final int _tmpPaymentTypeId;
        _tmpPaymentTypeId = _cursor.getInt(_cursorIndexOfPaymentTypeId);
        _result.setPaymentTypeId(_tmpPaymentTypeId);
        final String _tmpDefaultLanguage;
        if (_cursor.isNull(_cursorIndexOfDefaultLanguage)) {
          _tmpDefaultLanguage = null;
        } else {
          _tmpDefaultLanguage = _cursor.getString(_cursorIndexOfDefaultLanguage);
        }
        _result.setDefaultLanguage(_tmpDefaultLanguage);
        final int _tmpBreakOut;
        _tmpBreakOut = _cursor.getInt(_cursorIndexOfBreakOut);
        _result.setBreakOut(_tmpBreakOut);
        final String _tmpInvoicePrefix;
        if (_cursor.isNull(_cursorIndexOfInvoicePrefix)) {
          _tmpInvoicePrefix = null;
        } else {
          _tmpInvoicePrefix = _cursor.getString(_cursorIndexOfInvoicePrefix);
        }
        _result.setInvoicePrefix(_tmpInvoicePrefix);
        final int _tmpLocationId;
        _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
        _result.setLocationId(_tmpLocationId);
        final int _tmpEndDay;
        _tmpEndDay = _cursor.getInt(_cursorIndexOfEndDay);
        _result.setEndDay(_tmpEndDay);
        final int _tmpEndDayReport;
        _tmpEndDayReport = _cursor.getInt(_cursorIndexOfEndDayReport);
        _result.setEndDayReport(_tmpEndDayReport);
        final String _tmpTheme;
        if (_cursor.isNull(_cursorIndexOfTheme)) {
          _tmpTheme = null;
        } else {
          _tmpTheme = _cursor.getString(_cursorIndexOfTheme);
        }
        _result.setTheme(_tmpTheme);
        final String _tmpMoneyFormat;
        if (_cursor.isNull(_cursorIndexOfMoneyFormat)) {
          _tmpMoneyFormat = null;
        } else {
          _tmpMoneyFormat = _cursor.getString(_cursorIndexOfMoneyFormat);
        }
        _result.setMoneyFormat(_tmpMoneyFormat);
        final int _tmpPromoCode;
        _tmpPromoCode = _cursor.getInt(_cursorIndexOfPromoCode);
        _result.setPromoCode(_tmpPromoCode);
        final int _tmpShowReceipt;
        _tmpShowReceipt = _cursor.getInt(_cursorIndexOfShowReceipt);
        _result.setShowReceipt(_tmpShowReceipt);
        final String _tmpMinimumTipAmount;
        if (_cursor.isNull(_cursorIndexOfMinimumTipAmount)) {
          _tmpMinimumTipAmount = null;
        } else {
          _tmpMinimumTipAmount = _cursor.getString(_cursorIndexOfMinimumTipAmount);
        }
        _result.setMinimumTipAmount(_tmpMinimumTipAmount);
        final String _tmpLocationName;
        if (_cursor.isNull(_cursorIndexOfLocationName)) {
          _tmpLocationName = null;
        } else {
          _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        }
        _result.setLocationName(_tmpLocationName);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHardCodedApiUrl)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfHardCodedApiUrl);
        }
        _result.setHardCodedApiUrl(__harcodedApiUrlConverter.toHardCodedApiUrlList(_tmp_1));
        final String _tmpPaymentTypeName;
        if (_cursor.isNull(_cursorIndexOfPaymentTypeName)) {
          _tmpPaymentTypeName = null;
        } else {
          _tmpPaymentTypeName = _cursor.getString(_cursorIndexOfPaymentTypeName);
        }
        _result.setPaymentTypeName(_tmpPaymentTypeName);
        final String _tmpUserPayrollId;
        if (_cursor.isNull(_cursorIndexOfUserPayrollId)) {
          _tmpUserPayrollId = null;
        } else {
          _tmpUserPayrollId = _cursor.getString(_cursorIndexOfUserPayrollId);
        }
        _result.setUserPayrollId(_tmpUserPayrollId);
        final String _tmpEstimatePrefix;
        if (_cursor.isNull(_cursorIndexOfEstimatePrefix)) {
          _tmpEstimatePrefix = null;
        } else {
          _tmpEstimatePrefix = _cursor.getString(_cursorIndexOfEstimatePrefix);
        }
        _result.setEstimatePrefix(_tmpEstimatePrefix);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _result.setAvatar(_tmpAvatar);
        final int _tmpBreakIn;
        _tmpBreakIn = _cursor.getInt(_cursorIndexOfBreakIn);
        _result.setBreakIn(_tmpBreakIn);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpPhoneFormat;
        if (_cursor.isNull(_cursorIndexOfPhoneFormat)) {
          _tmpPhoneFormat = null;
        } else {
          _tmpPhoneFormat = _cursor.getString(_cursorIndexOfPhoneFormat);
        }
        _result.setPhoneFormat(_tmpPhoneFormat);
        final int _tmpReceiptReprint;
        _tmpReceiptReprint = _cursor.getInt(_cursorIndexOfReceiptReprint);
        _result.setReceiptReprint(_tmpReceiptReprint);
        final String _tmpMiscPrinterIp;
        if (_cursor.isNull(_cursorIndexOfMiscPrinterIp)) {
          _tmpMiscPrinterIp = null;
        } else {
          _tmpMiscPrinterIp = _cursor.getString(_cursorIndexOfMiscPrinterIp);
        }
        _result.setMiscPrinterIp(_tmpMiscPrinterIp);
        final int _tmpIsSubscriptionOver;
        _tmpIsSubscriptionOver = _cursor.getInt(_cursorIndexOfIsSubscriptionOver);
        _result.setIsSubscriptionOver(_tmpIsSubscriptionOver);
        final String _tmpPosPIN;
        if (_cursor.isNull(_cursorIndexOfPosPIN)) {
          _tmpPosPIN = null;
        } else {
          _tmpPosPIN = _cursor.getString(_cursorIndexOfPosPIN);
        }
        // The PIN is copied back as stored text; comparison with the argument has already happened
        // in the SQL.
        _result.setPosPIN(_tmpPosPIN);
        final int _tmpIsPrimary;
        _tmpIsPrimary = _cursor.getInt(_cursorIndexOfIsPrimary);
        _result.setIsPrimary(_tmpIsPrimary);
        final int _tmpVoidCheck;
        _tmpVoidCheck = _cursor.getInt(_cursorIndexOfVoidCheck);
        _result.setVoidCheck(_tmpVoidCheck);
        final String _tmpPaxIp;
        if (_cursor.isNull(_cursorIndexOfPaxIp)) {
          _tmpPaxIp = null;
        } else {
          _tmpPaxIp = _cursor.getString(_cursorIndexOfPaxIp);
        }
        _result.setPaxIp(_tmpPaxIp);
        final int _tmpDayId;
        _tmpDayId = _cursor.getInt(_cursorIndexOfDayId);
        _result.setDayId(_tmpDayId);
        final int _tmpShowSignature;
        _tmpShowSignature = _cursor.getInt(_cursorIndexOfShowSignature);
        _result.setShowSignature(_tmpShowSignature);
        final int _tmpGiftCard;
        _tmpGiftCard = _cursor.getInt(_cursorIndexOfGiftCard);
        _result.setGiftCard(_tmpGiftCard);
        final int _tmpDeliverySales;
        _tmpDeliverySales = _cursor.getInt(_cursorIndexOfDeliverySales);
        _result.setDeliverySales(_tmpDeliverySales);
        final String _tmpFullname;
        if (_cursor.isNull(_cursorIndexOfFullname)) {
          _tmpFullname = null;
        } else {
          _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
        }
        _result.setFullname(_tmpFullname);
        final String _tmpEndDayTime;
        if (_cursor.isNull(_cursorIndexOfEndDayTime)) {
          _tmpEndDayTime = null;
        } else {
          _tmpEndDayTime = _cursor.getString(_cursorIndexOfEndDayTime);
        }
        _result.setEndDayTime(_tmpEndDayTime);
        final String _tmpUserRole;
        if (_cursor.isNull(_cursorIndexOfUserRole)) {
          _tmpUserRole = null;
        } else {
          _tmpUserRole = _cursor.getString(_cursorIndexOfUserRole);
        }
        _result.setUserRole(_tmpUserRole);
      } else {
        // A PIN with no matching record yields null rather than an empty object.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room calls this to learn which type converters must be supplied from outside when the database
  // is built. The list is empty because each converter above is created in its own field
  // initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
