/*
 * Sends an asynchronous HTTP GET through the app's shared OkHttp client and reports the result to
 * a caller-supplied callback. Network errors, and replies with a non-2xx status, reach onFailed
 * with a matching NetworkResponseCode, while a 2xx reply passes its body to onSuccess as a string.
 * Both callbacks run on OkHttp's worker thread, not the main thread.
 */
package cn.ralverel.minespacex.utils;

import java.io.IOException;
import java.util.Objects;

import cn.ralverel.minespacex.network.MineSpaceHttpClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NetworkRequest {

    public enum NetworkResponseCode{
        SUCCEED, IOEXCEPTION, RESPONSE_FAILED, PARSE_FAILED
    }

    public interface OnNetworkRequestCallBack {
        /**
         * Called only with SUCCEED, and with the whole response body as text.
         */
        void onSuccess(NetworkResponseCode code, String returnString);
        /**
         * The exception is null for RESPONSE_FAILED; only IOEXCEPTION carries one.
         */
        void onFailed(NetworkResponseCode code, Exception e);
    }

    public static void getRequest(String url, OnNetworkRequestCallBack callBack){
        //用OKHTTP发起异步GET请求
        OkHttpClient client = MineSpaceHttpClient.get();
        Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = client.newCall(request);
        // enqueue returns at once; one of the two callback methods below handles the outcome.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailed(NetworkResponseCode.IOEXCEPTION, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 如果请求成功，获取response，并解析成String类型
                if(response.isSuccessful()){
                    ResponseBody body = response.body();
                    // string() reads the whole body into memory and closes it.
                    callBack.onSuccess(NetworkResponseCode.SUCCEED, Objects.requireNonNull(body).string());
                } else {
                    // Closing the unread response frees its connection before the failure is
                    // reported.
                    response.close();
                    callBack.onFailed(NetworkResponseCode.RESPONSE_FAILED, null);
                }
            }
        });
    }

}
