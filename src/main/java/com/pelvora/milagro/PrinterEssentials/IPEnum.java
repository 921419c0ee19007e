/*
 * Kinds of print job: hot, cold, expo and bar printers, their resend variants, and receipt types.
 */
package com.pelvora.milagro.PrinterEssentials;

public enum IPEnum {
    HOT_PRINTER,
    COLD_PRINTER,
    EXPO_PRINTER,
    BAR_PRINTER,
    SINGLE_RECEIPT,
    SPLIT_RECEIPT,
    RESEND_HOT_PRINTER,
    RESEND_COLD_PRINTER,
    RESEND_BAR_PRINTER,
    RESEND_EXPO_PRINTER,
    RECEIPT_JOIN_LOYALTY;
}
