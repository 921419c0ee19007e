package com.pelvora.milagro.PojoClass.DineIn;

/**
 * Reply of getchangeServiceTypeResponse. That call has no caller, so no key is mapped.
 */
public class DineInResponse {
}
