package com.pelvora.milagro.Retrofit_class;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelvora.milagro.R;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The endpoints of ApiEndPoints, bound to the server at the BASE_URL string resource. Replies are
 * read with Gson; callbacks of enqueue() run on the main thread. No RxJava adapter is registered,
 * so only the Call methods can be used.
 */
public interface ApiService extends ApiEndPoints {

    /**
     * One HTTP client for every service instance, so connections and threads are shared.
     */
    OkHttpClient CLIENT = new OkHttpClient();

    static ApiService buildService(Context context) {
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.BASE_URL))
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiService.class);
    }
}
