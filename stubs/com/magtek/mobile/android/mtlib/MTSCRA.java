// Stand-in for the MagTek SCRA library (MTSCRA), written from this app's calls; not the vendor's code.
// A card reader that talks to the app through its Handler: openDevice reports Connecting then
// Connected (msg.what 0, MTConnectionState), closeDevice reports Disconnected, every command is
// answered with "0000" (what 3, String), cancelTransaction with an EMV command result (what 205,
// byte[]), and startTransaction "swipes" the card: DataReady (what 1, MTCardDataState) then the card
// data (what 2, IMTCardData). The card is the system property magtek.card, holding a track 2
// (";PAN=YYMM...?") and/or a track 1 ("%BPAN^NAME^YYMM...?"); default
// ";4111111111111111=30121010000000000000?". getCardPAN gives the PAN as read (the app uses it as the
// card number); getTrack1/getTrack2 give the tracks with the PAN masked; the TLV payload is tag 57
// (track 2 equivalent data) built from track 2.
package com.magtek.mobile.android.mtlib;

import android.content.Context;
import android.os.Handler;

public class MTSCRA {
    private final Handler handler;
    private MTConnectionType connectionType;
    private boolean open;
    private int swipes;
    private String track1 = "", track2 = "", pan = "";

    public MTSCRA(Context context, Handler handler) {
        this.handler = handler;
    }

    public void setConnectionType(MTConnectionType type) {
        connectionType = type;
    }

    public void setAddress(String address) {
    }

    public void setConnectionRetry(boolean retry) {
    }

    public void openDevice() {
        open = true;
        send(0, MTConnectionState.Connecting);
        send(0, MTConnectionState.Connected);
    }

    public void closeDevice() {
        if (open) {
            open = false;
            send(0, MTConnectionState.Disconnected);
        }
    }

    public boolean isDeviceEMV() {
        return connectionType == MTConnectionType.BLEEMV || connectionType == MTConnectionType.BLEEMVT;
    }

    public MTDeviceFeatures getDeviceFeatures() {
        MTDeviceFeatures features = new MTDeviceFeatures();
        features.MSR = true;
        return features;
    }

    public long getBatteryLevel() {
        return 100;
    }

    public int sendCommandToDevice(String command) {
        if (open) {
            send(3, "0000");
        }
        return 0;
    }

    public int startTransaction(byte timeLimit, byte cardType, byte option, byte[] amount,
                                byte transactionType, byte[] cashBack, byte[] currencyCode, byte reportingOption) {
        if (!open) {
            return 1;
        }
        String card = System.getProperty("magtek.card", ";4111111111111111=30121010000000000000?");
        track1 = track(card, '%');
        track2 = track(card, ';');
        pan = track2.length() > 1 ? track2.substring(1).split("[=?]")[0]
                : track1.length() > 2 ? track1.substring(2).split("[\\^?]")[0] : "";
        swipes++;
        send(1, MTCardDataState.DataReady);
        final String tlv = getResponseData();
        send(2, (IMTCardData) () -> tlv);
        return 0;
    }

    public void setUserSelectionResult(byte status, byte selection) {
    }

    public int cancelTransaction() {
        if (open) {
            send(205, new byte[]{0, 0});
        }
        return 0;
    }

    public String getCardPAN() {
        return pan;
    }

    public String getTrack1() {
        return masked(track1);
    }

    public String getTrack2() {
        return masked(track2);
    }

    public String getKSN() {
        return String.format("FFFF000000000%07X", swipes);
    }

    public String getMagnePrint() {
        return String.format("%X", new java.math.BigInteger(1, (pan + swipes).getBytes()));
    }

    public String getMagnePrintStatus() {
        return "00000000";
    }

    public String getDeviceSerial() {
        return "STANDIN00001";
    }

    public String getResponseData() {
        if (track2.length() < 3) {
            return "";
        }
        String data = track2.substring(1, track2.length() - 1).replace('=', 'D');
        if (data.length() % 2 == 1) {
            data += "F";
        }
        return String.format("57%02X", data.length() / 2) + data;
    }

    private static String track(String card, char start) {
        int from = card.indexOf(start);
        int to = from < 0 ? -1 : card.indexOf('?', from);
        return to < 0 ? "" : card.substring(from, to + 1);
    }

    private String masked(String track) {
        if (pan.length() <= 10) {
            return track;
        }
        String stars = new String(new char[pan.length() - 10]).replace('\0', '*');
        return track.replace(pan, pan.substring(0, 6) + stars + pan.substring(pan.length() - 4));
    }

    private void send(int what, Object obj) {
        handler.obtainMessage(what, obj).sendToTarget();
    }
}
