/*
 * OkHttp interceptor that sends the device id in a device-api-key header. updateDeviceId can
 * change the id after the client has been built.
 */
package tj.somon.somontj.retrofit;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DeviceInfoInterceptor implements Interceptor {
    private String mDeviceId;

    public DeviceInfoInterceptor(String deviceId) {
        mDeviceId = deviceId;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Request request;
        // Reading the field once keeps the check and the header consistent even if updateDeviceId
        // runs during this call.
        String deviceId = mDeviceId;
        if (!TextUtils.isEmpty(deviceId)) {
            request = originalRequest.newBuilder()
                    .addHeader("device-api-key", deviceId).build();
        } else {
            request = originalRequest;
        }
        return chain.proceed(request);
    }

    /**
     * Applies to requests intercepted afterwards. Passing null or "" stops the header from being
     * sent.
     */
    public void updateDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }
}
