package com.pelvora.milagro.Room;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvora.milagro.PojoClass.ResponseBody.QuickService_Response;

/**
 * Stores an item's weigh-scale settings in one text column as Gson JSON.
 * A null value is stored as NULL and read back as null.
 */
public class WeightScaleTypeConverter {

    @TypeConverter
    public String fromOptionValuesList(QuickService_Response.WeighScale value) {
        return value == null ? null : new Gson().toJson(value);
    }

    @TypeConverter
    public QuickService_Response.WeighScale toOptionValuesList(String value) {
        return value == null ? null : new Gson().fromJson(value, new TypeToken<QuickService_Response.WeighScale>() {
        }.getType());
    }
}
