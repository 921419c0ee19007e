// Stand-in for PAX POSLink (PosLink), written from this app's calls; not the vendor's code.
// A payment terminal at the CommSetting's DestIP. Only a loopback address (127.x.x.x, localhost)
// answers; any other gives ProcessTransResultCode.TimeOut. A PaymentRequest is approved for the
// requested Amount (ResultCode "000000", ResultTxt "OK", Message "Success") with a fresh auth code,
// the card's last four digits, its type, and ExtData holding <PLEntryMode>, <PLNameOnCard> and a
// fresh <HRef>; a ManageRequest (gift card account input) answers with the card number in PAN.
// The card is taken from system property poslink.card (default 4111111111111111). With system
// property poslink.decline=true the terminal declines (ResultCode "000100", ResultTxt "DECLINE").
package com.pax.poslink;

import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

public class PosLink {
    private static final Random RANDOM = new Random();
    private static final AtomicLong REF = new AtomicLong(System.currentTimeMillis() % 1000000000L);

    public PaymentRequest PaymentRequest;
    public PaymentResponse PaymentResponse = new PaymentResponse();
    public ManageRequest ManageRequest;
    public ManageResponse ManageResponse = new ManageResponse();
    public String appDataFolder;
    private CommSetting commSetting = new CommSetting();

    public void SetCommSetting(CommSetting setting) {
        commSetting = setting;
    }

    public ProcessTransResult ProcessTrans() {
        String ip = commSetting.destIP == null ? "" : commSetting.destIP.trim();
        if (!ip.startsWith("127.") && !ip.equalsIgnoreCase("localhost")) {
            return new ProcessTransResult(ProcessTransResult.ProcessTransResultCode.TimeOut, "TimeOut");
        }
        boolean decline = Boolean.getBoolean("poslink.decline");
        String card = System.getProperty("poslink.card", "4111111111111111");
        String resultCode = decline ? "000100" : "000000";
        String resultTxt = decline ? "DECLINE" : "OK";
        if (PaymentRequest != null) {
            PaymentResponse r = new PaymentResponse();
            r.ResultCode = resultCode;
            r.ResultTxt = resultTxt;
            r.Message = decline ? "Declined" : "Success";
            r.ApprovedAmount = decline ? "0" : PaymentRequest.Amount;
            r.AuthCode = decline ? "" : String.format("%06d", RANDOM.nextInt(1000000));
            r.BogusAccountNum = card.substring(Math.max(0, card.length() - 4));
            r.CardType = card.startsWith("4") ? "VISA" : card.startsWith("5") ? "MASTERCARD"
                    : card.startsWith("3") ? "AMEX" : "OTHER";
            r.ExtData = "<PLEntryMode>4</PLEntryMode><PLNameOnCard>CARDHOLDER/TEST</PLNameOnCard><HRef>"
                    + REF.incrementAndGet() + "</HRef>";
            PaymentResponse = r;
        } else if (ManageRequest != null) {
            ManageResponse r = new ManageResponse();
            r.ResultCode = resultCode;
            r.ResultTxt = resultTxt;
            r.PAN = decline ? "" : card;
            ManageResponse = r;
        }
        return new ProcessTransResult(ProcessTransResult.ProcessTransResultCode.OK, "OK");
    }

    public void CancelTrans() {
    }

    // The stand-in finishes each transaction at once, so it never reports an in-progress status
    // (0-4 in the app's polling); -1 means "no status".
    public int GetReportedStatus() {
        return -1;
    }
}
