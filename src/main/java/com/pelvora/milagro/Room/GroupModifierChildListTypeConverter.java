package com.pelvora.milagro.Room;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvora.milagro.PojoClass.Modifiergroup.ModifierItem;

import java.util.List;

/**
 * Stores a modifier group's child modifiers in one text column as Gson JSON.
 * A null value is stored as NULL and read back as null.
 */
public class GroupModifierChildListTypeConverter {

    @TypeConverter
    public String fromModifierGrpChldValuesList(List<ModifierItem> value) {
        return value == null ? null : new Gson().toJson(value);
    }

    @TypeConverter
    public List<ModifierItem> toModifierGrpValuesList(String value) {
        return value == null ? null : new Gson().fromJson(value, new TypeToken<List<ModifierItem>>() {
        }.getType());
    }
}
