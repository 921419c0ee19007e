package com.pelvora.milagro.PojoClass.ResetPosSyncDevice;

/**
 * Reply of getResetSyncDeviceDetails. That call has no caller in the tree yet, so no key is mapped.
 */
public class ResetPosSyncDeviceResponse {
}
