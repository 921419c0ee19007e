package com.pelvora.milagro.PojoClass.RequestBody;

/**
 * The location part of SyncDevice_Request. No caller sets it yet, so it has no fields.
 */
public class Sync_deviceLocation {
}
