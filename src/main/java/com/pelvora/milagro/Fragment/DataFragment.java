package com.pelvora.milagro.Fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * UI-less fragment that keeps one object (the running POSLink task) across activity re-creation,
 * because it is retained instead of being destroyed with its activity.
 */
public class DataFragment extends Fragment {

    private Object data;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void removeData() {
        data = null;
    }
}
