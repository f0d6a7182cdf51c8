package com.lanrevan.lsb;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Sends a GET request and returns the response body as text. OkHttp encodes the spaces and
 * accented letters that some callers put in the URL.
 */
public class WebClient {

    public String doGetReq(String url) throws IOException {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        Response res = client.newCall(request).execute();
        return res.body().string();
    }
}
