// Stand-in for Firebase's instance-id service (firebase-iid), written from this app's calls; not the vendor's code.
// The push-token service is out of reach here: the token is made on the device (a random UUID) on the first
// call and kept in the app's SharedPreferences ("FirebaseInstanceId"), so every later call gives the same one
// until the app's data is cleared.
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized Task<InstanceIdResult> getInstanceId() {
        SharedPreferences prefs = ActivityThread.currentApplication().getSharedPreferences("FirebaseInstanceId", Context.MODE_PRIVATE);
        if (!prefs.contains("token")) {
            prefs.edit().putString("token", UUID.randomUUID().toString()).commit();
        }
        String token = prefs.getString("token", "");
        return Tasks.forResult(() -> token);
    }
}
