package com.pelvora.milagro.PojoClass.GetServerAssignApi;

/**
 * Reply of getAssignServer. That call has no caller, so no key is mapped.
 */
public class GetServerAssignResponse {
}
