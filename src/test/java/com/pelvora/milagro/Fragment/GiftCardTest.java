package com.pelvora.milagro.Fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvora.milagro.Activity.DashBoard_activity;
import com.pelvora.milagro.AppTest;
import com.pelvora.milagro.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GiftCardTest extends AppTest {
    private static final String ACTIVE = "6000000000000001", NOT_ACTIVE = "6000000000000002", DEACTIVATED = "6000000000000003";
    private DashBoard_activity dash;
    private Gift_Card_Fragment gift;

    @After
    public void clearDevices() {
        System.clearProperty("poslink.card");
        System.clearProperty("poslink.decline");
        System.clearProperty("magtek.card");
    }

    @Test
    public void balanceOfATypedCard() {
        open();
        checkBalance(ACTIVE);
        waitFor(() -> !text(R.id.txtGiftCardBalance).isEmpty());
        assertEquals("$50.00", text(R.id.txtGiftCardBalance));
    }

    // ------------------------------------------------------------------ helpers
    private void open() {
        dash = loginToDashboard("1234");
        gift = (Gift_Card_Fragment) drawer(dash, "Gift Card");
    }

    private View view(int id) {
        return gift.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void checkBalance(String number) {
        ((EditText) view(R.id.edtGiftCardNumberNew)).setText(number);
        view(R.id.btnCheckGiftAmnt).performClick();
    }
}
