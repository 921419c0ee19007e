package com.pelvora.milagro.Room;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvora.milagro.PojoClass.ResponseBody.Item_Modifier;

import java.util.List;

/**
 * Stores an option's group modifiers in one text column as Gson JSON.
 * A null value is stored as NULL and read back as null.
 */
public class OptionGroupModifierTypeConverter {

    @TypeConverter
    public String fromOptionGrpModifierArrayList(List<Item_Modifier.OptionalNewItem.Option_GroupModifier> value) {
        return value == null ? null : new Gson().toJson(value);
    }

    @TypeConverter
    public List<Item_Modifier.OptionalNewItem.Option_GroupModifier> toOptionGrpModifierArrayList(String value) {
        return value == null ? null : new Gson().fromJson(value, new TypeToken<List<Item_Modifier.OptionalNewItem.Option_GroupModifier>>() {
        }.getType());
    }
}
