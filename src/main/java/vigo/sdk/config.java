/*
 * Holds the SDK's process-wide state as static fields shared by every VigoSession: the session
 * registry keyed by id, the Vigo instance and storage created by the first init, the sender
 * manager, the service-to-content-type bindings, feature flags and custom-field limits.
 */
package vigo.sdk;

import android.content.Context;
import android.os.AsyncTask;
import android.util.SparseArray;

import com.velvinex.transporttest.TransportTestEventReceiver;

import vigo.sdk.content.ServiceToContentTypeBinding;
import vigo.sdk.controllers.ActiveSessionController;

//
// SDK data
//

public final class config {
    /**
     * Sessions keyed by id; readers and writers synchronize on this object.
     */
    public static final SparseArray<VigoSession> bootstraps = new SparseArray<>();
    public static String GAMING_T = "gaming_t"; // or "video_m"
    public static String AUDIO_Z = "audio_z";
    public static String cid = "Insert Service User ID";
    public static Context context;
    public static VigoLifecycleObserver observer = new VigoLifecycleObserver();
    public static int uid = 0;
    public static boolean DEBUG = false;
    /**
     * Set from any thread once an SDK call fails; after that, VigoSession methods return early.
     */
    public static volatile boolean fatalError = false;
    public static Storage storage;
    public static Vigo vigo;
    public static VigoSenderManager senderManager;
    public static LocaleType lang = null;
    public static AsyncTask<Void, Void, Void> updateInfo = null, cdnUpdater = null;

    public static boolean addBalancer = false;
    public static boolean addStars = false;
    public static boolean IS_TEST_LAUNCH_BY_TRIGGERS_ENABLED = true;
    public static boolean IS_BANDWIDTH_TEST_SERVICE_ENABLED = true;
    /** Keys of a perception poll's question sets: asked first, and after a rating below the threshold. */
    public static final String GOOD_SCENARIO = "good", BAD_SCENARIO = "bad";

    /**
     * Exposes the shared Vigo instance as the transport-test receiver; null until init creates it.
     */
    public static TransportTestEventReceiver getTransportTestEventReceiver() {
        return vigo;
    }

    public static ServiceToContentTypeBinding svcidContentTypes = null;

    /**
     * Limits on feedback custom fields checked by showFeedbackPopup: entry count here, and
     * characters per key or value below.
     */
    public static int CUSTOM_FIELDS_NUMBER = 10;

    public static int CUSTOM_FIELDS_MAX_SYMBOLS = 80;

    public static ActiveSessionController activeSessionController = new ActiveSessionController();
}
