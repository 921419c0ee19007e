/*
 * Decides whether an action of one PERMISSION_TYPE may proceed and reports the answer through
 * ManagerPermissionStatus. checkOldPermission looks up the stored POS password in the Room
 * permission cache, and checkPermissions tests the flag for that type. On a missing row or a flag
 * other than 1, a dialog asks for a four-character manager PIN. That PIN is checked against the
 * cache, or on a miss fetched from the server, stored with the PIN and tested. A manager PIN
 * lacking the flag ends in false with no second prompt. Every ending path hides the progress bar
 * shown at the start.
 */
package com.pelvora.milagro.Common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.pelvora.milagro.PojoClass.Permissions.UserPermissionDataList;
import com.pelvora.milagro.PojoClass.Permissions.UserPermissionResponse;
import com.pelvora.milagro.R;
import com.pelvora.milagro.Retrofit_class.ApiService;
import com.pelvora.milagro.Room.AppDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManagerPermissionPopup {
    private Context context;
    private AppUtils appUtils;
    private ManagerPermissionStatus managerPermissionStatus;
    /**
     * Set per instance in the constructor; it selects which flag checkPermissions tests.
     */
    private PERMISSION_TYPE permission_type;
    private AppDatabase appDatabase;
    private Activity activity;
    /**
     * Filled only by checkOldPermission and sent with the server request. checkOldPermission must
     * therefore run before usersPermissionApi is reached, or the request goes out with null.
     */
    private String accessToken;
    private Constatnts constatnts;

    /**
     * Kept in a field so the button handler can dismiss the dialog it belongs to.
     */
    private Dialog managerPopupDialog;

    /**
     * Each constant has a case in checkPermissions, and several share a flag. VOID and
     * RemoveVoidItem both test getVoidItem, RelativeTaxExempt and POSTAXEXEMPT both test
     * getTaxExempt, and TRANSFER_TABLE and POSTABLETRANSFER both test getTableTransfer.
     */
    public enum PERMISSION_TYPE {
        END_DAY_REPORT, VOID, RelativeTaxExempt, RemoveVoidItem, POSADDTIP, POSReprintAfterPayment, POSTABLETRANSFER,
        POSTAXEXEMPT, ENDDAY, PRINT_BILL_S, PRINT_BILL_M, TRANSFER_TABLE, PROMO, SERVICE_CHARGE, GIFT_CARD
    }

    /**
     * Receives true when the checked user's flag is 1, and false on a denial or an error. It is
     * not called at all on a 401 reply.
     */
    public interface ManagerPermissionStatus {
        void getPermissionStatus(boolean permissionStatus);
    }

    /**
     * Only stores its arguments; no lookup or dialog starts until checkOldPermission is called.
     */
    public ManagerPermissionPopup(Context context, AppDatabase appDB, PERMISSION_TYPE permissionType, ManagerPermissionStatus managerPermissionStatus) {
        this.context = context;

        appUtils = new AppUtils();
        appDatabase = appDB;
        this.managerPermissionStatus = managerPermissionStatus;
        this.permission_type = permissionType;

        constatnts = new Constatnts();
    }

    public void checkOldPermission() {
        String posPassword = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.POSPASSWORD);
        accessToken = appUtils.getStringPrefrences(context, constatnts.SH_APPPREF, constatnts.Access_Token);
        appUtils.showProgressbar(context);
        // The cache query runs in doInBackground off the main thread. onPostExecute continues on
        // the main thread, where the dialog may be shown.
        new AsyncTask<Void, Void, UserPermissionDataList>() {
            @Override
            protected UserPermissionDataList doInBackground(Void... voids) {
                // The lookup key is the saved POS password; a missing row yields null.
                UserPermissionDataList posPINInfo = appDatabase.itemAndCategoryDao().getPosPINInfo(posPassword);
                if (posPINInfo != null) {
                    return posPINInfo;
                }
                return null;
            }

            @Override
            protected void onPostExecute(UserPermissionDataList userPermissionData) {
                super.onPostExecute(userPermissionData);
                // true marks the logged-in user, so a failed check here falls through to the
                // manager PIN dialog rather than to a denial.
                if(userPermissionData != null) {
                    checkPermissions(userPermissionData, true);
                } else {
                    checkCurrentUser(true);
                }
            }
        }.execute();
    }

    void showPermissionMCodeDialogue() {
        // Hides the progress bar left by checkOldPermission, since the flow now waits on user
        // input.
        appUtils.hideProgressbar();
        AlertDialog.Builder dialogBuild = new AlertDialog.Builder(context, R.style.CustomAlertDialog);
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.permission_manager_code_dialog, null);
        dialogBuild.setView(dialogLayout);
        managerPopupDialog = dialogBuild.create();

        AppCompatEditText m_CodeET = dialogLayout.findViewById(R.id.m_CodeET);

        AppCompatButton mBtn = dialogLayout.findViewById(R.id.mBtn);

        mBtn.setOnClickListener(view -> {
            String pinCode = m_CodeET.getText().toString();
            // Only the length is checked. For example, "123" shows the invalid-PIN alert and
            // leaves the dialog open, while "1234" closes it and starts the lookup.
            if (pinCode.length() == 4) {
                managerPopupDialog.dismiss();
                appUtils.showProgressbar(context);
                checkPermission(pinCode);
            } else {
                appUtils.showAlertDialogwithMessage(context, context.getString(R.string.Invalid_pin_no));
            }
        });

        m_CodeET.setOnEditorActionListener((v, actionId, event) -> {
            // The keyboard Done action goes through the same button handler, so the four-character
            // rule applies there too.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mBtn.performClick();
                return true;
            }
            return false;
        });
        managerPopupDialog.show();
    }

    /**
     * Same cache lookup as checkOldPermission, but for the typed PIN. It passes false onward
     * because this is the manager's PIN, so a missing flag ends in denial.
     */
    void checkPermission(String posPin) {

        new AsyncTask<Void, Void, UserPermissionDataList>() {
            @Override
            protected UserPermissionDataList doInBackground(Void... voids) {
                UserPermissionDataList posPINInfo = appDatabase.itemAndCategoryDao().getPosPINInfo(posPin);
                if (posPINInfo != null) {
                    return posPINInfo;
                }
                return null;
            }

            @Override
            protected void onPostExecute(UserPermissionDataList userPermissionData) {
                super.onPostExecute(userPermissionData);
                if (userPermissionData != null) {
                    checkPermissions(userPermissionData, false);
                } else {
                    // On a cache miss it falls back to the server, whose success path fills the
                    // cache for the next use of this PIN.
                    usersPermissionApi(posPin);
                }
            }
        }.execute();
    }

    /**
     * Every non-401 reply that lacks a body, lacks data, or carries an info code other than 200
     * reports false and shows a toast. A 401 only hides the progress bar and leaves the callback
     * uncalled.
     */
    public void usersPermissionApi(String posPIN) {

        try {
            ApiService apiService = ApiService.buildService(context);
            Call<UserPermissionResponse> call = apiService.UserPermissionDetailApi(posPIN, accessToken);

            call.enqueue(new Callback<UserPermissionResponse>() {
                @Override
                public void onResponse(Call<UserPermissionResponse> call, Response<UserPermissionResponse> response) {
                    if (response.code() != 401) {
                        if (response.body() != null) {
                            if (response.body().getData() != null) {
                                // A non-401 HTTP status is not enough; success also needs the info
                                // code inside the body to be 200.
                                if (response.body().getInfo().getCode()==200){
                                    //success: cache the permissions for this PIN and evaluate them
                                    ExecutorService storeExecutor = Executors.newSingleThreadExecutor();
                                    // Retrofit delivers this callback on the Android main thread,
                                    // where Room rejects queries by default, so the insert runs on
                                    // a one-off worker thread.
                                    storeExecutor.execute(() ->{
                                        UserPermissionDataList userPermissionData = response.body().getData();
                                        // The PIN is stored on the row so that later getPosPINInfo
                                        // lookups with the same PIN hit the cache.
                                        userPermissionData.setPosPIN(posPIN);
                                        appDatabase.itemAndCategoryDao().insertUserPermission(userPermissionData);
                                        // Posted back to the main looper because checkPermissions
                                        // hides the progress bar and calls the listener, both of
                                        // which touch the UI.
                                        new Handler(Looper.getMainLooper()).post(() -> checkPermissions(userPermissionData, false));
                                    });
                                    // shutdown lets the already submitted task finish and then
                                    // lets the worker thread end; the executor accepts no further
                                    // tasks.
                                    storeExecutor.shutdown();
                                }else{
                                    //Error
                                    appUtils.hideProgressbar();
                                    if (managerPermissionStatus != null) {
                                        managerPermissionStatus.getPermissionStatus(false);
                                    }
                                    // The message is taken from the data object, which the check
                                    // above has already confirmed is non-null.
                                    appUtils.showToast(context, response.body().getData().getResponseMsg());
                                }

                            } else {
                                if (managerPermissionStatus != null) {
                                    managerPermissionStatus.getPermissionStatus(false);
                                }
                                appUtils.hideProgressbar();
                                appUtils.showToast(context, "" + response.message());
                            }
                        } else {
                            if (managerPermissionStatus != null) {
                                managerPermissionStatus.getPermissionStatus(false);
                            }
                            appUtils.hideProgressbar();
                            appUtils.showToast(context, "" + response.message());
                        }
                    } else {
                        appUtils.hideProgressbar();
                    }
                }

                @Override
                public void onFailure(Call<UserPermissionResponse> call, Throwable t) {
                    appUtils.hideProgressbar();
                    if (managerPermissionStatus != null) {
                        managerPermissionStatus.getPermissionStatus(false);
                    }
                    appUtils.showToast(context, appUtils.showMessage(context, "" + t.getMessage()));
                }
            });
        } catch (Exception e) {
            e.getMessage();
            // An exception thrown while building or queuing the call ends like a failed request,
            // except that no toast is shown.
            appUtils.hideProgressbar();
            if (managerPermissionStatus != null) {
                managerPermissionStatus.getPermissionStatus(false);
            }
        }
    }

    /**
     * A flag value of 1 grants the action; any other value goes to checkCurrentUser, which opens
     * the PIN dialog or denies depending on isCurrentUser. The listener is called here without a
     * null check, so this path needs a non-null one.
     */
    void checkPermissions(UserPermissionDataList userPermissionData, boolean isCurrentUser) {

        switch (permission_type) {

            case END_DAY_REPORT:
                if (userPermissionData.getEndDayReport() == 1) {
                    appUtils.hideProgressbar();
                    managerPermissionStatus.getPermissionStatus(true);
                } else {
                    checkCurrentUser(isCurrentUser);
                }
                break;

            case RelativeTaxExempt:
                if (userPermissionData.getTaxExempt() == 1) {
                    appUtils.hideProgressbar();
                    managerPermissionStatus.getPermissionStatus(true);
                } else {
                    checkCurrentUser(isCurrentUser);
                }
                break;

            case RemoveVoidItem:
                if (userPermissionData.getVoidItem() == 1) {
                    appUtils.hideProgressbar();
                    managerPermissionStatus.getPermissionStatus(true);
                } else {
                    checkCurrentUser(isCurrentUser);
                }
                break;

            case POSADDTIP:
                if (userPermissionData.getAddTip() == 1) {
                    appUtils.hideProgressbar();
                    managerPermissionStatus.getPermissionStatus(true);
                } else {
                    checkCurrentUser(isCurrentUser);
                }
                break;

            case VOID:
                if (userPermissionData.getVoidItem() == 1) {
                    appUtils.hideProgressbar();
                    managerPermissionStatus.getPermissionStatus(true);
                } else {
                    checkCurrentUser(isCurrentUser);
                }
                break;
            case POSReprintAfterPayment:
                if (userPermissionData.getReceiptReprint() == 1) {
                    appUtils.hideProgressbar();
                    managerPermissionStatus.getPermissionStatus(true);
                } else {
                    checkCurrentUser(isCurrentUser);
                }
                break;
            case POSTABLETRANSFER:
                if (userPermissionData.getTableTransfer() == 1) {
                    appUtils.hideProgressbar();
                    managerPermissionStatus.getPermissionStatus(true);
                } else {
                    checkCurrentUser(isCurrentUser);
                }
                break;
            case POSTAXEXEMPT:
                if (userPermissionData.getTaxExempt() == 1) {
                    appUtils.hideProgressbar();
                    managerPermissionStatus.getPermissionStatus(true);
                } else {
                    checkCurrentUser(isCurrentUser);
                }
                break;
            case ENDDAY:
                if (userPermissionData.getEndDay() == 1) {
                    appUtils.hideProgressbar();
                    managerPermissionStatus.getPermissionStatus(true);
                } else {
                    checkCurrentUser(isCurrentUser);
                }
                break;

            case PRINT_BILL_S:
                // This case needs two flags. For example, with endDay 0 and printBill 1 it goes to
                // checkCurrentUser, while PRINT_BILL_M passes on printBill alone.
                if (userPermissionData.getEndDay() == 1 && userPermissionData.getPrintBill() == 1) {
                    appUtils.hideProgressbar();
                    managerPermissionStatus.getPermissionStatus(true);
                } else {
                    checkCurrentUser(isCurrentUser);
                }
                break;

            case PRINT_BILL_M:
                if (userPermissionData.getPrintBill() == 1) {
                    appUtils.hideProgressbar();
                    managerPermissionStatus.getPermissionStatus(true);
                } else {
                    checkCurrentUser(isCurrentUser);
                }
                break;

            case TRANSFER_TABLE:
                if (userPermissionData.getTableTransfer() == 1) {
                    appUtils.hideProgressbar();
                    managerPermissionStatus.getPermissionStatus(true);
                } else {
                    checkCurrentUser(isCurrentUser);
                }
                break;
            case PROMO:
                if (userPermissionData.getPromoCode() == 1) {
                    appUtils.hideProgressbar();
                    managerPermissionStatus.getPermissionStatus(true);
                } else {
                    checkCurrentUser(isCurrentUser);
                }
                break;
            case SERVICE_CHARGE:
                if (userPermissionData.getServiceCharge() == 1) {
                    appUtils.hideProgressbar();
                    managerPermissionStatus.getPermissionStatus(true);
                } else {
                    checkCurrentUser(isCurrentUser);
                }
                break;

            case GIFT_CARD:
                if (userPermissionData.getGiftCard() == 1) {
                    appUtils.hideProgressbar();
                    managerPermissionStatus.getPermissionStatus(true);
                } else {
                    checkCurrentUser(isCurrentUser);
                }
                break;
        }
    }

    // The logged-in user lacks the permission: ask for a manager PIN; otherwise deny.
    void checkCurrentUser(boolean isCurrentUser) {
        // true comes only from the checkOldPermission path, so the dialog opens only during the
        // logged-in user's check. The manager-PIN path passes false and gets a denial.
        if (isCurrentUser) {
            showPermissionMCodeDialogue();
        } else {
            appUtils.hideProgressbar();
            managerPermissionStatus.getPermissionStatus(false);
        }
    }
}
