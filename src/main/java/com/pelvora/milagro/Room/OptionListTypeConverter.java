package com.pelvora.milagro.Room;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvora.milagro.PojoClass.ResponseBody.Item_Modifier;

import java.util.List;

/**
 * Stores an option list in one text column as Gson JSON.
 * A null value is stored as NULL and read back as null.
 */
public class OptionListTypeConverter {

    @TypeConverter
    public String fromOptionValuesList(List<Item_Modifier.OptionalNewItem> value) {
        return value == null ? null : new Gson().toJson(value);
    }

    @TypeConverter
    public List<Item_Modifier.OptionalNewItem> toOptionValuesList(String value) {
        return value == null ? null : new Gson().fromJson(value, new TypeToken<List<Item_Modifier.OptionalNewItem>>() {
        }.getType());
    }
}
