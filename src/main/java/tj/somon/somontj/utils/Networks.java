/*
 * Network helpers for finding the device's IPv4 address, classifying connectivity failures and
 * reacting to Firebase Realtime Database errors on chat screens. getLocalIpAddress asks the Wi-Fi
 * manager first and falls back to scanning interfaces. finishIfChatTokenInvalidated reports
 * unexpected database errors; for token errors it also clears the stored chat token and closes the
 * activity.
 */
package tj.somon.somontj.utils;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.database.DatabaseError;

import java.net.ConnectException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Locale;

import timber.log.Timber;

import tj.somon.somontj.helper.ErrorHandling;

public final class Networks {

    private Networks() {
        // no instance
    }

    /**
     * Gets the local IP address of the device. <br />
     * If Wi-Fi is enabled, return Wi-Fi IP address. <br />
     * If Wi-Fi is disabled, go deeper and find out.
     *
     * @param aContext a Context used to determine whether Wi-Fi is connected or just Ethernet if Wi-Fi is disabled.
     * @return an IPv4 address, or {@code null} on error
     */
    @Nullable
    public static String getLocalIpAddress(@NonNull final Context aContext) {
        final WifiManager wifiManager = (WifiManager) aContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (null != wifiManager && wifiManager.isWifiEnabled()) {
            // The Wi-Fi address holds the first octet in the lowest byte, so 0x0100A8C0 prints as
            // 192.168.0.1.
            final int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
            return String.format(Locale.US, "%d.%d.%d.%d",
                    (ipAddress & 0xFF),
                    (ipAddress >> 8 & 0xFF),
                    (ipAddress >> 16 & 0xFF),
                    (ipAddress >> 24 & 0xFF));
        }

        try {
            // When Wi-Fi is off or the manager is unavailable, returns the first non-loopback IPv4
            // address in enumeration order and skips IPv6; a SocketException is only logged and
            // ends in null.
            for (Enumeration< NetworkInterface > en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                final NetworkInterface networkInterface = en.nextElement();
                for (Enumeration< InetAddress > enumIpAddr = networkInterface.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    final InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException aE) {
            Timber.v(aE, "getLocalIpAddress");
        }

        return null;
    }

    public static void finishIfChatTokenInvalidated(final DatabaseError aDatabaseError, @Nullable final Activity aActivity) {
        // Does nothing when either argument is null.
        if (null != aDatabaseError && null != aActivity) {
            final int errorCode = aDatabaseError.getCode();
            // Disconnects and permission denials go unreported; every other code, token errors
            // included, reaches the warning handler.
            if (DatabaseError.DISCONNECTED != errorCode && DatabaseError.PERMISSION_DENIED != errorCode) {
                ErrorHandling.handleWarningException(aDatabaseError.toException());
            }

            // Only expired or invalid tokens clear the stored chat token and finish the activity.
            if (DatabaseError.EXPIRED_TOKEN == errorCode ||
                    DatabaseError.INVALID_TOKEN == errorCode) {
                Timber.e("Chat token is %s. Clearing it and finishing current activity %s",
                        DatabaseError.EXPIRED_TOKEN == errorCode ? "expired" : "invalid",
                        aActivity.getClass().getSimpleName());
                AppSettings.setChatToken(null);
                aActivity.finish();
            }
        }
    }

    /**
     * Checks only the given throwable's own type, not its causes, so a wrapped
     * UnknownHostException returns false.
     */
    public static boolean isConnectionException(@NonNull final Throwable aThrowable) {
        return (aThrowable instanceof UnknownHostException ||
                aThrowable instanceof SocketTimeoutException ||
                aThrowable instanceof ConnectException);
    }
}
