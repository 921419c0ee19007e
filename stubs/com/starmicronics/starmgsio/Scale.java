// Stand-in for the Star MGS IO SDK (Scale), written from this app's calls; not the vendor's code.
// A scale that is always in reach: connect succeeds, and the reading - system property
// starscale.weight in pounds, default "0.500", its decimal places taken from how it is written; a
// value that is not a number gives a reading with Status.ERROR - is reported through
// onReadScaleData after connecting and after each output-condition update. Setting updates succeed
// (result 0) while connected. Callbacks run on the main looper.
package com.starmicronics.starmgsio;

import android.os.Handler;
import android.os.Looper;

public class Scale {
    private final Handler main = new Handler(Looper.getMainLooper());
    private ScaleCallback callback;

    Scale() {
    }

    public void connect(ScaleCallback callback) {
        this.callback = callback;
        main.post(() -> callback.onConnect(this, 0));
        postReading();
    }

    public void disconnect() {
        ScaleCallback cb = callback;
        callback = null;
        if (cb != null) {
            main.post(() -> cb.onDisconnect(this, 0));
        }
    }

    public void updateSetting(ScaleSetting setting) {
        ScaleCallback cb = callback;
        if (cb != null) {
            main.post(() -> cb.onUpdateSetting(this, setting, 0));
        }
    }

    public void updateOutputConditionSetting(ScaleOutputConditionSetting setting) {
        ScaleCallback cb = callback;
        if (cb != null) {
            main.post(() -> cb.onUpdateOutputConditionSetting(this, setting, 0));
            postReading();
        }
    }

    private void postReading() {
        String value = System.getProperty("starscale.weight", "0.500").trim();
        int dot = value.indexOf('.');
        ScaleData data;
        try {
            data = new ScaleData(Double.parseDouble(value), dot < 0 ? 0 : value.length() - dot - 1, ScaleData.Status.STABLE);
        } catch (NumberFormatException e) {
            data = new ScaleData(0, 0, ScaleData.Status.ERROR);
        }
        ScaleCallback cb = callback;
        ScaleData reading = data;
        main.post(() -> cb.onReadScaleData(this, reading));
    }
}
