/*
 * Builds a GET URL from a base and query map, sends it over HTTPS with any stored headers, and
 * reads the whole response body as UTF-8 text. The result pairs the status code with that body in
 * an HttpResult. The connection and stream are released in a finally block whether the request
 * succeeds or throws.
 */
package http.request;

import android.util.Log;

import androidx.activity.q_2;
import androidx.fragment.app.q0_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import app.solver.HttpResult;

public final class HttpGetRequest {

    /**
     * Values are URL-encoded when the query is built, but keys are appended as given.
     */
    public final Map<String, String> queryParams;
    /**
     * Starts empty in the constructor; execute sends each entry as a request header.
     */
    public final HashMap requestHeaders;
    public final String baseUrl;

    public HttpGetRequest(String baseUrl, HashMap queryParams) {
        this.baseUrl = baseUrl;
        this.queryParams = queryParams;
        this.requestHeaders = new HashMap();
    }

    public static String appendQuery(String baseUrl, Map queryParams) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = queryParams.entrySet().iterator();
        // An empty map returns the base URL untouched, with no "?" added.
        if (!iterator.hasNext()) {
            return baseUrl;
        }
        Map.Entry entry = (Map.Entry) iterator.next();
        String encoded = "";
        builder.append((String) entry.getKey())
                .append("=")
                .append(entry.getValue() != null ? URLEncoder.encode((String) entry.getValue(), "UTF-8") : encoded);

        while (iterator.hasNext()) {
            entry = (Map.Entry) iterator.next();
            builder.append("&")
                    .append((String) entry.getKey())
                    .append("=")
                    .append(entry.getValue() != null ? URLEncoder.encode((String) entry.getValue(), "UTF-8") : encoded);
        }

        String encodedQuery = builder.toString();
        if (encodedQuery.isEmpty()) {
            return baseUrl;
        }

        // When the base already has a query, "&" is put before the new pairs unless the base
        // already ends with "&".
        if (baseUrl.contains("?")) {
            return q0_2.a(baseUrl, !baseUrl.endsWith("&") ? "&".concat(encodedQuery) : encodedQuery);
        }

        return q_2.c(baseUrl, "?", encodedQuery);
    }

    public final HttpResult execute() throws IOException {
        HttpsURLConnection connection = null;
        InputStream inputStream = null;
        Reader reader = null;
        String result = null;
        int responseCode = 0;
        try {

            String url = appendQuery(this.baseUrl, this.queryParams);
            String message = "GET Request URL: " + url;
            // The URL is logged only when verbose logging is enabled for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null);
            }

            // The cast requires an https URL; a plain http URL yields a connection that is not an
            // HttpsURLConnection and throws ClassCastException.
            connection = (HttpsURLConnection) new URL(url).openConnection();
            // Read and connect each time out after 10 seconds, raising an IOException.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            for (Map.Entry<String, String> headerEntry: ((Map<String, String>) this.requestHeaders).entrySet()) {
                connection.addRequestProperty(headerEntry.getKey(), headerEntry.getValue());
            }
            connection.connect();
            responseCode = connection.getResponseCode();
            // For error statuses (400 and up) getInputStream throws IOException, so such responses
            // propagate as exceptions instead of reaching HttpResult.
            inputStream = connection.getInputStream();
            if (inputStream != null) {
                reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                // Reads in 8192-char chunks until read returns -1 at end of stream.
                char[] buffer = new char[8192];
                StringBuilder builder = new StringBuilder();
                while (true) {
                    int read = reader.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    builder.append(buffer, 0, read);
                }
                result = builder.toString();
            }
        } finally {
            // Runs on success and on any exception, so the stream is closed and the connection
            // dropped in both cases.
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }

        // result stays null when getInputStream returned null.
        return new HttpResult(responseCode, result);
    }
}
