package com.pelvora.milagro.PojoClass.ResponseBody;

/**
 * Reply of getSyncDeviceDetails. That call has no caller in the tree yet, so no key is mapped.
 */
public class SyncDevice_Response {
}
