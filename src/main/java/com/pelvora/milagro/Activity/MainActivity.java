package com.pelvora.milagro.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epos2.printer.ReceiveListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelvora.milagro.Adapters.OnlineOrderingAdapter;
import com.pelvora.milagro.Common.AppUtils;
import com.pelvora.milagro.Common.Constatnts;
import com.pelvora.milagro.Common.PrintingKitchenAndBarShortcuts;
import com.pelvora.milagro.PaxPayment.ShowMsg;
import com.pelvora.milagro.PojoClass.CheckPreviousLogin.CheckPreviousLoginResponse;
import com.pelvora.milagro.PojoClass.FCM.FcmRegistrationResponse;
import com.pelvora.milagro.PojoClass.FCMOLOResponse.FCMOloResponse;
import com.pelvora.milagro.PojoClass.KitchenBarPrint.KitchenAndBarResponse;
import com.pelvora.milagro.PojoClass.RequestBody.Confirm_order_Request.ModifierDetail;
import com.pelvora.milagro.PojoClass.ResponseBody.ClockIn_response;
import com.pelvora.milagro.PojoClass.ResponseBody.Datum;
import com.pelvora.milagro.PojoClass.ResponseBody.Login_Response;
import com.pelvora.milagro.PojoClass.ResponseBody.TransactionVoid_response;
import com.pelvora.milagro.PojoClass.ResponseBody.Transaction_Response;
import com.pelvora.milagro.PojoClass.ViewImages.FlashImage;
import com.pelvora.milagro.PojoClass.ViewImages.FlashImagesRepository;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;
import com.pelvora.milagro.Room.AppDatabase;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.socket.client.IO;
import io.socket.client.Socket;

import java.io.Serializable;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnlineOrderingAdapter.OnlineOrderStatus so order rows can report status taps and
 * reprint requests, and ReceiveListener so every Printer created here reports a finished job to
 * onPtrReceive.
 */
public class MainActivity extends AppCompatActivity implements OnlineOrderingAdapter.OnlineOrderStatus, ReceiveListener {

    /**
     * The four PIN circles, filled left to right by SetPinCircleImage according to how many digits
     * PIN_no holds.
     */
    ImageView imageview_circle1, imageview_circle2, imageview_circle3, imageview_circle4;
    Context context;
    AppUtils appUtils;
    Constatnts constatnts;
    KeyboardView keyboardView;
    /**
     * Digits typed so far, from none up to four characters; dispatchKeyEvent adds and removes
     * them, and a refused login resets it.
     */
    String PIN_no = "";
    TextView deviceId_tv;
    /**
     * Token sent with most API calls from this activity; set by LoginApi and silentLoginApi, and
     * read into the Socket.IO query by SocketConnection.
     */
    private String accessToken = "";
    TextView txtVersioNameCode;
    FrameLayout bottomSheetOnlineOrders;
    ViewPager2 viewPager;
    TextView txtBirthHeaderTxt;
    TextView txt_no_data;
    ProgressBar progressBar;
    AppDatabase mDB;
    /**
     * Set by the first back press and cleared 2000 ms later by the runnable that onTwiceClick
     * posts; a second press inside that window shows the exit dialog.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Filled by FCMRegistration with the Firebase instance ID token before RegistringFcmToken
     * sends it, so those two must run in that order.
     */
    String tokenFCM = "";
    String oloOrder = "";
    private Socket socket;

    private OnlineOrderingAdapter transaction_adapter;
    RecyclerView mRecyclerviewOnlineOrders;

    /**
     * One final list instance handed to every OnlineOrderingAdapter built by SetTransactionData;
     * clear and addAll on it change what the current adapter shows, and onOrderStatusChanged
     * indexes it by the adapter position.
     */
    private final List<Datum> transactionList = new ArrayList<>();


    /**
     * Check number and table number of the order being printed; onPrinterDetailsApi writes them on
     * the main thread and the ticket builders read them on IO threads.
     */
    String strSaveCheckNo = "";
    String strSaveTransactiontableNo = "";

    private PrintingKitchenAndBarShortcuts printingKitchenAndBarShortcuts;


    /**
     * Compared with "1" by each ticket builder to decide whether a TO GO line goes under the check
     * number.
     */
    String isToGo = "";
    /**
     * Formatted order date and time for the ticket date line, written together with the other
     * ticket fields in onPrinterDetailsApi.
     */
    String strSaveTransactionDate = "";
    String strTimeOnly = "";

    /**
     * Static, so these printer objects belong to the class rather than to one activity instance;
     * each kitchen finalizer sets its field back to null, while finalizeObject leaves mPrinter
     * set.
     */
    public static Printer mPrinter = null;
    public static Printer mKitchenHotPrinter = null;
    public static Printer mKitchenColdPrinter = null;


    /**
     * Ticket items per printer, replaced from the print details response and emptied by each
     * builder once its ticket is built; the IO-thread print jobs read them, which is why a new
     * response waits while printJobsRunning is above zero.
     */
    private List<KitchenAndBarResponse.BarItemNewItem> barItemNewItemArrayList = new ArrayList<>();
    private List<KitchenAndBarResponse.KitchenHotPrinter> kitchenHotPrinterArrayList = new ArrayList<>();
    private List<KitchenAndBarResponse.KitchenColdPrinter> kitchenColdPrinterArrayList = new ArrayList<>();

    //MiscPrinter
    public static Printer mKitchenMiscPrinter = null;
    private List<KitchenAndBarResponse.MiscItemNewItem> miscPrinterArrayList = new ArrayList<>();


    /**
     * Result of the last bar, hot kitchen and cold kitchen run, each assigned from the IO thread
     * that ran it.
     */
    private boolean isBarprinter = true;
    private boolean isHotKitchen = true;
    private boolean isColdKitchen = true;
    // Print groups that are still running; read and written on the main thread.
    private int printJobsRunning = 0;
    // Orders whose tickets were asked for while a print was running; fetched again once it ends.
    private final ArrayDeque<String> pendingPrintOrders = new ArrayDeque<>();

    String CustomerName = "";

