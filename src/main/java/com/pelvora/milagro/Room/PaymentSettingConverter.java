package com.pelvora.milagro.Room;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvora.milagro.PojoClass.Permissions.PaymentSettingsItem;

import java.util.List;

/**
 * Stores a user's payment settings in one text column as Gson JSON.
 * A null value is stored as NULL and read back as null.
 */
public class PaymentSettingConverter {

    @TypeConverter
    public String fromPaymentSettingsList(List<PaymentSettingsItem> value) {
        return value == null ? null : new Gson().toJson(value);
    }

    @TypeConverter
    public List<PaymentSettingsItem> toPaymentSettingsList(String value) {
        return value == null ? null : new Gson().fromJson(value, new TypeToken<List<PaymentSettingsItem>>() {
        }.getType());
    }
}
