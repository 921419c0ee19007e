// Stand-in for PAX POSLink (PaymentRequest), written from this app's calls; not the vendor's code.
// The Parse* helpers keep the name the app gives, and the terminal stand-in (PosLink) reads it.
package com.pax.poslink;

public class PaymentRequest {
    public String TenderType, TransType, Amount, CashBackAmt, ClerkID, Zip, TipAmt, TaxAmt, FuelAmt,
            Street, Street2, SurchargeAmt, PONum, OrigRefNum, InvNum, ECRRefNum, OrigECRRefNum,
            ECRTransID, AuthCode, ExtData;

    public String ParseTenderType(String name) {
        return name;
    }

    public String ParseTransType(String name) {
        return name;
    }
}
