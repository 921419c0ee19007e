package com.pelvora.milagro.PojoClass.Magtek.EMV;

/**
 * The "info" object of MagtekEMVResponse. Nothing reads it, so it maps no keys.
 */
public class Info {
}
