/*
 * An empty class with no fields, so the response's error content is not kept.
 */
package com.pelvora.milagro.PojoClass.ServerReportResponse;

public class Error {
}