    /**
     * Slider images from the Room database, replaced rather than appended on each load by
     * loadViewPager.
     */
    List<FlashImage> flashImages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = MainActivity.this;
        // init must run first: it creates appUtils, constatnts and mDB and binds every view that
        // later callbacks use.
        init();
        new SyncDeviceDialog(this).syncIfNeeded();
    }

    /**
     * Binds the views, sets up the PIN keyboard and the online orders bottom sheet, stores any
     * order id passed in the launch intent, shows the version, birth date header and device id,
     * and finally starts the slider image load.
     */
    public void init() {
        appUtils = new AppUtils();
        constatnts = new Constatnts();
        mDB = AppDatabase.getDatabase(context);
        printingKitchenAndBarShortcuts = new PrintingKitchenAndBarShortcuts();
        imageview_circle1 = findViewById(R.id.imageview_circle1);
        imageview_circle2 = findViewById(R.id.imageview_circle2);
        imageview_circle3 = findViewById(R.id.imageview_circle3);
        imageview_circle4 = findViewById(R.id.imageview_circle4);
        txtVersioNameCode =  findViewById(R.id.txtVersioNameCode);
        bottomSheetOnlineOrders = findViewById(R.id.bottomSheetOnlineOrders);
        keyboardView =  findViewById(R.id.keyboard_view);
        txtBirthHeaderTxt =  findViewById(R.id.txtBirthHeaderTxt);
        deviceId_tv = (TextView) findViewById(R.id.deviceId_tv);

        progressBar = findViewById(R.id.progressBarOnlineOrder);
        txt_no_data = findViewById(R.id.txt_no_data);
        mRecyclerviewOnlineOrders = findViewById(R.id.mRecyclerviewOnlineOrders);
        viewPager = findViewById(R.id.view_pager);
        // Key previews are off and the system soft keyboard is kept hidden, so only the custom
        // KeyboardView enters the PIN.
        keyboardView.setPreviewEnabled(false);
        Keyboard keyboard = new Keyboard(this, R.xml.keyboards);
        keyboardView.setKeyboard(keyboard);
        // Each key press goes through keyboardActionListener.onKey, which turns it into a KeyEvent
        // handled by dispatchKeyEvent below.
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // All circles start empty, matching PIN_no, which starts with no digits.
        imageview_circle1.setImageResource(R.drawable.pin_circle1);
        imageview_circle2.setImageResource(R.drawable.pin_circle1);
        imageview_circle3.setImageResource(R.drawable.pin_circle1);
        imageview_circle4.setImageResource(R.drawable.pin_circle1);

        // The sheet starts collapsed with only a small peek height visible; the order list is
        // fetched only when the user drags it fully open.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetOnlineOrders);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheetBehavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen._25sdp));
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Only the expanded state triggers a fetch, and only when both the POSStartDay and
                // POSEndDay preferences equal "1" ignoring case; with any other value no request
                // is made.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    if (appUtils.getStringPrefrences(MainActivity.this, constatnts.SH_APPPREF, constatnts.POSStartDay)
                            .equalsIgnoreCase("1")
                            && appUtils.getStringPrefrences(MainActivity.this, constatnts.SH_APPPREF, constatnts.POSEndDay)
                            .equalsIgnoreCase("1")) {
                        // Cleared first because GetTransactionDataApi appends with addAll; without
                        // this each expansion would add the same first 25 orders again.
                        transactionList.clear();
                        GetTransactionDataApi(0, 25);
                    }

                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });


        // Stores the transactionId extra under notificationOrderId when the launch intent has
        // extras; any exception in this step is swallowed so start-up continues.
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                String strInorderId = extras.getString("transactionId");
                appUtils.setStringPrefrences(this, constatnts.SH_APPPREF, strInorderId, constatnts.notificationOrderId);
            }
        } catch (Exception e) {

        }
        try {
            // versionName comes from this app's own installed package; a lookup failure only
            // prints the stack trace and leaves the version text unset.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            txtVersioNameCode.setText("Version : " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The current date is only written to standard output; these three locals are not used
        // anywhere else.
        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);
        int year = cal.get(Calendar.YEAR);
        System.out.println("Current date : " + month + "-" + day + "-" + year);

        // date 21 years ago, shown in the birth date header
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -21);
        int monthOne = (calendar.get(Calendar.MONTH) + 1);
        int dayOne = (calendar.get(Calendar.DAY_OF_MONTH));
        int yearOne = (calendar.get(Calendar.YEAR));
        System.out.println(monthOne + "/" + dayOne + "/" + yearOne);
        txtBirthHeaderTxt.setText(monthOne + "/" + dayOne + "/" + yearOne);
        // The device id is read from the socket data preferences, not from the app preferences
        // where most login values go.
        deviceId_tv.setText("Device ID :\n" + appUtils.getStringPrefrences(this, constatnts.SH_APPPREFSOCKETDATA, constatnts.DeviceId));
        // Last step of init: loads the slider images from the database in the background.
        loadViewPager();

    }


    /**
     * The Room query runs in doInBackground, off the main thread; onPostExecute then runs on the
     * main thread, where building the adapter and touching the ViewPager2 is allowed.
     */
    private void loadViewPager() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                flashImages = mDB.flashDao().getAllImages();
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);
                // With no stored images the pager gets no adapter and no auto-advance callback is
                // registered.
                if (flashImages.size() > 0) {
                    MyViewPagerAdapter adapter = new MyViewPagerAdapter(flashImages);
                    setAdapter(adapter);
                }

            }
        }.execute();
    }
    /**
     * RecyclerView adapter for ViewPager2 with one page per FlashImage, each page showing that
     * image through Glide.
     */
    static class MyViewPagerAdapter extends RecyclerView.Adapter<MyViewPagerAdapter.ViewHolder> {

        List<FlashImage> flashImages;

        /**
         * Keeps the given list reference; getItemCount reads its size on every call.
         */
        MyViewPagerAdapter(List<FlashImage> flashImages) {
            this.flashImages = flashImages;

        }
        @NonNull
        @Override
        public MyViewPagerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_image, parent, false);
            return new MyViewPagerAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewPagerAdapter.ViewHolder holder, int position) {
            // login_bg is shown while Glide loads the image value of the FlashImage at this
            // position.
            Glide.with(holder.itemView).load(flashImages.get(position).getImage()).placeholder(R.drawable.login_bg).into(holder.images);
        }

        @Override
        public int getItemCount() {
            return flashImages.size();
        }

        /**
         * Holds the ImageView with id total_image from the slider_image layout.
         */
        public static class ViewHolder extends RecyclerView.ViewHolder {

            ImageView images;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                images = itemView.findViewById(R.id.total_image);
            }
        }
    }

    /**
     * Registers the auto-advance callback on the pager first, then attaches the adapter.
     */
    private void setAdapter(MyViewPagerAdapter myViewPagerAdapter) {

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // The Handler and Runnable are fields of this anonymous callback, so hasCallbacks
            // checks for the very same runnable instance every time.
            Handler handler = new Handler();
            // advances to the next page, wrapping around to the first one
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Example with 3 pages: from page 1 the next is 2; from page 2 the test 2 + 1
                    // < 3 fails, position stays 0 and the pager wraps to the first page.
                    int position = 0;
                    if (viewPager.getCurrentItem() + 1 < myViewPagerAdapter.getItemCount()) {
                        position = viewPager.getCurrentItem() + 1;
                    }
                    viewPager.setCurrentItem(position);
                }
            };

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // onPageScrolled fires many times during one scroll, so the runnable is posted
                // only when none is pending; each page change it makes scrolls again and posts the
                // next advance, giving one move every 3000 ms.
                if (!handler.hasCallbacks(runnable)) {
                    handler.postDelayed(runnable, 3000);
                }

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

            }
        });
        viewPager.setAdapter(myViewPagerAdapter);
    }
    /**
     * Builds a FlashImagesRepository on the activity context and returns its image list;
     * loadViewPager reads the DAO directly instead.
     */
    private List<FlashImage> getFlashImages() {
        FlashImagesRepository flashImagesRepository = new FlashImagesRepository(context);
        return flashImagesRepository.getFlashImages();
    }


    /**
     * Opens a Socket.IO connection to the BASE_URL_SOCKET string resource with "token=" followed
     * by the current accessToken as the query, then registers event handlers through newConn; the
     * token is read at this moment, so login must have set it first.
     */
    private void SocketConnection() {
        {
            try {
                IO.Options opts = new IO.Options();
                opts.query = "token=" + accessToken;
                socket = IO.socket(getString(R.string.BASE_URL_SOCKET), opts);
                socket.connect();
            } catch (URISyntaxException e) {
                e.getReason();
            }
        }
        newConn();


    }

    /**
     * Registers listeners on socket; Socket.IO invokes them on its own event thread, so anything
     * touching views has to go through runOnUiThread as the force logout handler does.
     */
    private void newConn() {
        socket.on(Socket.EVENT_CONNECT, args -> {
        }).on(Socket.EVENT_DISCONNECT, args -> {
        });
        socket.on(getString(R.string.posForceLogout), args -> {
            Gson gson = new Gson();
            String jsonData = gson.toJson(args);
            runOnUiThread(() -> {
            });
        });
    }


    /**
     * Disconnects and closes the socket only if SocketConnection created one; printer connections
     * are not touched here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (socket != null) {
            socket.disconnect();
            socket.close();
        }
    }


    /**
     * Bridges KeyboardView to the activity's key handling; only onKey does work, the press,
     * release and swipe callbacks do nothing and onText only logs.
     */
    public KeyboardView.OnKeyboardActionListener keyboardActionListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            long now = System.currentTimeMillis();
            // Builds a synthetic ACTION_DOWN event whose key code is the key's primaryCode;
            // FLAG_SOFT_KEYBOARD is what lets dispatchKeyEvent treat it as a PIN digit.
            KeyEvent event = new KeyEvent(now, now, KeyEvent.ACTION_DOWN, primaryCode, 0, 0, 0, 0,
                    KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
            dispatchKeyEvent(event);
        }

        @Override
        public void onPress(int primaryCode) {

        }

        @Override
        public void onRelease(int primaryCode) {
        }


        @Override
        public void onText(CharSequence text) {
            Log.e("code_key", String.valueOf(text));
        }


        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    /**
     * Handles three cases from the custom keyboard: enter submits or rejects the PIN, delete drops
     * the last digit, and any other soft keyboard event appends its key code as text; every event
     * is still passed to super at the end.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Log.e("key pressed", String.valueOf(event.getKeyCode()));

        // -11 is the enter key, -1 the delete key of the PIN keyboard
        if (String.valueOf(event.getKeyCode()).contentEquals("-11")) {
            // Enter with exactly four digits checks the network and logs in; PIN_no is kept, so
            // pressing enter again after a failed request resends the same PIN.
            if (PIN_no.length() == 4) {
                // This call shows its own toast when offline; the check is repeated on the next
                // line to choose between logging in and the no-internet dialog.
                appUtils.isNetworkAvailableWithToast(this);
                if (appUtils.isNetworkAvailable(this)) {
                    LoginApi();
                } else {
                    appUtils.alertDialogForNoIternet(this);
                }

            } else {
                // Fewer than four digits: the PIN is discarded and an error dialog shown; e.g.
                // typing 1, 2 then enter leaves PIN_no empty and all circles unfilled.
                PIN_no = "";
                appUtils.showAlertDialogwithMessage(this, getString(R.string.Invalid_pin_no));
                SetPinCircleImage(PIN_no.length());

            }

        } else if (String.valueOf(event.getKeyCode()).contentEquals("-1")) {
            // removeChar needs a non-empty string, so deletion runs only when a digit exists; on
            // an empty PIN this branch just redraws the empty circles.
            if (!(PIN_no == null || PIN_no.isEmpty() || PIN_no.contentEquals(""))) {
                String num = String.valueOf(PIN_no.length());
                PIN_no = removeChar(PIN_no);
                SetPinCircleImage(PIN_no.length());
            } else {
                PIN_no = "";
                SetPinCircleImage(PIN_no.length());
            }


        } else if ((event.getFlags() & KeyEvent.FLAG_SOFT_KEYBOARD) != 0) {
            if (PIN_no.length() == 4) {
                // PIN already complete, further digits are ignored
            } else {
                // Appends the decimal text of the key code, so a key with code 7 adds "7"; a digit
                // key must use its own digit as code for the PIN to hold that digit.
                PIN_no = PIN_no.concat(String.valueOf(event.getKeyCode()));
                SetPinCircleImage(PIN_no.length());
                // The fourth digit logs in at once without enter: this branch runs only below four
                // digits, so after one append the length is at most four and > 3 means exactly
                // four.
                if (PIN_no.length() > 3) {
                    if (appUtils.isNetworkAvailable(this)) {
                        LoginApi();
                    } else {
                        appUtils.alertDialogForNoIternet(this);
                    }
                }
            }

        }

        return super.dispatchKeyEvent(event);
    }


    /**
     * Returns s without its last character, e.g. "123" gives "12"; s must not be empty, since
     * substring(0, -1) throws StringIndexOutOfBoundsException.
     */
    public String removeChar(String s) {
        String returns = s.substring(0, s.length() - 1);
        return returns;
    }

    /**
     * Fills the first P_length circles with pin_circle2 and leaves the rest as pin_circle1; a
     * length outside 0 to 4 matches no case and leaves the circles as they were.
     */
    public void SetPinCircleImage(int P_length) {
        switch (P_length) {
            case 0:
                imageview_circle1.setImageResource(R.drawable.pin_circle1);
                imageview_circle2.setImageResource(R.drawable.pin_circle1);
                imageview_circle3.setImageResource(R.drawable.pin_circle1);
                imageview_circle4.setImageResource(R.drawable.pin_circle1);
                break;
            case 1:
                imageview_circle1.setImageResource(R.drawable.pin_circle2);
                imageview_circle2.setImageResource(R.drawable.pin_circle1);
                imageview_circle3.setImageResource(R.drawable.pin_circle1);
                imageview_circle4.setImageResource(R.drawable.pin_circle1);
                break;

            case 2:

                imageview_circle1.setImageResource(R.drawable.pin_circle2);
                imageview_circle2.setImageResource(R.drawable.pin_circle2);
                imageview_circle3.setImageResource(R.drawable.pin_circle1);
                imageview_circle4.setImageResource(R.drawable.pin_circle1);
                break;
            case 3:

                imageview_circle1.setImageResource(R.drawable.pin_circle2);
                imageview_circle2.setImageResource(R.drawable.pin_circle2);
                imageview_circle3.setImageResource(R.drawable.pin_circle2);
                imageview_circle4.setImageResource(R.drawable.pin_circle1);
                break;
            case 4:
                imageview_circle1.setImageResource(R.drawable.pin_circle2);
                imageview_circle2.setImageResource(R.drawable.pin_circle2);
                imageview_circle3.setImageResource(R.drawable.pin_circle2);
                imageview_circle4.setImageResource(R.drawable.pin_circle2);
                break;
        }
    }

    /**
     * Hides and disables the PIN keyboard view; isCustomKeyboardVisible reports only the
     * visibility, not the enabled state.
     */
    public void hideCustomKeyboard() {
        keyboardView.setVisibility(View.GONE);
        keyboardView.setEnabled(false);
    }

    public boolean isCustomKeyboardVisible() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    /**
     * Back never leaves directly; onTwiceClick decides between a hint toast and the exit
     * confirmation.
     */
    @Override
    public void onBackPressed() {
        onTwiceClick();

    }

    /**
     * Posts the PIN with the stored UUID, location and tenant key; on success stores the session
     * values and routes by schedule subscription and clock-in state to the role dialog,
     * ClockIn_Dialog or DayIdAndDayStartCheck.
     */
    public void LoginApi() {
        try {
            Map<String, String> obj = new HashMap<>();
            obj.put("posPassword", PIN_no);
            obj.put("deviceType", "1");
            obj.put("fcmToken", appUtils.getStringPrefrences(this, constatnts.SH_APPPREF, constatnts.UUID));
            obj.put("UUID", appUtils.getStringPrefrences(this, constatnts.SH_APPPREF, constatnts.UUID));
            obj.put("locationId", appUtils.getStringPrefrences(this, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId));
            obj.put("tenantKey", appUtils.getStringPrefrences(this, constatnts.SH_APPPREFSOCKETDATA, constatnts.TENANTKEY));

            // Shown before enqueue and hidden first thing in both onResponse and onFailure.
            appUtils.showProgressbar(this);
            Call<Login_Response> call = ApiService.buildService(this).getLoginDetails(obj);
            call.enqueue(new Callback<Login_Response>() {
                @Override
                public void onResponse(Call<Login_Response> call, Response<Login_Response> response) {
                    appUtils.hideProgressbar();
                    // 401 calls removeAllPrefrences on SH_APPPREF, the file holding the token and
                    // PIN, and passes MainActivity to simpleIntentFinish.
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(MainActivity.this, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(MainActivity.this, MainActivity.class, Bundle.EMPTY);

                    } else {
                        // Success needs a body, non-null data and info code 200; each missing
                        // piece clears the PIN and empties the circles with a toast.
                        if (response.body() != null) {

                            if (response.body().getData() != null) {
                                if (response.body().getInfo().getCode() == 200) {

                                    // The token goes into the field for calls made from this
                                    // activity and into preferences, where onPrinterDetailsApi
                                    // reads it.
                                    accessToken = String.valueOf(response.body().getData().getAccessToken());
                                    appUtils.setStringPrefrences(MainActivity.this, constatnts.SH_APPPREF, String.valueOf(accessToken), constatnts.Access_Token);
                                    appUtils.setStringPrefrences(MainActivity.this, constatnts.SH_APPPREF, String.valueOf(response.body().getData().getUserId()), constatnts.USER_ID);
                                    // Day values go to the socket data preferences;
                                    // DayIdAndDayStartCheck reads DAY_ID back from there, so it
                                    // has to be stored before that method runs.
                                    appUtils.setStringPrefrences(MainActivity.this, constatnts.SH_APPPREFSOCKETDATA, String.valueOf(response.body().getData().getDayId()), constatnts.DAY_ID);
                                    appUtils.setStringPrefrences(MainActivity.this, constatnts.SH_APPPREFSOCKETDATA, String.valueOf(response.body().getData().getStartDayAmount()), constatnts.STARTDAYAMOUNT);
                                    appUtils.setStringPrefrences(MainActivity.this, constatnts.SH_APPPREFSOCKETDATA, String.valueOf(response.body().getData().getStartDayTime()), constatnts.STARTDAYDate);
                                    appUtils.setStringPrefrences(MainActivity.this, constatnts.SH_APPPREFSOCKETDATA, String.valueOf(response.body().getData().getEndDayTime()), constatnts.ENDDAYDate);
                                    // The PIN is kept so silentLoginApi can log in again without
                                    // user input when a later call gets 401.
                                    appUtils.setStringPrefrences(MainActivity.this, constatnts.SH_APPPREF, PIN_no, constatnts.POSPASSWORD);

                                    // Split and order id preferences are reset to empty so values
                                    // saved before this login are not carried into the new
                                    // session.
                                    appUtils.setStringPrefrences(MainActivity.this, constatnts.SH_APPPREF, "", constatnts.SPLITLISTBYITEM);
                                    appUtils.setStringPrefrences(MainActivity.this, constatnts.SH_APPPREF, "", constatnts.SPLITLISTBYITEMTABLE);
                                    appUtils.setStringPrefrences(MainActivity.this, constatnts.SH_APPPREF, "", constatnts.SPLITByITMCHOICE);
                                    appUtils.setStringPrefrences(MainActivity.this, constatnts.SH_APPPREF, "", constatnts.AUTOPAYINCREMENT);
                                    appUtils.setStringPrefrences(MainActivity.this, constatnts.SH_APPPREF, "", constatnts.LEFTSPLITBYITEM);
                                    appUtils.setStringPrefrences(MainActivity.this, constatnts.SH_APPPREF, "", constatnts.STRORDERID);
                                    // POSStartDay is saved here; the bottom sheet callback and
                                    // GetTransactionDataApi compare it and POSEndDay with "1".
                                    appUtils.setStringPrefrences(MainActivity.this, constatnts.SH_APPPREF, String.valueOf(response.body().getData().getStartDay()), constatnts.POSStartDay);
                                    appUtils.setStringPrefrences(MainActivity.this, constatnts.SH_APPPREF, String.valueOf(response.body().getData().getIsUpdatedPermission()), constatnts.POSUSERPERMSSIONUPDATE);
                                    appUtils.setStringPrefrences(MainActivity.this, constatnts.SH_APPPREF, String.valueOf(response.body().getData().getIsSchedulesubscribed()), constatnts.POSSCHEDULERSUBS);
                                    if (response.body().getData().getUserType() != null) {
                                        appUtils.setStringPrefrences(MainActivity.this, constatnts.SH_APPPREF, String.valueOf(response.body().getData().getUserType()), constatnts.UserRolesId);
                                    }
                                    // A null payroll name or id becomes an empty string, so the
                                    // Bundle extras and role preferences below never receive null.
                                    String Role_name = "";
                                    String Id_permison = "";

                                    if (response.body().getData().getUserPayrollCategoryName() == null) {
                                        Role_name = "";
                                    } else {
                                        Role_name = response.body().getData().getUserPayrollCategoryName();
                                    }
                                    if (response.body().getData().getUserPayrollId() == null) {
                                        Id_permison = "";
                                    } else {
                                        Id_permison = response.body().getData().getUserPayrollId();

                                    }

                                    // With both schedule flags at 1 the user gets the new role
                                    // dialog and chooses between clocking out to switch role or
                                    // keeping the current one before the chain continues.
                                    if (response.body().getData().getIsSchedulesubscribed() == 1 &&
                                            response.body().getData().getIsPayrollScheduled() == 1) {

                                        ClockOutDilaog(response.body().getData().getUserAccess(),
                                                response.body().getData().getClockInId() == null ? "" : String.valueOf(response.body().getData().getClockInId()),
                                                response.body().getData().getPaymentTypeId(),
                                                response.body().getData().getPrinterIp(),
                                                response.body().getData().getPaxIp(),
                                                response.body().getData().getStartDay(),
                                                response.body().getData().getEndDay(),
                                                response.body().getData().getRoleDetails(), Role_name, Id_permison,
                                                response.body().getData().getPayrollCategoryDetails(),
                                                response.body().getData().getIsSchedulesubscribed());

                                    } else {
                                        // Both branches route the same way: no clock-in id, or
                                        // "0", goes to ClockIn_Dialog and any other id to
                                        // DayIdAndDayStartCheck; only the subscribed branch also
                                        // saves the payroll id and role name.
                                        if (response.body().getData().getIsSchedulesubscribed() == 1) {
                                            // getClockInId is text; Integer.parseInt turns "0"
                                            // into 0, so both null and "0" count as not clocked
                                            // in.
                                            if (response.body().getData().getClockInId() == null || Integer.parseInt(response.body().getData().getClockInId()) == 0) {
                                                Bundle bn = new Bundle();
                                                // The payroll category list travels as a
                                                // Serializable extra; the cast needs the runtime
                                                // list class to implement Serializable or it throws
                                                // ClassCastException.
                                                bn.putSerializable("roleDetails", (Serializable) response.body().getData().getPayrollCategoryDetails());
                                                bn.putString("userRole", Role_name);
                                                bn.putString("access", Id_permison);
                                                appUtils.simpleIntent(MainActivity.this, ClockIn_Dialog.class, bn);
                                            } else {
                                                DayIdAndDayStartCheck(response.body().getData().getStartDay(),
                                                        response.body().getData().getPaymentTypeId(),
                                                        String.valueOf(response.body().getData().getClockInId()));
                                                appUtils.setStringPrefrences(MainActivity.this, constatnts.SH_APPPREF, Id_permison, constatnts.UserRolesId);
                                                appUtils.setStringPrefrences(MainActivity.this, constatnts.SH_APPPREF, Role_name, constatnts.ROLE);

                                            }
                                        } else {
                                            if (response.body().getData().getClockInId() == null || Integer.parseInt(response.body().getData().getClockInId()) == 0) {
                                                Bundle bn = new Bundle();
                                                bn.putSerializable("roleDetails", (Serializable) response.body().getData().getPayrollCategoryDetails());
                                                bn.putString("userRole", Role_name);
                                                bn.putString("access", Id_permison);
                                                appUtils.simpleIntent(MainActivity.this, ClockIn_Dialog.class, bn);
                                            } else {
                                                DayIdAndDayStartCheck(response.body().getData().getStartDay(),
                                                        response.body().getData().getPaymentTypeId(),
                                                        String.valueOf(response.body().getData().getClockInId()));
                                            }
                                        }
                                    }

                                } else {
                                    // Server refused the PIN: it is cleared, the circles emptied
                                    // and the server's message shown so the user can type again.
                                    PIN_no = "";
                                    SetPinCircleImage(PIN_no.length());
                                    appUtils.showToast(MainActivity.this, response.body().getData().getResponseMsg());

                                }
                            } else {
                                PIN_no = "";
                                SetPinCircleImage(PIN_no.length());
                                appUtils.showToast(MainActivity.this, "" + getString(R.string.server_response_broken));
                            }
                        } else {
                            PIN_no = "";
                            SetPinCircleImage(PIN_no.length());
                            appUtils.showToast(MainActivity.this, "" + getString(R.string.server_response_broken));
                        }
                    }
                }

                // A network failure leaves PIN_no at four digits, so further digit keys are
                // ignored until delete is used or enter resends the PIN.
                @Override
                public void onFailure(Call<Login_Response> call, Throwable t) {
                    appUtils.hideProgressbar();
                    appUtils.showToast(MainActivity.this, appUtils.showMessage(MainActivity.this, "" + t.getMessage()));
                }
            });

        } catch (Exception ex) {
            // Reached only if building or enqueuing the request throws; the PIN is cleared so
            // typing can start again.
            PIN_no = "";
            SetPinCircleImage(PIN_no.length());
        }
    }




    /**
     * Shows a non-cancelable full-screen dialog: the close icon continues with the current role
     * through CheckPreviousLogin and the existing clock-in id, and the main button clocks out
     * first through onClockOutApi.
     */
    private void ClockOutDilaog(String userAccess, final String strClockIn, String paymentTypeId, String printerIp, String paxIp,
                                Integer startDay, Integer endDay, List<Login_Response.RoleDetail> roleDetails, String userRole, String access,
                                List<Login_Response.PayrollCategoryDetail> payrollCategoryDetailList, Integer isSubscriptionOver) {
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this, R.style.fullscreendialog);
            LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
            View dialogView = inflater.inflate(R.layout._alert_dialog_title_desc, null);
            //Title on dialog
            TextView txtHeader = dialogView.findViewById(R.id.txtTableEditHeader);
            //Clockout button
            TextView button_Cancel = dialogView.findViewById(R.id.btnUpdateFloor);
            final TextView txtDescription = dialogView.findViewById(R.id.txtDescription);
            //Dismiss button, hidden
            final TextView button_delete = dialogView.findViewById(R.id.btnDismissFloor);
            final ImageView close_img_titledesc = dialogView.findViewById(R.id.close_img_titledesc);
            builder.setView(dialogView);
            final androidx.appcompat.app.AlertDialog alertDialog = builder.create();
            // Only the close icon and the Clockout button remain visible as actions; the
            // description text is shown.
            button_delete.setVisibility(View.GONE);
            txtDescription.setVisibility(View.VISIBLE);
            txtHeader.setText("NEW ROLE FOUND.");
            txtDescription.setText("Scheduler have set a new role for you." +
                    "Kindly click on Clockout  to switch your role or click on cross button to continue with your same role.");
            close_img_titledesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All arguments pass through unchanged, so the rest of the chain gets the same
                    // login values as before the dialog.
                    CheckPreviousLogin(userAccess, strClockIn, paymentTypeId, printerIp, paxIp,
                            startDay, endDay, roleDetails, userRole, access, payrollCategoryDetailList, isSubscriptionOver);
                    alertDialog.dismiss();
                }
            });
            button_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            button_Cancel.setText("Clockout");
            button_Cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception from starting the clock-out call is printed and the dialog
                    // still closes.
                    try {
                        onClockOutApi(userAccess, strClockIn, paymentTypeId, printerIp, paxIp,
                                startDay, endDay, roleDetails, userRole, access, payrollCategoryDetailList, isSubscriptionOver);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    alertDialog.dismiss();
                }
            });
            // Builder and dialog are both set non-cancelable, so back and outside taps do not
            // dismiss it and one of the two actions must be chosen.
            builder.setCancelable(false);
            alertDialog.setCancelable(false);
            alertDialog.show();
        } catch (Exception ex) {

        }


    }

    /**
     * Clocks out the given clock-in id, then continues the login chain with an empty clock-in id
     * so RegistringFcmToken later routes to ClockIn_Dialog to pick a role.
     */
    public void onClockOutApi(String userAccess, String strClockIn, String paymentTypeId, String printerIp, String paxIp,
                              Integer startDay, Integer endDay, List<Login_Response.RoleDetail> roleDetails, String userRole, String access,
                              List<Login_Response.PayrollCategoryDetail> payrollCategoryDetailList, Integer isSubscriptionOver) {
        try {
            appUtils.showProgressbar(this);
            Call<ClockIn_response> call = ApiService.buildService(this).onClockOut(accessToken, strClockIn);
            call.enqueue(new Callback<ClockIn_response>() {
                @Override
                public void onResponse(Call<ClockIn_response> call, Response<ClockIn_response> response) {
                    appUtils.hideProgressbar();
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(MainActivity.this, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(MainActivity.this, MainActivity.class, Bundle.EMPTY);
                    } else {
                        if (response.body() != null) {
                            if (response.body().getInfo().getCode() == 200) {
                                // An empty strClockIn, not the old id, is passed on;
                                // TextUtils.isEmpty later routes to ClockIn_Dialog instead of
                                // DayIdAndDayStartCheck.
                                CheckPreviousLogin(userAccess, "", paymentTypeId, printerIp, paxIp,
                                        startDay, endDay, roleDetails, userRole, access, payrollCategoryDetailList, isSubscriptionOver);
                            } else {
                                // A non-200 reply stops the chain here with the server's message.
                                appUtils.showToast(MainActivity.this, response.body().getData().getResponseMsg());
                            }
                        } else {
                            appUtils.showToast(MainActivity.this, "" + response.message());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ClockIn_response> call, Throwable t) {
                    appUtils.hideProgressbar();
                    appUtils.showToast(MainActivity.this, appUtils.showMessage(MainActivity.this, "" + t.getMessage()));
                }
            });
        } catch (Exception e) {
            // Reached only when creating or enqueuing the call throws; the progress bar shown
            // above is hidden again.
            e.getMessage();
            appUtils.hideProgressbar();
        }
    }

    /**
     * First press shows a hint and arms the flag for 2000 ms; a second press inside that time
     * shows the exit dialog, whose Yes finishes this activity and those below it in the task with
     * the same affinity through finishAffinity.
     */
    public void onTwiceClick() {
        if (doubleBackToExitPressedOnce) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            AlertDialog alert11 = builder.create();
            alert11.setTitle("Alert");
            alert11.setMessage("Are you sure want to Exit?");
            alert11.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                }
            });
            alert11.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finishAffinity();
                }
            });
            alert11.show();
            // Returns without posting another timer; the runnable from the first press still
            // clears the flag when it fires.
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        appUtils.showToast(this, "" + getString(R.string.Please_click_back_again_to_exit));
        // new Handler() here is bound to the main looper, so the flag is cleared on the same
        // thread that reads it in onBackPressed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }


    /**
     * Asks the server about a previous login for the current token and, when the reply carries
     * data, continues to FCMRegistration with the same arguments.
     */
    private void CheckPreviousLogin(String userAccess, String strClockIn, String paymentTypeId,
                                    String printerIp, String paxIp, Integer startDay, Integer endDay,
                                    List<Login_Response.RoleDetail> roleDetails, String userRole, String access,
                                    List<Login_Response.PayrollCategoryDetail> payrollCategoryDetailList,
                                    Integer isSubscriptionOver) {


        try {
            // A clock-in id of "0" becomes an empty string so later TextUtils.isEmpty checks treat
            // it as no clock-in; e.g. "0" turns into "" and RegistringFcmToken routes to
            // ClockIn_Dialog.
            if (strClockIn.equalsIgnoreCase("0")) {
                strClockIn = "";

            }

            appUtils.showProgressbar(this);
            Call<CheckPreviousLoginResponse> call = ApiService.buildService(this).checkPreviousLogin(accessToken);
            // Copied into an effectively final local because strClockIn is reassigned above and
            // the anonymous callback can only capture effectively final variables.
            String finalStrClockIn = strClockIn;
            call.enqueue(new Callback<CheckPreviousLoginResponse>() {
                @Override
                public void onResponse(Call<CheckPreviousLoginResponse> call, Response<CheckPreviousLoginResponse> response) {

                    appUtils.hideProgressbar();
                    if (response.code() == 401) {
                        appUtils.removeAllPrefrences(MainActivity.this, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(MainActivity.this, MainActivity.class, Bundle.EMPTY);
                    } else {
                        if (response.body() != null) {
                            // Null data is treated as a broken response and ends the chain with a
                            // toast.
                            if (response.body().getData() == null) {
                                appUtils.showToast(MainActivity.this, "" + getString(R.string.server_response_broken));
                            } else {

                                FCMRegistration(userAccess, finalStrClockIn, paymentTypeId, printerIp, paxIp,
                                        startDay, endDay, roleDetails, userRole, access, payrollCategoryDetailList, isSubscriptionOver);
                            }

                        } else {
                            appUtils.showToast(MainActivity.this, "" + getString(R.string.server_response_broken));
                        }
                    }
                }

                @Override
                public void onFailure(Call<CheckPreviousLoginResponse> call, Throwable t) {
                    appUtils.hideProgressbar();
                    appUtils.showToast(MainActivity.this, appUtils.showMessage(MainActivity.this, "" + t.getMessage()));
                }
            });
        } catch (Exception ex) {
        }
    }

    /**
     * Fetches the ticket data of one order with the stored token, drops items on hold, and starts
     * one IO-thread print group for each non-empty item list whose printer address preference is
     * set.
     */
    private void onPrinterDetailsApi(String OrderId) {
        try {
            // The token is read from preferences rather than from the accessToken field.
            String StrAccesstoken = appUtils.getStringPrefrences(MainActivity.this, constatnts.SH_APPPREF, constatnts.Access_Token);
            Call<FCMOloResponse> call = ApiService.buildService(this).getPrintDetailsById(StrAccesstoken, OrderId);
            call.enqueue(new Callback<FCMOloResponse>() {
                @Override
                public void onResponse(Call<FCMOloResponse> call, Response<FCMOloResponse> response) {
                    appUtils.hideProgressbar();
                    // Here 401 only shows the HTTP message; no silent login or retry follows,
                    // unlike the order list and status calls.
                    if (response.code() == 401) {
                        appUtils.showToast(MainActivity.this, "" + response.message());
                    } else {
                        if (response.body() != null) {
                            if (response.body().getData() != null) {
                                if (response.body().getInfo().getCode() == 200) {
                                    // While any print group still runs, the order id is queued and
                                    // the data just received is dropped; onPrintJobDone fetches it
                                    // again later, so running jobs keep reading their own order's
                                    // fields.
                                    if (printJobsRunning > 0) {
                                        pendingPrintOrders.add(OrderId);
                                        return;
                                    }
                                    // These fields feed the date line, table line and check number
                                    // of every ticket built for this order.
                                    strSaveTransactionDate = appUtils.setDateFormat(response.body().getData().getOrderDate(), context, constatnts);
                                    strTimeOnly = appUtils.setOnlyTime(response.body().getData().getOrderDate(), context, constatnts);
                                    strSaveTransactiontableNo = response.body().getData().getTableNo();
                                    strSaveCheckNo = response.body().getData().getCheckNo();
                                    // Each field now refers to the response's own list object, so
                                    // the removals below act on that object.
                                    barItemNewItemArrayList = response.body().getData().getKitchenAndBarResponse().getBarItem();
                                    kitchenHotPrinterArrayList = response.body().getData().getKitchenAndBarResponse().getKitchenHotItem();
                                    kitchenColdPrinterArrayList = response.body().getData().getKitchenAndBarResponse().getKitchenColdItem();
                                    miscPrinterArrayList = response.body().getData().getKitchenAndBarResponse().getMiscItem();

                                    // items on hold are not printed
                                    for (int i = barItemNewItemArrayList.size() - 1; i >= 0; i--) {

                                        if (barItemNewItemArrayList.get(i).getOnHold() == 1) {
                                            barItemNewItemArrayList.remove(i);

                                        }


                                    }
                                    // Iterating from the end keeps remove from shifting items not
                                    // yet checked; e.g. [A on hold, B, C on hold] ends as [B]:
                                    // index 2 removes C, index 1 keeps B, index 0 removes A.
                                    for (int j = kitchenHotPrinterArrayList.size() - 1; j >= 0; j--) {


                                        if (kitchenHotPrinterArrayList.get(j).getOnHold() == 1) {
                                            kitchenHotPrinterArrayList.remove(j);

                                        }

                                    }
                                    for (int j = kitchenColdPrinterArrayList.size() - 1; j >= 0; j--) {


                                        if (kitchenColdPrinterArrayList.get(j).getOnHold() == 1) {
                                            kitchenColdPrinterArrayList.remove(j);

                                        }

                                    }

                                    for (int k = miscPrinterArrayList.size() - 1; k >= 0; k--) {


                                        if (miscPrinterArrayList.get(k).getOnHold() == 1) {
                                            miscPrinterArrayList.remove(k);

                                        }

                                    }
                                    // A group starts only when its list has items and its printer
                                    // address preference is non-empty; otherwise printJobsRunning
                                    // is not raised for it.
                                    if (kitchenHotPrinterArrayList != null && kitchenHotPrinterArrayList.size() > 0) {

                                        String BarprinterIpaddress = appUtils.getStringPrefrences(context,
                                                constatnts.SH_APPPREFSOCKETDATA, constatnts.HOTKITCHNPRINTERIPADDRESS);
                                        if (BarprinterIpaddress != null && !BarprinterIpaddress.equalsIgnoreCase("")) {
                                            // Counted before subscribing; every increment happens
                                            // in this callback on the main thread and doFinally is
                                            // observed on the main thread, so no group's end can
                                            // bring the count to 0 before all groups of this order
                                            // are counted.
                                            printJobsRunning++;
                                            // fromCallable runs the whole build, connect and send
                                            // on an IO thread; the emitted false is ignored and
                                            // only isHotKitchen keeps the outcome.
                                            Observable.fromCallable(() -> {
                                                isHotKitchen = runHotKitchenPrinter();
                                                return false;
                                            })
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .doFinally(MainActivity.this::onPrintJobDone)
                                                    .subscribe(result -> {

                                                    });

                                        }

                                    }


                                    if (barItemNewItemArrayList != null && barItemNewItemArrayList.size() > 0) {
                                        String BarprinterIpaddress = appUtils.getStringPrefrences(context,
                                                constatnts.SH_APPPREFSOCKETDATA, constatnts.BARPRINTERIPADDRESS);
                                        if (BarprinterIpaddress != null && !BarprinterIpaddress.equalsIgnoreCase("")) {
                                            printJobsRunning++;
                                            Observable.fromCallable(() -> {
                                                // The bar group runs runPrintReceiptSequence with
                                                // type "1", which builds the bar ticket from
                                                // barItemNewItemArrayList.
                                                isBarprinter = runPrintReceiptSequence("1");
                                                return false;
                                            })
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .doFinally(MainActivity.this::onPrintJobDone)
                                                    .subscribe(result -> {

                                                    });

                                        }
                                    }

                                    if (kitchenColdPrinterArrayList != null && kitchenColdPrinterArrayList.size() > 0) {

                                        String ColdkitchenPrinterIpaddress = appUtils.getStringPrefrences(context,
                                                constatnts.SH_APPPREFSOCKETDATA, constatnts.COLDKITCHNPRINTERIPADDRESS);
                                        if (ColdkitchenPrinterIpaddress != null && !ColdkitchenPrinterIpaddress.equalsIgnoreCase("")) {
                                            printJobsRunning++;
                                            Observable.fromCallable(() -> {
                                                isColdKitchen = runColdKitchenPrinter();
                                                return false;
                                            })
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .doFinally(MainActivity.this::onPrintJobDone)
                                                    .subscribe(result -> {

                                                    });

                                        }
                                    }

                                    if (miscPrinterArrayList != null && miscPrinterArrayList.size() > 0) {

                                        // The local named ColdkitchenPrinterIpaddress holds the
                                        // misc printer address in this block.
                                        String ColdkitchenPrinterIpaddress = appUtils.getStringPrefrences(context,
                                                constatnts.SH_APPPREFSOCKETDATA, constatnts.MISCELLANEOUSPRINTERIPADDRESS);
                                        if (ColdkitchenPrinterIpaddress != null && !ColdkitchenPrinterIpaddress.equalsIgnoreCase("")) {
                                            printJobsRunning++;
                                            Observable.fromCallable(() -> {
                                                runMiscKitchenPrinter();
                                                return false;
                                            })
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .doFinally(MainActivity.this::onPrintJobDone)
                                                    .subscribe(result -> {

                                                    });

                                        }
                                    }


                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<FCMOloResponse> call, Throwable t) {
                    // A failed request only shows a toast; no group starts and printJobsRunning is
                    // unchanged.
                    appUtils.showToast(MainActivity.this, appUtils.showMessage(MainActivity.this, "" + t.getMessage()));
                }
            });
        } catch (Exception ex) {
        }
    }


    /**
     * Main thread, when a print group ends: once none is left, the next waiting order is fetched.
     */
    private void onPrintJobDone() {
        // Example: hot and bar groups running gives 2; order B arrives and is queued; hot ends,
        // count 1; bar ends, count 0 and B is fetched. One queued id is fetched each time the
        // count reaches 0.
        if (--printJobsRunning == 0 && !pendingPrintOrders.isEmpty()) {
            onPrinterDetailsApi(pendingPrintOrders.poll());
        }
    }

    /**
     * Gets the Firebase instance ID asynchronously, stores its token in tokenFCM, then calls
     * RegistringFcmToken with the arguments unchanged; a failed task or an empty token ends the
     * chain with a toast asking to retry.
     */
    private void FCMRegistration(String userAccess, String strClockIn, String paymentTypeId, String printerIp, String paxIp,
                                 Integer startDay, Integer endDay, List<Login_Response.RoleDetail> roleDetails, String userRole, String access,
                                 List<Login_Response.PayrollCategoryDetail> payrollCategoryDetailList, Integer isSubscriptionOver) {
        try {
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete(@NonNull Task<InstanceIdResult> task) {
                            if (!task.isSuccessful()) {
                                Log.w("fcmFailedToken", "getInstanceId failed", task.getException());
                                appUtils.showToast(MainActivity.this, "Problem in generating Fcm token because of internet conflict. Please retry.");
                                return;
                            }
                            // Get new Instance ID token
                            tokenFCM = Objects.requireNonNull(task.getResult()).getToken();
                            if (tokenFCM != null && !tokenFCM.equalsIgnoreCase("")) {
                                RegistringFcmToken(userAccess, strClockIn, paymentTypeId, printerIp, paxIp,
                                        startDay, endDay, roleDetails, userRole, access, payrollCategoryDetailList, isSubscriptionOver);
                            } else {
                                appUtils.showToast(MainActivity.this, "Problem in generating Fcm token because" +
                                        " of internet conflict. Please retry.");

                            }
                        }
                    });
        } catch (Exception ex) {
        }
    }


    /**
     * Sends tokenFCM for the current accessToken, then routes the user; the routing is the same
     * whether the info code is 200 or not, as long as the body and its data exist.
     */
    private void RegistringFcmToken(String userAccess, String strClockIn, String paymentTypeId, String printerIp, String paxIp,
                                    Integer startDay, Integer endDay, List<Login_Response.RoleDetail> roleDetails, String userRole, String access,
                                    List<Login_Response.PayrollCategoryDetail> payrollCategoryDetailList, Integer isSubscriptionOver) {
        appUtils.showProgressbar(this);
        Call<FcmRegistrationResponse> call = ApiService.buildService(this).FcmRegistration(accessToken, tokenFCM, "1");
        call.enqueue(new Callback<FcmRegistrationResponse>() {
            @Override
            public void onResponse(Call<FcmRegistrationResponse> call, Response<FcmRegistrationResponse> response) {
                appUtils.hideProgressbar();
                if (response.code() == 401) {
                    appUtils.removeAllPrefrences(MainActivity.this, constatnts.SH_APPPREF);
                    appUtils.simpleIntentFinish(MainActivity.this, MainActivity.class, Bundle.EMPTY);
                } else {
                    if (response.body() != null) {
                        if (response.body().getData() != null) {
                            if (response.body().getInfo().getCode() == 200) {
                                // isSubscriptionOver carries the schedule subscription flag from
                                // the login response; when it is 1 the role id and name are saved
                                // after DayIdAndDayStartCheck runs.
                                if (isSubscriptionOver == 1) {
                                    // Empty clock-in means the user has to clock in, so
                                    // ClockIn_Dialog gets the payroll categories, role name and
                                    // payroll id; strClockIn is empty after a clock-out or when
                                    // the server sent "0".
                                    if (TextUtils.isEmpty(strClockIn)) {
                                        Bundle bn = new Bundle();
                                        bn.putSerializable("roleDetails", (Serializable) payrollCategoryDetailList);
                                        bn.putString("userRole", userRole);
                                        bn.putString("access", access);
                                        appUtils.simpleIntent(MainActivity.this, ClockIn_Dialog.class, bn);

                                    } else {
                                        DayIdAndDayStartCheck(startDay, paymentTypeId, strClockIn);
                                        appUtils.setStringPrefrences(MainActivity.this, constatnts.SH_APPPREF, access, constatnts.UserRolesId);
                                        appUtils.setStringPrefrences(MainActivity.this, constatnts.SH_APPPREF, userRole, constatnts.ROLE);
                                    }
                                } else {
                                    if (TextUtils.isEmpty(strClockIn)) {
                                        Bundle bn = new Bundle();
                                        bn.putSerializable("roleDetails", (Serializable) payrollCategoryDetailList);
                                        bn.putString("userRole", userRole);
                                        bn.putString("access", access);
                                        appUtils.simpleIntent(MainActivity.this, ClockIn_Dialog.class, bn);
                                    } else {
                                        DayIdAndDayStartCheck(startDay, paymentTypeId, strClockIn);
                                    }
                                }
                            } else {
                                // A non-200 reply still routes the user with the same rules as the
                                // success branch.
                                if (isSubscriptionOver == 1) {
                                    if (TextUtils.isEmpty(strClockIn)) {
                                        Bundle bn = new Bundle();
                                        bn.putSerializable("roleDetails", (Serializable) payrollCategoryDetailList);
                                        bn.putString("userRole", userRole);
                                        bn.putString("access", access);
                                        appUtils.simpleIntent(MainActivity.this, ClockIn_Dialog.class, bn);
                                    } else {
                                        DayIdAndDayStartCheck(startDay, paymentTypeId, strClockIn);
                                        appUtils.setStringPrefrences(MainActivity.this, constatnts.SH_APPPREF, access, constatnts.UserRolesId);
                                        appUtils.setStringPrefrences(MainActivity.this, constatnts.SH_APPPREF, userRole, constatnts.ROLE);
                                    }
                                } else {
                                    if (TextUtils.isEmpty(strClockIn)) {
                                        Bundle bn = new Bundle();
                                        bn.putSerializable("roleDetails", (Serializable) payrollCategoryDetailList);
                                        bn.putString("userRole", userRole);
                                        bn.putString("access", access);
                                        appUtils.simpleIntent(MainActivity.this, ClockIn_Dialog.class, bn);
                                    } else {
                                        DayIdAndDayStartCheck(startDay, paymentTypeId, strClockIn);
                                    }
                                }
                            }
                        } else {
                            // Null data or a null body ends the chain with the broken response
                            // toast.
                            appUtils.showToast(MainActivity.this, "" + getString(R.string.server_response_broken));
                        }

                    } else {
                        appUtils.showToast(MainActivity.this, "" + getString(R.string.server_response_broken));
                    }
                }
            }

            @Override
            public void onFailure(Call<FcmRegistrationResponse> call, Throwable t) {
                appUtils.hideProgressbar();
                appUtils.showToast(MainActivity.this, appUtils.showMessage(MainActivity.this, "" + t.getMessage()));
            }
        });
    }


    /**
     * Saves the clock-in id, then routes to DashBoard_activity when the stored DAY_ID is non-zero;
     * with DAY_ID 0 it routes to Payment_mode_activity only if startDay is 1, else only shows a
     * toast. Example: DAY_ID "0" and startDay 1 goes to Payment_mode_activity; DAY_ID "5" goes to
     * the dashboard whatever startDay is.
     */
    private void DayIdAndDayStartCheck(Integer startDay, String paymentTypeId, String strClockIn) {
        appUtils.setStringPrefrences(MainActivity.this, constatnts.SH_APPPREF, strClockIn, constatnts.CLOCKIN);

        // DAY_ID was saved by LoginApi as text, so it is parsed back here; text that is not a
        // number makes parseInt throw NumberFormatException.
        if (Integer.parseInt(appUtils.getStringPrefrences(MainActivity.this, constatnts.SH_APPPREFSOCKETDATA, constatnts.DAY_ID)) == 0) {

            if (startDay == 1) {
                appUtils.simpleIntentFinish(MainActivity.this, Payment_mode_activity.class, Bundle.EMPTY);
            } else {
                appUtils.showToast(MainActivity.this, "Day not started yet");
            }
        } else {
            appUtils.simpleIntentFinishLogin(MainActivity.this, DashBoard_activity.class, Bundle.EMPTY);
        }
    }

    /**
     * Adapter callback for a status tap; position is the row index later used to update
     * transactionList and redraw that row.
     */
    @Override
    public void onOnlineOrderStatusClick(String orderId, int status, int position) {
        onOrderStatusChanged(orderId, status, position);
    }

    /**
     * Reprint request from a row: fetches the order's print data again and prints it through the
     * same queue-aware path.
     */
    @Override
    public void onOnlineResendPrint(String orderId) {
        onPrinterDetailsApi(orderId);
    }


    /**
     * Requests one page of online orders from the start-day date to today, appends them to
     * transactionList and rebuilds the list adapter.
     */
    private void GetTransactionDataApi(int start, int end) {
        try {
            String POSStartDay = appUtils.getStringPrefrences(this, constatnts.SH_APPPREF, constatnts.POSStartDay);
            String POSEndDay = appUtils.getStringPrefrences(this, constatnts.SH_APPPREF, constatnts.POSEndDay);
            String StrSetstartDate = appUtils.getStringPrefrences(this, constatnts.SH_APPPREFSOCKETDATA, constatnts.STARTDAYDate);
            // The stored start day time is reduced to a date without time for the request's start
            // date.
            StrSetstartDate = appUtils.setDateFormatwithouttime(StrSetstartDate);

            Date c = Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            // Today's date in yyyy-MM-dd form is the end of the requested range.
            String formattedDate = df.format(c);


            String status = "0";
            String StartDayStatus = "1";
            String EndDAyStatus = "1";
            // status is "1" only when both day preferences equal "1" ignoring case; e.g.
            // POSStartDay "1" with POSEndDay "0" sends "0".
            if (POSStartDay.equalsIgnoreCase(StartDayStatus) && POSEndDay.equalsIgnoreCase(EndDAyStatus))
                status = "1";
            else
                status = "0";

            // Paging goes in a JSON string; for start 0 and end 25 it is
            // {"start":0,"limit":25,"moduleType":"3"}, so end is sent as a page size, not as a
            // last index.
            JsonObject obj = new JsonObject();
            obj.addProperty("start", start);
            obj.addProperty("limit", (end));
            obj.addProperty("moduleType", "3");

            Log.d("startlimit", obj.toString());
            progressBar.setVisibility(View.VISIBLE);
            Call<Transaction_Response> call = ApiService.buildService(this).getTransactionData(accessToken, StrSetstartDate, formattedDate, status, obj.toString());
            call.enqueue(new Callback<Transaction_Response>() {
                @Override
                public void onResponse(Call<Transaction_Response> call, Response<Transaction_Response> response) {
                    progressBar.setVisibility(View.INVISIBLE);
                    if (response.code() == 401) {
                        // 401 triggers a silent re-login that calls this method again with 0 and
                        // 25; the list keeps what it held, since nothing is added on this path.
                        silentLoginApi(true, "", 0, 0);
                    } else {
                        if (response.body() != null) {
                            // getCode returns a reference type here, so equals(200) compares boxed
                            // values rather than using ==.
                            if (response.body().getResponse().getInfo().getCode().equals(200)) {
                                txt_no_data.setVisibility(View.GONE);

                                // Appends rather than replaces, so callers wanting a fresh list
                                // clear transactionList first, as the bottom sheet callback does.
                                transactionList.addAll(response.body().getResponse().getData());
                                SetTransactionData(transactionList);
                            } else {
                                // On a non-200 reply the no data text appears only when nothing is
                                // listed yet; rows loaded earlier stay.
                                if (transactionList.isEmpty()) {
                                    txt_no_data.setVisibility(View.VISIBLE);

                                }
                            }
                        } else {
                            if (transactionList.isEmpty()) {
                                txt_no_data.setVisibility(View.VISIBLE);

                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<Transaction_Response> call, Throwable t) {
                    progressBar.setVisibility(View.INVISIBLE);
                    appUtils.hideProgressbar();
                    // A network failure empties the list and the adapter, then shows the no data
                    // text.
                    transactionList.clear();
                    SetTransactionData(transactionList);
                    if (transactionList.isEmpty()) {
                        txt_no_data.setVisibility(View.VISIBLE);

                    }
                }
            });

        } catch (Exception ex) {
            String exe_msg = ex.getMessage();
        }
    }

    /*SET TRANSACTION DATA PER PAGE*/
    private void SetTransactionData(List<Datum> transactionList) {
        try {
            // A new adapter and layout manager are made on every call, all backed by the one
            // transactionList; transaction_adapter must refer to the current one because
            // onOrderStatusChanged notifies it.
            transaction_adapter = new OnlineOrderingAdapter(this, transactionList, this);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mRecyclerviewOnlineOrders.setLayoutManager(mLayoutManager);
            mRecyclerviewOnlineOrders.setAdapter(transaction_adapter);
        } catch (Exception e) {

        }
    }

    /**
     * Logs in again with the stored PIN, UUID, location and tenant key, saves the new token and
     * start day time, then repeats the call that got 401: the order list when fromOrderList is
     * true, else the status update with orderId, status and position.
     */
    public void silentLoginApi(boolean fromOrderList, String orderId, int status, int position) {
        try {
            Map<String, String> obj = new HashMap<>();
            // Uses the PIN saved by LoginApi; unlike LoginApi, no fcmToken or deviceType is sent
            // and no progress bar is shown.
            obj.put("posPassword", appUtils.getStringPrefrences(this, constatnts.SH_APPPREF, constatnts.POSPASSWORD));
            obj.put("UUID", appUtils.getStringPrefrences(this, constatnts.SH_APPPREF, constatnts.UUID));
            obj.put("locationId", appUtils.getStringPrefrences(this, constatnts.SH_APPPREFSOCKETDATA, constatnts.LocationId));
            obj.put("tenantKey", appUtils.getStringPrefrences(this, constatnts.SH_APPPREFSOCKETDATA, constatnts.TENANTKEY));
            Call<Login_Response> call = ApiService.buildService(this).getLoginDetails(obj);
            call.enqueue(new Callback<Login_Response>() {
                @Override
                public void onResponse(Call<Login_Response> call, Response<Login_Response> response) {
                    if (response.code() == 401) {
                        // A 401 here means the stored credentials were refused, so SH_APPPREF is
                        // cleared and MainActivity passed to simpleIntentFinish.
                        appUtils.removeAllPrefrences(MainActivity.this, constatnts.SH_APPPREF);
                        appUtils.simpleIntentFinish(MainActivity.this, MainActivity.class, Bundle.EMPTY);
                    } else {
                        if (response.body() != null) {
                            if (response.body().getData() != null) {
                                if (response.body().getInfo().getCode() == 200) {
                                    appUtils.setStringPrefrences(MainActivity.this, constatnts.SH_APPPREF, String.valueOf(response.body().getData().getAccessToken()), constatnts.Access_Token);
                                    appUtils.setStringPrefrences(MainActivity.this, constatnts.SH_APPPREFSOCKETDATA, String.valueOf(response.body().getData().getStartDayTime()), constatnts.STARTDAYDate);
                                    accessToken = String.valueOf(response.body().getData().getAccessToken());
                                    // Retries once per successful silent login; if the retried
                                    // call gets 401 again, it starts another silent login.
                                    if (fromOrderList) {
                                        GetTransactionDataApi(0, 25);
                                    } else {
                                        onOrderStatusChanged(orderId, status, position);
                                    }
                                } else {
                                    appUtils.showToast(MainActivity.this, response.body().getData().getResponseMsg());
                                }
                            } else {
                                appUtils.showToast(MainActivity.this, "" + getString(R.string.server_response_broken));
                            }

                        } else {
                            appUtils.showToast(MainActivity.this, "" + getString(R.string.server_response_broken));
                        }
                    }
                }

                @Override
                public void onFailure(Call<Login_Response> call, Throwable t) {
                    appUtils.showToast(MainActivity.this, appUtils.showMessage(MainActivity.this, "" + t.getMessage()));
                }
            });
        } catch (Exception ex) {
            String exception = ex.getLocalizedMessage();

        }
    }


    /**
     * Posts the new status for one order; on 200 it updates that row in place and prints the
     * order's tickets through onPrinterDetailsApi.
     */
    private void onOrderStatusChanged(String orderId, int status, int position) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("orderId", orderId);
            map.put("orderStatus", String.valueOf(status));
            appUtils.showProgressbar(this);
            Call<TransactionVoid_response> call = ApiService.buildService(this).updateOrderStatus(accessToken, map);
            call.enqueue(new Callback<TransactionVoid_response>() {
                @Override
                public void onResponse(Call<TransactionVoid_response> call, Response<TransactionVoid_response> response) {
                    appUtils.hideProgressbar();
                    if (response.code() == 401) {
                        // token expired: log in again silently and retry
                        silentLoginApi(false, orderId, status, position);
                    } else {

                        if (response.body() != null) {
                            if (response.body().getInfo().getCode().equals(200)) {
                                appUtils.showToast(MainActivity.this, response.body().getData().getResponseMsg());
                                // The row is updated locally rather than reloading the list, and
                                // only that row is redrawn.
                                transactionList.get(position).setOrderStatus(status);
                                transaction_adapter.notifyItemChanged(position);
                                // Printing starts only after the server has accepted the status
                                // change.
                                onPrinterDetailsApi(orderId);

                            } else {
                                appUtils.showToast(MainActivity.this, response.body().getData().getResponseMsg());
                            }
                        } else {
                            appUtils.showToast(MainActivity.this, getString(R.string.server_response_broken));

                        }
                    }
                }

                @Override
                public void onFailure(Call<TransactionVoid_response> call, Throwable t) {
                    appUtils.hideProgressbar();
                    appUtils.showToast(MainActivity.this, appUtils.showMessage(MainActivity.this, "" + t.getMessage()));

                }
            });
        } catch (Exception e) {
            // Reached only if building or enqueuing the request throws.
            appUtils.hideProgressbar();
            appUtils.showToast(this, (appUtils.showMessage(this, "" + e.getMessage())));
        }
    }

    /**
     * Ends the transaction and disconnects in separate try blocks, so a failing endTransaction
     * still lets disconnect run; each failure shows its message, then the buffer and listener are
     * cleared.
     */
    private void disconnectPrinter(Printer printer) {
        if (printer == null) {
            return;
        }
        try {
            printer.endTransaction();
        } catch (final Exception e) {
            appUtils.showToast(context, e.getMessage());

        }
        try {
            printer.disconnect();
        } catch (final Exception e) {
            appUtils.showToast(context, e.getMessage());
        }
        finalizeObject(printer);
    }

    /**
     * Creates the bar Printer in the static mPrinter and registers this activity for job results;
     * a failure shows the exception and returns false so runPrintReceiptSequence stops.
     */
    private  boolean initializeObject(String printerType) {
        try {
            // printer series TM-U220, language model ANK
            mPrinter = new Printer(Printer.TM_U220, Printer.MODEL_ANK, context);
        } catch (Exception e) {
            ShowMsg.showException(e, "Printer", context);
            return false;
        }
        mPrinter.setReceiveEventListener(this);
        return true;
    }

    /**
     * Clears the queued commands and detaches the listener; the passed printer reference and
     * mPrinter are left in place.
     */
    private void finalizeObject(Printer printer) {
        if (printer == null) {
            return;
        }
        printer.clearCommandBuffer();
        printer.setReceiveEventListener(null);

    }

    /**
     * Printable means a status exists, the connection is up and the printer is online; cover open,
     * paper end and other errors do not make it false.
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
     * Concatenates one resource text per fault found, in a fixed order with nothing added between
     * them; e.g. offline plus cover open gives the offline text directly followed by the cover
     * open text. Returns an empty string when no check matches.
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
        // A mechanical or autocutter error adds two texts: the error and the recover hint.
        if (status.getErrorStatus() == Printer.MECHANICAL_ERR || status.getErrorStatus() == Printer.AUTOCUTTER_ERR) {
            msg += getString(R.string.handlingmsg_err_autocutter);
            msg += getString(R.string.handlingmsg_err_need_recover);
        }
        if (status.getErrorStatus() == Printer.UNRECOVER_ERR) {
            msg += getString(R.string.handlingmsg_err_unrecover);
        }
        // Auto-recover errors are broken down only when getErrorStatus is AUTORECOVER_ERR; each
        // overheat case adds the overheat text followed by the part text.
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

    /*
     * printer Call backs
     * */
    @Override
    public void onPtrReceive(final Printer printerObj, final int code, final PrinterStatusInfo status, final String printJobId) {
        // Called by the ePOS2 library when a sent job ends; warnings from the final status are
        // shown, then the printer that finished is disconnected on a new thread so this callback
        // returns without waiting for the disconnect.
        dispPrinterWarnings(status);

        new Thread(new Runnable() {
            @Override
            public void run() {
                disconnectPrinter(printerObj);
            }
        }).start();

    }
    /**
     * Clears and nulls the hot, cold and bar printer objects; mKitchenMiscPrinter is not included.
     * A NullPointerException partway is swallowed, leaving the later printers as they were.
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
        }catch (NullPointerException e)
        {

        }


    }

    /**
     * Runs the bar steps in order: create the object, build the ticket, connect and send; the
     * first failing step finalizes mPrinter and returns false. For a type other than "1" the build
     * step is skipped.
     */
    private boolean runPrintReceiptSequence(String printerType) {
        if (!initializeObject(printerType)) {
            return false;
        }
        if (printerType.equalsIgnoreCase("1")) {
            if (!createBarData()) {
                finalizeObject(mPrinter);
                return false;
            }
        }

        if (!printData(printerType)) {
            finalizeObject(mPrinter);
            return false;
        }
        return true;
    }


    //COLD KITCHEN PRINTER

    private boolean runColdKitchenPrinter() {
        // Same three steps as the bar run, for the cold printer; a failure after creation calls
        // finalizeColdKitchenObject, which also nulls mKitchenColdPrinter.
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
     * Creates the cold kitchen Printer and registers this activity as its listener; unlike the bar
     * and misc versions, a failure returns false without a message.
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
     * Clears buffer and listener and nulls the field, so a later printColdKitchenData returns
     * false at its null check.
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
     * Connects to the cold printer address from the socket data preferences with "TCP:" put in
     * front, then opens a transaction; after a true return the transaction stays open until
     * disconnectPrinter ends it when onPtrReceive reports the job.
     */
    private boolean connectColdKitchenPrinter() {
        boolean isBeginTransaction = false;

        if (mKitchenColdPrinter == null) {
            return false;
        }


        try {
            String BarprinterIpaddress = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.COLDKITCHNPRINTERIPADDRESS);
            mKitchenColdPrinter.connect("TCP:" + BarprinterIpaddress,
                    Printer.PARAM_DEFAULT);
        } catch (Exception e) {
            return false;
        }

        try {
            mKitchenColdPrinter.beginTransaction();

            isBeginTransaction = true;
        } catch (Exception e) {
        }

        // Without a transaction the connection is dropped and false returned; a failing disconnect
        // also returns false.
        if (isBeginTransaction == false) {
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
     * Hot kitchen counterpart of runColdKitchenPrinter, working on mKitchenHotPrinter and
     * kitchenHotPrinterArrayList.
     */
    private boolean runHotKitchenPrinter() {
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

    /**
     * Creates the hot kitchen Printer and registers this activity as its receive listener; a
     * failure returns false without a message.
     */
    private boolean initializeHotKitchenObject() {
        try {
            mKitchenHotPrinter = new Printer(Printer.TM_U220, Printer.MODEL_ANK, context);
        } catch (Exception e) {
            return false;
        }
        mKitchenHotPrinter.setReceiveEventListener(this);
        return true;
    }


    private void finalizeHotKitchenObject() {
        if (mKitchenHotPrinter == null) {
            return;
        }
        mKitchenHotPrinter.clearCommandBuffer();
        mKitchenHotPrinter.setReceiveEventListener(null);
        mKitchenHotPrinter = null;
    }

    /**
     * Hot kitchen counterpart of connectColdKitchenPrinter, reading HOTKITCHNPRINTERIPADDRESS into
     * the local named BarprinterIpaddress.
     */
    private boolean connectHotKitchenPrinter() {
        boolean isBeginTransaction = false;

        if (mKitchenHotPrinter == null) {
            return false;
        }


        try {
            String BarprinterIpaddress = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.HOTKITCHNPRINTERIPADDRESS);
            mKitchenHotPrinter.connect("TCP:" + BarprinterIpaddress,
                    Printer.PARAM_DEFAULT);
        } catch (Exception e) {
            return false;
        }

        try {
            mKitchenHotPrinter.beginTransaction();

            isBeginTransaction = true;
        } catch (Exception e) {
        }

        if (isBeginTransaction == false) {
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
     * Connects, reads the status and shows warnings, then sends the built buffer; a non-printable
     * status shows the error text and disconnects. sendData is asynchronous, so true means the job
     * was handed over and its result arrives in onPtrReceive.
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


    /**
     * Hot kitchen counterpart of printColdKitchenData, with the same status checks and error
     * handling.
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
     * Bar counterpart of the kitchen print methods, working on mPrinter; printerType is only
     * passed on to connectPrinter.
     */
    private boolean printData(String printerType) {
        if (mPrinter == null) {
            return false;
        }
        if (!connectPrinter(printerType)) {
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
     * Connects mPrinter to BARPRINTERIPADDRESS and opens a transaction; unlike the kitchen
     * versions it toasts a connection failure and shows the beginTransaction exception.
     */
    private boolean connectPrinter(String printerType) {

        if (mPrinter == null) {
            return false;
        }
        try {
            String BarprinterIpaddress = appUtils.getStringPrefrences(context, constatnts.SH_APPPREFSOCKETDATA, constatnts.BARPRINTERIPADDRESS);
            mPrinter.connect("TCP:" + BarprinterIpaddress,
                    Printer.PARAM_DEFAULT);
        } catch (Exception e) {
            appUtils.showToast(context, "Bar printer connection issues");
            return false;
        }
        boolean isBeginTransaction = false;
        try {
            mPrinter.beginTransaction();
            isBeginTransaction = true;
        } catch (Exception e) {
            ShowMsg.showException(e, "beginTransaction", context);
        }


        if (isBeginTransaction == false) {
            try {
                mPrinter.disconnect();
            } catch (Epos2Exception e) {
                return false;
            }
            return false;
        }

        return true;
    }


    /**
     * Shows a toast for paper near end and another for battery near end; warningsMsg accumulates,
     * so when both apply the second toast repeats the paper text before the battery text.
     */
    private void dispPrinterWarnings(PrinterStatusInfo status) {
        String warningsMsg = "";

        if (status == null) {
            return;
        }

        // paper near end
        if (status.getPaper() == Printer.PAPER_NEAR_END) {
            warningsMsg += getString(R.string.handlingmsg_warn_receipt_near_end);
            appUtils.showToast(context, warningsMsg);


        }

        // battery near end
        if (status.getBatteryLevel() == Printer.BATTERY_LEVEL_1) {
            warningsMsg += getString(R.string.handlingmsg_warn_battery_near_end);
            appUtils.showToast(context, warningsMsg);


        }


    }

    /**
     * Fills the hot printer's command buffer: centered check number at double size, an optional TO
     * GO line, the date, table and server block, then for each item its quantity and name, its
     * special instruction wrapped at 30 characters and its modifiers, and finally a cut.
     */
    private boolean createHotKitchenData() {
        // Holds the last step label set below; the catch passes it to ShowMsg.showException when a
        // Printer call throws.
        String method = "";
        StringBuilder textData = new StringBuilder();


        if (mKitchenHotPrinter == null) {
            return false;
        }

        try {


            method = "addTextAlign";
            mKitchenHotPrinter.addTextAlign(Printer.ALIGN_CENTER);

            method = "addFeedLine";
            mKitchenHotPrinter.addFeedLine(1);
            //Order Id
            textData.append("#").append(strSaveCheckNo).append("\n");
            method = "addText";
            // addTextSize(2, 2) doubles width and height for the check number; the later lines use
            // 1, 2, normal width at double height.
            mKitchenHotPrinter.addTextSize(2, 2);
            mKitchenHotPrinter.addText(textData.toString());
            textData.delete(0, textData.length());


            // When isToGo is "1", the TO GO line is printed at double size right under the check
            // number.
            if (isToGo.equalsIgnoreCase("1")) {
                textData.append("\n").append("***TO GO***");
                mKitchenHotPrinter.addTextSize(2, 2);
                mKitchenHotPrinter.addText(textData.toString());
                textData.delete(0, textData.length());
            }
            //Order Details


            SettingTheSPACEforSrvrNAMEDATETABLENO(textData, strSaveTransactiontableNo);


            // The block from SettingTheSPACEforSrvrNAMEDATETABLENO ends without a newline, so one
            // is added before it is printed.
            textData.append("\n");
            mKitchenHotPrinter.addTextSize(1, 2);
            mKitchenHotPrinter.addText(textData.toString());
            textData.delete(0, textData.length());


            // header is printed together with the first item line
            textData.append("---------------------------------\n");
            textData.append("Qty   Item Name                  \n");
            textData.append("---------------------------------\n");


            List<String> NegativeModifierList = new ArrayList<>();
            List<String> PositiveModifierList = new ArrayList<>();
            String SpaceInAddLineModifiers = "";
            for (int i = 0; i < kitchenHotPrinterArrayList.size(); i++) {

                // Each item line comes from PadLineInBetweenKitchenBarItems with the quantity as
                // text and the item name.
                String StrItemqtyandName = padLineInBetweenKitchenModifiers(String.valueOf(kitchenHotPrinterArrayList.get(i).getQty()),
                        kitchenHotPrinterArrayList.get(i).getItemName());

                textData.append(StrItemqtyandName).append("\n");


                mKitchenHotPrinter.addTextSize(1, 2);
                mKitchenHotPrinter.addText(textData.toString());
                textData.delete(0, textData.length());

                String StrSpecialintructuin;


                // A non-null instruction is wrapped in parentheses and split into 30-character
                // lines; an empty instruction still prints "()".
                if (kitchenHotPrinterArrayList.get(i).getSpecialInstruction() != null) {
                    StrSpecialintructuin = "(" + kitchenHotPrinterArrayList.get(i).getSpecialInstruction() + ")";
                    SpecialInstrucTionLength(StrSpecialintructuin, SpaceInAddLineModifiers, textData, mKitchenHotPrinter);
                    mKitchenHotPrinter.addTextSize(1, 2);
                    mKitchenHotPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());

                }

                // Modifiers arrive as a JSON array string; "[]" is skipped without parsing,
                // anything else is parsed into ModifierDetail objects with Gson.
                if (!kitchenHotPrinterArrayList.get(i).getModifierDetails().contentEquals("[]")) {
                    List<ModifierDetail> modifierDetailList = new Gson().fromJson(kitchenHotPrinterArrayList.get(i).getModifierDetails(), new TypeToken<List<ModifierDetail>>() {
                    }.getType());


                    if (modifierDetailList.size() > 0) {
                        // The two lists are reused across items, so they are emptied before each
                        // item's modifiers are sorted.
                        NegativeModifierList.clear();
                        PositiveModifierList.clear();
                        for (int mdCount = 0; mdCount < modifierDetailList.size(); mdCount++) {
                            String modifierNameQwerty = modifierDetailList.get(mdCount).getModifierName();

                            // Modifiers whose ModifierToPrint is "0" are left off the ticket.
                            if (!modifierDetailList.get(mdCount).getModifierToPrint().equalsIgnoreCase("0")) {
                                // Only a name that starts with the upper-case word "NO" counts
                                // as negative, so "NONE" or "NOODLES" do not. The test is
                                // case-sensitive, so "no onion" counts as positive.
                                if (modifierNameQwerty.matches("NO\\b.*")) {
                                    NegativeModifierList.add(modifierNameQwerty);

                                } else {
                                    PositiveModifierList.add(modifierNameQwerty);

                                }
                            }
                        }


                        // Negative modifiers print first, each on its own line in COLOR_2, e.g.
                        // "NO SALT" before "EXTRA CHEESE".
                        for (int naveIndex = 0; naveIndex < NegativeModifierList.size(); naveIndex++) {
                            SpaceInAddLineModifiers = padLineInSpecialInstr(NegativeModifierList.get(naveIndex));
                            mKitchenHotPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);

                            mKitchenHotPrinter.addTextFont(Printer.FONT_A);

                            // ensureCapacity only presizes the builder; the text and what prints
                            // are unaffected.
                            textData.ensureCapacity(25);
                            textData.append(SpaceInAddLineModifiers);
                            textData.append("\n");

                            mKitchenHotPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);

                            mKitchenHotPrinter.addTextFont(Printer.FONT_A);
                            mKitchenHotPrinter.addTextSize(1, 2);
                            mKitchenHotPrinter.addText(textData.toString());
                            textData.delete(0, textData.length());
                        }
                        // Positive lines are only appended here; they reach the printer with the
                        // next item's addText, or with the addText after the loop for the last
                        // item.
                        for (int indexMod = 0; indexMod < PositiveModifierList.size(); indexMod++) {
                            SpaceInAddLineModifiers = padLineInSpecialInstr(PositiveModifierList.get(indexMod));
                            mKitchenHotPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_1);

                            mKitchenHotPrinter.addTextFont(Printer.FONT_A);

                            textData.ensureCapacity(25);
                            textData.append(SpaceInAddLineModifiers);
                            textData.append("\n");
                        }


                    }
                }


            }

            // Sends whatever is still in textData, such as the positive modifiers of the last
            // item.
            mKitchenHotPrinter.addTextSize(1, 2);
            mKitchenHotPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            method = "addCut";
            mKitchenHotPrinter.addCut(Printer.CUT_FEED);
            try {
                mKitchenHotPrinter.addPulse(0, 4);
                mKitchenHotPrinter.beginTransaction();
                mKitchenHotPrinter.sendData(Printer.PARAM_DEFAULT);
                mKitchenHotPrinter.endTransaction();
                mKitchenHotPrinter.clearCommandBuffer();

            } catch (Epos2Exception e) {
                e.printStackTrace();
            }

            // The list is emptied once the ticket is built, so a later run has no hot items until
            // onPrinterDetailsApi loads new ones.
            kitchenHotPrinterArrayList.clear();
        } catch (Exception e) {
            // Any Printer call failure is shown with the last step label and the build returns
            // false, which makes runHotKitchenPrinter finalize the printer.
            ShowMsg.showException(e, method, context);
            return false;
        }
        return true;

    }


    /**
     * Builds the bar ticket in mPrinter's buffer from barItemNewItemArrayList with the same layout
     * and modifier rules as the hot kitchen ticket.
     */
    private boolean createBarData() {
        String method = "";
        StringBuilder textData = new StringBuilder();


        if (mPrinter == null) {
            return false;
        }

        try {


            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            method = "addfeedLine";

            mPrinter.addFeedLine(1);
            //Order Id
            textData.append("#").append(strSaveCheckNo).append("\n");
            method = "addText";
            mPrinter.addTextSize(2, 2);
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            if (isToGo.equalsIgnoreCase("1")) {
                textData.append("\n");
                // The TO GO text is added at the double size still in effect from the check
                // number; the newline follows at size 1, 2.
                mPrinter.addText("***TO GO***");

                mPrinter.addTextSize(1, 2);
                mPrinter.addText(textData.toString());
                textData.delete(0, textData.length());
            }
            //Order Details


            SettingTheSPACEforSrvrNAMEDATETABLENO(textData, strSaveTransactiontableNo);


            textData.append("\n");
            mPrinter.addTextSize(1, 2);
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());


            // header is printed together with the first item line
            textData.append("---------------------------------\n");
            textData.append("Qty   Item Name                  \n");
            textData.append("---------------------------------\n");


            List<String> NegativeModifierList = new ArrayList<>();
            List<String> PositiveModifierList = new ArrayList<>();
            String SpaceInAddLineModifiers = "";
            for (int i = 0; i < barItemNewItemArrayList.size(); i++) {


                String StrItemqtyandName = padLineInBetweenKitchenModifiers(String.valueOf(barItemNewItemArrayList.get(i).getQty()),
                        barItemNewItemArrayList.get(i).getItemName());

                textData.append(StrItemqtyandName).append("\n");


                mPrinter.addTextSize(1, 2);
                mPrinter.addText(textData.toString());
                textData.delete(0, textData.length());

                String StrSpecialintructuin;


                if (barItemNewItemArrayList.get(i).getSpecialInstruction() != null) {
                    StrSpecialintructuin = "(" + barItemNewItemArrayList.get(i).getSpecialInstruction() + ")";
                    SpecialInstrucTionLength(StrSpecialintructuin, SpaceInAddLineModifiers, textData, mPrinter);
                    mPrinter.addTextSize(1, 2);
                    mPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());

                }

                if (!barItemNewItemArrayList.get(i).getModifierDetails().contentEquals("[]")) {


                    List<ModifierDetail> modifierDetailList = new Gson().fromJson(barItemNewItemArrayList.get(i).getModifierDetails(), new TypeToken<List<ModifierDetail>>() {
                    }.getType());


                    if (modifierDetailList.size() > 0) {
                        NegativeModifierList.clear();
                        PositiveModifierList.clear();

                        for (int mdCount = 0; mdCount < modifierDetailList.size(); mdCount++) {
                            String modifierNameQwerty = modifierDetailList.get(mdCount).getModifierName();

                            if (!modifierDetailList.get(mdCount).getModifierToPrint().equalsIgnoreCase("0")) {
                                // The same "NO" word rule as in the hot kitchen ticket decides
                                // which modifiers print first.
                                if (modifierNameQwerty.matches("NO\\b.*")) {
                                    NegativeModifierList.add(modifierNameQwerty);

                                } else {
                                    PositiveModifierList.add(modifierNameQwerty);

                                }
                            }


                        }
                        for (int naveIndex = 0; naveIndex < NegativeModifierList.size(); naveIndex++) {
                            SpaceInAddLineModifiers = padLineInSpecialInstr(NegativeModifierList.get(naveIndex));
                            mPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);

                            mPrinter.addTextFont(Printer.FONT_A);

                            textData.ensureCapacity(25);
                            textData.append(SpaceInAddLineModifiers);
                            textData.append("\n");

                            mPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);

                            mPrinter.addTextFont(Printer.FONT_A);
                            mPrinter.addTextSize(1, 2);
                            mPrinter.addText(textData.toString());
                            textData.delete(0, textData.length());
                        }
                        // As in the hot ticket, positive lines wait in textData for the next
                        // addText.
                        for (int indexMod = 0; indexMod < PositiveModifierList.size(); indexMod++) {
                            SpaceInAddLineModifiers = padLineInSpecialInstr(PositiveModifierList.get(indexMod));
                            mPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_1);

                            mPrinter.addTextFont(Printer.FONT_A);

                            textData.ensureCapacity(25);
                            textData.append(SpaceInAddLineModifiers);
                            textData.append("\n");
                        }


                    }
                }


            }

            mPrinter.addTextSize(1, 2);
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            method = "addCut";
            mPrinter.addCut(Printer.CUT_FEED);
            try {
                mPrinter.addPulse(0, 4);
                mPrinter.beginTransaction();
                mPrinter.sendData(Printer.PARAM_DEFAULT);
                mPrinter.endTransaction();
                mPrinter.clearCommandBuffer();

            } catch (Epos2Exception e) {
                e.printStackTrace();
            }

            // Emptied after building, as in the hot kitchen ticket.
            barItemNewItemArrayList.clear();
        } catch (Exception e) {
            ShowMsg.showException(e, method, context);
            return false;
        }
        return true;

    }

    /**
     * Builds the cold kitchen ticket from kitchenColdPrinterArrayList; it differs from the hot
     * layout in that each modifier line is sent as soon as it is appended and no font is set for
     * modifiers.
     */
    private boolean createColdPrinterData() {
        String method = "";
        StringBuilder textData = new StringBuilder();


        if (mKitchenColdPrinter == null) {
            return false;
        }

        try {


            method = "addTextAlign";
            mKitchenColdPrinter.addTextAlign(Printer.ALIGN_CENTER);
            method = "addfeedLine";

            mKitchenColdPrinter.addFeedLine(1);
            //Order Id
            textData.append("#").append(strSaveCheckNo).append("\n");
            method = "addText";
            mKitchenColdPrinter.addTextSize(2, 2);
            mKitchenColdPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            if (isToGo.equalsIgnoreCase("1")) {
                textData.append("\n");
                // TO GO is added at the double size still in effect, then the newline at size 1,
                // 2.
                mKitchenColdPrinter.addText("***TO GO***");

                mKitchenColdPrinter.addTextSize(1, 2);
                mKitchenColdPrinter.addText(textData.toString());
                textData.delete(0, textData.length());
            }
            //Order Details


            SettingTheSPACEforSrvrNAMEDATETABLENO(textData, strSaveTransactiontableNo);


            textData.append("\n");
            mKitchenColdPrinter.addTextSize(1, 2);
            mKitchenColdPrinter.addText(textData.toString());
            textData.delete(0, textData.length());


            // header is printed together with the first item line
            textData.append("---------------------------------\n");
            textData.append("Qty   Item Name                  \n");
            textData.append("---------------------------------\n");


            List<String> NegativeModifierList = new ArrayList<>();
            List<String> PositiveModifierList = new ArrayList<>();
            String SpaceInAddLineModifiers = "";
            for (int i = 0; i < kitchenColdPrinterArrayList.size(); i++) {


                String StrItemqtyandName = padLineInBetweenKitchenModifiers(String.valueOf(kitchenColdPrinterArrayList.get(i).getQty()),
                        kitchenColdPrinterArrayList.get(i).getItemName());

                textData.append(StrItemqtyandName).append("\n");


                mKitchenColdPrinter.addTextSize(1, 2);
                mKitchenColdPrinter.addText(textData.toString());
                textData.delete(0, textData.length());

                String StrSpecialintructuin;


                if (kitchenColdPrinterArrayList.get(i).getSpecialInstruction() != null) {
                    StrSpecialintructuin = "(" + kitchenColdPrinterArrayList.get(i).getSpecialInstruction() + ")";
                    SpecialInstrucTionLength(StrSpecialintructuin, SpaceInAddLineModifiers, textData, mKitchenColdPrinter);
                    mKitchenColdPrinter.addTextSize(1, 2);
                    mKitchenColdPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());

                }


                if (!kitchenColdPrinterArrayList.get(i).getModifierDetails().contentEquals("[]")) {


                    List<ModifierDetail> modifierDetailList = new Gson().fromJson(kitchenColdPrinterArrayList.get(i).getModifierDetails(), new TypeToken<List<ModifierDetail>>() {
                    }.getType());


                    if (modifierDetailList.size() > 0) {
                        NegativeModifierList.clear();
                        PositiveModifierList.clear();


                        for (int mdCount = 0; mdCount < modifierDetailList.size(); mdCount++) {
                            String modifierNameQwerty = modifierDetailList.get(mdCount).getModifierName();

                            if (!modifierDetailList.get(mdCount).getModifierToPrint().equalsIgnoreCase("0")) {
                                // Negative names follow the same "NO" word rule as the other
                                // tickets.
                                if (modifierNameQwerty.matches("NO\\b.*")) {
                                    NegativeModifierList.add(modifierNameQwerty);

                                } else {
                                    PositiveModifierList.add(modifierNameQwerty);

                                }
                            }


                        }
                        for (int naveIndex = 0; naveIndex < NegativeModifierList.size(); naveIndex++) {
                            SpaceInAddLineModifiers = padLineInSpecialInstr(NegativeModifierList.get(naveIndex));
                            mKitchenColdPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);

                            textData.ensureCapacity(25);
                            textData.append(SpaceInAddLineModifiers);
                            textData.append("\n");

                            mKitchenColdPrinter.addTextSize(1, 2);
                            mKitchenColdPrinter.addText(textData.toString());
                            textData.delete(0, textData.length());
                        }
                        // Each positive line is sent right away, unlike the hot and bar tickets
                        // where it waits for the next addText.
                        for (int indexMod = 0; indexMod < PositiveModifierList.size(); indexMod++) {
                            SpaceInAddLineModifiers = padLineInSpecialInstr(PositiveModifierList.get(indexMod));
                            mKitchenColdPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_1);

                            textData.ensureCapacity(25);
                            textData.append(SpaceInAddLineModifiers);
                            textData.append("\n");
                            mKitchenColdPrinter.addTextSize(1, 2);
                            mKitchenColdPrinter.addText(textData.toString());
                            textData.delete(0, textData.length());
                        }


                    }
                }


            }

            mKitchenColdPrinter.addTextSize(2, 2);
            mKitchenColdPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addCut";
            mKitchenColdPrinter.addCut(Printer.CUT_FEED);
            try {
                mKitchenColdPrinter.addPulse(0, 4);
                mKitchenColdPrinter.beginTransaction();
                mKitchenColdPrinter.sendData(Printer.PARAM_DEFAULT);
                mKitchenColdPrinter.endTransaction();
                mKitchenColdPrinter.clearCommandBuffer();

            } catch (Epos2Exception e) {
                e.printStackTrace();
            }

            // Cleared once built, like the other item lists.
            kitchenColdPrinterArrayList.clear();
        } catch (Exception e) {
            ShowMsg.showException(e, method, context);
            return false;
        }
        return true;

    }

    // splits the instruction into lines of at most 30 characters
    private void SpecialInstrucTionLength(String StrSpecialintructuin, String SpaceInAddLineModifiers,
                                          StringBuilder textData, Printer mPrinter) {
        List<String> SpecialInstructionLength = new ArrayList<>();

        int splitSize = 30;
        // Example: a 45-character string gives the substrings 0 to 30 and 30 to 45, one line of 30
        // and one of 15; Math.min stops the last substring at the string's end.
        for (int i = 0; i < StrSpecialintructuin.length(); i += splitSize) {
            SpecialInstructionLength.add(StrSpecialintructuin.substring(i, Math.min(StrSpecialintructuin.length(), i + splitSize)));

        }
        for (int j = 0; j < SpecialInstructionLength.size(); j++) {
            // Each piece is padded by strKitchenAndBarPrinterSpace and gets its own newline; the
            // reassignment stays local, so the caller's SpaceInAddLineModifiers is unchanged.
            SpaceInAddLineModifiers = padLineInSpecialInstr(SpecialInstructionLength.get(j));

            textData.ensureCapacity(25);
            textData.append(SpaceInAddLineModifiers);
            textData.append("\n");
        }
    }

    /**
     * Pads one ticket line through PrintingKitchenAndBarShortcuts; used for modifier names and
     * instruction pieces.
     */
    private String padLineInSpecialInstr(String StrSpecialintructuin) {
        StrSpecialintructuin = printingKitchenAndBarShortcuts.strKitchenAndBarPrinterSpace(StrSpecialintructuin);
        return StrSpecialintructuin;
    }

    /**
     * Builds an item line from the quantity text and item name through
     * PrintingKitchenAndBarShortcuts.
     */
    private String padLineInBetweenKitchenModifiers(String s, String itemName) {
        return printingKitchenAndBarShortcuts.PadLineInBetweenKitchenBarItems(s, itemName);
    }


    /**
     * Appends the date line, the table line and the server name line, each after a newline and
     * ending without one; the server name is the FullName preference.
     */
    private void SettingTheSPACEforSrvrNAMEDATETABLENO(StringBuilder textData, String strTableNo) {
        //setting the POS server name
        String CreatedBy = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.FullName);
        // The date text is trimmed before the time is added after one space.
        String StrSetDate = "Date             " + strSaveTransactionDate.trim() + " " + strTimeOnly;
        // The table line is built with "0" as the second argument of PadInLineTableNoForKitchns.
        String Table_Set_CHECKNO = printingKitchenAndBarShortcuts.PadInLineTableNoForKitchns(strTableNo, "0");
        CreatedBy = printingKitchenAndBarShortcuts.PadInLineServerName(CreatedBy);
        textData.append("\n");
        textData.append(StrSetDate);
        textData.append("\n");
        textData.append(Table_Set_CHECKNO);
        textData.append("\n");
        textData.append(CreatedBy);
    }


    /**
     * Misc printer run: create, build, then connect and send; a failing build or print finalizes
     * and nulls mKitchenMiscPrinter.
     */
    private boolean runMiscKitchenPrinter() {
        if (!initializeMiscKitchenObject()) {
            return false;
        }

        if (!createMiscPrinterData()) {
            finalizeMiscKitchenObject();
            return false;
        }

        if (!printMiscKitchenData()) {
            finalizeMiscKitchenObject();
            return false;
        }

        return true;
    }

    /**
     * Builds the misc ticket like the others, but it also prints the selected cup, skips empty
     * instructions and cleans modifier names; any failure returns false without a message.
     */
    private boolean createMiscPrinterData() {
        StringBuilder textData = new StringBuilder();

        if (mKitchenMiscPrinter == null) {
            return false;
        }

        try {
            mKitchenMiscPrinter.addTextAlign(Printer.ALIGN_CENTER);
            mKitchenMiscPrinter.addFeedLine(1);

            //Order Id
            textData.append("#").append(strSaveCheckNo).append("\n");
            mKitchenMiscPrinter.addTextSize(2, 2);
            mKitchenMiscPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            if (isToGo.equalsIgnoreCase("1")) {
                textData.append("\n");
                // COLOR_2 is set for the TO GO line and COLOR_1 restored before the order details.
                mKitchenMiscPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);

                textData.ensureCapacity(25);
                mKitchenMiscPrinter.addText("***TO GO***");
                mKitchenMiscPrinter.addTextSize(1, 2);
                mKitchenMiscPrinter.addText(textData.toString());
                textData.delete(0, textData.length());
            }

            mKitchenMiscPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_1);
            mKitchenMiscPrinter.addTextFont(Printer.FONT_A);
            //Order Details
            SettingTheSPACEforSrvrNAMEDATETABLENO(textData, strSaveTransactiontableNo);
            textData.append("\n");
            mKitchenMiscPrinter.addTextSize(1, 2);
            mKitchenMiscPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            // header is printed together with the first item line
            textData.append("---------------------------------\n");
            textData.append("Qty   Item Name                  \n");
            textData.append("---------------------------------\n");

            List<String> NegativeModifierList = new ArrayList<>();
            List<String> PositiveModifierList = new ArrayList<>();
            String SpaceInAddLineModifiers = "";

            for (int i = 0; i < miscPrinterArrayList.size(); i++) {
                String StrItemqtyandName = padLineInBetweenKitchenModifiers(String.valueOf(miscPrinterArrayList.get(i).getQty()),
                        miscPrinterArrayList.get(i).getItemName());

                textData.append(StrItemqtyandName).append("\n");
                mKitchenMiscPrinter.addTextSize(1, 2);
                mKitchenMiscPrinter.addText(textData.toString());
                textData.delete(0, textData.length());

                String StrSpecialintructuin;
                // A non-null selected cup prints in parentheses through the same 30-character
                // wrapping as instructions.
                if (miscPrinterArrayList.get(i).getSelectedCup() != null) {
                    StrSpecialintructuin = "(" + miscPrinterArrayList.get(i).getSelectedCup() + ")";
                    SpecialInstrucTionLength(StrSpecialintructuin, SpaceInAddLineModifiers, textData, mKitchenMiscPrinter);
                    mKitchenMiscPrinter.addTextSize(1, 2);
                    mKitchenMiscPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());
                }

                // Unlike the other tickets, an empty instruction is skipped here, so "()" is not
                // printed for it.
                if (miscPrinterArrayList.get(i).getSpecialInstruction() != null && !miscPrinterArrayList.get(i).getSpecialInstruction().equalsIgnoreCase("")) {
                    StrSpecialintructuin = "(" + miscPrinterArrayList.get(i).getSpecialInstruction() + ")";
                    SpecialInstrucTionLength(StrSpecialintructuin, SpaceInAddLineModifiers, textData, mKitchenMiscPrinter);
                    mKitchenMiscPrinter.addTextSize(1, 2);
                    mKitchenMiscPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());
                }

                // A null modifier string is also skipped here, before the "[]" test.
                if (miscPrinterArrayList.get(i).getModifierDetails() != null && !miscPrinterArrayList.get(i).getModifierDetails().contentEquals("[]")) {
                    List<ModifierDetail> modifierDetailList = new Gson()
                            .fromJson(miscPrinterArrayList.get(i).getModifierDetails(),
                                    new TypeToken<List<ModifierDetail>>() {
                                    }.getType());
                    if (modifierDetailList.size() > 0) {
                        NegativeModifierList.clear();
                        PositiveModifierList.clear();
                        for (int mdCount = 0; mdCount < modifierDetailList.size(); mdCount++) {
                            String modifierNameQwerty = modifierDetailList.get(mdCount).getModifierName();
                            // Cleans names before sorting: "ADDED" is removed, a double space
                            // becomes "-", then "---" and "--" become "- ". Example: "EXTRA
                            // SAUCE" with four spaces becomes "EXTRA--SAUCE", then "EXTRA- SAUCE".
                            modifierNameQwerty = modifierNameQwerty.replace("ADDED", "").replace("  ", "-").replace("---", "- ").replace("--", "- ");
                            if (!modifierDetailList.get(mdCount).getModifierToPrint().equalsIgnoreCase("0")) {
                                // The "NO" test sees the cleaned name, not the raw one from the
                                // JSON.
                                if (modifierNameQwerty.matches("NO\\b.*")) {
                                    NegativeModifierList.add(modifierNameQwerty);
                                } else {
                                    PositiveModifierList.add(modifierNameQwerty);
                                }
                            }
                        }
                        for (int naveIndex = 0; naveIndex < NegativeModifierList.size(); naveIndex++) {
                            SpaceInAddLineModifiers = padLineInSpecialInstr(NegativeModifierList.get(naveIndex));
                            mKitchenMiscPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_2);
                            textData.ensureCapacity(25);
                            textData.append(SpaceInAddLineModifiers);
                            textData.append("\n");

                            mKitchenMiscPrinter.addTextSize(1, 2);
                            mKitchenMiscPrinter.addText(textData.toString());
                            textData.delete(0, textData.length());
                        }
                        for (int indexMod = 0; indexMod < PositiveModifierList.size(); indexMod++) {
                            SpaceInAddLineModifiers = padLineInSpecialInstr(PositiveModifierList.get(indexMod));
                            mKitchenMiscPrinter.addTextStyle(Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.PARAM_DEFAULT, Printer.COLOR_1);
                            textData.ensureCapacity(25);
                            textData.append(SpaceInAddLineModifiers);
                            textData.append("\n");

                            mKitchenMiscPrinter.addTextSize(1, 2);
                            mKitchenMiscPrinter.addText(textData.toString());
                            textData.delete(0, textData.length());
                        }
                    }
                }
            }

            mKitchenMiscPrinter.addTextSize(2, 2);
            mKitchenMiscPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            // The ticket ends with a cut only; no addPulse is added here, unlike the other
            // builders.
            mKitchenMiscPrinter.addCut(Printer.CUT_FEED);
            // Cleared after building, like the other item lists.
            miscPrinterArrayList.clear();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Misc counterpart of printColdKitchenData, with the same status checks and error handling.
     */
    private boolean printMiscKitchenData() {
        if (mKitchenMiscPrinter == null) {
            return false;
        }

        if (!connectMiscKitchenPrinter()) {
            return false;
        }

        PrinterStatusInfo status = mKitchenMiscPrinter.getStatus();
        dispPrinterWarnings(status);
        if (!isPrintable(status)) {
            ShowMsg.showMsg(makeErrorMessage(status), context);
            try {
                mKitchenMiscPrinter.disconnect();
            } catch (Exception ex) {
                // Do nothing
            }
            return false;
        }

        try {
            mKitchenMiscPrinter.sendData(Printer.PARAM_DEFAULT);
        } catch (Exception e) {
            ShowMsg.showException(e, "sendData", context);
            try {
                mKitchenMiscPrinter.disconnect();
            } catch (Exception ex) {
                // Do nothing
            }
            return false;
        }
        return true;
    }

    /**
     * Creates the misc Printer; unlike the hot and cold versions, a failure is shown through
     * ShowMsg.
     */
    private boolean initializeMiscKitchenObject() {
        try {
            mKitchenMiscPrinter = new Printer(Printer.TM_U220, Printer.MODEL_ANK, context);
        } catch (Exception e) {
            ShowMsg.showException(e, "Printer", context);
            return false;
        }
        mKitchenMiscPrinter.setReceiveEventListener(this);
        return true;
    }


    private void finalizeMiscKitchenObject() {
        if (mKitchenMiscPrinter == null) {
            return;
        }
        mKitchenMiscPrinter.clearCommandBuffer();
        mKitchenMiscPrinter.setReceiveEventListener(null);
        mKitchenMiscPrinter = null;
    }

    /**
     * Connects to MISCELLANEOUSPRINTERIPADDRESS and opens a transaction, which disconnectPrinter
     * ends once onPtrReceive reports the job, as with the other printers.
     */
    private boolean connectMiscKitchenPrinter() {
        boolean isBeginTransaction = false;

        if (mKitchenMiscPrinter == null) {
            return false;
        }
        try {
            String miscKitchenprinterIpaddress = appUtils.getStringPrefrences(context,
                    constatnts.SH_APPPREFSOCKETDATA, constatnts.MISCELLANEOUSPRINTERIPADDRESS);
            // The misc printer connects with a 2000 ms timeout, while the other printers pass Printer.PARAM_DEFAULT.
            mKitchenMiscPrinter.connect("TCP:" + miscKitchenprinterIpaddress, 2000);
        } catch (Exception e) {
            return false;
        }

        try {
            mKitchenMiscPrinter.beginTransaction();
            isBeginTransaction = true;
        } catch (Exception e) {
        }

        if (isBeginTransaction == false) {
            try {
                mKitchenMiscPrinter.disconnect();
            } catch (Epos2Exception e) {
                return false;
            }
            return false;
        }

        return true;
    }


}
