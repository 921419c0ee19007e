/*
 * Opens a MagTek reader connection chosen by intent extras, starts a card transaction once the
 * reader reports it is connected, and appends each reader event it handles to a scrolling text
 * field. MTSCRA posts its events to m_scraHandler, and SCRAHandlerCallback sends each event by
 * message code to the matching On… method, which writes through sendToDisplay and updates the
 * labels. Starting a transaction takes two steps: startTransactionWithLED sets
 * m_startTransactionActionPending and sends the LED-on command, and the reader's next device
 * response then calls startTransaction. After card data arrives the LED is turned off and the
 * Retry button is shown so the same connection can read another card. The back image and the
 * cancel text both cancel the transaction and close the device before finishing, and onDestroy
 * closes the device again.
 */
package com.pelvora.milagro.MagtekPayment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.pelvora.milagro.R;
import com.magtek.mobile.android.mtlib.IMTCardData;
import com.magtek.mobile.android.mtlib.MTCardDataState;
import com.magtek.mobile.android.mtlib.MTConnectionState;
import com.magtek.mobile.android.mtlib.MTConnectionType;
import com.magtek.mobile.android.mtlib.MTDeviceConstants;
import com.magtek.mobile.android.mtlib.MTDeviceFeatures;
import com.magtek.mobile.android.mtlib.MTSCRA;

/*This Class Used for testing the eDynamo reader: connect, read one card and show what it sent*/
public class TestingsMagTekDemo extends AppCompatActivity {
    private static final String TAG = "TestingsMagTekDemo";

    public static final String EXTRAS_DEVICE_NAME = "DEVICE_NAME";
    public static final String EXTRAS_DEVICE_ADDRESS = "DEVICE_ADDRESS";
    public static final String EXTRAS_CONNECTION_TYPE = "CONNECTION_TYPE";
    /**
     * Values of EXTRAS_CONNECTION_TYPE. onCreate compares them ignoring case, so "bleemv" also
     * selects BLEEMV, and any other value leaves m_connectionType null.
     */
    public static final String EXTRAS_CONNECTION_TYPE_VALUE_BLUETOOTH = "Bluetooth";
    public static final String EXTRAS_CONNECTION_TYPE_VALUE_BLE_EMV = "BLEEMV";
    public static final String EXTRAS_CONNECTION_TYPE_VALUE_BLE_EMVT = "BLEEMVT";

    private TextView mMessageTextView, mMessageTextView2, mAddressField, mConnectionStateField;
    private EditText mDataFields;
    /**
     * Set by startTransactionWithLED and cleared by OnDeviceResponse just before it calls
     * startTransaction. Any device response clears it, not only the answer to the LED command.
     */
    private boolean m_startTransactionActionPending;

    /**
     * Starts as Disconnected, so the updateDisplay call in onCreate shows that state before the
     * first state event arrives.
     */
    private MTConnectionState m_connectionState = MTConnectionState.Disconnected;
    private MTSCRA m_scra;

    Toolbar toolbar;
    ImageView imgBackReceipt;
    TextView btnCancelProcess;
    Button btnRetry;

    /*Device connection stuff*/
    String connectionType = "";
    /**
     * Stays null when the extra is missing or unmatched, and is passed to setConnectionType
     * unchanged.
     */
    private MTConnectionType m_connectionType;
    private String m_deviceAddress;

