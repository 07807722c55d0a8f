/*
 * Performs HTTP GET requests and packs the outcome into a VigoResponse instead of throwing. The
 * connection is wrapped for Firebase Performance monitoring, headers are applied, and the body is
 * read fully into memory. Connect or read errors go to ExternalErrorLogger and the log, and the
 * status code is still read afterwards whenever a connection object exists.
 */
package vigo.sdk.utils;

import android.net.TrafficStats;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.velvinex.domain.ExternalErrorLogger;
import com.velvinex.domain.Log;
import com.velvinex.domain.UiLogger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import vigo.sdk.VigoResponse;

public final class Sender extends AbstractSender {


    public Sender() {
    }

    @Override
    public VigoResponse executeGet(String url, Map<String, String> headers) {
        Log.d("VigoSender", "request");
        UiLogger.INSTANCE.log(url);

        Log.d("VigoSender", "request size: " + url.getBytes().length);
        VigoResponse vigoResponse = new VigoResponse();
        HttpURLConnection connection = null;
        // Stays null unless the whole response body was read
        byte[] bytes = null;

        try {
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
            connection.setRequestMethod("GET");
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            connection.setDoOutput(false);
            connection.setDoInput(true);

            // Tags this thread's socket traffic with the thread id, so Android's per-tag traffic
            // statistics can attribute the request.
            TrafficStats.setThreadStatsTag((int) Thread.currentThread().getId());


            // getInputStream throws for error statuses such as 404. In that case the body stays
            // null, while the code is still filled in below.
            final InputStream in = new BufferedInputStream(connection.getInputStream());

            bytes = convertInputStreamToByteArray(in);
        } catch (Exception e) {
            ExternalErrorLogger.INSTANCE.getLogError().invoke(e);
            Log.d("VigoSender", "request error: " + e.getMessage(), e);
        } finally {
            if (connection != null) {
                try {
                    // Reading the code can fail too, for example when the host was unreachable.
                    // That failure is swallowed, and the response keeps the code it was created
                    // with.
                    vigoResponse.code = connection.getResponseCode();
                } catch (Exception exception) {
                    /**/
                }
                vigoResponse.body = bytes;
                connection.disconnect();
            }
        }


        Log.d("Request response code: " + vigoResponse.code);

        // Codes from 400 upward and -1 are logged with the URL; other codes pass silently.
        if (HttpURLConnection.HTTP_BAD_REQUEST <= vigoResponse.code) {
            Log.d("VigoSender", "executeGet: receive response code = " + vigoResponse.code + " for " + url);
        } else if (vigoResponse.code == -1) {
            Log.d("VigoSender", "executeGet: receive response code -1 for " + url);
        }
        return vigoResponse;
    }


    /**
     * Reads in 1024-byte chunks until read returns -1, then closes the given stream, so the
     * caller's stream is consumed and closed on success.
     */
    public static byte[] convertInputStreamToByteArray(InputStream inputStream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            baos.write(buffer, 0, len);
        }
        baos.flush();
        baos.close();
        inputStream.close();
        return baos.toByteArray();


    }
}
