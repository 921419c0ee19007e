// Stand-in for PAX POSLink (ManageRequest), written from this app's calls; not the vendor's code.
// The Parse* helpers keep the name the app gives, and the terminal stand-in (PosLink) reads it.
package com.pax.poslink;

public class ManageRequest {
    public String TransType, EDCType, Trans, MagneticSwipeEntryFlag, ManualEntryFlag,
            ContactlessEntryFlag, ScannerEntryFlag, ExpiryDatePrompt, EncryptionFlag, KeySlot,
            MINAccountLength, MAXAccountLength, ExtData, TimeOut, ContinuousScreen;

    public String ParseTransType(String name) {
        return name;
    }

    public String ParseEDCType(String name) {
        return name;
    }

    public String ParseTrans(String name) {
        return name;
    }
}
