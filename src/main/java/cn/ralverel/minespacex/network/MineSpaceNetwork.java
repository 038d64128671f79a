/*
 * Every public method builds a request from a URL and optional headers, fixes the verb and body,
 * and hands the request to send. send queues it on the shared client and turns the outcome into a
 * call on the given callback.
 */
package cn.ralverel.minespacex.network;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Map;

import cn.ralverel.minespacex.network.api.enums.RequestStates;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Asynchronous requests over OkHttp. The callback runs on OkHttp's worker thread: a failed
 * connection gives REQUEST_FAILED, a non-2xx status RESPONSE_FAILED, otherwise the body's text.
 * Headers may be null.
 */
public class MineSpaceNetwork {
    /**
     * Taken from MineSpaceHttpClient so that client's server-rerouting interceptor applies to
     * these calls too.
     */
    private static final OkHttpClient client = MineSpaceHttpClient.get();

    public interface INetworkCallBack {
        void onFailure(RequestStates networkCallBackState);

        void onSuccess(String response);
    }

    public static void getRequest(String url, INetworkCallBack callBack) {
        getRequest(url, null, callBack);
    }

    public static void getRequest(String url, Map<String, String> headers, INetworkCallBack callBack) {
        send(builder(url, headers).get().build(), callBack);
    }

    public static void postRequest(String url, RequestBody body, Map<String, String> headers, INetworkCallBack callBack) {
        send(builder(url, headers).post(body).build(), callBack);
    }

    public static void patchRequest(String url, Map<String, String> headers, RequestBody body, INetworkCallBack callBack) {
        send(builder(url, headers).patch(body).build(), callBack);
    }

    public static void putRequest(String url, Map<String, String> headers, RequestBody body, INetworkCallBack callBack) {
        send(builder(url, headers).put(body).build(), callBack);
    }

    private static Request.Builder builder(String url, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder().url(url);
        // A null map adds nothing; the two-argument getRequest relies on this by passing null.
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        return builder;
    }

    private static void send(Request request, INetworkCallBack callBack) {
        // enqueue returns at once, and neither callback runs on the caller's thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Any IOException, including a timeout or an unreachable host, maps to the same
                // state, and the exception itself is not passed on.
                callBack.onFailure(RequestStates.REQUEST_FAILED);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // try-with-resources closes the body on every branch, including error statuses,
                // and skips the close when the body is null.
                try (ResponseBody body = response.body()) {
                    // isSuccessful means a status from 200 to 299; a 404, or a 200 with no body,
                    // both become RESPONSE_FAILED.
                    if (response.isSuccessful() && body != null) {
                        callBack.onSuccess(body.string());
                    } else {
                        callBack.onFailure(RequestStates.RESPONSE_FAILED);
                    }
                }
            }
        });
    }
}
