package com.pelvora.milagro.Common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Inactivity logout timer shared by all screens. Each call re-arms it; when no call comes for
 * LOGOUT_TIME ms, the listener given last gets doLogout() on the main thread.
 */
public class LogOutTimerUtil {

    public interface LogOutListener {
        void doLogout();
    }

    static final long LOGOUT_TIME = 5 * 60 * 1000;

    private static Handler handler;
    private static LogOutListener logOutListener;
    private static final Runnable logoutRunnable = new Runnable() {
        @Override
        public void run() {
            LogOutListener listener = logOutListener;
            logOutListener = null;
            if (listener != null) {
                listener.doLogout();
            }
        }
    };

    public static synchronized void startLogoutTimer(Context context, LogOutListener listener) {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.removeCallbacks(logoutRunnable);
        logOutListener = listener;
        handler.postDelayed(logoutRunnable, LOGOUT_TIME);
    }
}
