package vigo.sdk;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.velvinex.domain.Log;
import com.velvinex.domain.MeasurementCounterStats;
import com.velvinex.domain.MeasurementTimeStats;
import com.velvinex.domain.SessionContentType;
import com.velvinex.domain.VigoBinaryBuffer;
import com.velvinex.domain.VigoTimeMeasurement;
import com.velvinex.transporttest.TransportTestConfigsRepository;
import com.velvinex.transporttest.TransportTestEventReceiver;
import com.velvinex.transporttest.models.TransportTestType;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import vigo.sdk.configs.ServiceConfig;
import vigo.sdk.transporttest.TransportTestExecutor;
import vigo.sdk.transporttest.TriggersManager;

/**
 * The SDK core: collects the API session's measurements (the app's own API calls and the
 * transport test's results), the registered cells, and reports them on every heartbeat.
 * <p>
 * A report is one GET: {exit node}/uxzoom/1/api?svcid=&cid=&eid=&wid=&bg=&sdk_variant=&sdk_version=
 * [&custom=]&data=, where data is a VigoBinaryBuffer record (tag 1), URL-safe Base64 without
 * padding. It holds one record per measurement (tag 2: category byte, host string, extensions as
 * a two-byte count and bytes, the measurement's data as a record of tag 0) and one per registered cell change
 * (tag 3: the cell as VigoCellInfoExtractor.fillRegisteredCellInfo writes it, an active byte, the
 * signal samples record). Measurements with equal category, host and extensions are summed
 * between two heartbeats.
 */
public class Vigo implements TransportTestEventReceiver {
    private static final String TAG = "Vigo";

    /** Time spent downloading by all sessions: first the total in ms, second the start of the open interval or 0. */
    public static final DownloadTime downloadTime = new DownloadTime();
    /** Sessions currently downloading; guarded by downloadTime. */
    public static int downloadingInstances = 0;

    public final Context ctx;
    public final TelephonyManager tm;
    public final VigoCellInfoExtractor vigoCellInfoExtractor = new VigoCellInfoExtractor();
    public final VigoCellUpdateHandler cellUpdateHandler = new VigoCellUpdateHandler();
    /** Custom fields sent with the next feedback. */
    public volatile Map<String, String> feedbackCustomFields;
    public volatile boolean isBackgroundMode;

    private final ScheduledThreadPoolExecutor dataUpdateExecutor = new ScheduledThreadPoolExecutor(1);
    private final List<VigoRegisteredCellHolder> cellUpdates = new ArrayList<>();
    private VigoPlaybackEvent apiEvent = VigoPlaybackEvent.getObject();
    private String apiSvcid;
    private String apiSessionId = "";
    private Map<String, String> apiCustomFields;

    public static final class DownloadTime {
        public int first;
        public long second;
    }

