/*
 * Shows a dialog-styled screen that lists printers found by a discovery search and returns the
 * chosen one to the caller. onCreate reads an optional printerName extra, wires the views and
 * starts a search. Discovery events arrive through onDiscoveryResults, which switches to the UI
 * thread and adds each non-error device to the adapter. Picking a row stops discovery and finishes
 * with code 200, carrying the device's IP address, device name and the incoming printerName; the
 * close icon stops discovery and finishes with code 100 and no data.
 */
package com.pelvora.milagro.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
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

import androidx.appcompat.app.AppCompatActivity;

import com.epson.epos2.discovery.DeviceInfo;
import com.pelvora.milagro.PrinterEssentials.Discover.DiscoverPrinter;
import com.pelvora.milagro.PrinterEssentials.Discover.DiscoveryEvents;
import com.pelvora.milagro.R;

import java.util.ArrayList;

public class PrinterSelectionDialogActivity extends AppCompatActivity implements DiscoverPrinter.DiscoveryResults{

    Button btnRefresh;
    ImageView close_img;
    ListView printerLIstView;
    DeviceListAdapter deviceListAdapter;
    DiscoverPrinter discoverPrinter;
    /**
     * Echoed back unchanged in the selection result; stays empty rather than null when the
     * launching intent has no printerName extra.
     */
    String printerName="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title-less window and transparent background must be set before setContentView,
        // because requestWindowFeature throws once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.activity_printer_selection_dialog);
        if (getIntent().getStringExtra("printerName")!=null){
            printerName=getIntent().getStringExtra("printerName");
        }
        Log.e("PRINTER NAME IS ", "->"+printerName);
        init();
        TriggerSearch();
    }

    private void init(){
        close_img=findViewById(R.id.close_img);
        btnRefresh=findViewById(R.id.btnRefresh);
        printerLIstView=findViewById(R.id.printersLIstView);
        deviceListAdapter=new DeviceListAdapter();
        printerLIstView.setAdapter(deviceListAdapter);
        // The activity is both the context and the results listener, so discovery events come back
        // through onDiscoveryResults.
        discoverPrinter=new DiscoverPrinter(PrinterSelectionDialogActivity.this, PrinterSelectionDialogActivity.this);
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TriggerSearch();
            }
        });

        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TriggerStopSearch();
                Intent intent=new Intent();
                // Code 100 tells the caller the dialog was closed without a selection; the intent
                // carries no extras.
                setResult(100, intent);
                finish();
            }
        });
        printerLIstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the adapter's list directly, matching getItemId, which
                // returns the position itself.
                DeviceInfo device = deviceListAdapter.getDevice(i);
                discoverPrinter.DiscoveryStop();
                Intent intent=new Intent();
                intent.putExtra("ipaddress",device.getIpAddress());
                intent.putExtra("name",device.getDeviceName());
                intent.putExtra("printerName",printerName);
                // Code 200 marks a successful pick; the caller reads ipaddress, name and
                // printerName from this intent.
                setResult(200, intent);
                finish();
            }
        });
    }

    private void TriggerSearch() {
        try {
            // Clearing and notifying before starting means a refresh drops the previous search's
            // rows, so only devices reported by the new search appear. Any exception is printed
            // and swallowed, which can leave the list empty.
            deviceListAdapter.clear();
            deviceListAdapter.notifyDataSetChanged();
            discoverPrinter.DisoveryStart(null);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void TriggerStopSearch(){
        try{
            discoverPrinter.DiscoveryStop();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops discovery on every exit path, including destruction not caused by a close or a
        // pick; failures are only printed.
        TriggerStopSearch();
        super.onDestroy();
    }

    @Override
    public void onDiscoveryResults(DiscoveryEvents discoveryEvent) {
        // Adapter changes are posted to the UI thread because ListView requires its adapter data
        // to change there, whatever thread the discovery callback runs on.
        runOnUiThread(new Runnable() {
            @Override
            public synchronized void run() {
                try {
                    if (discoveryEvent!=null) {
                        Log.e("ONDISCOVERYRES", "-> "+discoveryEvent.result);
                        switch (discoveryEvent.eventEnum) {
                            case DEVICEINFO:
                                // Only DEVICEINFO events without the error flag add rows; every
                                // other event type is logged and then ignored.
                                if (!discoveryEvent.isIserror()) {
                                    deviceListAdapter.addDevice(discoveryEvent.getDeviceInfo());
                                    deviceListAdapter.notifyDataSetChanged();

                                }
                                break;

                            default:

                                break;
                        }
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private class DeviceListAdapter extends BaseAdapter {
        private ArrayList<DeviceInfo> mDevices;
        private LayoutInflater mInflator;

        public DeviceListAdapter() {
            super();
            mDevices = new ArrayList<DeviceInfo>();
            mInflator = PrinterSelectionDialogActivity.this.getLayoutInflater();
        }

        public void addDevice(DeviceInfo device) {
            // ArrayList.contains compares with DeviceInfo.equals, so a device reported twice is
            // listed once only if equals treats the two reports as the same.
            if(!mDevices.contains(device)) {
                mDevices.add(device);
            }
        }

        public DeviceInfo getDevice(int position) {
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
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // General ListView optimization code.
            if (view == null) {
                // A recycled row already holds its ViewHolder in its tag, so inflation and
                // findViewById run only for new rows.
                view = mInflator.inflate(R.layout.listitem_device, null);
                viewHolder = new ViewHolder();
                viewHolder.ipAddressTv = (TextView) view.findViewById(R.id.device_address);
                viewHolder.printerModelTv = (TextView) view.findViewById(R.id.device_name);
                view.setTag(viewHolder);
            }
            else {
                viewHolder = (ViewHolder) view.getTag();
            }

            try {
                DeviceInfo device = mDevices.get(i);
                String deviceName = device.getDeviceName();

                // A null or empty name falls back to the unknown_device string; for example, a
                // device reporting "" shows that placeholder next to its IP address.
                if (deviceName != null && deviceName.length() > 0) {
                    viewHolder.printerModelTv.setText(deviceName);
                }
                else {
                    viewHolder.printerModelTv.setText(R.string.unknown_device);
                }

                viewHolder.ipAddressTv.setText(device.getIpAddress());
            }
            catch (Exception e){
                e.printStackTrace();
            }
            return view;
        }
    }

    /**
     * Holds the two text views of a list row so getView can refill them without looking them up
     * again.
     */
    static class ViewHolder {
        TextView printerModelTv;
        TextView ipAddressTv;
    }
}
