/*
 * Shows a MagTek card-reader screen that connects to the reader named in the launching intent,
 * starts a card transaction once connected, and returns the swiped card number to the caller.
 * Reader events arrive as messages on m_scraHandler, and SCRAHandlerCallback sends each one to an
 * On* method by its message code. When the reader reports Connected, updateDisplay turns the LED
 * on and sets a pending flag, and the reader's reply to that command is what starts the
 * transaction. A magnetic swipe with a non-empty PAN ends the activity with a "cardNumber" extra.
 * Chip (ARQC) data only asks the user to swipe, and a transaction result with no card data opens a
 * retry dialog. Debug text and messages reach the views through runOnUiThread, so callbacks may
 * call them from any thread.
 */
package com.pelvora.milagro.MagtekPayment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.R;
import com.magtek.mobile.android.mtlib.IMTCardData;
import com.magtek.mobile.android.mtlib.MTCardDataState;
import com.magtek.mobile.android.mtlib.MTConnectionState;
import com.magtek.mobile.android.mtlib.MTConnectionType;
import com.magtek.mobile.android.mtlib.MTDeviceConstants;
import com.magtek.mobile.android.mtlib.MTDeviceFeatures;
import com.magtek.mobile.android.mtlib.MTSCRA;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

/*This Class Used for Swipe Reading*/
public class GiftCardReadingMagTek extends AppCompatActivity {
    private static final String TAG = "GiftCardReadingMagTek";

    /**
     * Intent extra keys read in onCreate, plus the three connection-type strings they may hold;
     * onCreate compares those strings ignoring case, so "bluetooth" and "Bluetooth" both select
     * MTConnectionType.Bluetooth.
     */
    public static final String EXTRAS_DEVICE_NAME = "DEVICE_NAME";
    public static final String EXTRAS_DEVICE_ADDRESS = "DEVICE_ADDRESS";
    public static final String EXTRAS_CONNECTION_TYPE = "CONNECTION_TYPE";
    public static final String EXTRAS_CONNECTION_TYPE_VALUE_BLUETOOTH = "Bluetooth";
    public static final String EXTRAS_CONNECTION_TYPE_VALUE_BLE_EMV = "BLEEMV";
    public static final String EXTRAS_CONNECTION_TYPE_VALUE_BLE_EMVT = "BLEEMVT";

    /**
     * Reader web-service credentials loaded from shared preferences in onCreate;
     * checkEdynamoSettingDoneOnServer tests whether all three are present.
     */
    private String CONFIGWS_USERNAME = "";
    private String CONFIGWS_PASSWORD = "";
    private String CONFIGWS_CODE = "";

    /**
     * Filled from the reader by getCardInfo after each swipe; strGiftCardNumber is the PAN sent
     * back to the caller.
     */
    String strDeviceSerialNumber = "";
    String strKSN = "";
    String strEncryptedMagnePrintData = "";
    String strMagnePrintStatus = "";
    String strEncryptedTrack1Data = "";
    String strEncryptedTrack2Data = "";
    String strGiftCardNumber = "";

    private TextView mMessageTextView, mMessageTextView2, mAddressField, mConnectionStateField;
    private EditText mDataFields;
    /**
     * Pending-action flags, each set by one method and cleared in a device callback: the
     * start-transaction flag is consumed by OnDeviceResponse and the LED-off flag by
     * OnEMVCommandResult.
     */
    private boolean m_startTransactionActionPending;
    private boolean m_turnOffLEDPending;
    private boolean m_emvMessageFormatRequestPending = false;
    /**
     * Monitor and result slot shared by sendCommandSync and notifySyncData; m_syncEvent is
     * non-null only while a synchronous command is waiting.
     */
    private Object m_syncEvent = null;
    private String m_syncData = "";
    private int m_emvMessageFormat = 0;

    private AlertDialog mSelectionDialog;
    private Handler mSelectionDialogController;

    private MTConnectionState m_connectionState = MTConnectionState.Disconnected;

    private MTSCRA m_scra;
    Context context;
    AppUtils appUtils;
    Constatnts constatnts;
    /**
     * Index 0 adds bit 0x01 and index 1 adds bit 0x02 to the swipe option in startTransaction;
     * with both true the option byte is 0x03.
     */
    private boolean[] mTypeChecked = new boolean[]{true,true};
    Toolbar toolbar;
    ImageView imgBackReceipt, logo_img;
    String accessToken = "";
    TextView btnCancelProcess;
    String requestCode = "";

    ProgressBar prgPaxPrinterPmntPage;
    Button btnRetry, btnRetryReceipt;

    /**
     * Starts at 0 and is set to 1 when card data, an ARQC or card info is handled; nothing shown
     * sets it back to 0, so after the first read the retry dialog in OnTransactionResult never
     * appears for this activity.
     */
    int isArqcReceived = 0;

    /*Device connection stuff*/
    String connectionType = "";
    private MTConnectionType m_connectionType;
    private String m_deviceAddress;
    String m_deviceName = "";

