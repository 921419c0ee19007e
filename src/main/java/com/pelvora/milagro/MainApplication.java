/*
 * Sets up the app process at start: it creates helper objects, starts an endless background
 * polling thread, registers a screen on/off receiver, sets the printer log folder, and initialises
 * POSLink only when the current process has a given name. POSLink setup reads comm settings from
 * setting.ini in the internal files directory, replaces several of them with fixed TCP values, and
 * then calls POSLinkAndroid.init. The polling thread reads two shared fields: the screen state,
 * which the receiver sets, and the interaction time, which onTouch sets.
 */
package com.pelvora.milagro;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.PrinterEssentials.PrinterExceptions;
import com.pax.poslink.CommSetting;
import com.pax.poslink.LogSetting;
import com.pax.poslink.POSLinkAndroid;

import java.util.Iterator;
import java.util.List;

public class MainApplication extends Application implements  View.OnTouchListener{


    AppUtils appUtils;
    Constatnts constatnts;
    private int lastInteractionTime;
    private Boolean isLoggedOutDone = false;
    private Boolean isScreenOff=false;
    String LocationId="";

    @Override
    public void onCreate() {

        super.onCreate();
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        startUserInactivityDetectThread();
        // Building the receiver registers it at once, so no further call is needed and the local
        // reference is never used again.
        ScreenReceiver screenReceiver = new ScreenReceiver();

        try {
            // If assigning the log folder throws, the error is logged and startup goes on without
            // it.
            PrinterExceptions.LOG_FOLDER =  getExternalCacheDir();

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("LOG FOLDER ISSUE","YEP");
        }
        // onCreate runs in every process of the app, so this process's pid is matched against the
        // running processes to find its name.
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = manager.getRunningAppProcesses();
        for(int i=0; i<runningApps.size(); i++){
            ActivityManager.RunningAppProcessInfo appProcess = runningApps.get(i);
            if(appProcess.pid == pid && appProcess.processName.equals("com.intelegain.milagro")){
                // Initialise POSLink only in this process
                init();
                break;
            }
        }
    }
    
    private void init()
    {
        setupSetting(this.getApplicationContext());
        POSLinkAndroid.init(this.getApplicationContext());

        Log.i("DEBUG", "Start Application");
    }

    private static void setupSetting(Context context)
    {
        // The path resolves to setting.ini inside the app's internal files directory.
        String settingFilePath = context.getFilesDir().getAbsolutePath() + "/setting.ini";
        CommSetting commsetting = SettingINI.getCommSettingFromFile(settingFilePath);
        // These setters replace the values read from the file for these fields on the returned
        // object.
        commsetting.setType("TCP");
        commsetting.setTimeOut("60000");
        commsetting.setSerialPort("COM1");
        commsetting.setBaudRate("9600");
        commsetting.setDestIP("10.0.0.151");
        commsetting.setDestPort("10009");
        commsetting.setMacAddr("");

        // If the file cannot be loaded, debug logging to external storage is turned on and the log
        // settings are saved to the same path.
        if (!SettingINI.loadSettingFromFile(settingFilePath))
        {
            String debugPath = Environment.getExternalStorageDirectory().toString();
            LogSetting.setLogMode(true);
            LogSetting.setLevel(LogSetting.LOGLEVEL.DEBUG);
            LogSetting.setOutputPath(debugPath);
            SettingINI.saveLogSettingToFile(settingFilePath);
        }
    }

    public void startUserInactivityDetectThread() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop never exits, and an interrupt only prints a stack trace before the next
                // 15-second wait.
                while (true) {
                    try {
                        Thread.sleep(1000 * 15); //wait for 15 seconds
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }


                    isAppForeground();
                    // With the screen on and the stored time at most 60000 ms (0 at start, 60000
                    // after any onTouch), the loop resets isLoggedOutDone and skips the second
                    // foreground check.
                    if (!isScreenOff && getLastInteractionTime() <= (1000 * 60)) {
                        if (!isScreenOff) {
                            isLoggedOutDone = false;
                        }
                        continue;
                    }
                    isAppForeground();
                }

            }
        }).start();


    }

    public long  getLastInteractionTime() {
        return lastInteractionTime;
    }

    public void setLastInteractionTime(int lastInteractionTime) {
        this.lastInteractionTime = lastInteractionTime;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Each touch stores the same fixed 60000 rather than a clock reading, and returning true
        // consumes the event.
        setLastInteractionTime(1000 * 60);
        return true;
    }

    public  boolean isAppForeground() {

        try {
            ActivityManager myActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = myActivityManager.getRunningAppProcesses();
            Iterator<ActivityManager.RunningAppProcessInfo> iter = runningProcesses.iterator();

            while (iter.hasNext()) {

                ActivityManager.RunningAppProcessInfo appInfo = iter.next();
                Log.d("appInfoActivity", "" + runningProcesses.toString());

                // The value 100 is ActivityManager's foreground importance level, and matching by
                // uid means any process of this app counts.
                if (appInfo.uid == this.getApplicationInfo().uid && appInfo.importance == 100) {
                    Log.d("appInfoActivity", "" + iter.toString());
                    return true;
                }
            }
        }catch (NullPointerException ex)
        {
            return false;
        }
        return false;
    }



    private class ScreenReceiver extends BroadcastReceiver {

        /**
         * Registration goes through the enclosing Application, so the receiver stays registered as
         * long as that context lives.
         */
        protected ScreenReceiver() {
            // register receiver that handles screen on and screen off logic
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);


            registerReceiver(this, filter);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any action other than screen off or screen on leaves isScreenOff unchanged.
            if(intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                isScreenOff = true;

           } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
                isScreenOff = false;
            }

        }
    }
}
