package com.pelvora.milagro.PrinterEssentials;

/**
 * What to do after a failed printer connection: retry silently, retry then disconnect, or ask the
 * user through a retry or error popup.
 */
public enum RetryEnum {
    AUTO_RETRY_NO_DISCONNECT,
    RETRY_AND_DISCONNECT,
    SHOW_RETRY_POPUP,
    SHOW_ERROR_POPUP;
}
