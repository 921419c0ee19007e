package com.pelvora.milagro.Room;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvora.milagro.PojoClass.Permissions.HardCodedApiUrlItem;

import java.util.List;

/**
 * Stores a user's fixed API URL list in one text column as Gson JSON.
 * A null value is stored as NULL and read back as null.
 */
public class HarcodedApiUrlConverter {

    @TypeConverter
    public String fromHardCodedApiUrlList(List<HardCodedApiUrlItem> value) {
        return value == null ? null : new Gson().toJson(value);
    }

    @TypeConverter
    public List<HardCodedApiUrlItem> toHardCodedApiUrlList(String value) {
        return value == null ? null : new Gson().fromJson(value, new TypeToken<List<HardCodedApiUrlItem>>() {
        }.getType());
    }
}