    public Vigo(Context ctx, boolean isBackgroundMode) {
        this.ctx = ctx;
        this.isBackgroundMode = isBackgroundMode;
        this.tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** Lower-case hex MD5 of the UTF-8 bytes; "" for null. */
    public static String md5(String s) {
        if (s == null) {
            return "";
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Whether the object's class has a public no-argument method of that name. */
    public static boolean checkFunctionAvailability(Object object, String name) {
        if (object == null) {
            return false;
        }
        try {
            object.getClass().getMethod(name);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /** Loads the service's CDN config ({"timeout": ms, "cdn": [...]}) in the background. */
    public static void asyncRunUpdateBalancer(final String svcid) {
        if (config.fatalError || config.senderManager == null) {
            return;
        }
        config.cdnUpdater = new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                VigoResponse response = config.senderManager.sender.executeGet(ServiceConfig.getExitNode()
                        + "/uxzoom/1/service/cdn?svcid=" + svcid + "&cid=" + config.cid, new HashMap<String, String>());
                try {
                    VigoCdnParser.parseCdnJson(response.getBodyAsJson());
                } catch (JSONException | NullPointerException e) {
                    Log.e(TAG, "cdn config parsing exception: ", e);
                }
                return null;
            }
        };
        config.cdnUpdater.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Starts an API session for the service: a new session id, and the transport test runs of the
     * service's API config for this mode.
     */
    public void collectApiChangesON(String svcid, boolean isBackgroundMode, Map<String, String> customFields) {
        synchronized (this) {
            this.apiSvcid = svcid;
            this.isBackgroundMode = isBackgroundMode;
            this.apiCustomFields = customFields;
            this.apiSessionId = UUID.randomUUID().toString().replace("-", "");
        }
        Log.d(TAG, "API session " + apiSessionId + " started for " + svcid);
        TransportTestExecutor.INSTANCE.start(ctx, TransportTestConfigsRepository.INSTANCE
                .getConfigFlowForContentType(SessionContentType.API, isBackgroundMode));
    }

    /** Reports what is left and ends the API session. */
    public void collectApiChangesOFF() {
        apiChangesHeartbeat();
        synchronized (this) {
            apiSvcid = null;
            apiSessionId = "";
        }
    }

    public synchronized String getApiSessionId() {
        return apiSessionId;
    }

    /** Sends the report of everything collected since the last heartbeat. */
    public void apiChangesHeartbeat() {
        TriggersManager.INSTANCE.onConnectionTechnologyChanged(dataNetworkType());
        String svcid;
        String wid;
        Map<String, String> customFields;
        VigoPlaybackEvent event;
        List<VigoRegisteredCellHolder> cells;
        synchronized (this) {
            if (apiSvcid == null) {
                return;
            }
            svcid = apiSvcid;
            wid = apiSessionId;
            customFields = apiCustomFields;
            event = apiEvent;
            apiEvent = VigoPlaybackEvent.getObject();
            cells = new ArrayList<>(cellUpdates);
            cellUpdates.clear();
        }
        VigoBinaryBuffer report = VigoBinaryBuffer.getObject().setTag((short) 1);
        for (Map.Entry<VigoGenericMeasurementKey, VigoTimeMeasurement> entry : event.transportMeasurements.entrySet()) {
            VigoGenericMeasurementKey key = entry.getKey();
            byte[] extensions = key.extensions != null ? key.extensions : new byte[0];
            VigoBinaryBuffer data = entry.getValue().data.getBuffer().setTag((short) 0).updateLength();
            VigoBinaryBuffer record = VigoBinaryBuffer.getObject().setTag((short) 2)
                    .addByteToBuffer(key.category)
                    .addStringToBuffer(new String(key.host, StandardCharsets.UTF_8))
                    .addShortToBuffer((short) extensions.length)
                    .addBytesToBuffer(extensions)
                    .addBuffer(data)
                    .updateLength();
            report.addBuffer(record);
            record.returnObject();
            data.returnObject();
            entry.getValue().returnObject();
        }
        event.transportMeasurements.clear();
        event.inPool.set(true);
        VigoPlaybackEvent.pool.setFree(event);
        for (VigoRegisteredCellHolder cell : cells) {
            VigoBinaryBuffer record = VigoBinaryBuffer.getObject().setTag((short) 3);
            vigoCellInfoExtractor.fillRegisteredCellInfo(record, cell);
            record.addByteToBuffer((byte) (cell.isActive ? 1 : 0)).addBuffer(cell.signalList).updateLength();
            report.addBuffer(record);
            record.returnObject();
            if (cell.signalList != null) {
                cell.signalList.returnObject();
            }
        }
        String data = Base64.encodeToString(report.updateLength().end(),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        report.returnObject();

        StringBuilder url = new StringBuilder(ServiceConfig.getExitNode())
                .append("/uxzoom/1/api?svcid=").append(svcid)
                .append("&cid=").append(config.cid)
                .append("&eid=").append(md5(Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID)))
                .append("&wid=").append(wid)
                .append("&bg=").append(isBackgroundMode ? 1 : 0)
                .append("&sdk_variant=").append(ServiceConfig.getSdkVariant())
                .append("&sdk_version=").append(ServiceConfig.getDaysSince2020());
        if (customFields != null && !customFields.isEmpty()) {
            StringBuilder fields = new StringBuilder();
            for (Map.Entry<String, String> field : customFields.entrySet()) {
                fields.append(fields.length() == 0 ? "" : ",").append(field.getKey()).append('=').append(field.getValue());
            }
            url.append("&custom=").append(encode(fields.toString()));
        }
        url.append("&data=").append(data);
        VigoSession.sender.send(url.toString());
    }

    /** Cell changes (handovers) to report with the next heartbeat. */
    public void triggerNetworkUpdate(List<VigoRegisteredCellHolder> holders) {
        synchronized (this) {
            cellUpdates.addAll(holders);
        }
    }

    /** Starts the periodic cell info and Wi-Fi scan updates, each once. */
    public void scheduleDataUpdate(boolean cells, boolean wifi) {
        if (cells && VigoDataUpdaters.CELLS_FUTURE == null) {
            VigoDataUpdaters.CELLS_FUTURE = dataUpdateExecutor.scheduleAtFixedRate(VigoDataUpdaters.CELL_INFO_UPDATER.first,
                    0, VigoDataUpdaters.CELL_INFO_UPDATER.second, TimeUnit.MILLISECONDS);
        }
        if (wifi && VigoDataUpdaters.WIFI_FUTURE == null) {
            VigoDataUpdaters.WIFI_FUTURE = dataUpdateExecutor.scheduleAtFixedRate(VigoDataUpdaters.WIFI_UPDATER.first,
                    0, VigoDataUpdaters.WIFI_UPDATER.second, TimeUnit.MILLISECONDS);
        }
    }

    public void stopDataUpdate() {
        if (VigoDataUpdaters.CELLS_FUTURE != null) {
            VigoDataUpdaters.CELLS_FUTURE.cancel(false);
            VigoDataUpdaters.CELLS_FUTURE = null;
        }
        if (VigoDataUpdaters.WIFI_FUTURE != null) {
            VigoDataUpdaters.WIFI_FUTURE.cancel(false);
            VigoDataUpdaters.WIFI_FUTURE = null;
        }
    }

    /** One of the app's API calls that succeeded: its response time in ms. */
    public void addSuccessApiMeasurement(String svcid, byte apiId, int apiVersionIndex, int domainIndex,
                                         long responseTime, String shortRequestId) {
        Log.d(TAG, "api success " + apiId + " " + responseTime + " ms " + shortRequestId);
        add(apiId, null, new byte[]{(byte) apiVersionIndex, (byte) domainIndex},
                new MeasurementTimeStats(1, (int) responseTime));
    }

    // TransportTestEventReceiver; the app's API calls report errors and failures through the same two methods.

    @Override
    public void addErrorApiMeasurement(byte category, int packetsTransmitted, int rttAvg, String host) {
        add(category, host, new byte[]{(byte) packetsTransmitted, (byte) rttAvg}, new MeasurementCounterStats(1));
    }

    @Override
    public void countFailedApiMeasurement(byte category, String host) {
        add(category, host, new byte[]{0}, new MeasurementCounterStats(1));
    }

    @Override
    public void internalAddSuccessApiMeasurement(byte category, int packetsTransmitted, int packetsReceived, int rttAvg, String host) {
        add(category, host, null, new MeasurementTimeStats(1, rttAvg));
    }

    @Override
    public void addTransportMeasurement(TransportTestType transportTestType, byte category, String host, byte[] output,
                                        VigoTimeMeasurement.VigoMeasurementData stats) {
        add(category, host, output, stats);
    }

    private void add(byte category, String host, byte[] extensions, VigoTimeMeasurement.VigoMeasurementData data) {
        VigoGenericMeasurementKey key = new VigoGenericMeasurementKey(category,
                host != null ? host.getBytes(StandardCharsets.UTF_8) : null, extensions);
        synchronized (this) {
            VigoTimeMeasurement measurement = apiEvent.transportMeasurements.get(key);
            if (measurement == null) {
                measurement = VigoTimeMeasurement.getObject();
                measurement.data = data;
                apiEvent.transportMeasurements.put(key, measurement);
            } else {
                measurement.data.add(data);
            }
        }
    }

    private int dataNetworkType() {
        try {
            return tm != null ? tm.getDataNetworkType() : 0;
        } catch (SecurityException e) {
            return 0;
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