    /**
     * Built when the activity is constructed, so reader events are delivered on the main thread's
     * looper and handled one at a time by SCRAHandlerCallback.
     */
    private Handler m_scraHandler = new Handler(new SCRAHandlerCallback());

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.magtek_activity);

        context = GiftCardReadingMagTek.this;
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        // The access token is read here, but nothing shown uses it.
        accessToken = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        imgBackReceipt = (ImageView) findViewById(R.id.imgBackReceipt);
        btnCancelProcess = (TextView) findViewById(R.id.btnCancelProcess);
        toolbar.setTitle("");
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.black));

        // Back arrow and the cancel text both cancel any running transaction, close the reader and
        // finish without calling setResult, so the caller receives Android's default canceled
        // result.
        imgBackReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelTransaction();
                if (m_scra != null) {
                    m_scra.closeDevice();
                }
                finish();
            }
        });

        btnCancelProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelTransaction();
                if (m_scra != null) {
                    m_scra.closeDevice();
                }
                finish();
            }
        });

        btnRetry = (Button) findViewById(R.id.btnRetry);
        btnRetryReceipt = (Button) findViewById(R.id.btnRetryReceipt);
        prgPaxPrinterPmntPage = (ProgressBar) findViewById(R.id.prgPaxPrinterPmntPage);

        // A null intent leaves every field at its initial value, and any exception while reading
        // the extras is ignored.
        try {
            final Intent intent = getIntent();
            if (intent != null) {
                connectionType = intent.getStringExtra(EXTRAS_CONNECTION_TYPE);
                m_deviceName = intent.getStringExtra(EXTRAS_DEVICE_NAME);
                m_deviceAddress = intent.getStringExtra(EXTRAS_DEVICE_ADDRESS);
                requestCode = intent.getStringExtra("requestCode");
            }
        } catch (Exception ex) {
        }

        // If the extra is missing or matches none of the three values, m_connectionType stays null
        // and openDevice passes null to the reader.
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
        // With missing extras this shows the text "null [ null ]".
        mAddressField.setText(m_deviceAddress + " [ " + connectionType + " ]");

        // Create SCRA instance
        m_scra = new MTSCRA(this, m_scraHandler);
        // openDevice returns 0 whenever a reader instance exists, so this message appears only
        // without one; the real connect outcome arrives later through OnDeviceStateChanged.
        if (openDevice() != 0) {
            sendToDisplay("[Failed to connect to the device]");
        }

        updateDisplay();

        // Credentials are loaded after the reader is opened; the boolean from the check below is
        // not used here.
        CONFIGWS_USERNAME = appUtils.getStringPrefrences(GiftCardReadingMagTek.this, constatnts.SH_APPPREF, constatnts.EDYNAMO_USERID);
        CONFIGWS_CODE = appUtils.getStringPrefrences(GiftCardReadingMagTek.this, constatnts.SH_APPPREF, constatnts.EDYNAMO_CUSTOMER_CODE);
        CONFIGWS_PASSWORD = appUtils.getStringPrefrences(GiftCardReadingMagTek.this, constatnts.SH_APPPREF, constatnts.EDYNAMO_PASSWORD);
        checkEdynamoSettingDoneOnServer();

    }


    /**
     * Returns true only when username, customer code and password are all non-null, non-empty and
     * not the literal text "null" in any case; for example a stored "NULL" password makes it
     * false.
     */
    private boolean checkEdynamoSettingDoneOnServer() {
        boolean iDataset = false;
        if (CONFIGWS_USERNAME != null && !CONFIGWS_USERNAME.equalsIgnoreCase("null") &&
                !CONFIGWS_USERNAME.equalsIgnoreCase("")) {
            if (CONFIGWS_CODE != null && !CONFIGWS_CODE.equalsIgnoreCase("null") &&
                    !CONFIGWS_CODE.equalsIgnoreCase("")) {
                if (CONFIGWS_PASSWORD != null && !CONFIGWS_PASSWORD.equalsIgnoreCase("null") &&
                        !CONFIGWS_PASSWORD.equalsIgnoreCase("")) {
                    iDataset = true;
                }
            }
        }
        return iDataset;
    }

    /**
     * Sets connection type, address and no automatic retry before opening, because the reader
     * reads these settings when openDevice runs; returns -1 only when m_scra is null.
     */
    public long openDevice() {
        Log.i(TAG, "SCRADevice" + " openDevice");
        long openDevice = -1;
        if (m_scra != null) {
            m_scra.setConnectionType(m_connectionType);
            m_scra.setAddress(m_deviceAddress);
            m_scra.setConnectionRetry(false);
            m_scra.openDevice();
            openDevice = 0;
        }
        return openDevice;
    }


    // ----------------------------------------------------------------------------
    // Device Callback Methods
    // ----------------------------------------------------------------------------
    protected void OnDeviceStateChanged(MTConnectionState State) {
        // setState already refreshes the display and menu, so both are refreshed again here. On
        // Connected, the security-level request is sent only for a USB reader that is not EMV; an
        // Audio reader never gets it.
        setState(State);
        updateDisplay();
        invalidateOptionsMenu();

        switch (State) {
            case Connected:
                displayDeviceFeatures();
                if (m_connectionType != MTConnectionType.Audio) {
                    if (m_connectionType == MTConnectionType.USB && !m_scra.isDeviceEMV()) {
                        sendGetSecurityLevelCommand();
                    }
                }
                clearMessage();
                clearMessage2();
                break;

            case Disconnected:
                break;
            case Error:
                sendToDisplay("[Device State Error]");
                break;
            default:
                break;
        }
    }

    /**
     * Only logs the card-data state to the debug field; reading the data itself happens in
     * OnCardDataReceived.
     */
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

    /**
     * getCardInfo is called here, so a non-empty PAN finishes the activity with the result before
     * the TLV payload is appended.
     */
    protected void OnCardDataReceived(IMTCardData Data) {
        isArqcReceived = 1;
        sendToDisplay("[Raw Data]");
        sendToDisplay(m_scra.getResponseData());
        sendToDisplay("[Card Data]");
        sendToDisplay(getCardInfo());
        sendToDisplay("[TLV Payload]");
        sendToDisplay(Data.getTLVPayload());
    }

    /**
     * Stores the response and wakes the thread blocked in sendCommandSync; when no synchronous
     * command is waiting the response is only displayed.
     */
    protected void notifySyncData(String data) {
        if (m_syncEvent != null) {
            synchronized (m_syncEvent) {
                m_syncData = data;
                m_syncEvent.notifyAll();
            }
        }
    }

    /**
     * Each device response first feeds a waiting sendCommandSync call, then completes whichever
     * pending action is set. The message-format request takes priority, so a reply that arrives
     * while it is pending does not start the transaction.
     */
    protected void OnDeviceResponse(String data) {
        sendToDisplay("[Device Response]");
        sendToDisplay(data);

        notifySyncData(data);
        // Expects a three-byte reply whose first two bytes are 0x00 and 0x01; for example the hex
        // "000102" parses to {0x00, 0x01, 0x02} and sets the format to 2. Any other length or
        // prefix leaves the format unchanged.
        if (m_emvMessageFormatRequestPending) {
            m_emvMessageFormatRequestPending = false;
            byte[] dataBytes = TLVParser.getByteArrayFromHexString(data);
            if (dataBytes.length == 3) {
                if ((dataBytes[0] == 0) && (dataBytes[1] == 1)) {
                    m_emvMessageFormat = dataBytes[2];
                }
            }
        } else if (m_startTransactionActionPending) {
            m_startTransactionActionPending = false;
            startTransaction();
        }
    }

    /**
     * Shows the raw status bytes as hex only; no state changes here.
     */
    protected void OnTransactionStatus(byte[] data) {
        sendToDisplay("[Transaction Status]");
        sendToDisplay(TLVParser.getHexString(data));
    }

    protected void OnDisplayMessageRequest(byte[] data) {
        sendToDisplay("[Display Message Request]");
        String displayMessage = TLVParser.getTextString(data, 0);
        sendToDisplay(displayMessage);
        displayMessage(displayMessage);
    }

    /**
     * cancelTransaction sets the LED-off flag, and the reader's result for that cancel is the
     * point where the LED is switched off.
     */
    protected void OnEMVCommandResult(byte[] data) {
        sendToDisplay("[EMV Command Result]");
        sendToDisplay(TLVParser.getHexString(data));
        if (m_turnOffLEDPending) {
            m_turnOffLEDPending = false;
            setLED(false);
        }

    }

    protected void OnDeviceExtendedResponse(String data) {
        sendToDisplay("[Device Extended Response]");
        sendToDisplay(data);
    }

    /**
     * Splits NUL-terminated strings that start at startIndex. Example: bytes {x, y, 'A', 0, 'B',
     * 'C', 0} with start 2 give ["A", "BC"]. Bytes after the last NUL are dropped, and two NULs in
     * a row add an empty string.
     */
    protected ArrayList<String> getSelectionList(byte[] selectionBytes, int startIndex) {
        ArrayList<String> itemList = new ArrayList<String>();
        int startInd = startIndex;

        // When startIndex equals the array length the loop body never runs and an empty list is
        // returned.
        if ((selectionBytes != null) && (selectionBytes.length >= startIndex)) {
            int i = startIndex;
            int count = selectionBytes.length;
            while (i < count) {
                if (selectionBytes[i] == 0x00) {
                    int length = i - startInd;
                    if (length >= 0) {
                        String selection = new String(selectionBytes, startInd, length);
                        itemList.add(selection);
                    }
                    startInd = i + 1;
                }
                i++;
            }
        }
        return itemList;
    }

    /**
     * Logs the selection request as hex, then hands it to processSelectionRequest, which shows the
     * dialog.
     */
    protected void OnUserSelectionRequest(byte[] data) {
        sendToDisplay("[User Selection Request]");
        sendToDisplay(TLVParser.getHexString(data));
        processSelectionRequest(data);
    }

    /**
     * Payload layout as read here: byte 0 is the language encoding, byte 1 the timeout in seconds,
     * and from byte 2 NUL-terminated strings whose first entry is the dialog title. The result
     * goes back to the reader with status 0x00 and the chosen index, 0x01 on cancel, or 0x02 on
     * timeout.
     */
    protected void processSelectionRequest(byte[] data) {
        long timeout; // milliseconds
        ArrayList<String> itemList;

        if ((data != null) && (data.length > 2)) {
            byte languageEncoding = data[0];
            // Masking with 0xFF reads the byte as unsigned, so 0x1E gives 30000 ms and 0xFF gives
            // 255000 ms rather than a negative time.
            timeout = 1000 * (data[1] & 0xFF);
            itemList = getSelectionList(data, 2);

            // If no NUL follows index 2 the list is empty and get(0) throws; the exception ends in
            // the handler callback's catch, so no dialog opens and no result is sent.
            String title = itemList.get(0); // Header
            itemList.remove(0);             // Leave only selection items

            int count = itemList.size();
            if (count > 0) {
                // replace ISO 639-2 encoded language ID with name
                if (languageEncoding == 1) {
                    int i = 0;
                    while (i < count) {
                        String isoCode = itemList.get(i);
                        byte[] codeBytes = isoCode.getBytes();
                        EMVLanguage lang = EMVLanguage.GetLanguage(codeBytes);
                        if (lang != null) {
                            itemList.set(i, lang.getName());
                        }
                        i++;
                    }
                }

                // Convert ArrayList to String[]
                String[] items = itemList.toArray(new String[itemList.size()]);

                // The handler is made before the dialog so that the cancel and item listeners can
                // clear the timeout posted below it.
                mSelectionDialogController = new Handler();
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(title);
                builder.setNegativeButton(R.string.value_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Removing the pending callbacks stops the timeout runnable from also
                        // sending a 0x02 result after the user has answered.
                        mSelectionDialogController.removeCallbacksAndMessages(null);
                        mSelectionDialogController = null;
                        dialog.dismiss();
                        setUserSelectionResult((byte) 0x01, (byte) 0x00);
                    }
                });
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mSelectionDialogController.removeCallbacksAndMessages(null);
                        mSelectionDialogController = null;
                        setUserSelectionResult((byte) 0x00, (byte) which);
                    }
                });
                // An item tap closes the dialog on its own through AlertDialog, so only the cancel
                // path dismisses it explicitly; if neither happens within the timeout, the
                // runnable dismisses it and reports status 0x02.
                mSelectionDialog = builder.show();

                // Report a timeout if nothing was selected in time
                mSelectionDialogController.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSelectionDialog.dismiss();
                        setUserSelectionResult((byte) 0x02, (byte) 0x00);
                    }
                }, timeout);
            } // if (count > 0)
        }
    }

    /**
     * isQuickChipEnabled always returns true, so the body below always runs. In every branch a
     * chip read ends with a swipe prompt instead of a result, and no ARQC response is sent to the
     * reader.
     */
    protected void OnARQCReceived(byte[] data) {

        if (data != null && !data.toString().isEmpty()) {
            isArqcReceived = 1;
            if (isQuickChipEnabled()) {
                Log.i(TAG, "** Not sending ARQC response for Quick Chip");
                if (data != null && data.length > 0) {
                    // Byte 0 is treated as the online-PIN flag; bytes 1 and 2 are skipped and the
                    // TLV batch data starts at index 3. For example a 10-byte array copies bytes 3
                    // to 9 into a 7-byte batch.
                    boolean isOnlinePin = (data[0] != 0x00) ? true : false;
                    int start = 3;
                    int count = data.length - start;
                    if (count > 0) {
                        byte[] batchData = new byte[count];
                        System.arraycopy(data, start, batchData, 0, count);

                        sendToDisplay("(Parsed Batch Data)");
                        List<HashMap<String, String>> tlvList = TLVParser.parseEMVData(batchData, false, "");

                        String TerminalVerificationResults = TLVParser.getTagValue(tlvList, "9F27");

                        // The DFDF4D value is converted from hex to bytes and read as text from
                        // offset 1, and the part before the first '=' is kept as the card number.
                        String cardVerificationResult = TLVParser.getTagValue(tlvList, "DFDF4D");
                        byte[] CardnoBytes = TLVParser.getByteArrayFromHexString(cardVerificationResult);
                        String cardNo = TLVParser.getTextString(CardnoBytes, 1);
                        String[] cardNoParts = cardNo.split("=");

                        // The last four digits and the first four digits are worked out, but every
                        // branch below shows the same swipe prompt.
                        if (cardNoParts.length > 0) {
                            cardNo = cardNoParts[0];
                            String str = "";
                            if (cardNo.length() >= 4) {
                                str = cardNo.substring(cardNo.length() - 4);
                            }
                            String bin = cardNo;
                            if (bin.length() > 4) {
                                bin = bin.substring(0, 4);
                            }
                            if (str.length() == 4) {
                                appUtils.showToast(this, "Please swipe there is some issues in reading data with chip");
                            } else {
                                appUtils.showToast(this, "Please swipe there is some issues in reading data with chip");
                            }
                        } else {
                            Toast.makeText(this, "Please swipe there is some issues in reading data with chip", Toast.LENGTH_SHORT).show();
                        }

                        byte[] termVarRes = TLVParser.getByteArrayFromHexString(TerminalVerificationResults);
                        // Tests bit 0x40 of the first byte of tag 9F27: a value of 0x40 or 0xC0
                        // sets the flag, 0x80 does not. When the flag is set, the online-PIN flag
                        // chooses which of the two messages is shown.
                        boolean isSignatureRequired = ((termVarRes != null) &&
                                (termVarRes.length > 0) &&
                                ((termVarRes[0] & 0x40) != 0)) ? true : false;
                        if (isSignatureRequired) {
                            if (isOnlinePin) {
                                displayMessage2(("( Signature Required )"));
                            } else {
                                displayMessage2(("( No Signature Required )"));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns a hex string into bytes, two characters at a time. Example: "0A 1B" splits into "0A"
     * and "1B" and gives {10, 27}.
     */
    public static byte[] decode(String hex) {
        // The \G lookbehind splits after every two word characters, and the \s* part removes
        // spaces between pairs; with an odd length the last piece has one character, so "ABC"
        // gives {0xAB-style pair "AB", "C"} and parses "C" as 12.
        String[] splitHex = hex.split("(?<=\\G\\w{2})(?:\\s*)");
        ByteBuffer bb = ByteBuffer.allocate(splitHex.length);
        System.out.println(splitHex.length);
        for (String value : splitHex) {
            // Byte.parseByte accepts only -128 to 127, so a pair such as "FF" (255) throws
            // NumberFormatException.
            bb.put(Byte.parseByte(value, 16));
            System.out.println(value);
        }
        return bb.array();
    }
    /**
     * Uses the same layout as an ARQC: byte 0 is the online-PIN flag and the TLV batch starts at
     * index 3. Every tag is written to the debug field, and the LED is turned off at the end even
     * when the data is empty.
     */
    protected void OnTransactionResult(byte[] data) {
        sendToDisplay("[Transaction Result]");
        if (data != null && data.length > 0) {
            boolean isOnlinePin = (data[0] != 0x00) ? true : false;
            int start = 3;
            int count = data.length - start;
            if (count > 0) {
                byte[] batchData = new byte[count];
                System.arraycopy(data, start, batchData, 0, count);

                sendToDisplay("(Parsed Batch Data)");
                List<HashMap<String, String>> tlvList = TLVParser.parseEMVData(batchData, false,"");
                displayParsedTLV(tlvList);

                String TerminalVerificationResults = TLVParser.getTagValue(tlvList, "9F27");

                // An F9 value reported as "[Container]" means the transaction ended. The check
                // waits 2 s on the UI thread and opens the retry dialog only if no card data or
                // ARQC has set isArqcReceived by then.
                String DataNumber = TLVParser.getTagValue(tlvList, "F9");
                if (DataNumber.equalsIgnoreCase("[Container]")) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    if (isArqcReceived == 0) {
                                        ChipErrorResponse("Alert", "Can't read the data please retry");
                                    }
                                }
                            }, 2000);
                        }
                    });
                }
                byte[] termVarRes = TLVParser.getByteArrayFromHexString(TerminalVerificationResults);
                boolean isSignatureRequired = ((termVarRes != null) &&
                        (termVarRes.length > 0) &&
                        ((termVarRes[0] & 0x40) != 0)) ? true : false;
                if (isSignatureRequired) {

                    if (isOnlinePin) {
                        displayMessage2(("( Signature Required )"));
                    } else {
                        displayMessage2(("( No Signature Required )"));
                    }
                }
            }
        }

        setLED(false);
    }

    /**
     * Shows a non-cancelable dialog from the shared alert layout; its only visible button cancels
     * the transaction, closes the reader and finishes without a result. Any exception while
     * building the dialog is ignored.
     */
    private void ChipErrorResponse(String title, String msg) {

        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(GiftCardReadingMagTek.this, R.style.fullscreendialog);
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(R.layout._alert_dialog, null);
            TextView txtTableEditHeader = (TextView) layout.findViewById(R.id.txtTableEditHeader);
            TextView btnUpdateFloor = (TextView) layout.findViewById(R.id.btnUpdateFloor);
            TextView txtDescription = (TextView) layout.findViewById(R.id.txtDescription);
            TextView btnDismissFloor = (TextView) layout.findViewById(R.id.btnDismissFloor);
            builder.setView(layout);
            final androidx.appcompat.app.AlertDialog loginDialog = builder.create();
            /*CODE FOR VISIVILITY*/
            txtDescription.setVisibility(View.VISIBLE);
            txtTableEditHeader.setText(title);
            txtDescription.setText(msg);
            // The dismiss button is hidden, so OK, which ends the activity, is the only way out of
            // the dialog.
            btnDismissFloor.setVisibility(View.GONE);
            btnDismissFloor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginDialog.dismiss();
                }
            });
            btnUpdateFloor.setText("OK");
            btnUpdateFloor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed after finish as well, so it is closed even if
                    // cancelling or closing throws.
                    try {
                        cancelTransaction();
                        if (m_scra != null) {
                            m_scra.closeDevice();
                        }
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    loginDialog.dismiss();
                }
            });
            builder.setCancelable(false);
            loginDialog.setCancelable(false);
            loginDialog.show();
        } catch (Exception ex) {
        }
    }

    /**
     * Writes each parsed TLV entry as an indented "tag=value" line, using the "tag" and "value"
     * keys of each map.
     */
    private void displayParsedTLV(List<HashMap<String, String>> tlvList) {
        if (tlvList != null) {
            ListIterator<HashMap<String, String>> it = tlvList.listIterator();
            while (it.hasNext()) {
                HashMap<String, String> item = it.next();
                String tag = item.get("tag");
                String value = item.get("value");
                sendToDisplay("  " + tag + "=" + value);
            }
        }
    }

    // ----------------------------------------------------------------------------
    // General Methods
    // ----------------------------------------------------------------------------

    private void setState(MTConnectionState connectionState) {
        // Stores the new state before refreshing, because updateDisplay reads m_connectionState on
        // the UI thread to pick the label and to decide whether to start a transaction.
        m_connectionState = connectionState;
        updateDisplay();
        invalidateOptionsMenu();
    }


    // ----------------------------------------------------------------------------
    // Android Activity Overrides
    // ----------------------------------------------------------------------------

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "*** App onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "*** App onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i(TAG, "*** App onStop");
    }

    /**
     * Closes the reader on every path that destroys the activity, including onBackPressed, which
     * does not close it itself.
     */
    @Override
    protected void onDestroy() {
        Log.i(TAG, "*** App onDestroy");
        if (m_scra != null) {
            m_scra.closeDevice();
        }
        super.onDestroy();
    }

    /**
     * Lists the reader's supported input types and two yes/no capabilities in the debug field;
     * nothing is shown if the reader reports no feature set.
     */
    private void displayDeviceFeatures() {

        if (m_scra != null) {
            MTDeviceFeatures deviceFeatures = m_scra.getDeviceFeatures();
            if (deviceFeatures != null) {
                StringBuilder sbDeviceFeatures = new StringBuilder();
                sbDeviceFeatures.append("[Device Features]\n");

                sbDeviceFeatures.append("Supported Types: ");
                sbDeviceFeatures.append(deviceFeatures.MSR ? "(MSR) " : "");
                sbDeviceFeatures.append(deviceFeatures.Contact ? "(Contact) " : "");
                sbDeviceFeatures.append(deviceFeatures.Contactless ? "(Contactless) " : "");
                sbDeviceFeatures.append("\n");

                sbDeviceFeatures.append("MSR Power Saver: ").append(deviceFeatures.MSRPowerSaver ? "Yes" : "No").append("\n");

                sbDeviceFeatures.append("Battery Backed Clock: ").append(deviceFeatures.BatteryBackedClock ? "Yes" : "No");
                sendToDisplay(sbDeviceFeatures.toString());
            }
        }
    }

    // ----------------------------------------------------------------------------
    // Device Send/Receive Methods
    // ----------------------------------------------------------------------------

    private void sendGetSecurityLevelCommand() {
        // Sends command "1500" once after a 1 s delay on the calling thread's looper; the reply
        // comes back through OnDeviceResponse.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendCommand("1500");
            }
        }, 1000);

    }

    /**
     * Blocks the calling thread for up to 3000 ms and returns the next device response, or "" on
     * timeout or interrupt. Replies arrive through the main-thread handler, so this must run on
     * another thread, as in getDeviceInfoTask; on the main thread the reply could not be delivered
     * until the wait had ended.
     */
    public String sendCommandSync(String command) {
        String data;
        m_syncData = "";
        m_syncEvent = new Object();
        // The command is sent while the lock is held, so notifySyncData blocks until wait releases
        // it and a fast reply cannot be stored and signalled before the wait begins.
        synchronized (m_syncEvent) {
            sendCommand(command);
            try {
                m_syncEvent.wait(3000);
                data = new String(m_syncData);
            } catch (InterruptedException ex) {
                data = "";
            }
        }
        // Clearing the monitor afterwards means later responses are displayed only and are not
        // stored in m_syncData.
        m_syncEvent = null;
        return data;
    }

    public int sendCommand(String command) {
        // Returns 9 when there is no reader instance, otherwise the value returned by
        // sendCommandToDevice.
        int r = 9;

        if (m_scra != null) {
            sendToDisplay("[Sending Command]");
            sendToDisplay(command);
            r = m_scra.sendCommandToDevice(command);
        }

        return r;
    }

    /**
     * The transaction does not start here: the reader's reply to the LED-on command reaches
     * OnDeviceResponse, which sees the flag and calls startTransaction.
     */
    public void startTransactionWithLED() {
        m_startTransactionActionPending = true;
        setLED(true);

    }

    /**
     * Builds the swipe option from mTypeChecked; with the default {true, true}, 0x01 | 0x02 gives
     * 0x03.
     */
    public void startTransaction() {
        byte encryptedSwipe = 0x00;
        if (mTypeChecked[0]) {
            encryptedSwipe |= (byte) 0x01;
        }
        if (mTypeChecked[1]) {
            encryptedSwipe |= (byte) 0x02;
        }

        startTransactionWithOptions(encryptedSwipe);
    }

    public void startTransactionWithOptions(byte encryptedSwipe) {
        if (m_scra != null) {
            // Because isQuickChipEnabled returns true, the selection byte is always 0x80 here; the
            // other arrays and bytes are passed to the reader unchanged on every start.
            byte selectedValue = isQuickChipEnabled() ? (byte) 0x80 : 0x00;
            byte timeLimit = 0x3C;
            byte[] dccRateData = {0x00, 0x00, 0x00, 0x00, 0x15, 0x00};
            byte[] entryDate = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
            byte[] aidData = {0x08, 0x40};

            clearMessage();
            clearMessage2();

            // Both message views are cleared before this call, so text from an earlier transaction
            // is not left on screen; the reader's return value is only displayed.
            int result = m_scra.startTransaction(
                    timeLimit,
                    encryptedSwipe,
                    selectedValue,
                    dccRateData,
                    (byte) 0x00,
                    entryDate,
                    aidData,
                    (byte) 0x02
            );

            sendToDisplay("[Start Transaction] (Result=" + result +
                    ")");
        }
    }


    /**
     * Fixed to true; it decides the 0x80 start option and whether OnARQCReceived handles the ARQC
     * data.
     */
    protected boolean isQuickChipEnabled() {
        boolean quickChipEnabled = true;
        return quickChipEnabled;
    }

    /**
     * Sends the dialog outcome from processSelectionRequest back to the reader, with status 0x00
     * for a pick, 0x01 for cancel or 0x02 for timeout, plus the item index.
     */
    public void setUserSelectionResult(byte status, byte selection) {
        if (m_scra != null) {
            sendToDisplay("[Sending Selection Result] Status=" + status + " Selection=" + selection);
            m_scra.setUserSelectionResult(status, selection);
        }
    }

    public void cancelTransaction() {
        if (m_scra != null) {
            // The flag is set before the cancel so that the EMV command result for this cancel
            // turns the LED off in OnEMVCommandResult.
            m_turnOffLEDPending = true;
            sendToDisplay("[Cancel Transaction] (Result=" + m_scra.cancelTransaction() + ")");
        }
    }

    /**
     * Sends the library's LED-on or LED-off command string; the reply to LED-on is what starts a
     * pending transaction.
     */
    public void setLED(boolean flag) {
        if (m_scra != null) {
            if (flag) {
                m_scra.sendCommandToDevice(MTDeviceConstants.SCRA_DEVICE_COMMAND_STRING_SET_LED_ON);
            } else {
                m_scra.sendCommandToDevice(MTDeviceConstants.SCRA_DEVICE_COMMAND_STRING_SET_LED_OFF);
            }
        }
    }

    // ----------------------------------------------------------------------------
    // UI Methods
    // ----------------------------------------------------------------------------

    private void updateConnectionState(final int resourceId) {
        // Called from inside updateDisplay's UI runnable, where runOnUiThread runs the update at
        // once instead of queuing it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mConnectionStateField.setText(resourceId);
            }
        });
    }

    /**
     * Called from onCreate, setState and OnDeviceStateChanged, so every refresh while Connected
     * calls startTransactionWithLED and sends the LED-on command again; Error and any other state
     * leave the label as it was.
     */
    private void updateDisplay() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (m_connectionState == MTConnectionState.Connected) {
                    updateConnectionState(R.string.connected);
                    startTransactionWithLED();
                } else if (m_connectionState == MTConnectionState.Connecting) {
                    updateConnectionState(R.string.connecting);
                } else if (m_connectionState == MTConnectionState.Disconnecting) {
                    updateConnectionState(R.string.disconnecting);
                } else if (m_connectionState == MTConnectionState.Disconnected) {
                    updateConnectionState(R.string.disconnected);
                }
            }
        });
    }

    private void clearMessage() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mMessageTextView.setText("");
            }
        });
    }

    private void clearMessage2() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mMessageTextView2.setText("");
            }
        });
    }

    /**
     * Null text is ignored; each call appends one line to the debug field on the UI thread.
     */
    public void sendToDisplay(final String data) {
        if (data != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mDataFields.append(data + "\n");
                }
            });
        }
    }

    private void displayMessage(final String message) {
        if (message != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMessageTextView.setText(message);
                }
            });
        }
    }

    private void displayMessage2(final String message) {
        if (message != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMessageTextView2.setText(message);
                }
            });
        }
    }

    public String getCardInfo() {
        StringBuilder sb = new StringBuilder();
        // The PAN is read once for the returned text and again below for the result.
        sb.append("PAN=")
                .append(String.format("%s \n", m_scra.getCardPAN()));

        // Stores the serial, KSN, MagnePrint data and encrypted tracks in fields; only the PAN is
        // passed back to the caller.
        strDeviceSerialNumber = m_scra.getDeviceSerial();
        strKSN = m_scra.getKSN();
        strEncryptedMagnePrintData = m_scra.getMagnePrint();
        strMagnePrintStatus = m_scra.getMagnePrintStatus();

        strEncryptedTrack1Data = m_scra.getTrack1();
        strEncryptedTrack2Data = m_scra.getTrack2();

        strGiftCardNumber = m_scra.getCardPAN();
        isArqcReceived = 1;
        if (strGiftCardNumber != null) {
            if (strGiftCardNumber != null) {
                if (!strGiftCardNumber.equalsIgnoreCase("")) {

                    Intent intent = new Intent();
                    intent.putExtra("cardNumber", strGiftCardNumber);
                    // The requestCode extra becomes the result code, so it must be a number: a
                    // null or non-numeric value makes parseInt throw, and the exception ends in
                    // the handler callback's catch without setting a result or finishing.
                    setResult(Integer.parseInt(requestCode), intent);
                    finish();

                }else{
                    Toast.makeText(this,"Please swipe again",Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(this,"Please swipe again",Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(this,"Please swipe again",Toast.LENGTH_SHORT).show();
        }
        return sb.toString();
    }

    /**
     * Reads the battery level off the main thread and writes it to the debug field; sendToDisplay
     * posts to the UI thread, so it can be called from here.
     */
    private class getBatteryLevelTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected String doInBackground(String... data) {
            long batteryLevel = m_scra.getBatteryLevel();
            sendToDisplay("Battery Level=" + batteryLevel);
            return null;
        }

        @Override
        protected void onPostExecute(String strRet) {
        }
    }

    /**
     * Runs three synchronous commands in order on a background thread, as sendCommandSync needs;
     * each can wait up to 3 s, so the task can take about 9 s in total.
     */
    private class getDeviceInfoTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected String doInBackground(String... data) {
            String resp;

            resp = sendCommandSync("000100");
            sendToDisplay("[Firmware ID]");
            sendToDisplay(resp);

            resp = sendCommandSync("000103");
            sendToDisplay("[Device SN]");
            sendToDisplay(resp);

            resp = sendCommandSync("1500");
            sendToDisplay("[Security Level]");
            sendToDisplay(resp);

            return null;
        }

        @Override
        protected void onPostExecute(String strRet) {
        }
    }

    /**
     * Maps the reader's message codes to the On* methods: 0 to 3 for connection state, card-data
     * state, card data and device responses, and 200 to 206 for the EMV events.
     */
    private class SCRAHandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                // Any exception thrown by a handler method is ignored here, so one bad message
                // cannot stop later messages from being handled.
                Log.i(TAG, "*** Callback " + msg.what);
                // MTSCRA event codes
                switch (msg.what) {
                    case 0:
                        OnDeviceStateChanged((MTConnectionState) (msg.obj));
                        break;
                    case 1:
                        OnCardDataStateChanged((MTCardDataState) (msg.obj));
                        break;
                    case 2:
                        // The flag is set before the handler method runs, so the delayed check in
                        // OnTransactionResult sees the card data even if getCardInfo throws.
                        isArqcReceived = 1;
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
                    case 202:
                        OnUserSelectionRequest((byte[]) (msg.obj));
                        break;
                    case 203:
                        OnARQCReceived((byte[]) (msg.obj));
                        break;
                    case 204:
                        OnTransactionResult((byte[]) (msg.obj));
                        break;
                    case 205:
                        OnEMVCommandResult((byte[]) (msg.obj));
                        break;
                    case 206:
                        OnDeviceExtendedResponse((String) msg.obj);
                        break;

                    default:
                        break;
                }
            } catch (Exception ignored) {
            }
            // Returning true tells the Handler the message is handled, so it is not passed to
            // handleMessage again.
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity at once, before the finish posted 3.5 s later
        // can run. The transaction is not cancelled here, and the reader is closed by onDestroy.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        finish();
                    }
                }, 3500);
            }
        });
        super.onBackPressed();
    }
}