    /**
     * Created on the main thread, so every reader callback runs on the main looper.
     */
    private Handler m_scraHandler = new Handler(new SCRAHandlerCallback());

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.magtek_activity);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        imgBackReceipt = (ImageView) findViewById(R.id.imgBackReceipt);
        btnCancelProcess = (TextView) findViewById(R.id.btnCancelProcess);
        btnRetry = (Button) findViewById(R.id.btnRetry);
        toolbar.setTitle("");

        // Cancels before closing so a running transaction is stopped first. finish then leads to
        // onDestroy, which calls closeDevice a second time.
        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (m_scra != null) {
                    m_scra.cancelTransaction();
                    m_scra.closeDevice();
                }
                finish();
            }
        };
        imgBackReceipt.setOnClickListener(closeListener);
        btnCancelProcess.setOnClickListener(closeListener);

        // Reads one more card on the open connection.
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden until OnCardDataReceived shows it again, so one tap starts only one
                // transaction.
                btnRetry.setVisibility(View.GONE);
                startTransactionWithLED();
            }
        });

        final Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null for a missing extra, so connectionType and
            // m_deviceAddress can both be null here. This is why connectionType is checked before
            // it is compared.
            connectionType = intent.getStringExtra(EXTRAS_CONNECTION_TYPE);
            m_deviceAddress = intent.getStringExtra(EXTRAS_DEVICE_ADDRESS);
        }

        if (connectionType != null) {
            if (connectionType.equalsIgnoreCase(EXTRAS_CONNECTION_TYPE_VALUE_BLE_EMV)) {
                m_connectionType = MTConnectionType.BLEEMV;
            } else if (connectionType.equalsIgnoreCase(EXTRAS_CONNECTION_TYPE_VALUE_BLE_EMVT)) {
                m_connectionType = MTConnectionType.BLEEMVT;
            } else if (connectionType.equalsIgnoreCase(EXTRAS_CONNECTION_TYPE_VALUE_BLUETOOTH)) {
                m_connectionType = MTConnectionType.Bluetooth;
            }
        }

        mMessageTextView = (TextView) findViewById(R.id.messageTextView);
        mMessageTextView2 = (TextView) findViewById(R.id.messageTextView2);
        mAddressField = (TextView) findViewById(R.id.device_address);
        mConnectionStateField = (TextView) findViewById(R.id.connection_state);
        mDataFields = (EditText) findViewById(R.id.data_values);
        // String concatenation prints a missing address or type as "null".
        mAddressField.setText(m_deviceAddress + " [ " + connectionType + " ]");

        // Create SCRA instance; the connect outcome arrives as event 0 in OnDeviceStateChanged.
        m_scra = new MTSCRA(this, m_scraHandler);
        m_scra.setConnectionType(m_connectionType);
        m_scra.setAddress(m_deviceAddress);
        m_scra.setConnectionRetry(false);
        m_scra.openDevice();
        // Runs before any state event, so the label shows the initial Disconnected state.
        updateDisplay();
    }

    // ----------------------------------------------------------------------------
    // Device Callback Methods
    // ----------------------------------------------------------------------------
    protected void OnDeviceStateChanged(MTConnectionState State) {
        // Stored before updateDisplay, which reads the field rather than the argument.
        m_connectionState = State;
        updateDisplay();

        switch (State) {
            // Every time the reader connects, a transaction starts on its own. It goes through the
            // LED step, so the actual start waits for the reader's response.
            case Connected:
                displayDeviceFeatures();
                mMessageTextView.setText(R.string.swipe_card_to_test);
                startTransactionWithLED();
                break;
            case Error:
                sendToDisplay("[Device State Error]");
                break;
            default:
                break;
        }
    }

    protected void OnCardDataStateChanged(MTCardDataState State) {
        switch (State) {
            case DataNotReady:
                sendToDisplay("[Card Data Not Ready]");
                break;
            case DataReady:
                sendToDisplay("[Card Data Ready]");
                break;
            case DataError:
                sendToDisplay("[Card Data Error]");
                break;
            default:
                break;
        }
    }

    protected void OnCardDataReceived(IMTCardData Data) {
        sendToDisplay("[Card Data]");
        sendToDisplay(getCardInfo());
        sendToDisplay("[TLV Payload]");
        // The IMTCardData argument is used only for its TLV payload. The other card fields are
        // read back from m_scra in getCardInfo.
        sendToDisplay(Data.getTLVPayload());
        mMessageTextView.setText(R.string.card_read_success);
        // The LED goes off once card data arrives, and Retry becomes available to read another
        // card.
        setLED(false);
        btnRetry.setVisibility(View.VISIBLE);
    }

    /**
     * The reader answers the LED-on command here; a pending transaction start runs on that answer.
     */
    protected void OnDeviceResponse(String data) {
        sendToDisplay("[Device Response]");
        sendToDisplay(data);
        // The flag is cleared before startTransaction runs, so a later device response, such as
        // the answer to the LED-off command, does not start a second transaction.
        if (m_startTransactionActionPending) {
            m_startTransactionActionPending = false;
            startTransaction();
        }
    }

    protected void OnTransactionStatus(byte[] data) {
        sendToDisplay("[Transaction Status]");
        sendToDisplay(TLVParser.getHexString(data));
    }

    protected void OnDisplayMessageRequest(byte[] data) {
        // Reads from offset 0 up to the first zero byte. For example, the bytes 'A','B',0,'C' give
        // "AB".
        String displayMessage = TLVParser.getTextString(data, 0);
        sendToDisplay("[Display Message Request]");
        sendToDisplay(displayMessage);
        // Each request replaces the previous text, so only the latest reader message stays
        // visible.
        mMessageTextView2.setText(displayMessage);
    }

    protected void OnTransactionResult(byte[] data) {
        sendToDisplay("[Transaction Result]");
        sendToDisplay(TLVParser.getHexString(data));
        // The transaction has ended, so the LED is switched off here as well as after a card read.
        setLED(false);
    }

    protected void OnEMVCommandResult(byte[] data) {
        sendToDisplay("[EMV Command Result]");
        sendToDisplay(TLVParser.getHexString(data));
    }

    /**
     * The card number is shown by its last four digits only; the tracks are shown as the reader
     * masks them.
     */
    public String getCardInfo() {
        // The PAN may be null or shorter than four characters. In that case only the mask string
        // is shown. A 16-digit PAN ending in 1234 shows the mask followed by "1234".
        String pan = m_scra.getCardPAN();
        StringBuilder sb = new StringBuilder();
        sb.append("PAN=").append(getString(R.string.cardastrick))
                .append(pan != null && pan.length() >= 4 ? pan.substring(pan.length() - 4) : "").append("\n");
        sb.append("Track1=").append(m_scra.getTrack1()).append("\n");
        sb.append("Track2=").append(m_scra.getTrack2()).append("\n");
        sb.append("KSN=").append(m_scra.getKSN()).append("\n");
        sb.append("MagnePrint Status=").append(m_scra.getMagnePrintStatus()).append("\n");
        sb.append("Device Serial=").append(m_scra.getDeviceSerial());
        return sb.toString();
    }

    private void displayDeviceFeatures() {
        // When the features are null, nothing is written to the display.
        MTDeviceFeatures deviceFeatures = m_scra.getDeviceFeatures();
        if (deviceFeatures != null) {
            sendToDisplay("[Device Features]\nSupported Types: "
                    + (deviceFeatures.MSR ? "(MSR) " : "")
                    + (deviceFeatures.Contact ? "(Contact) " : "")
                    + (deviceFeatures.Contactless ? "(Contactless) " : ""));
        }
    }

    // ----------------------------------------------------------------------------
    // Device Send/Receive Methods
    // ----------------------------------------------------------------------------

    /**
     * The transaction starts in OnDeviceResponse once the reader answers the LED-on command.
     */
    public void startTransactionWithLED() {
        // The flag is set before the command is sent. Reader callbacks run on this main thread, so
        // OnDeviceResponse cannot see the flag until this method has returned.
        m_startTransactionActionPending = true;
        setLED(true);
    }

    /**
     * Swipe (0x01) and chip (0x02) are both accepted, quick chip (0x80), 60 s time limit.
     */
    public void startTransaction() {
        // The same six-byte all-zero array is passed in both amount positions of the call.
        byte[] amount = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        byte[] currencyCode = {0x08, 0x40};
        int result = m_scra.startTransaction((byte) 0x3C, (byte) 0x03, (byte) 0x80, amount,
                (byte) 0x00, amount, currencyCode, (byte) 0x02);
        // The result code is only shown and is not checked, so a failed start leaves the screen
        // waiting with no retry.
        sendToDisplay("[Start Transaction] (Result=" + result + ")");
    }

    public void setLED(boolean flag) {
        // Guards calls made before m_scra exists. The command goes out asynchronously, and the
        // reader's answer returns as event 3.
        if (m_scra != null) {
            m_scra.sendCommandToDevice(flag ? MTDeviceConstants.SCRA_DEVICE_COMMAND_STRING_SET_LED_ON
                    : MTDeviceConstants.SCRA_DEVICE_COMMAND_STRING_SET_LED_OFF);
        }
    }

    // ----------------------------------------------------------------------------
    // UI Methods
    // ----------------------------------------------------------------------------

    private void updateDisplay() {
        // Any other connection state, such as Error, leaves the previous label text in place.
        if (m_connectionState == MTConnectionState.Connected) {
            mConnectionStateField.setText(R.string.connected);
        } else if (m_connectionState == MTConnectionState.Connecting) {
            mConnectionStateField.setText(R.string.connecting);
        } else if (m_connectionState == MTConnectionState.Disconnecting) {
            mConnectionStateField.setText(R.string.disconnecting);
        } else if (m_connectionState == MTConnectionState.Disconnected) {
            mConnectionStateField.setText(R.string.disconnected);
        }
    }

    public void sendToDisplay(final String data) {
        // Null payloads, for example a missing TLV payload, are skipped instead of printing
        // "null".
        if (data != null) {
            mDataFields.append(data + "\n");
        }
    }

    @Override
    protected void onDestroy() {
        Log.i(TAG, "*** App onDestroy");
        // Closes the connection when the activity goes away by any route, including the system
        // destroying it. After the close listener has run, this is the second close.
        if (m_scra != null) {
            m_scra.closeDevice();
        }
        super.onDestroy();
    }

    /**
     * Maps MTSCRA event codes to handlers: 0 to 3 are general events and 200 to 205 are EMV
     * events. Unknown codes are ignored.
     */
    private class SCRAHandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            // An exception from a handler or a failed cast of msg.obj is logged and not rethrown,
            // so one bad event does not crash the activity's main thread.
            try {
                Log.i(TAG, "*** Callback " + msg.what);
                // Only codes 0–3, 200, 201, 204 and 205 have cases. Codes 202 and 203, like any
                // others, fall through to default and are dropped.
                switch (msg.what) {
                    case 0:
                        OnDeviceStateChanged((MTConnectionState) (msg.obj));
                        break;
                    case 1:
                        OnCardDataStateChanged((MTCardDataState) (msg.obj));
                        break;
                    case 2:
                        OnCardDataReceived((IMTCardData) (msg.obj));
                        break;
                    case 3:
                        OnDeviceResponse((String) msg.obj);
                        break;
                    case 200:
                        OnTransactionStatus((byte[]) (msg.obj));
                        break;
                    case 201:
                        OnDisplayMessageRequest((byte[]) (msg.obj));
                        break;
                    case 204:
                        OnTransactionResult((byte[]) (msg.obj));
                        break;
                    case 205:
                        OnEMVCommandResult((byte[]) (msg.obj));
                        break;
                    default:
                        break;
                }
            } catch (Exception ex) {
                Log.e(TAG, "Callback " + msg.what, ex);
            }
            // Returning true marks every message as handled, including ignored codes, so the
            // Handler's own handleMessage is never called.
            return true;
        }
    }
}
