/*
 * Holds the parsed form of a JSON reply that Gson maps into nested objects by the key names in the
 * annotations: a top-level response with an info block (status text and numeric code), a data
 * block and an error block. The data block carries a response message, a total count, a list of
 * category summaries and one details entry that describes a single category with its items. Each
 * item carries prices, promo fields, modifier and option limits, a weigh-scale price table and
 * lists of option, modifier and modifier-group entries. The types only hold values: every getter
 * returns its field as stored and every setter replaces it, with no checks or copying, so changing
 * a returned list changes the object's own list.
 */
package com.pelvora.milagro.PojoClass.ResponseBody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelvora.milagro.PojoClass.Modifiergroup.ModifierGroupDataItem;

import java.io.Serializable;
import java.util.List;

/**
 * Gson fills these three fields by key; a key missing from the JSON leaves its field null, so
 * check getInfo() and getData() before reading through them.
 */
public class QuickService_Response implements Serializable {
    @Expose
    @SerializedName("info")
    private Info info;
    @Expose
    @SerializedName("data")
    private Data data = null;
    @Expose
    @SerializedName("error")
    private Error error;

    /**
     * Error declares no fields, so nothing inside the "error" object is kept on this class. Being
     * an inner, non-static class, it needs an enclosing response when built in code, as
     * response.new Error().
     */
    public class Error {

    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    /**
     * Inner, non-static class: code that builds one must write response.new Info(). The code is a
     * boxed Integer that is null when the key is absent, so compare it with equals or check for
     * null before unboxing.
     */
    public class Info {

        @Expose
        @SerializedName("status")
        private String status;
        @Expose
        @SerializedName("code")
        private Integer code;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Integer getCode() {
            return code;
        }

        public void setCode(Integer code) {
            this.code = code;
        }

    }

    /**
     * Static nested class, so it can be created without a response instance, unlike Info and
     * Error.
     */
    public static class Data {

        @Expose
        @SerializedName("responseMsg")
        private String responseMsg;
        @Expose
        @SerializedName("totalCount")
        private Integer totalCount;
        /**
         * Summary rows without items; totalCount is read from the JSON as sent and is not derived
         * from the size of this list.
         */
        @Expose
        @SerializedName("list")
        private List<CategoriesData> list = null;
        /**
         * The fully qualified type names the same Datum nested class declared below; this key
         * holds one object, not a list.
         */
        @Expose
        @SerializedName("details")
        private  com.pelvora.milagro.PojoClass.ResponseBody.QuickService_Response.Datum details = null;

        public List<CategoriesData> getList() {
            return list;
        }

        public void setList(List<CategoriesData> list) {
            this.list = list;
        }

        public Datum getDetails() {
            return details;
        }

        public void setDetails(Datum details) {
            this.details = details;
        }

        public Integer getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(Integer totalCount) {
            this.totalCount = totalCount;
        }

        public String getResponseMsg() {
            return responseMsg;
        }

        public void setResponseMsg(String responseMsg) {
            this.responseMsg = responseMsg;
        }
    }

    /**
     * One category together with its items. It shares the categoryId, categoryName,
     * categoryImageUrl and sort keys with CategoriesData but carries itemArray where the summary
     * carries menuBuilderId.
     */
    public static class Datum {

        @Expose
        @SerializedName("categoryId")
        private Integer categoryId;
        @Expose
        @SerializedName("categoryName")
        private String categoryName;
        /**
         * Null when the key is absent and an empty list when the JSON sends [], so callers need
         * both checks.
         */
        @Expose
        @SerializedName("itemArray")
        private List<ItemArray> itemArray;
        @Expose
        @SerializedName("categoryImageUrl")
        private String categoryImageUrl;
        @Expose
        @SerializedName("sort")
        private Integer sort;

