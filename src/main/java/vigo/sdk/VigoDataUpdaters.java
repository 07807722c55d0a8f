/*
 * Holds two Runnables, each paired with a Long. One requests a Wi-Fi scan when the app holds the
 * location and Wi-Fi-state permissions that the running Android release needs. The other reads
 * every visible cell, logs its identity and hands the registered cells to
 * config.vigo.cellUpdateHandler. Both read shared state from config and do nothing once
 * config.fatalError is set, though neither sets that flag. Exceptions inside the work are caught
 * and dropped, so a failed run just ends.
 */
package vigo.sdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.TelephonyManager;
import android.util.Pair;

import androidx.core.content.ContextCompat;

import com.velvinex.domain.Log;
import com.velvinex.domain.UiLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

public class VigoDataUpdaters {

    private static final String TAG = "VigoDataUpdaters";

    public static final Pair<? extends Runnable, Long> WIFI_UPDATER = new Pair<>(new Runnable() {
        @Override
        public void run() {
            try {
                if (config.fatalError) {
                    return;
                }

                Context context = config.vigo.ctx;
                // The first test clears this only when all three permissions are denied. Depending
                // on the release and the target SDK, the blocks below may then overwrite it with a
                // stricter rule.
                boolean hasPermission = true;

                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
                    hasPermission = false;
                }
                int targetSdkVersion = config.context.getApplicationInfo().targetSdkVersion;
                // On Android 9, or on 10 with a target below 10, the app needs coarse or fine
                // location plus Wi-Fi state, because && binds tighter than || in this condition.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P || (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q
                        && targetSdkVersion < Build.VERSION_CODES.Q)) {
                    if (ContextCompat.checkSelfPermission(context,
                            Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(context,
                                    Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
                        hasPermission = false;
                    } else {
                        hasPermission = true;
                    }
                }
                // On Android 10 or later with a target of 10 or later, fine location and Wi-Fi
                // state are both needed, and coarse location alone fails. This condition never
                // overlaps the block above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        && targetSdkVersion >= Build.VERSION_CODES.Q) {
                    if (ContextCompat.checkSelfPermission(context,
                            Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                            ContextCompat.checkSelfPermission(context,
                                    Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
                        hasPermission = false;
                    } else {
                        hasPermission = true;
                    }
                }

                if (hasPermission) {
                    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    if (wifiManager != null) {
                        // Only a scan is requested; no results are read here.
                        wifiManager.startScan();
                    }
                }
            } catch (Exception e) {
            }
        }
    }, 60_000L);

    public static final Pair<? extends Runnable, Long> CELL_INFO_UPDATER = new Pair<>(new Runnable() {
        @Override
        public void run() {
            // Taken just before the cell query and passed on as timeOffset.
            final long now = SystemClock.elapsedRealtime();
            Log.d("cellInfoUpdater call from: " + this);
            cellInfoUpdater(true, now);
        }
    }, 1_000L);

    /**
     * Both arguments are passed unchanged to onRegisteredCellInfoUpdate. A null cell list skips
     * that call, while an empty list still makes it with an empty registered list.
     */
    public static void cellInfoUpdater(boolean periodic, long timeOffset) {
        try {
            if (config.fatalError) {
                return;
            }
            Log.d(TAG, "cellInfoUpdater: " + periodic + " timeOffset: " + timeOffset);
            List<CellInfo> cellInfo = null;
            TelephonyManager tm = config.vigo.tm;
            if (tm != null) {
                cellInfo = tm.getAllCellInfo();
            }
            if (cellInfo != null) {
                List<CellInfo> registeredInfo = new ArrayList<>();
                for (CellInfo i : cellInfo) {
                    // Null entries are skipped before any cast.
                    if (i == null) {
                        continue;
                    }
                    // These branches only log. GSM and WCDMA give LAC and CID, LTE gives TAC and
                    // CI, and NR its whole identity; cells of other types are not logged but still
                    // reach the registration check below.
                    if (i instanceof CellInfoGsm) {
                        Log.d(TAG, "GSM CellInfo: Register Status: " + i.isRegistered() + " " + ((CellInfoGsm) i).getCellIdentity().toString());
                        UiLogger.INSTANCE.addRecord("LATEST CELL INFO LOCATION", "GSM CellInfo: Register Status: " + i.isRegistered() + " area " + ((CellInfoGsm) i).getCellIdentity().getLac() + " cid " + ((CellInfoGsm) i).getCellIdentity().getCid(), false);
                    } else if (i instanceof CellInfoWcdma) {
                        Log.d(TAG, "WCDMA CellInfo: Register Status: " + i.isRegistered() + " " + ((CellInfoWcdma) i).getCellIdentity().toString());
                        UiLogger.INSTANCE.addRecord("LATEST CELL INFO LOCATION", "WCDMA CellInfo: Register Status: " + i.isRegistered() + " area " + ((CellInfoWcdma) i).getCellIdentity().getLac() + " cid " + ((CellInfoWcdma) i).getCellIdentity().getCid(), false);
                    } else if (i instanceof CellInfoLte) {
                        Log.d(TAG, "LTE CellInfo: Register Status: " + i.isRegistered() + " " + ((CellInfoLte) i).getCellIdentity().toString());
                        UiLogger.INSTANCE.addRecord("LATEST CELL INFO LOCATION", "LTE CellInfo: Register Status: " + i.isRegistered() + " area" + ((CellInfoLte) i).getCellIdentity().getTac() + " cid " + ((CellInfoLte) i).getCellIdentity().getCi(), false);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && i instanceof CellInfoNr) {
                        Log.d(TAG, "NR CellInfo: Register Status: " + i.isRegistered() + " " + ((CellInfoNr) i).getCellIdentity().toString());
                        UiLogger.INSTANCE.addRecord("LATEST CELL INFO LOCATION", "NR CellInfo: Register Status: " + i.isRegistered() + " " + ((CellInfoNr) i).getCellIdentity().toString(), false);
                    }
                    // Any non-null registered cell is kept, whatever its type.
                    if (i.isRegistered()) {
                        registeredInfo.add(i);
                    }
                }
                // The handler is called even when no cell is registered.
                config.vigo.cellUpdateHandler.onRegisteredCellInfoUpdate(registeredInfo, periodic, timeOffset);
            } else {
                Log.d(TAG, "cellInfoUpdater cellInfo is null");
            }
        } catch (Exception e) {
        }
    }

    public static ScheduledFuture<?> WIFI_FUTURE = null;
    public static ScheduledFuture<?> CELLS_FUTURE = null;

}
