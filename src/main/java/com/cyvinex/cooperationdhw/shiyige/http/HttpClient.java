/*
 * Runs each API call on a pooled worker thread and reports on the main thread: request encodes the
 * parameters, send performs the HTTP exchange, the JSON envelope is read, dataType picks the Java
 * type for the request code, and the filled ResponseEvent is posted to the listener. The single
 * INSTANCE shares one Gson and one thread pool, so calls run in parallel and answers can return in
 * any order; the request code tells them apart.
 */
package com.cyvinex.cooperationdhw.shiyige.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cyvinex.cooperationdhw.shiyige.base.AppConstants;
import com.cyvinex.cooperationdhw.shiyige.bean.HomeBean;
import com.cyvinex.cooperationdhw.shiyige.bean.MJZLBean;
import com.cyvinex.cooperationdhw.shiyige.bean.ProblemBean;
import com.cyvinex.cooperationdhw.shiyige.bean.QHKTBean;
import com.cyvinex.cooperationdhw.shiyige.bean.TwoLevelBean;
import com.cyvinex.cooperationdhw.shiyige.bean.VpChildBean;
import com.cyvinex.cooperationdhw.shiyige.callback.ResponseListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests the site's API at AppConstants.BASE_URL off the main thread and answers on the main
 * thread. A reply is {"ret":200,"data":…,"msg":…}; its data is parsed into the type that the request
 * code stands for.
 */
public class HttpClient {
    /**
     * Only this method value sends a POST; any other value, such as 1, sends a GET.
     */
    private static final int POST = 2;
    private static final HttpClient INSTANCE = new HttpClient();
    /**
     * A cached pool starts threads as needed and reuses idle ones, so concurrent requests do not
     * wait for each other.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Gson gson = new Gson();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public void request(Context context, Map<String, String> params, final ResponseListener listener,
                        final int requestCode, final int method, final int status) {
        final String query = encode(params);
        // Bound to the main looper whatever thread calls request, so listener callbacks always run
        // on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final ResponseEvent event = new ResponseEvent();
                event.requestCode = requestCode;
                event.status = status;
                boolean answered;
                try {
                    // A timeout, a non-200 HTTP status, a body that is not a JSON object, a
                    // missing ret member or data Gson cannot map all land in the catch and become
                    // onFailure.
                    JsonObject reply = JsonParser.parseString(send(query, method)).getAsJsonObject();
                    // success only records the ret check; a parsed reply whose ret is not 200
                    // still goes to onSuccess, with success false.
                    event.success = reply.get("ret").getAsInt() == 200;
                    event.data = parseData(requestCode, reply.get("data"));
                    answered = true;
                } catch (Exception e) {
                    answered = false;
                }
                final boolean success = answered;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            listener.onSuccess(event);
                        } else {
                            listener.onFailure(event);
                        }
                    }
                });
            }
        });
    }

    private String send(String query, int method) throws Exception {
        // For a GET the query rides in the URL, e.g. BASE_URL?service=App.Mixed_Cnfol.Problem when
        // only service is set; for a POST the URL stays bare and the query becomes the form body.
        URL url = new URL(method == POST ? AppConstants.BASE_URL : AppConstants.BASE_URL + "?" + query);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (method == POST) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(query.getBytes("UTF-8"));
                }
            }
            // Any status but 200 is thrown as an exception, which request turns into onFailure.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                // The bytes are gathered whole and decoded once at the end, so a multibyte UTF-8
                // character split across two 8 KB reads stays intact.
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }

    private Object parseData(int requestCode, JsonElement data) {
        Type type = dataType(requestCode);
        // An unknown request code, an absent data member or a JSON null all give null data rather
        // than an error.
        if (type == null || data == null || data.isJsonNull()) {
            return null;
        }
        Object parsed = gson.fromJson(data, type);
        // the home index carries the banners and the bottom list; its request wants the banners
        return requestCode == 10005 ? ((HomeBean) parsed).getBanner() : parsed;
    }

    /**
     * Maps each request code to its Gson target; 10068 and 10069 share List<MJZLBean>, and the
     * TypeToken subclasses keep the list element type that erasure would otherwise lose.
     */
    private static Type dataType(int requestCode) {
        switch (requestCode) {
            case 10005:
                return HomeBean.class;
            case 10006:
                return new TypeToken<List<HomeBean.Bottom>>() {}.getType();
            case 10044:
                return new TypeToken<List<VpChildBean>>() {}.getType();
            case 10066:
                return new TypeToken<List<TwoLevelBean.ChildBean>>() {}.getType();
            case 10067:
                return new TypeToken<List<ProblemBean>>() {}.getType();
            case 10068:
            case 10069:
                return new TypeToken<List<MJZLBean>>() {}.getType();
            case 10070:
                return new TypeToken<List<QHKTBean>>() {}.getType();
            default:
                return null;
        }
    }

    /**
     * Joins entries as key=value pairs separated by &, URL-encoding both sides as UTF-8 and
     * skipping null values: {service=A, id=null} gives service=A. A HashMap gives no fixed
     * parameter order.
     */
    private static String encode(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue() == null) {
                    continue;
                }
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return query.toString();
    }
}