        public Integer getSort() {
            return sort;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public Integer getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(Integer categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public List<ItemArray> getItemArray() {
            return itemArray;
        }

        public void setItemArray(List<ItemArray> itemArray) {
            this.itemArray = itemArray;
        }

        public String getCategoryImageUrl() {
            return categoryImageUrl;
        }

        public void setCategoryImageUrl(String categoryImageUrl) {
            this.categoryImageUrl = categoryImageUrl;
        }

    }

    /**
     * No field has annotations, so with a default Gson the JSON keys are the field names
     * themselves (small, medium, large, extraLarge, others), and with an expose-only Gson the
     * whole table is skipped. Being inner and non-static, code must create it as response.new
     * WeighScale().
     */
    public class WeighScale implements Serializable {
        /**
         * Primitive doubles start at 0.0, so a size missing from the JSON reads as 0.0, the same
         * as a size sent as zero.
         */
        private double small;

        private double large;
        private double extraLarge;
        private double medium;
        private double others;

        public double getSmall() {
            return small;
        }

        public void setSmall(double small) {
            this.small = small;
        }

        public double getLarge() {
            return large;
        }

        public void setLarge(double large) {
            this.large = large;
        }

        public double getExtraLarge() {
            return extraLarge;
        }

        public void setExtraLarge(double extraLarge) {
            this.extraLarge = extraLarge;
        }

        public double getMedium() {
            return medium;
        }

        public void setMedium(double medium) {
            this.medium = medium;
        }

        public double getOthers() {
            return others;
        }

        public void setOthers(double others) {
            this.others = others;
        }
    }

    /**
     * One menu item. It mixes fields mapped from JSON keys with fields that have no key name
     * (selectedCup, isWeighted, weighItem, salePrice2), which only the app sets unless a default
     * Gson happens to find keys with those exact names.
     */
    public static class ItemArray {

        @Expose
        @SerializedName("itemId")
        private Integer itemId;
        @Expose
        @SerializedName("itemName")
        private String itemName;
        /**
         * A String here but an Integer in Datum and CategoriesData; Gson reads a JSON number into
         * a String as its text, so 12 arrives as "12", and matching it against a category id needs
         * String.valueOf or a parse.
         */
        @Expose
        @SerializedName("categoryId")
        private String categoryId;
        @Expose
        @SerializedName("itemImageUrl")
        private String itemImageUrl;
        @Expose
        @SerializedName("specialPrice")
        private String specialPrice;

        /**
         * The modifier limits and their flag are Strings, null when absent, so they must be parsed
         * before any numeric comparison; the optRq fields below follow the same pattern for
         * options.
         */
        @Expose
        @SerializedName("modRqMax")
        private String modRqMax;
        @Expose
        @SerializedName("modRqMin")
        private String modRqMin;
        @Expose
        @SerializedName("isModRqChecked")
        private String isModRqChecked;
        /**
         * Holds the per-size prices described by WeighScale; null when the item has no
         * "weighScale" key.
         */
        @Expose
        @SerializedName("weighScale")
        private WeighScale weighScale;
        @Expose
        @SerializedName("optRqMax")
        private String optRqMax;
        @Expose
        @SerializedName("optRqMin")
        private String optRqMin;
        @Expose
        @SerializedName("isOptRqChecked")
        private String isOptRqChecked;
        @SerializedName("options")
        private List<Item_Modifier.OptionalNewItem> options;
        @SerializedName("modifierGroupData")
        private List<ModifierGroupDataItem> modifierGroupDataItemList;


        public String getIsModRqChecked() {
            return isModRqChecked;
        }

        public void setIsModRqChecked(String isModRqChecked) {
            this.isModRqChecked = isModRqChecked;
        }

        public String getModRqMin() {
            return modRqMin;
        }

        public void setModRqMin(String modRqMin) {
            this.modRqMin = modRqMin;
        }

        public String getModRqMax() {
            return modRqMax;
        }

        public void setModRqMax(String modRqMax) {
            this.modRqMax = modRqMax;
        }


  public String getIsOptRqChecked() {
      return isOptRqChecked;
  }

  public void setIsOptRqChecked(String isOptRqChecked) {
      this.isOptRqChecked = isOptRqChecked;
  }

  public String getOptRqMin() {
      return optRqMin;
  }

  public void setOptRqMin(String optRqMin) {
      this.optRqMin = optRqMin;
  }

  public String getOptRqMax() {
      return optRqMax;
  }

  public void setOptRqMax(String optRqMax) {
      this.optRqMax = optRqMax;
  }


        public List<ModifierGroupDataItem> getModifierGroupDataItemList() {
            return modifierGroupDataItemList;
        }

        public void setModifierGroupDataItemList(List<ModifierGroupDataItem> modifierGroupDataItemList) {
            this.modifierGroupDataItemList = modifierGroupDataItemList;
        }

        public WeighScale getWeighScale() {
            return weighScale;
        }

        /**
         * The JSON key is the singular "modifier" while the field is the plural modifiers; it sits
         * among the methods but is an ordinary field of ItemArray.
         */
        @SerializedName("modifier")
        private List<Item_Modifier.ModifiersNewItem> modifiers;


        public void setWeighScale(WeighScale weighScale) {
            this.weighScale = weighScale;
        }

        @Expose
        @SerializedName("salePrice")
        private String salePrice;

        private String salePrice2;

        @Expose
        @SerializedName("promocode_type")
        private String promocodeType;
        @Expose
        @SerializedName("promoCode")
        private String promoCode;
        @Expose
        @SerializedName("taxApplicable")
        private String taxApplicable;
        /**
         * The JSON key isWeighItem fills this Integer; it is separate from the String isWeighted
         * below, which starts at "0" and is not tied to any key name.
         */
        @Expose
        @SerializedName("isWeighItem")
        private Integer isWeightable;
        @Expose
        @SerializedName("sort")
        private Integer sort;
        @SerializedName("printer")
        private String printer;


        /**
         * ItemArray is static with an implicit no-argument constructor, so Gson runs this
         * initializer and "" stays when the key is absent; a JSON null for the key replaces it
         * with null.
         */
        @Expose
        @SerializedName("itemOpenAmountDesc")
        private String itemOpenAmountDesc="";
        /**
         * Primitive int: a missing key or a JSON null leaves 0, so 0 cannot be told apart from an
         * amount that was not sent. isItemOutOfStock below behaves the same way.
         */
        @Expose
        @SerializedName("itemOpenAmount")
        private int itemOpenAmount;
        @Expose
        @SerializedName("isItemOutOfStock")
        private int isItemOutOfStock;

        public Integer getSort() {
            return sort;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public String getPrinter() {
            return printer;
        }

        public void setPrinter(String printer) {
            this.printer = printer;
        }

        public int getItemOpenAmount() {
            return itemOpenAmount;
        }

        public void setItemOpenAmount(int itemOpenAmount) {
            this.itemOpenAmount = itemOpenAmount;
        }

        public String getItemOpenAmountDesc() {
            return itemOpenAmountDesc;
        }

        public void setItemOpenAmountDesc(String itemOpenAmountDesc) {
            this.itemOpenAmountDesc = itemOpenAmountDesc;
        }

        // Fields without JSON annotations
        private String selectedCup;
        /**
         * Every new item, whether built in code or by Gson through the constructor, starts with
         * "0" here until a setter changes it.
         */
        private String isWeighted = "0";
        private String weighItem;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public List<Item_Modifier.OptionalNewItem> getOptions() {
            return options;
        }

        public void setOptions(List<Item_Modifier.OptionalNewItem> options) {
            this.options = options;
        }

        public List<Item_Modifier.ModifiersNewItem> getModifiers() {
            return modifiers;
        }

        public void setModifiers(List<Item_Modifier.ModifiersNewItem> modifiers) {
            this.modifiers = modifiers;
        }

        public Integer getItemId() {
            return itemId;
        }

        public void setItemId(Integer itemId) {
            this.itemId = itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemImageUrl() {
            return itemImageUrl;
        }

        public void setItemImageUrl(String itemImageUrl) {
            this.itemImageUrl = itemImageUrl;
        }

        public String getSpecialPrice() {
            return specialPrice;
        }

        public void setSpecialPrice(String specialPrice) {
            this.specialPrice = specialPrice;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public String getPromocodeType() {
            return promocodeType;
        }

        public void setPromocodeType(String promocodeType) {
            this.promocodeType = promocodeType;
        }

        public String getPromoCode() {
            return promoCode;
        }

        public void setPromoCode(String promoCode) {
            this.promoCode = promoCode;
        }

        public String getTaxApplicable() {
            return taxApplicable;
        }

        public void setTaxApplicable(String taxApplicable) {
            this.taxApplicable = taxApplicable;
        }

        /**
         * May return null when the key was absent; a check such as getIsWeightable() == 1 unboxes
         * the value and throws NullPointerException in that case.
         */
        public Integer getIsWeightable() {
            return isWeightable;
        }

        public void setIsWeightable(Integer isWeightable) {
            this.isWeightable = isWeightable;
        }

        public String getSelectedCup() {
            return selectedCup;
        }

        public void setSelectedCup(String selectedCup) {
            this.selectedCup = selectedCup;
        }

        public String getWeighItem() {
            return weighItem;
        }

        public void setWeighItem(String weighItem) {
            this.weighItem = weighItem;
        }

        public String getIsWeighted() {
            return isWeighted;
        }

        public void setIsWeighted(String isWeighted) {
            this.isWeighted = isWeighted;
        }

        public String getSalePrice2() {
            return salePrice2;
        }

        public void setSalePrice2(String salePrice2) {
            this.salePrice2 = salePrice2;
        }

        public int getIsItemOutOfStock() {
            return isItemOutOfStock;
        }

        public void setIsItemOutOfStock(int isItemOutOfStock) {
            this.isItemOutOfStock = isItemOutOfStock;
        }

    }
    /**
     * A category summary as it appears in Data's list: identity, image, sort order and
     * menuBuilderId, with no items.
     */
    public static class CategoriesData {

        @Expose
        @SerializedName("categoryId")
        private Integer categoryId;
        @Expose
        @SerializedName("categoryName")
        private String categoryName;
        @Expose
        @SerializedName("categoryImageUrl")
        private String categoryImageUrl;
        /**
         * Only this summary type carries menuBuilderId; Datum has no matching field, so it is lost
         * when moving from a summary to its details.
         */
        @Expose
        @SerializedName("menuBuilderId")
        private Integer menuBuilderId;
        @Expose
        @SerializedName("sort")
        private Integer sort;

        public Integer getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(Integer categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCategoryImageUrl() {
            return categoryImageUrl;
        }

        public void setCategoryImageUrl(String categoryImageUrl) {
            this.categoryImageUrl = categoryImageUrl;
        }

        public Integer getMenuBuilderId() {
            return menuBuilderId;
        }

        public void setMenuBuilderId(Integer menuBuilderId) {
            this.menuBuilderId = menuBuilderId;
        }

        public Integer getSort() {
            return sort;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

    }

}
