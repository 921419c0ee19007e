package com.pelvora.milagro.Room;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvora.milagro.PojoClass.ResponseBody.Item_Modifier;

import java.util.List;

/**
 * Stores a modifier list in one text column as Gson JSON.
 * A null value is stored as NULL and read back as null.
 */
public class ModifierListTypeConverter {

    @TypeConverter
    public String fromOptionValuesList(List<Item_Modifier.ModifiersNewItem> value) {
        return value == null ? null : new Gson().toJson(value);
    }

    @TypeConverter
    public List<Item_Modifier.ModifiersNewItem> toOptionValuesList(String value) {
        return value == null ? null : new Gson().fromJson(value, new TypeToken<List<Item_Modifier.ModifiersNewItem>>() {
        }.getType());
    }
}
