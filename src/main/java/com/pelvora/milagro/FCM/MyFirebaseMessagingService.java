/*
 * Receives push data messages, shows each one as a high-priority notification, and for order
 * messages fetches the check's print details and prints kitchen tickets on up to three network
 * printers: hot kitchen, bar and cold kitchen. onMessageReceived parses the payload and hands it
 * to handleDataMessage, which stores flags in shared preferences, calls onPrinterDetailsApi with
 * the transaction id, and then posts the notification. onPrinterDetailsApi copies the check header
 * and item lists into fields, then starts one background print group for each list that has items
 * and a saved printer address; each group creates its static Printer, builds the ticket, then
 * connects and sends. A counter and a queue, touched only on the main thread, hold back a newly
 * arrived check until every running group ends, because all groups read the same fields. Send
 * results come back through onPtrReceive, which shows warnings and disconnects the printer that
 * finished.
 */
package com.pelvora.milagro.FCM;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Common.PrintingKitchenAndBarShortcuts;
import com.pelvora.milagro.PaxPayment.ShowMsg;
import com.pelvora.milagro.PojoClass.FCMOLOResponse.FCMOloResponse;
import com.pelvora.milagro.PojoClass.KitchenBarPrint.KitchenAndBarResponse;
import com.pelvora.milagro.PojoClass.RequestBody.Confirm_order_Request.ModifierDetail;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also the ePOS2 receive listener for all three printers: each sendData result arrives in
 * onPtrReceive, whose first argument is the printer that finished.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService implements ReceiveListener {
    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Both helpers are created in onCreate, so nothing may use appUtils or constatnts before the
     * service has been created.
     */
    AppUtils appUtils;
    Constatnts constatnts;
    public static String notification ="";
    /**
     * Static, so these three outlive a single service instance; onCreate empties and nulls
     * whatever a previous instance left behind. mPrinter serves the bar ticket.
     */
    public static Printer mPrinter = null;
    public static Printer mKitchenHotPrinter = null;
    public static Printer mKitchenColdPrinter = null;
    Context context;
    /**
     * Header of the check being printed: set by onPrinterDetailsApi on the main thread and read by
     * the build methods on io threads while a print group runs.
     */
    String strSaveCheckNo = "", strSaveTransactiontableNo = "", isToGo = "", strSaveTransactionDate = "", strTimeOnly = "";

    /**
     * Each list is replaced by the response's own list for every check, and each build method
     * clears its list after queuing the ticket, so the same items are not queued twice from these
     * fields.
     */
    private List<KitchenAndBarResponse.BarItemNewItem> barItemNewItemArrayList = new ArrayList<>();
    private List<KitchenAndBarResponse.KitchenHotPrinter> kitchenHotPrinterArrayList = new ArrayList<>();
    private List<KitchenAndBarResponse.KitchenColdPrinter> kitchenColdPrinterArrayList = new ArrayList<>();
    private List<KitchenAndBarResponse.MiscItemNewItem> miscPrinterArrayList = new ArrayList<>();
    boolean isBarprinter = true, isHotKitchen = true, isColdKitchen = true;
    /** Print groups still running, and the checks waiting for them to end (main thread). */
    private int printJobsRunning = 0;
    /**
     * Used first-in first-out: ids are added at the tail and polled from the head, so waiting
     * checks are fetched in arrival order; an id that arrives twice is queued twice.
     */
    private final ArrayDeque<String> pendingPrintOrders = new ArrayDeque<>();

    /**
     * Builds padded ticket lines; the two pad helpers near the end of the class delegate to it.
     */
    private PrintingKitchenAndBarShortcuts printingKitchenAndBarShortcuts;

    public MyFirebaseMessagingService() {
    }

    /**
     * Runs before any message is delivered, so the helpers, the context and the line formatter
     * exist before handleDataMessage or the print paths use them; it also resets the static
     * printers a previous instance may have left with buffered commands.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        context = this;
        printingKitchenAndBarShortcuts = new PrintingKitchenAndBarShortcuts();
        CleanAllBufferAndConnectedPrinterConnection();
    }

    /**
     * Only passes the new token to the superclass; nothing here stores or sends it.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
    }

    /**
     * Called on a background thread for each incoming message; a message with an empty data map
     * does nothing, not even a notification.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.i("BODy", remoteMessage.getData().toString());
        if (remoteMessage.getData().size() > 0) {
            try {
                // The data map's text form is parsed as JSON; a JSONException drops the message
                // after printing the trace, so there is no notification and no print.
                JSONObject jsonObject = new JSONObject(remoteMessage.getData().toString());
                handleDataMessage(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Expects message.notification (title, body), message.android.notification (is_auto plus
     * either transactioId or itemId) and message.apns.payload.aps. JSONObject.getString throws on
     * any missing key, so a single absent field skips everything after it, including the
     * notification, and is only logged.
     */
    private void handleDataMessage(JSONObject json) {
        String title, body;
        String clickAction, isAuto;
        // Used only to pick the notification id below.
        Random random = new Random();

        try {
            JSONObject message = json.getJSONObject("message");
            JSONObject notification = message.getJSONObject("notification");
            title = notification.getString("title");
            body = notification.getString("body");

            JSONObject androidNotification = message.getJSONObject("android");
            JSONObject apnsNotification = message.getJSONObject("apns");
            JSONObject androidNotificationBody = androidNotification.getJSONObject("notification");

            isAuto = androidNotificationBody.getString("is_auto");

            JSONObject apnsPayload = apnsNotification.getJSONObject("payload");
            JSONObject aps = apnsPayload.getJSONObject("aps");

            //set in shared prefrences

            appUtils.setStringPrefrences(this, constatnts.SH_APPPREF, isAuto, constatnts.isAuto);

            // An aps object that carries transactioId marks an order message, which leads to
            // printing; any other message is handled as an item-out-of-stock notice.
            if (aps.has("transactioId")) {
                String ProManagerIdApns = "", TransactionAPns = "";
                TransactionAPns = aps.getString("transactioId");
                ProManagerIdApns = aps.getString("managerId");

                // These getString calls also throw when their key is missing, so an order message
                // without click_action, transactioId or managerId in the android body, or without
                // managerId in aps, prints nothing and posts no notification.
                clickAction = androidNotificationBody.getString("click_action");
                String ProManagerId = "", TransactionA = "";
                TransactionA = androidNotificationBody.getString("transactioId");
                ProManagerId = androidNotificationBody.getString("managerId");
                //for print api call
                if (ProManagerId != null) {
                    // Starts the asynchronous print path with the android body's transaction id;
                    // the notification below is posted without waiting for the request to finish.
                    onPrinterDetailsApi(TransactionA);
                } else if (ProManagerIdApns != null) {
                    //for print api call
                    onPrinterDetailsApi(TransactionAPns);
                }
            } else {
                String ItemId = "";
                // A missing itemId throws here, so the out-of-stock flag is set only when the key
                // is present; the flag is stored as the string "1".
                ItemId = androidNotificationBody.getString("itemId");

                //set in shared prefrences for OOS

                appUtils.setStringPrefrences(this, constatnts.SH_APPPREF, String.valueOf(1), constatnts.IsItemOutOfStock);

            }
            // Reached for both message kinds once parsing has succeeded.
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder notificationBuilder;

            // Notification channels exist from API 26 on; creating a channel whose id already
            // exists does not make a second one, so running this for every message still leaves
            // one "SmartPos" channel.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("SmartPos", "SmartPos", NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("SmartPos");
                channel.enableLights(true);
                channel.enableVibration(false);
                channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                channel.setShowBadge(true);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }
            }

            // Must match the id of the channel created above; on API 26 and later a notification
            // that names an unknown channel is not shown.
            String CHANNEL_ID = "SmartPos";
            new AppUtils();
            new Constatnts();
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // Three builders chosen by API level: 26 and later rely on the channel; 21 to 25 also
            // set the default notification sound; below 21 a transparent accent color is added as
            // well.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setContentTitle(title)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                        .setContentText(body)
                        .setLargeIcon(drawableToBitmap(getResources().getDrawable(R.drawable.blue_m)))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                        .setSmallIcon(R.mipmap.blue_m)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setAutoCancel(true);
            } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
                notificationBuilder.setSmallIcon(R.drawable.blue_m)
                        .setAutoCancel(true)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                        .setLargeIcon(drawableToBitmap(getResources().getDrawable(R.drawable.blue_m)))
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setPriority(Notification.PRIORITY_MAX);
            } else {
                notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
                notificationBuilder.setSmallIcon(R.drawable.blue_m)
                        .setAutoCancel(true)
                        .setContentTitle(title)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                        .setAutoCancel(true)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                        .setLargeIcon(drawableToBitmap(getResources().getDrawable(R.drawable.blue_m)))
                        .setColor(getResources().getColor(android.R.color.transparent))
                        .setContentText(body)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setSound(defaultSoundUri);
            }
            if (notificationManager != null) {
                // A random id from 0 to 999 keeps most notifications separate; when two messages
                // draw the same id, the later notification replaces the earlier one.
                notificationManager.notify(random.nextInt(1000), notificationBuilder.build());
            }
            // Turns the screen on and holds the lock for at most 15 seconds; the timeout passed to
            // acquire releases it, so no release call is needed.
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "MyFirebaseMessagingService");
            wakeLock.acquire(15000);
        } catch (JSONException e) {
            Log.i(TAG, "Json Exception: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * A BitmapDrawable hands back its own bitmap; any other drawable is drawn once into a new
     * ARGB_8888 bitmap of its intrinsic size. A drawable with no intrinsic size reports -1, which
     * makes createBitmap throw; in handleDataMessage that lands in the generic catch and no
     * notification is posted.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }


    /**
     * Ends the transaction and disconnects in separate try blocks, so a failure while ending the
     * transaction still lets the disconnect run; finalizeObject then empties the command buffer
     * and detaches the listener. The static field that held the printer keeps its reference.
     */
    private void disconnectPrinter(Printer ptrObject) {
        if (ptrObject == null) {
            return;
        }

        try {
            ptrObject.endTransaction();
        } catch (final Exception e) {
            appUtils.showToast(context, e.getMessage());
        }

        try {
            ptrObject.disconnect();
        } catch (final Exception e) {
            appUtils.showToast(context, e.getMessage());
        }

        finalizeObject(ptrObject);
    }

    /**
     * Bar and kitchen printer functions.
     */
    private boolean initializeObject(String printType) {
        // Each call replaces the static mPrinter with a new TM_U220, MODEL_ANK printer object;
        // when the constructor throws, the exception is shown, mPrinter keeps its old value and
        // the group stops with false.
        try {
            mPrinter = new Printer(Printer.TM_U220, Printer.MODEL_ANK, context);
        } catch (Exception e) {
            ShowMsg.showException(e, "Printer", context);
            return false;
        }
        // Registering this service is what routes the bar printer's send result to onPtrReceive.
        mPrinter.setReceiveEventListener(this);
        return true;
    }

    /**
     * Drops queued commands and detaches the listener but keeps the object; a null printer is
     * ignored.
     */
    private void finalizeObject(Printer printer) {
        if (printer == null) {
            return;
        }

        printer.clearCommandBuffer();
        printer.setReceiveEventListener(null);
    }

    /**
     * Printable means a status exists, the printer answered and it is online; cover, paper and
     * error states do not block printing here and only show up in makeErrorMessage.
     */
    private boolean isPrintable(PrinterStatusInfo status) {
        if (status == null) {
            return false;
        }

        if (status.getConnection() == Printer.FALSE) {
            return false;
        } else if (status.getOnline() == Printer.FALSE) {
            return false;
        }

        return true;
    }

    /**
     * Concatenates one resource string for each failure present, in a fixed order and with no
     * separator added; for example, an offline printer with its cover open yields the offline text
     * followed by the cover-open text. The status must be non-null, since every branch reads it.
     */
    private String makeErrorMessage(PrinterStatusInfo status) {
        String msg = "";

        if (status.getOnline() == Printer.FALSE) {
            msg += getString(R.string.handlingmsg_err_offline);
        }
        if (status.getConnection() == Printer.FALSE) {
            msg += getString(R.string.handlingmsg_err_no_response);
        }
        if (status.getCoverOpen() == Printer.TRUE) {
            msg += getString(R.string.handlingmsg_err_cover_open);
        }
        if (status.getPaper() == Printer.PAPER_EMPTY) {
            msg += getString(R.string.handlingmsg_err_receipt_end);
        }
        if (status.getPaperFeed() == Printer.TRUE || status.getPanelSwitch() == Printer.SWITCH_ON) {
            msg += getString(R.string.handlingmsg_err_paper_feed);
        }
        // Mechanical and autocutter errors share one message pair: the autocutter text followed by
        // the need-recover text.
        if (status.getErrorStatus() == Printer.MECHANICAL_ERR || status.getErrorStatus() == Printer.AUTOCUTTER_ERR) {
            msg += getString(R.string.handlingmsg_err_autocutter);
            msg += getString(R.string.handlingmsg_err_need_recover);
        }
        if (status.getErrorStatus() == Printer.UNRECOVER_ERR) {
            msg += getString(R.string.handlingmsg_err_unrecover);
        }
        // Auto-recover errors are narrowed by getAutoRecoverError; each overheat case appends the
        // overheat text and then the text for the part that overheated.
        if (status.getErrorStatus() == Printer.AUTORECOVER_ERR) {
            if (status.getAutoRecoverError() == Printer.HEAD_OVERHEAT) {
                msg += getString(R.string.handlingmsg_err_overheat);
                msg += getString(R.string.handlingmsg_err_head);
            }
            if (status.getAutoRecoverError() == Printer.MOTOR_OVERHEAT) {
                msg += getString(R.string.handlingmsg_err_overheat);
                msg += getString(R.string.handlingmsg_err_motor);
            }
            if (status.getAutoRecoverError() == Printer.BATTERY_OVERHEAT) {
                msg += getString(R.string.handlingmsg_err_overheat);
                msg += getString(R.string.handlingmsg_err_battery);
            }
            if (status.getAutoRecoverError() == Printer.WRONG_PAPER) {
                msg += getString(R.string.handlingmsg_err_wrong_paper);
            }
        }
        if (status.getBatteryLevel() == Printer.BATTERY_LEVEL_0) {
            msg += getString(R.string.handlingmsg_err_battery_real_end);
        }

        return msg;
    }

    /**
     * Called when a sendData finishes on any of the three printers. It shows paper and battery
     * warnings, then disconnects that printer on a fresh thread so the callback returns without
     * waiting for the disconnect. code is not examined, so success and failure take the same path.
     */
    @Override
    public void onPtrReceive(final Printer printerObj, int code, PrinterStatusInfo status, String printJobId) {

        dispPrinterWarnings(status);

        new Thread(new Runnable() {
            @Override
            public void run() {
                disconnectPrinter(printerObj);
            }
        }).start();

    }

    /**
     * Bar print group: create the printer, build the ticket, then connect and send. Only
     * printerIdSent "1" builds bar data, and that is the only value passed in. A failed build or
     * send finalizes mPrinter and returns false, which the caller keeps in isBarprinter.
     */
    private boolean runPrintReceiptSequence(String printerIdSent) {

        if (!initializeObject(printerIdSent)) {
            return false;
        }


        if (printerIdSent.equalsIgnoreCase("1")) {
            if (!createBarData()) {
                finalizeObject(mPrinter);
                return false;
            }
        }


        if (!printData(printerIdSent)) {
            finalizeObject(mPrinter);
            return false;
        }

        return true;
    }

    /**
     * Cold print group, run on an io thread: create, build, then connect and send. A failure after
     * creation finalizes the printer, which also nulls mKitchenColdPrinter. true only means
     * sendData accepted the job; the print's end arrives later in onPtrReceive.
     */
    private boolean runColdKitchenPrinter() {
        if (!initializeColdKitchenObject()) {
            return false;
        }

        if (!createColdPrinterData()) {
            finalizeColdKitchenObject();
            return false;
        }

        if (!printColdKitchenData()) {
            finalizeColdKitchenObject();
            return false;
        }

        return true;
    }

    /**
     * Unlike the bar path, a constructor failure here shows no message and just returns false.
     */
    private boolean initializeColdKitchenObject() {
        try {
            mKitchenColdPrinter = new Printer(Printer.TM_U220, Printer.MODEL_ANK, context);
        } catch (Exception e) {
            return false;
        }

        mKitchenColdPrinter.setReceiveEventListener(this);

        return true;
    }

    /**
     * Queues the cold kitchen ticket in the printer's command buffer: a centered check number at
     * double size, the date, table and server block, a column header, then each item with its
     * wrapped special instruction and its modifiers. method names the current step for the error
     * dialog if anything throws.
     */
    private boolean createColdPrinterData() {
        String method = "addTextAlign";
        String strPrintkitchenSpace = "";
        StringBuilder textDatacolded = new StringBuilder();


        if (mKitchenColdPrinter == null) {
            return false;
        }

        try {

            mKitchenColdPrinter.addTextAlign(Printer.ALIGN_CENTER);
            method = "addfeedLine";
            mKitchenColdPrinter.addFeedLine(1);


            // The check number goes out alone at 2x2; for a check number "1042" the text is
            // "#1042" plus a newline.
            textDatacolded.append("#");
            textDatacolded.append(strSaveCheckNo);
            textDatacolded.append("\n");
            method = "addText";
            mKitchenColdPrinter.addTextSize(2, 2);
            mKitchenColdPrinter.addText(textDatacolded.toString());
            textDatacolded.delete(0, textDatacolded.length());

            // The TO GO text is added at the size still in effect, 2x2; only the newline after it
            // is sent at 1x2.
            if (isToGo.equalsIgnoreCase("1")) {
                textDatacolded.append("\n");
                mKitchenColdPrinter.addText("***TO GO***");
                mKitchenColdPrinter.addTextSize(1, 2);
                mKitchenColdPrinter.addText(textDatacolded.toString());
                textDatacolded.delete(0, textDatacolded.length());
            }


            // Appends the date, table and server lines to the builder; the newline added next ends
            // the server line, and the whole block goes out at 1x2.
            SettingTheSPACEforSrvrNAMEDATETABLENO(textDatacolded, strSaveTransactiontableNo);


            textDatacolded.append("\n");
            mKitchenColdPrinter.addTextSize(1, 2);
            mKitchenColdPrinter.addText(textDatacolded.toString());
            textDatacolded.delete(0, textDatacolded.length());


            // The column header is only appended, not sent: it goes out together with the first
            // item's line in that item's addText, or, when the list is empty, with the final flush
            // at 2x2.
            textDatacolded.append("---------------------------------\n");
            textDatacolded.append("Qty   Item Name                  \n");
            textDatacolded.append("---------------------------------\n");


            // Reused for every item and cleared before that item's modifiers are sorted.
            List<String> strArrlistNO = new ArrayList<String>();
            List<String> strArrtlistOther = new ArrayList<String>();

            for (int i = 0; i < kitchenColdPrinterArrayList.size(); i++) {
                String strQTY = String.valueOf(kitchenColdPrinterArrayList.get(i).getQty());
                String itemName = kitchenColdPrinterArrayList.get(i).getItemName();
                // The quantity is passed first and the item name second.
                strPrintkitchenSpace = padLineInBetweenKitchenModifiers(strQTY, itemName);
                textDatacolded.append(strPrintkitchenSpace);
                textDatacolded.append("\n");
                mKitchenColdPrinter.addTextSize(1, 2);
                mKitchenColdPrinter.addText(textDatacolded.toString());
                textDatacolded.delete(0, textDatacolded.length());


                // A non-null instruction is wrapped in parentheses, so even an empty one prints as
                // "()"; SpecialInstrucTionLength then splits it into lines of at most 30
                // characters.
                if (kitchenColdPrinterArrayList.get(i).getSpecialInstruction() != null) {
                    String strInstruct = kitchenColdPrinterArrayList.get(i).getSpecialInstruction();
                    if (strInstruct != null) {
                        strInstruct = "(" + kitchenColdPrinterArrayList.get(i).getSpecialInstruction() + ")";
                    }

                    SpecialInstrucTionLength(strInstruct, strPrintkitchenSpace, textDatacolded, mKitchenColdPrinter);
                    mKitchenColdPrinter.addTextSize(1, 2);
                    mKitchenColdPrinter.addText(textDatacolded.toString());
                    textDatacolded.delete(0, textDatacolded.length());

                }
                // The modifier list arrives as a JSON string; exactly "[]" skips parsing, and
                // anything else is read by Gson as a list of ModifierDetail.
                if (!kitchenColdPrinterArrayList.get(i).getModifierDetails().contentEquals("[]")) {
                    Gson gson = new Gson();
                    List<ModifierDetail> modifierDetails = gson.fromJson(kitchenColdPrinterArrayList.get(i).getModifierDetails(), new TypeToken<List<ModifierDetail>>() {
                    }.getType());
                    if (modifierDetails.size() > 0) {
                        strArrlistNO.clear();
                        strArrtlistOther.clear();
                        for (int t = 0; t < modifierDetails.size(); t++) {
                            String modifName = modifierDetails.get(t).getModifierName();
                            // A modifier whose print flag is "0" is left off the ticket entirely.
                            String checkModif = modifierDetails.get(t).getModifierToPrint();
                            // "NO ..." modifiers are printed first, the rest afterwards
                            if (!checkModif.equalsIgnoreCase("0")) {
                                // matches needs the whole name to fit: an uppercase NO followed by
                                // a word boundary, so "NO ONION" and a bare "NO" count, while
                                // "NOODLES" and "no onion" go to the other list.
                                if (modifName.matches("NO\\b.*")) {
                                    strArrlistNO.add(modifName);
                                } else {
                                    strArrtlistOther.add(modifName);
                                }

                            }
                        }
                        for (int p = 0; p < strArrlistNO.size(); p++) {
                            strPrintkitchenSpace = padLineInSpecialInstr(strArrlistNO.get(p));

                            // NO modifiers print in the printer's second color; the other
                            // modifiers below use the first color. Each line is sent at 1x2 as
                            // soon as it is built.
                            mKitchenColdPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
                            textDatacolded.ensureCapacity(25);
                            textDatacolded.append(strPrintkitchenSpace);
                            textDatacolded.append("\n");
                            mKitchenColdPrinter.addTextSize(1, 2);
                            mKitchenColdPrinter.addText(textDatacolded.toString());
                            textDatacolded.delete(0, textDatacolded.length());
                        }
                        for (int n = 0; n < strArrtlistOther.size(); n++) {
                            strPrintkitchenSpace = padLineInSpecialInstr(strArrtlistOther.get(n));

                            mKitchenColdPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_1);
                            textDatacolded.ensureCapacity(25);
                            textDatacolded.append(strPrintkitchenSpace);
                            textDatacolded.append("\n");
                            mKitchenColdPrinter.addTextSize(1, 2);
                            mKitchenColdPrinter.addText(textDatacolded.toString());
                            textDatacolded.delete(0, textDatacolded.length());
                        }

                    }
                }
            }

            // Flush whatever text is still buffered
            mKitchenColdPrinter.addTextSize(2, 2);
            // Sent at 2x2; by now the builder is empty unless the item list was empty, in which
            // case it still holds the column header.
            mKitchenColdPrinter.addText(textDatacolded.toString());
            textDatacolded.delete(0, textDatacolded.length());

            method = "addCut";
            // Feeds the paper and then cuts it after the last line.
            mKitchenColdPrinter.addCut(Printer.CUT_FEED);
            // If any call in this block throws an Epos2Exception, the remaining calls are skipped
            // and only the trace is printed: clearCommandBuffer does not run, the ticket stays in
            // the buffer for printColdKitchenData, and the build still returns true. When every
            // call succeeds, the buffer is emptied here.
            try {
                mKitchenColdPrinter.addPulse(0, 4);
                mKitchenColdPrinter.beginTransaction();
                mKitchenColdPrinter.sendData(Printer.PARAM_DEFAULT);
                mKitchenColdPrinter.endTransaction();
                mKitchenColdPrinter.clearCommandBuffer();
            } catch (Epos2Exception e) {
                e.printStackTrace();
            }
            // Clears the response's own list, so a later run of this method on the same fields
            // queues no items.
            kitchenColdPrinterArrayList.clear();
            return true;
        } catch (Exception e) {
            // Any other exception shows, through method, which step failed, and fails the group.
            ShowMsg.showException(e, method, context);
            return false;
        }
    }


    /**
     * Unlike finalizeObject, this also nulls the static field, so a later connect or print on it
     * returns false at once.
     */
    private void finalizeColdKitchenObject() {
        if (mKitchenColdPrinter == null) {
            return;
        }

        mKitchenColdPrinter.clearCommandBuffer();
        mKitchenColdPrinter.setReceiveEventListener(null);
        mKitchenColdPrinter = null;
    }

    /**
     * The address is "TCP:" followed by the IP saved for the cold kitchen. A connect failure
     * returns false with no message; a beginTransaction failure disconnects first, and every path
     * except full success returns false.
     */
    private boolean connectColdKitchenPrinter() {

        boolean isPrinterConnected = true;

        if (mKitchenColdPrinter == null) {
            return false;
        }

        try {
            String stringPrefrences = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.COLDKITCHNPRINTERIPADDRESS);
            String address = "TCP:" + stringPrefrences;
            mKitchenColdPrinter.connect(address, Printer.PARAM_DEFAULT);


        } catch (Exception e) {
            isPrinterConnected = false;
        }
        if (!isPrinterConnected) {
            return false;
        }


        isPrinterConnected = true;

        try {
            mKitchenColdPrinter.beginTransaction();
        } catch (Exception e) {
            isPrinterConnected = false;
        }

        if (!isPrinterConnected) {
            try {
                mKitchenColdPrinter.disconnect();
            } catch (Epos2Exception e) {
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Runs after the build: connects, reads the status, shows warnings, and refuses to send to a
     * printer that is unreachable or offline, showing the reasons and disconnecting. A successful
     * sendData only means the job was handed over; its end and the disconnect come through
     * onPtrReceive. On failure the object is left for runColdKitchenPrinter to finalize.
     */
    private boolean printColdKitchenData() {
        if (mKitchenColdPrinter == null) {
            return false;
        }
        if (!connectColdKitchenPrinter()) {
            return false;
        }

        PrinterStatusInfo status = mKitchenColdPrinter.getStatus();

        dispPrinterWarnings(status);

        if (!isPrintable(status)) {
            ShowMsg.showMsg(makeErrorMessage(status), context);
            try {
                mKitchenColdPrinter.disconnect();
            } catch (Exception ex) {
                // Do nothing
            }
            return false;
        }

        try {
            mKitchenColdPrinter.sendData(Printer.PARAM_DEFAULT);
        } catch (Exception e) {
            ShowMsg.showException(e, "sendData", context);
            try {
                mKitchenColdPrinter.disconnect();
            } catch (Exception ex) {
                // Do nothing
            }
            return false;
        }

        return true;
    }

    //Hot kitchen printer methods

    private boolean runHotKitchenPrinter() {
        // Same three steps as the cold group, working on mKitchenHotPrinter.
        if (!initializeHotKitchenObject()) {
            return false;
        }

        if (!createHotKitchenData()) {
            finalizeHotKitchenObject();
            return false;
        }

        if (!printHotKitchenData()) {
            finalizeHotKitchenObject();
            return false;
        }

        return true;
    }

    private boolean initializeHotKitchenObject() {

        try {
            mKitchenHotPrinter = new Printer(Printer.TM_U220, Printer.MODEL_ANK, context);
        } catch (Exception e) {
            return false;
        }

        mKitchenHotPrinter.setReceiveEventListener(this);

        return true;
    }

    /**
     * Same layout as the cold ticket, with three differences: the TO GO line is sent with a
     * leading newline at 2x2, NO modifiers also select font A, and the other modifiers are only
     * appended to the builder here.
     */
    private boolean createHotKitchenData() {
        String method = "addTextAlign";
        String strPrintkitchenSpace = "";
        StringBuilder textDataHotKitchen = new StringBuilder();

        if (mKitchenHotPrinter == null) {
            return false;
        }

        try {
            mKitchenHotPrinter.addTextAlign(Printer.ALIGN_CENTER);
            method = "addFeedLine";
            mKitchenHotPrinter.addFeedLine(1);


            textDataHotKitchen.append("#");
            textDataHotKitchen.append(strSaveCheckNo);
            textDataHotKitchen.append("\n");
            method = "addText";
            mKitchenHotPrinter.addTextSize(2, 2);
            mKitchenHotPrinter.addText(textDataHotKitchen.toString());
            textDataHotKitchen.delete(0, textDataHotKitchen.length());

            // The newline and the TO GO text are sent together at 2x2.
            if (isToGo.equalsIgnoreCase("1")) {
                textDataHotKitchen.append("\n");
                textDataHotKitchen.append("***TO GO***");
                mKitchenHotPrinter.addTextSize(2, 2);
                mKitchenHotPrinter.addText(textDataHotKitchen.toString());
                textDataHotKitchen.delete(0, textDataHotKitchen.length());
            }


            SettingTheSPACEforSrvrNAMEDATETABLENO(textDataHotKitchen, strSaveTransactiontableNo);


            textDataHotKitchen.append("\n");
            mKitchenHotPrinter.addTextSize(1, 2);
            mKitchenHotPrinter.addText(textDataHotKitchen.toString());
            textDataHotKitchen.delete(0, textDataHotKitchen.length());


            textDataHotKitchen.append("---------------------------------\n");
            textDataHotKitchen.append("Qty   Item Name                  \n");
            textDataHotKitchen.append("---------------------------------\n");


            List<String> strArrlistNO = new ArrayList<String>();
            List<String> strArrtlistOther = new ArrayList<String>();

            for (int i = 0; i < kitchenHotPrinterArrayList.size(); i++) {
                String strQTY = String.valueOf(kitchenHotPrinterArrayList.get(i).getQty());
                String itemName = kitchenHotPrinterArrayList.get(i).getItemName();
                strPrintkitchenSpace = padLineInBetweenKitchenModifiers(strQTY, itemName);
                textDataHotKitchen.append(strPrintkitchenSpace);
                textDataHotKitchen.append("\n");
                mKitchenHotPrinter.addTextSize(1, 2);
                mKitchenHotPrinter.addText(textDataHotKitchen.toString());
                textDataHotKitchen.delete(0, textDataHotKitchen.length());


                if (kitchenHotPrinterArrayList.get(i).getSpecialInstruction() != null) {
                    String strInstruct = kitchenHotPrinterArrayList.get(i).getSpecialInstruction();
                    if (strInstruct != null) {
                        strInstruct = "(" + kitchenHotPrinterArrayList.get(i).getSpecialInstruction() + ")";
                    }

                    SpecialInstrucTionLength(strInstruct, strPrintkitchenSpace, textDataHotKitchen, mKitchenHotPrinter);
                    mKitchenHotPrinter.addTextSize(1, 2);
                    mKitchenHotPrinter.addText(textDataHotKitchen.toString());
                    textDataHotKitchen.delete(0, textDataHotKitchen.length());

                }
                if (!kitchenHotPrinterArrayList.get(i).getModifierDetails().contentEquals("[]")) {
                    Gson gson = new Gson();
                    List<ModifierDetail> modifierDetails = gson.fromJson(kitchenHotPrinterArrayList.get(i).getModifierDetails(), new TypeToken<List<ModifierDetail>>() {
                    }.getType());
                    if (modifierDetails.size() > 0) {
                        strArrlistNO.clear();
                        strArrtlistOther.clear();
                        for (int t = 0; t < modifierDetails.size(); t++) {
                            String modifName = modifierDetails.get(t).getModifierName();
                            String prinTortNotPrint = modifierDetails.get(t).getModifierToPrint();
                            // "NO ..." modifiers are printed first, the rest afterwards
                            if (!prinTortNotPrint.equalsIgnoreCase("0")) {
                                if (modifName.matches("NO\\b.*")) {
                                    strArrlistNO.add(modifName);
                                } else {
                                    strArrtlistOther.add(modifName);
                                }

                            }
                        }
                        // Each NO modifier is sent at once, at 1x2, in the second color and font
                        // A.
                        for (int p = 0; p < strArrlistNO.size(); p++) {
                            strPrintkitchenSpace = padLineInSpecialInstr(strArrlistNO.get(p));

                            mKitchenHotPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
                            mKitchenHotPrinter.addTextFont(Printer.FONT_A);
                            textDataHotKitchen.ensureCapacity(25);
                            textDataHotKitchen.append(strPrintkitchenSpace);
                            textDataHotKitchen.append("\n");
                            mKitchenHotPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
                            mKitchenHotPrinter.addTextFont(Printer.FONT_A);
                            mKitchenHotPrinter.addTextSize(1, 2);
                            mKitchenHotPrinter.addText(textDataHotKitchen.toString());
                            textDataHotKitchen.delete(0, textDataHotKitchen.length());
                        }
                        // Other modifiers are appended but not sent in this loop; they go out with
                        // the next addText, which is either the next item's line or the final
                        // flush at 1x2, under the first color set here.
                        for (int n = 0; n < strArrtlistOther.size(); n++) {
                            strPrintkitchenSpace = padLineInSpecialInstr(strArrtlistOther.get(n));

                            mKitchenHotPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_1);
                            mKitchenHotPrinter.addTextFont(Printer.FONT_A);
                            textDataHotKitchen.ensureCapacity(25);
                            textDataHotKitchen.append(strPrintkitchenSpace);
                            textDataHotKitchen.append("\n");
                        }

                    }
                }
            }

            // Flush whatever text is still buffered
            mKitchenHotPrinter.addTextSize(1, 2);
            // Carries any trailing other-modifier lines, or the column header when the list was
            // empty.
            mKitchenHotPrinter.addText(textDataHotKitchen.toString());
            textDataHotKitchen.delete(0, textDataHotKitchen.length());

            method = "addCut";
            mKitchenHotPrinter.addCut(Printer.CUT_FEED);
            // As in the cold build, a throw here skips clearCommandBuffer and leaves the ticket
            // buffered for printHotKitchenData while the build still returns true.
            try {
                mKitchenHotPrinter.addPulse(0, 4);
                mKitchenHotPrinter.beginTransaction();
                mKitchenHotPrinter.sendData(Printer.PARAM_DEFAULT);
                mKitchenHotPrinter.endTransaction();
                mKitchenHotPrinter.clearCommandBuffer();
            } catch (Epos2Exception e) {
                e.printStackTrace();
            }


            // Clears the response's own list, as in the cold build.
            kitchenHotPrinterArrayList.clear();
            return true;
        } catch (Exception e) {
            ShowMsg.showException(e, method, context);
            return false;
        }
    }

    /**
     * Same connect, status check and send as printColdKitchenData, applied to the hot kitchen
     * printer.
     */
    private boolean printHotKitchenData() {
        if (mKitchenHotPrinter == null) {
            return false;
        }
        if (!connectHotKitchenPrinter()) {
            return false;
        }

        PrinterStatusInfo status = mKitchenHotPrinter.getStatus();

        dispPrinterWarnings(status);

        if (!isPrintable(status)) {
            ShowMsg.showMsg(makeErrorMessage(status), context);
            try {
                mKitchenHotPrinter.disconnect();
            } catch (Exception ex) {
                // Do nothing
            }
            return false;
        }

        try {
            mKitchenHotPrinter.sendData(Printer.PARAM_DEFAULT);
        } catch (Exception e) {
            ShowMsg.showException(e, "sendData", context);
            try {
                mKitchenHotPrinter.disconnect();
            } catch (Exception ex) {
                // Do nothing
            }
            return false;
        }

        return true;
    }

    /**
     * Uses the IP saved for the hot kitchen; failures return false in the same way as the cold
     * connect.
     */
    private boolean connectHotKitchenPrinter() {

        boolean isPrinterConnected = true;

        if (mKitchenHotPrinter == null) {
            return false;
        }

        try {
            String stringPrefrences = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.HOTKITCHNPRINTERIPADDRESS);
            String address = "TCP:" + stringPrefrences;
            mKitchenHotPrinter.connect(address, Printer.PARAM_DEFAULT);


        } catch (Exception e) {
            isPrinterConnected = false;
        }
        if (!isPrinterConnected) {
            return false;
        }


        isPrinterConnected = true;

        try {
            mKitchenHotPrinter.beginTransaction();
        } catch (Exception e) {
            isPrinterConnected = false;
        }

        if (!isPrinterConnected) {
            try {
                mKitchenHotPrinter.disconnect();
            } catch (Epos2Exception e) {
                return false;
            }
            return false;
        }

        return true;
    }

    /**
     * Also nulls the static field, so later connect and print calls on it return false.
     */
    private void finalizeHotKitchenObject() {
        if (mKitchenHotPrinter == null) {
            return;
        }

        mKitchenHotPrinter.clearCommandBuffer();
        mKitchenHotPrinter.setReceiveEventListener(null);
        mKitchenHotPrinter = null;
    }


    /**
     * Runs from onCreate: the static printers may still hold a previous instance's buffered
     * commands and listener, so each non-null one is emptied, detached and nulled. It neither ends
     * transactions nor disconnects.
     */
    private void CleanAllBufferAndConnectedPrinterConnection() {

        try {

            if (mKitchenHotPrinter != null) {
                mKitchenHotPrinter.clearCommandBuffer();
                mKitchenHotPrinter.setReceiveEventListener(null);
                mKitchenHotPrinter = null;
            }


            if (mKitchenColdPrinter != null) {
                mKitchenColdPrinter.clearCommandBuffer();
                mKitchenColdPrinter.setReceiveEventListener(null);
                mKitchenColdPrinter = null;

            }

            if (mPrinter != null) {
                mPrinter.clearCommandBuffer();
                mPrinter.setReceiveEventListener(null);
                mPrinter = null;

            }
        } catch (NullPointerException e) {
        }

    }


    /**
     * Bar connect to the IP saved for the bar printer: unlike the kitchen connects, a connect
     * failure shows a toast, and a beginTransaction failure shows the exception before
     * disconnecting.
     */
    private boolean connectPrinter(String printType) {
        boolean isPrinterConnected = true;

        if (mPrinter == null) {
            return false;
        }

        try {
            String stringPrefrences = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.BARPRINTERIPADDRESS);

            String address = "TCP:" + stringPrefrences;

            mPrinter.connect(address, Printer.PARAM_DEFAULT);

        } catch (Exception e) {
            appUtils.showToast(context, "Bar printer connection issues");
            return false;
        }
        isPrinterConnected = true;
        try {
            mPrinter.beginTransaction();
        } catch (Exception e) {
            isPrinterConnected = false;
            ShowMsg.showException(e, "beginTransaction", context);
        }

        if (!isPrinterConnected) {
            try {
                mPrinter.disconnect();
            } catch (Epos2Exception ex) {
                return false;
            }
            return false;
        }

        return true;
    }


    /**
     * Same connect, status check and send as the kitchen print methods, applied to mPrinter.
     */
    private boolean printData(String printType) {
        if (mPrinter == null) {
            return false;
        }

        if (!connectPrinter(printType)) {
            return false;
        }

        PrinterStatusInfo status = mPrinter.getStatus();

        dispPrinterWarnings(status);

        if (!isPrintable(status)) {
            ShowMsg.showMsg(makeErrorMessage(status), context);
            try {
                mPrinter.disconnect();
            } catch (Exception ex) {
                // Do nothing
            }
            return false;
        }

        try {
            mPrinter.sendData(Printer.PARAM_DEFAULT);
        } catch (Exception e) {
            ShowMsg.showException(e, "sendData", context);
            try {
                mPrinter.disconnect();
            } catch (Exception ex) {
                // Do nothing
            }
            return false;
        }
        return true;
    }

    /**
     * Checks for near-end paper and low battery. Messages accumulate, so when both apply the first
     * toast has the paper text and the second has both texts. A null status shows nothing.
     */
    private void dispPrinterWarnings(PrinterStatusInfo status) {

        String warningsMsg = "";

        if (status == null) {
            return;
        }

        if (status.getPaper() == Printer.PAPER_NEAR_END) {
            warningsMsg += getString(R.string.handlingmsg_warn_receipt_near_end);
            appUtils.showToast(context, warningsMsg);
        }

        if (status.getBatteryLevel() == Printer.BATTERY_LEVEL_1) {
            warningsMsg += getString(R.string.handlingmsg_warn_battery_near_end);
            appUtils.showToast(context, warningsMsg);
        }

    }


    /**
     * Bar ticket, laid out like the hot kitchen ticket, including other modifiers that are only
     * appended and go out with the next addText; its TO GO text is added directly at 2x2 as in the
     * cold ticket.
     */
    private boolean createBarData() {
        String method = "addTextAlign";
        String strPrintkitchenSpace = "";
        StringBuilder textDataBar = new StringBuilder();

        if (mPrinter == null) {
            return false;
        }

        try {
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            method = "addfeedLine";
            mPrinter.addFeedLine(1);


            textDataBar.append("#");
            textDataBar.append(strSaveCheckNo);
            textDataBar.append("\n");
            method = "addText";
            mPrinter.addTextSize(2, 2);
            mPrinter.addText(textDataBar.toString());
            textDataBar.delete(0, textDataBar.length());

            if (isToGo.equalsIgnoreCase("1")) {

                textDataBar.append("\n");
                mPrinter.addText("***TO GO***");

                mPrinter.addTextSize(1, 2);
                mPrinter.addText(textDataBar.toString());
                textDataBar.delete(0, textDataBar.length());
            }


            SettingTheSPACEforSrvrNAMEDATETABLENO(textDataBar, strSaveTransactiontableNo);


            textDataBar.append("\n");
            mPrinter.addTextSize(1, 2);
            mPrinter.addText(textDataBar.toString());
            textDataBar.delete(0, textDataBar.length());


            textDataBar.append("---------------------------------\n");
            textDataBar.append("Qty   Item Name                  \n");
            textDataBar.append("---------------------------------\n");


            List<String> strArrlistNO = new ArrayList<String>();
            List<String> strArrtlistOther = new ArrayList<String>();

            for (int i = 0; i < barItemNewItemArrayList.size(); i++) {
                String strQTY = String.valueOf(barItemNewItemArrayList.get(i).getQty());
                String itemName = barItemNewItemArrayList.get(i).getItemName();
                strPrintkitchenSpace = padLineInBetweenKitchenModifiers(strQTY, itemName);
                textDataBar.append(strPrintkitchenSpace);
                textDataBar.append("\n");
                mPrinter.addTextSize(1, 2);
                mPrinter.addText(textDataBar.toString());
                textDataBar.delete(0, textDataBar.length());


                if (barItemNewItemArrayList.get(i).getSpecialInstruction() != null) {
                    String strInstruct = barItemNewItemArrayList.get(i).getSpecialInstruction();
                    if (strInstruct != null) {
                        strInstruct = "(" + barItemNewItemArrayList.get(i).getSpecialInstruction() + ")";
                    }

                    SpecialInstrucTionLength(strInstruct, strPrintkitchenSpace, textDataBar, mPrinter);
                    mPrinter.addTextSize(1, 2);
                    mPrinter.addText(textDataBar.toString());
                    textDataBar.delete(0, textDataBar.length());

                }
                if (!barItemNewItemArrayList.get(i).getModifierDetails().contentEquals("[]")) {
                    Gson gson = new Gson();
                    List<ModifierDetail> modifierDetails = gson.fromJson(barItemNewItemArrayList.get(i).getModifierDetails(), new TypeToken<List<ModifierDetail>>() {
                    }.getType());
                    if (modifierDetails.size() > 0) {
                        strArrlistNO.clear();
                        strArrtlistOther.clear();
                        for (int t = 0; t < modifierDetails.size(); t++) {
                            String modifName = modifierDetails.get(t).getModifierName();
                            String modifierToPrint = modifierDetails.get(t).getModifierToPrint();
                            // "NO ..." modifiers are printed first, the rest afterwards
                            if (!modifierToPrint.equalsIgnoreCase("0")) {
                                if (modifName.matches("NO\\b.*")) {
                                    strArrlistNO.add(modifName);
                                } else {
                                    strArrtlistOther.add(modifName);
                                }

                            }
                        }
                        // NO modifiers are sent one by one at 1x2, in the second color and font A.
                        for (int p = 0; p < strArrlistNO.size(); p++) {
                            strPrintkitchenSpace = padLineInSpecialInstr(strArrlistNO.get(p));

                            mPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
                            mPrinter.addTextFont(Printer.FONT_A);
                            textDataBar.ensureCapacity(25);
                            textDataBar.append(strPrintkitchenSpace);
                            textDataBar.append("\n");
                            mPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
                            mPrinter.addTextFont(Printer.FONT_A);
                            mPrinter.addTextSize(1, 2);
                            mPrinter.addText(textDataBar.toString());
                            textDataBar.delete(0, textDataBar.length());
                        }
                        // These lines wait in the builder for the next item's addText or the final
                        // flush.
                        for (int n = 0; n < strArrtlistOther.size(); n++) {
                            strPrintkitchenSpace = padLineInSpecialInstr(strArrtlistOther.get(n));

                            mPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_1);
                            mPrinter.addTextFont(Printer.FONT_A);
                            textDataBar.ensureCapacity(25);
                            textDataBar.append(strPrintkitchenSpace);
                            textDataBar.append("\n");
                        }

                    }
                }
            }

            // Flush whatever text is still buffered
            mPrinter.addTextSize(1, 2);
            // Carries any trailing other-modifier lines, or the column header when the list was
            // empty.
            mPrinter.addText(textDataBar.toString());
            textDataBar.delete(0, textDataBar.length());

            method = "addCut";
            mPrinter.addCut(Printer.CUT_FEED);
            // As in the kitchen builds, a throw here skips clearCommandBuffer, so the ticket stays
            // buffered for printData and the build still returns true.
            try {
                mPrinter.addPulse(0, 4);
                mPrinter.beginTransaction();
                mPrinter.sendData(Printer.PARAM_DEFAULT);
                mPrinter.endTransaction();
                mPrinter.clearCommandBuffer();
            } catch (Epos2Exception e) {
                e.printStackTrace();
            }
            // Clears the response's own bar list, so a later run on the same fields queues no
            // items.
            barItemNewItemArrayList.clear();
            return true;
        } catch (Exception e) {
            ShowMsg.showException(e, method, context);
            return false;
        }
    }


    // Splits the instruction into 30-character chunks, one padded line each
    private void SpecialInstrucTionLength(String strSPecInst, String strPrintkitchenSpace, StringBuilder mBar, Printer mPrinter) {

        // Example: an instruction of 65 characters, 67 once wrapped in parentheses, becomes chunks
        // of 30, 30 and 7 characters; a string of at most 30 characters gives one chunk.
        List<String> chunks = new ArrayList<String>();
        for (int i = 0; i < strSPecInst.length(); i += 30) {
            chunks.add(strSPecInst.substring(i, Math.min(i + 30, strSPecInst.length())));
        }

        for (int t = 0; t < chunks.size(); t++) {

            // Each chunk is padded and appended with a newline; nothing is sent here, because the
            // caller sends the builder right after.
            strPrintkitchenSpace = padLineInSpecialInstr(chunks.get(t));

            mBar.ensureCapacity(25);
            mBar.append(strPrintkitchenSpace);
            mBar.append("\n");

        }
    }


    /**
     * Pads one instruction or modifier line; the padding rules live in
     * PrintingKitchenAndBarShortcuts.
     */
    private String padLineInSpecialInstr(String strPrintkitchenSpace) {
        strPrintkitchenSpace = printingKitchenAndBarShortcuts.strKitchenAndBarPrinterSpace(strPrintkitchenSpace);
        return strPrintkitchenSpace;
    }


    /**
     * Forwards both arguments unchanged and in the same order; every caller passes the quantity
     * first and the item name second, whatever the parameter names say.
     */
    private String padLineInBetweenKitchenModifiers(String strInstruct, String strQty) {
        strInstruct = printingKitchenAndBarShortcuts.PadLineInBetweenKitchenBarItems(strInstruct, strQty);
        return strInstruct;
    }


    /**
     * Appends a newline, the fixed Date label followed by the date and the time, the table line,
     * and the server name from the FullName preference. No newline follows the last line; every
     * caller adds one before sending.
     */
    private void SettingTheSPACEforSrvrNAMEDATETABLENO(StringBuilder textData, String tableNO) {
        String strServerNAme, strPrintDate, strPrinttableNO;
        strServerNAme = "Date             ";
        strPrintDate = strSaveTransactionDate.trim();
        strPrintDate = strServerNAme + strPrintDate + " " + strTimeOnly;
        strPrinttableNO = printingKitchenAndBarShortcuts.PadInLineTableNoForKitchns(tableNO, "0");
        strServerNAme = printingKitchenAndBarShortcuts.PadInLineServerName(appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.FullName));

        textData.append("\n");
        textData.append(strPrintDate);
        textData.append("\n");
        textData.append(strPrinttableNO);
        textData.append("\n");
        textData.append(strServerNAme);

    }

    /**
     * Main thread, when a print group ends: once none is left, the next waiting check is fetched.
     */
    private void onPrintJobDone() {
        // Example: the hot and bar groups start, so the count is 2, and a check that arrives
        // meanwhile is queued. The first group to end brings the count to 1, the second to 0, and
        // only then is the oldest queued id fetched again from the start.
        if (--printJobsRunning == 0 && !pendingPrintOrders.isEmpty()) {
            onPrinterDetailsApi(pendingPrintOrders.poll());
        }
    }

    /**
     * Fetches the check's print details and, when no print group is running, loads them into the
     * shared fields and starts one group per printer that has items. Retrofit delivers these
     * callbacks on the main thread, which keeps the counter and the queue on one thread.
     */
    private void onPrinterDetailsApi(String checkId) {


        try {
            String access_token = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);

            Call<FCMOloResponse> print_details_byId = ApiService.buildService(MyFirebaseMessagingService.this).getPrintDetailsById(access_token, checkId);
            print_details_byId.enqueue(new Callback<FCMOloResponse>() {
                @Override
                public void onResponse(Call<FCMOloResponse> call, final Response<FCMOloResponse> response) {

                    appUtils.hideProgressbar();

                    // A 401 returns with nothing printed or logged, and the check is not queued,
                    // so it is not tried again here.
                    if (response.code() == 401) {
                        return;
                    }


                    if (response != null && response.body() != null && response.body().getData() != null) {
                        // Only an info code of 200 prints; any other code ends silently.
                        if (response.body().getInfo().getCode() == 200) {
                            // The lists and printers below are shared, so a check arriving while
                            // another prints waits for it.
                            if (printJobsRunning > 0) {
                                // The response just received is dropped; only the id is kept, and
                                // its details are requested again when the running groups finish.
                                pendingPrintOrders.add(checkId);
                                return;
                            }

                            // The date is formatted only on API 24 and later; on older devices
                            // strSaveTransactionDate keeps its earlier value.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                                strSaveTransactionDate = appUtils.setDateFormat(response.body().getData().getOrderDate(), context, constatnts);
                            }
                            strTimeOnly = appUtils.setOnlyTime(response.body().getData().getOrderDate(), context, constatnts);
                            strSaveTransactiontableNo = response.body().getData().getTableNo();
                            strSaveCheckNo = response.body().getData().getCheckNo();


                            // Takes the response's lists as they are; a list may be null, and the
                            // checks below skip it.
                            barItemNewItemArrayList = response.body().getData().getKitchenAndBarResponse().getBarItem();
                            kitchenHotPrinterArrayList = response.body().getData().getKitchenAndBarResponse().getKitchenHotItem();
                            kitchenColdPrinterArrayList = response.body().getData().getKitchenAndBarResponse().getKitchenColdItem();
                            miscPrinterArrayList = response.body().getData().getKitchenAndBarResponse().getMiscItem();


                            // A group starts only when its list has items and a non-empty printer
                            // IP is saved; the count goes up before subscribing, so any check that
                            // arrives before the group ends is queued.
                            if (kitchenHotPrinterArrayList != null && kitchenHotPrinterArrayList.size() > 0) {
                                String stringPrefrences = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.HOTKITCHNPRINTERIPADDRESS);
                                if (stringPrefrences != null && !stringPrefrences.equalsIgnoreCase("")) {
                                    printJobsRunning++;
                                    // runHotKitchenPrinter runs on an io thread; doFinally, placed
                                    // after observeOn, calls onPrintJobDone on the main thread
                                    // whether the group returned true, returned false or threw.
                                    Observable.fromCallable(() -> isHotKitchen = runHotKitchenPrinter()).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .doFinally(MyFirebaseMessagingService.this::onPrintJobDone)
                                            .subscribe(aBoolean -> {
                                            });
                                }
                            }
                            // The hot, bar and cold groups run at the same time on separate
                            // printer objects and read the same header fields, which stay fixed
                            // until the count returns to zero.
                            if (barItemNewItemArrayList != null && barItemNewItemArrayList.size() > 0) {
                                String stringPrefrences = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.BARPRINTERIPADDRESS);
                                if (stringPrefrences != null && !stringPrefrences.equalsIgnoreCase("")) {
                                    printJobsRunning++;
                                    Observable.fromCallable(() -> isBarprinter = runPrintReceiptSequence("1")).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .doFinally(MyFirebaseMessagingService.this::onPrintJobDone)
                                            .subscribe(aBoolean -> {
                                            });
                                }
                            }

                            // Cold kitchen group, started last, under the same item and IP
                            // conditions as the other two.
                            if (kitchenColdPrinterArrayList != null && kitchenColdPrinterArrayList.size() > 0) {
                                String stringPrefrences = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.COLDKITCHNPRINTERIPADDRESS);
                                if (stringPrefrences != null && !stringPrefrences.equalsIgnoreCase("")) {
                                    printJobsRunning++;
                                    Observable.fromCallable(() -> isColdKitchen = runColdKitchenPrinter()).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .doFinally(MyFirebaseMessagingService.this::onPrintJobDone)
                                            .subscribe(aBoolean -> {
                                            });
                                }
                            }


                        }
                    }
                }

                @Override
                public void onFailure(Call<FCMOloResponse> call, Throwable t) {
                    // A failed request is only logged; the counter was never raised for it, so
                    // checks still queued wait for the next group to end.
                    Log.e(TAG, "Print details request failed for check " + checkId, t);
                }
            });
        } catch (Exception e) {

        }
    }
}
