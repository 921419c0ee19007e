/*
 * Makes sure the tablet has a UUID and, when the location, tenant key or device id is missing from
 * the socket preferences, asks for a device id and syncs it with the server. syncIfNeeded runs
 * first: it creates the UUID once, copies it into the app preferences, then opens the dialog only
 * if one of the three values is empty. The dialog's OK calls SyncDeviceApi, which reopens the
 * dialog on an empty id, a refused reply or a network failure, so the dialog keeps returning until
 * a sync succeeds. On success the reply's values go to the socket preferences and the device id is
 * shown on the host activity.
 */
package com.pelvora.milagro.Activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PojoClass.ResponseBody.SyncDevice_Response;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * First start of a fresh install, shown over the PIN screen: takes the device id the back office
 * gave this tablet, syncs it through api/locations/syncDevice and stores the location, tenant key,
 * device id and UUID that the PIN login sends. Once those are stored it only puts the UUID back
 * into AppData, which logout and 401 wipe; the device's copy is kept in AppDataSocket.
 */
public class SyncDeviceDialog {

    /**
     * The host; its deviceId_tv shows the device id after a successful sync.
     */
    MainActivity activity;
    AppUtils appUtils = new AppUtils();
    Constatnts constatnts = new Constatnts();

    public SyncDeviceDialog(MainActivity activity) {
        this.activity = activity;
    }

    public void syncIfNeeded() {
        String uuid = appUtils.getStringPrefrences(activity, constatnts.SH_APPPREFSOCKETDATA, constatnts.UUID);
        // An empty stored value means no UUID yet: one is generated and kept in the socket
        // preferences, so later starts reuse it.
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            appUtils.setStringPrefrences(activity, constatnts.SH_APPPREFSOCKETDATA, uuid, constatnts.UUID);
        }
        // Runs on every call, not only the first, so a wiped copy in the app preferences is
        // restored.
        appUtils.setStringPrefrences(activity, constatnts.SH_APPPREF, uuid, constatnts.UUID);
        // Any one of the three values missing brings the dialog back, even when the others are
        // set.
        if (appUtils.getStringPrefrences(activity, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId).isEmpty()
                || appUtils.getStringPrefrences(activity, constatnts.SH_APPPREFSOCKETDATA, constatnts.TENANTKEY).isEmpty()
                || appUtils.getStringPrefrences(activity, constatnts.SH_APPPREFSOCKETDATA, constatnts.DeviceId).isEmpty()) {
            showDialog();
        }
    }

    /**
     * Cannot be cancelled: the PIN login needs what the sync stores. A failed sync shows it again.
     */
    private void showDialog() {
        // Inflated with no parent; the dialog attaches the view through setView.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_sync_device, null);
        EditText edtSyncDeviceId = view.findViewById(R.id.edtSyncDeviceId);
        // A new dialog each time. The positive button dismisses it, so every retry is a fresh
        // dialog with an empty field.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.sync_device)
                .setView(view)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> SyncDeviceApi(edtSyncDeviceId.getText().toString().trim()))
                .show();
    }

    /**
     * Form fields deviceId and UUID; reads data.deviceId, UUID, locationId, locationName, tenantKey.
     */
    private void SyncDeviceApi(String deviceId) {
        // Empty id: a toast and the dialog again, with no request sent.
        if (deviceId.isEmpty()) {
            appUtils.showToast(activity, activity.getString(R.string.enter_device_id));
            showDialog();
            return;
        }
        Map<String, String> obj = new HashMap<>();
        obj.put("deviceId", deviceId);
        // The UUID that syncIfNeeded put into the app preferences before the dialog opened.
        obj.put("UUID", appUtils.getStringPrefrences(activity, constatnts.SH_APPPREF, constatnts.UUID));
        appUtils.showProgressbar(activity);
        ApiService.buildService(activity).getSyncDeviceDetails(obj).enqueue(new Callback<SyncDevice_Response>() {
            @Override
            public void onResponse(Call<SyncDevice_Response> call, Response<SyncDevice_Response> response) {
                appUtils.hideProgressbar();
                SyncDevice_Response body = response.body();
                // Success needs a body with both data and info and an info code of 200; anything
                // else is handled as refused.
                if (body != null && body.getData() != null && body.getInfo() != null && body.getInfo().getCode() == 200) {
                    SyncDevice_Response.Data data = body.getData();
                    // The server's device id is stored when it sends one; otherwise the typed one.
                    String device = data.getDeviceId() == null ? deviceId : data.getDeviceId();
                    appUtils.setStringPrefrences(activity, constatnts.SH_APPPREFSOCKETDATA, String.valueOf(data.getLocationId()), constatnts.LocationId);
                    appUtils.setStringPrefrences(activity, constatnts.SH_APPPREFSOCKETDATA, data.getTenantKey(), constatnts.TENANTKEY);
                    appUtils.setStringPrefrences(activity, constatnts.SH_APPPREFSOCKETDATA, device, constatnts.DeviceId);
                    appUtils.setStringPrefrences(activity, constatnts.SH_APPPREFSOCKETDATA, data.getLocationName(), constatnts.LocationName);
                    appUtils.setStringPrefrences(activity, constatnts.SH_APPPREFSOCKETDATA, data.getTaxAmount(), constatnts.TaxAmount);
                    // The whole data object is also kept as JSON under SYNCDEVICEDATA.
                    appUtils.setStringPrefrences(activity, constatnts.SH_APPPREFSOCKETDATA, new Gson().toJson(data), constatnts.SYNCDEVICEDATA);
                    // A UUID from the server replaces the local one in both preferences; without
                    // one the generated UUID stays.
                    if (data.getUUID() != null) {
                        appUtils.setStringPrefrences(activity, constatnts.SH_APPPREFSOCKETDATA, data.getUUID(), constatnts.UUID);
                        appUtils.setStringPrefrences(activity, constatnts.SH_APPPREF, data.getUUID(), constatnts.UUID);
                    }
                    activity.deviceId_tv.setText("Device ID :\n" + device);
                } else {
                    // Shows the server's responseMsg when there is one, else
                    // server_response_broken, then asks again.
                    appUtils.showToast(activity, body != null && body.getData() != null && body.getData().getResponseMsg() != null
                            ? body.getData().getResponseMsg() : activity.getString(R.string.server_response_broken));
                    showDialog();
                }
            }

            @Override
            public void onFailure(Call<SyncDevice_Response> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(activity, appUtils.showMessage(activity, "" + t.getMessage()));
                // Network failure: the message and the dialog again, so the user can retry.
                showDialog();
            }
        });
    }
}
