/*
 * Runs a Bluetooth LE scan that fills a list with each distinct device seen, and hands the tapped
 * device's address and name back as the activity result. onCreate builds the views and starts the
 * first scan. Refresh stops the scan and starts it again. A scan ends on its own after
 * SCAN_PERIOD, or when the dialog closes, a device is picked or the activity is destroyed. The
 * scanner field and the handler's delayed stop are the shared state; TriggerStopSearch clears
 * both, so it can be called any number of times. Scan results are posted to the UI thread before
 * the adapter's list changes.
 */
package com.pelvora.milagro.Activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvora.milagro.R;

import java.util.ArrayList;

/**
 * Picks the eDynamo reader from the Bluetooth LE devices in reach. The chosen address goes back
 * under DEVICE_ADDRESS with result code 200; closing the dialog returns 100 without one.
 */
public class Payment_Selection_dialog extends AppCompatActivity {

    /**
     * Keys of the result extras. The name is returned too and can be null for a device that
     * reports none, which is why getView checks it.
     */
    public static final String EXTRAS_DEVICE_ADDRESS = "DEVICE_ADDRESS";
    public static final String EXTRAS_DEVICE_NAME = "DEVICE_NAME";

    /*A scan stops by itself after this many milliseconds*/
    private static final long SCAN_PERIOD = 10000;

    Button btnRefresh;
    ImageView close_img;
    ListView deviceListView;
    DeviceListAdapter deviceListAdapter;
    BluetoothLeScanner bluetoothLeScanner;
    /**
     * Created during construction on the main thread, so it posts there. It holds the one pending
     * scan timeout, which TriggerStopSearch removes with removeCallbacksAndMessages(null).
     */
    Handler scanHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog look: no title bar and a transparent window background, so only the layout's own
        // panel shows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.activity_payment_selection_dialog);
        init();
        // Scanning starts as soon as the dialog opens, with no button press.
        TriggerSearch();
    }

    private void init() {
        close_img = findViewById(R.id.close_img);
        btnRefresh = findViewById(R.id.btnRefresh);
        deviceListView = findViewById(R.id.deviceListView);
        deviceListAdapter = new DeviceListAdapter();
        deviceListView.setAdapter(deviceListAdapter);

        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the running scan and its pending timeout before starting again. Without
                // this the old timer would end the new scan early, and two scans would share one
                // callback.
                TriggerStopSearch();
                TriggerSearch();
            }
        });

        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TriggerStopSearch();
                // Result code 100 means closed without a choice; the empty Intent carries no
                // address.
                setResult(100, new Intent());
                finish();
            }
        });

        deviceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped position indexes mDevices directly, which the scan fills in order of
                // first sighting.
                BluetoothDevice device = deviceListAdapter.getDevice(i);
                // Stopped before finishing so the scan does not outlive the dialog.
                TriggerStopSearch();
                Intent intent = new Intent();
                intent.putExtra(EXTRAS_DEVICE_ADDRESS, device.getAddress());
                intent.putExtra(EXTRAS_DEVICE_NAME, device.getName());
                setResult(200, intent);
                finish();
            }
        });
    }

    private void TriggerSearch() {
        try {
            // Each search starts from an empty list, so after Refresh only devices still
            // advertising come back.
            deviceListAdapter.clear();
            deviceListAdapter.notifyDataSetChanged();
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            // No adapter on the device, or Bluetooth switched off: a toast, no scan and an empty
            // list.
            if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                Toast.makeText(this, R.string.bluetooth_not_enabled, Toast.LENGTH_SHORT).show();
                return;
            }
            bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
            // getBluetoothLeScanner returns null while Bluetooth is off; then nothing scans and no
            // timer is set.
            if (bluetoothLeScanner != null) {
                bluetoothLeScanner.startScan(mScanCallback);
                // Ends this scan after SCAN_PERIOD (10 000 ms) unless Refresh, Close or a pick
                // removes the runnable first.
                scanHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TriggerStopSearch();
                    }
                }, SCAN_PERIOD);
            }
        } catch (Exception e) {
            // Any exception, such as a SecurityException when the scan permission is missing, is
            // only logged; the list stays as it is.
            e.printStackTrace();
        }
    }

    private void TriggerStopSearch() {
        try {
            // The pending timeout is removed first, so it cannot fire during a later scan.
            scanHandler.removeCallbacksAndMessages(null);
            if (bluetoothLeScanner != null) {
                bluetoothLeScanner.stopScan(mScanCallback);
                // Nulling the scanner makes a second stop do nothing, since onDestroy calls this
                // again after Close or a pick already did.
                bluetoothLeScanner = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a scan still running when the activity ends by Back or is destroyed by the system.
        TriggerStopSearch();
        super.onDestroy();
    }

    /**
     * One callback instance serves start and stop, because stopScan identifies the scan by this
     * same object.
     */
    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, final ScanResult result) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Devices advertise repeatedly; addDevice skips one already listed, so each
                    // device adds a single row.
                    deviceListAdapter.addDevice(result.getDevice());
                    deviceListAdapter.notifyDataSetChanged();
                }
            });
        }
    };

    private class DeviceListAdapter extends BaseAdapter {
        /**
         * Devices in first-seen order. BluetoothDevice equality compares addresses, so contains
         * catches repeats of one device.
         */
        private ArrayList<BluetoothDevice> mDevices = new ArrayList<BluetoothDevice>();
        private LayoutInflater mInflator = Payment_Selection_dialog.this.getLayoutInflater();

        public void addDevice(BluetoothDevice device) {
            if (!mDevices.contains(device)) {
                mDevices.add(device);
            }
        }

        public BluetoothDevice getDevice(int position) {
            return mDevices.get(position);
        }

        public void clear() {
            mDevices.clear();
        }

        @Override
        public int getCount() {
            return mDevices.size();
        }

        @Override
        public Object getItem(int i) {
            return mDevices.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row id is just the position; the list is rebuilt on every search.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled row is reused; only a missing one is inflated.
            if (view == null) {
                view = mInflator.inflate(R.layout.listitem_device, null);
            }
            TextView deviceNameTv = (TextView) view.findViewById(R.id.device_name);
            TextView deviceAddressTv = (TextView) view.findViewById(R.id.device_address);
            BluetoothDevice device = mDevices.get(i);
            String deviceName = device.getName();
            // A null or empty name shows unknown_device; the address is always shown.
            if (deviceName != null && deviceName.length() > 0) {
                deviceNameTv.setText(deviceName);
            } else {
                deviceNameTv.setText(R.string.unknown_device);
            }
            deviceAddressTv.setText(device.getAddress());
            return view;
        }
    }
}
