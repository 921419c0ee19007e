package com.pelvora.milagro.PojoClass.Appversion;

/**
 * Reply of getAppVersion. That call has no caller, so no key is mapped.
 */
public class AppversionResponse {
}
