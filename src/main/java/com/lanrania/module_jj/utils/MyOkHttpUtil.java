package com.lanrania.module_jj.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lanrania.lib_base.utils.ServerUrl;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asynchronous GET requests through one shared OkHttpClient. The listener is called on OkHttp's
 * worker thread, so callers post results (LiveData.postValue) rather than set them.
 */
public class MyOkHttpUtil {

    /**
     * Sends one request at a time, so answers come back in the order asked and the last amount typed
     * is the one whose result shows.
     */
    private static final OkHttpClient client = createClient();

    private static OkHttpClient createClient() {
        Dispatcher dispatcher = new Dispatcher();
        // Calls beyond the first wait in the dispatcher's queue instead of failing.
        dispatcher.setMaxRequests(1);
        return new OkHttpClient.Builder().dispatcher(dispatcher).build();
    }

    public interface onResponseListener {
        /**
         * Receives the whole response body as text, whatever the HTTP status.
         */
        void onSucess(String body);

        /**
         * The request could not be sent or its body could not be read.
         */
        void onError();
    }

    public static void doGet(Context context, String url, onResponseListener listener) {
        Request request = new Request.Builder().url(ServerUrl.of(url)).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Also reached when the call is cancelled; onSucess is not called then.
                listener.onError();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                String body;
                try {
                    // string() reads the whole body into memory and closes it; it can be called
                    // only once.
                    body = response.body().string();
                } catch (IOException e) {
                    listener.onError();
                    return;
                }
                // Runs for any status code, so error pages reach onSucess too.
                listener.onSucess(body);
            }
        });
    }
}
