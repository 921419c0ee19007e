package com.pelvora.milagro.Room;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvora.milagro.Fragment.ModifiersForAddedItem;

import java.util.List;

/**
 * Stores the modifiers chosen for an added item in one text column as Gson JSON.
 * A null value is stored as NULL and read back as null.
 */
public class ModifierArrayTypeConverter {

    @TypeConverter
    public String fromModifierArrayList(List<ModifiersForAddedItem> value) {
        return value == null ? null : new Gson().toJson(value);
    }

    @TypeConverter
    public List<ModifiersForAddedItem> toModifierArrayList(String value) {
        return value == null ? null : new Gson().fromJson(value, new TypeToken<List<ModifiersForAddedItem>>() {
        }.getType());
    }
}
