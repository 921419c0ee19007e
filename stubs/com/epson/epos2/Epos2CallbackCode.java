// Stand-in for the Epson ePOS2 SDK (Epos2CallbackCode), written from this app's calls; not the vendor's code.
package com.epson.epos2;

public class Epos2CallbackCode {
    public static final int CODE_SUCCESS = 0;
}
