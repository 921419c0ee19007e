// Stand-in for the Star MGS IO SDK (ScaleCallback), written from this app's calls; not the vendor's code.
// The int arguments are result codes; 0 is success.
package com.starmicronics.starmgsio;

public abstract class ScaleCallback {
    public void onConnect(Scale scale, int status) {
    }

    public void onDisconnect(Scale scale, int status) {
    }

    public void onReadScaleData(Scale scale, ScaleData scaleData) {
    }

    public void onUpdateSetting(Scale scale, ScaleSetting scaleSetting, int status) {
    }

    public void onUpdateOutputConditionSetting(Scale scale, ScaleOutputConditionSetting setting, int status) {
    }
}
