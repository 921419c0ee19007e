package com.pelvora.milagro.Room;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvora.milagro.PojoClass.ResponseBody.QuickService_Response;

import java.util.List;

/**
 * Stores a category's item list in one text column as Gson JSON.
 * A null value is stored as NULL and read back as null.
 */
public class ItemAndCategoryTypeConverter {

    @TypeConverter
    public String fromOptionValuesList(List<QuickService_Response.ItemArray> value) {
        return value == null ? null : new Gson().toJson(value);
    }

    @TypeConverter
    public List<QuickService_Response.ItemArray> toOptionValuesList(String value) {
        return value == null ? null : new Gson().fromJson(value, new TypeToken<List<QuickService_Response.ItemArray>>() {
        }.getType());
    }
}
