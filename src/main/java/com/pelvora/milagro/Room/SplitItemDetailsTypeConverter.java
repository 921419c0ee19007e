package com.pelvora.milagro.Room;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvora.milagro.PojoClass.Item;

import java.util.List;

/**
 * Stores a split check's item list in one text column as Gson JSON.
 * A null value is stored as NULL and read back as null.
 */
public class SplitItemDetailsTypeConverter {

    @TypeConverter
    public String fromOptionValuesList(List<Item> value) {
        return value == null ? null : new Gson().toJson(value);
    }

    @TypeConverter
    public List<Item> toOptionValuesList(String value) {
        return value == null ? null : new Gson().fromJson(value, new TypeToken<List<Item>>() {
        }.getType());
    }
}
