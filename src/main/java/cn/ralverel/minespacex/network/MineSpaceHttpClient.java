package cn.ralverel.minespacex.network;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The OkHttp client that utils/NetworkRequest and MineSpaceNetwork send through. When the system
 * property minespacex.server holds a base address such as http://127.0.0.1:8080, requests to the
 * ".example" hosts the app names go to that address instead, with the same path and query.
 * Without the property nothing changes.
 */
public class MineSpaceHttpClient {
    public static final String SERVER_PROPERTY = "minespacex.server";

    private static final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
        Request request = chain.request();
        HttpUrl server = HttpUrl.parse(System.getProperty(SERVER_PROPERTY, ""));
        if (server == null || !request.url().host().endsWith(".example")) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }).build();

    public static OkHttpClient get() {
        return client;
    }
}
