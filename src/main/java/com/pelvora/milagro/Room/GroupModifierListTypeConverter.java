package com.pelvora.milagro.Room;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvora.milagro.PojoClass.Modifiergroup.ModifierGroupDataItem;

import java.util.List;

/**
 * Stores a modifier-group list in one text column as Gson JSON.
 * A null value is stored as NULL and read back as null.
 */
public class GroupModifierListTypeConverter {

    @TypeConverter
    public String fromModifierGrpValuesList(List<ModifierGroupDataItem> value) {
        return value == null ? null : new Gson().toJson(value);
    }

    @TypeConverter
    public List<ModifierGroupDataItem> toModifierGrpValuesList(String value) {
        return value == null ? null : new Gson().fromJson(value, new TypeToken<List<ModifierGroupDataItem>>() {
        }.getType());
    }
}
