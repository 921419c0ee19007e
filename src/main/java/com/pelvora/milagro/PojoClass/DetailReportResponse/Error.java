/*
 * Has no fields, so a parsed error's contents are dropped; only null-ness remains.
 */
package com.pelvora.milagro.PojoClass.DetailReportResponse;

public class Error{
}
