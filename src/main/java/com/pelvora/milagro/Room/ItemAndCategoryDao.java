/*
 * Room DAO for the cached menu (categories with their item lists, and items), split-check item
 * models, edited modifier options, user permission rows and coupon search results. Most inserts
 * use REPLACE, so a row whose key collides with a stored one overwrites it, while
 * insertUserPermission uses IGNORE and keeps the old row. List-typed columns such as itemList and
 * itemArray hold a whole list as one column value, so their updates rewrite the full list. The two
 * searches match substrings with LIKE.
 */
package com.pelvora.milagro.Room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.pelvora.milagro.PojoClass.CouponCodeSearch.CouponSearchResponse;
import com.pelvora.milagro.PojoClass.EditModifierOption;
import com.pelvora.milagro.PojoClass.Item;
import com.pelvora.milagro.PojoClass.Permissions.UserPermissionDataList;
import com.pelvora.milagro.PojoClass.ResponseBody.QuickService_Response;
import com.pelvora.milagro.PojoClass.SplitConfirmListModelClass;

import java.util.List;

import static androidx.room.OnConflictStrategy.IGNORE;
import static androidx.room.OnConflictStrategy.REPLACE;

@Dao
public interface ItemAndCategoryDao {

    /**
     * Returns one row id per element, in list order; an empty list inserts nothing and returns an
     * empty array.
     */
    @Insert(onConflict = REPLACE)
    long[] insertItemAndCategory(List<QuickService_Response.Datum> itemAndCategory);

    @Insert(onConflict = REPLACE)
    long[] insertItems(List<QuickService_Response.ItemArray> itemArraysDB);

    @Insert(onConflict = REPLACE)
    void insertSplitModelArray(SplitConfirmListModelClass.ItemModel splitConfirmListModelClass);

    @Insert(onConflict = REPLACE)
    void insertEditModifierOptionArray(EditModifierOption editModifierOption);

    /**
     * IGNORE: a user row that collides with a stored one is dropped; delete the old row first.
     */
    @Insert(onConflict = IGNORE)
    void insertUserPermission(UserPermissionDataList data);

    @Insert(onConflict = REPLACE)
    long[] insertCouponList(List<CouponSearchResponse.CouponSearchDataItem> itemAndCategory);

    @Query("DELETE FROM ItemAndCategory")
    void deleteAll();

    @Query("DELETE FROM ItemArray")
    void deleteAllItems();

    @Query("DELETE FROM CouponSearchDataItem")
    void deleteAllCoupons();

    /**
     * Rewrites the whole itemList column of the model with this header name, so the caller passes
     * the complete new list; Room needs a type converter for List<Item> to bind it. No matching
     * header changes nothing.
     */
    @Query("Update ItemModel SET itemList =:strItemList WHERE headerNames = :headerName")
    void UpdateSplitItems(List<Item> strItemList, String headerName);

    @Query("Delete from ItemModel WHERE headerNames = :headerName")
    void deleteSplitItems(String headerName);

    /**
     * The item list kept inside an ItemAndCategory row is separate from the ItemArray table, so
     * this update leaves ItemArray rows untouched, and updateItemArray leaves this copy untouched.
     */
    @Query("Update ItemAndCategory SET itemArray =:itemArrayList WHERE categoryId = :categoryId")
    void updateItemAndCategoryForItemOutOfStock(List<QuickService_Response.ItemArray> itemArrayList, int categoryId);

    @Query("Update userpermissiondata SET serviceType =:serviceType WHERE userId = :userID")
    void updateServiceType(String serviceType, String userID);

    @Query("Update ItemArray SET isItemOutOfStock =:isItemOutOfStock WHERE itemId = :itemId")
    void updateItemArray(int isItemOutOfStock, int itemId);

    @Query("DELETE FROM EditModifierOption")
    void deleteAllModifierAndOption();

    @Query("DELETE FROM UserPermissionData")
    void deleteUserPermissionData();

    @Query("DELETE FROM ItemModel")
    void deleteAllItemsModelSplit();

    /**
     * Removes every row with this item name, the same column getModifierEditOption looks up.
     */
    @Query("DELETE From EditModifierOption  WHERE itemName = :itemName")
    void deleteSameAndUpdateWithNewOne(String itemName);

    /**
     * Pairs with the IGNORE insert: removing the row for this PIN first lets a fresh row for it be
     * stored.
     */
    @Query("DELETE FROM UserPermissionData Where posPIN = :posPIN")
    void deleteUserPermissionData(String posPIN);

    @Query("SELECT * from ItemAndCategory")
    List<QuickService_Response.Datum> getItemAndCategory();

    /**
     * The term is wrapped in % wildcards, so "ur" matches "Burger"; an empty term matches every
     * row with a non-null name.
     */
    @Query("SELECT * from ItemArray WHERE itemName LIKE '%' || :itemNames || '%'")
    List<QuickService_Response.ItemArray> getItemAndCategoryForSearch(String itemNames);

    @Query("SELECT * from ItemModel WHERE headerNames = :itemNames")
    SplitConfirmListModelClass.ItemModel getSplitModel(String itemNames);

    /**
     * Single-object query: if no row has isPrimary '1', Room returns null.
     */
    @Query("SELECT * from UserPermissionData Where isPrimary = '1'")
    UserPermissionDataList getUserPermissionData();

    @Query("SELECT * from CouponSearchDataItem WHERE couponCode LIKE '%' || :itemNames || '%'")
    List<CouponSearchResponse.CouponSearchDataItem> getCouponForSearch(String itemNames);

    /**
     * The parameter is compared with itemName, not with an item id.
     */
    @Query("SELECT * from EditModifierOption WHERE itemName = :itemId")
    EditModifierOption getModifierEditOption(String itemId);

    @Query("SELECT * from UserPermissionData WHERE posPIN = :posPIN")
    UserPermissionDataList getPosPINInfo(String posPIN);
}
