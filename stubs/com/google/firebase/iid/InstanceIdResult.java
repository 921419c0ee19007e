// Stand-in for Firebase's instance-id service (firebase-iid, InstanceIdResult), written from this app's calls;
// not the vendor's code. The push token that FirebaseInstanceId.getInstanceId() gives.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
