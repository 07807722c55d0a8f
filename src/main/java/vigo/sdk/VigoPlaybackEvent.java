/*
 * Pooled holder for one playback report's binary buffers and transport measurements, handed out
 * from a shared VigoPool by getObject. The inPool flag is true from construction until getObject
 * takes the object out, so an instance made directly with new stays flagged as pooled.
 */
package vigo.sdk;

import com.velvinex.domain.VigoBinaryBuffer;
import com.velvinex.domain.VigoPool;
import com.velvinex.domain.VigoTimeMeasurement;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class VigoPlaybackEvent {
    public static final VigoPool<VigoPlaybackEvent> pool = new VigoPool<>(new VigoPool.ObjectFactory<VigoPlaybackEvent>() {
        @Override
        public VigoPlaybackEvent newInstance() {
            return new VigoPlaybackEvent();
        }
    });

    /**
     * Flag whether this VigoPlaybackEvent is currently held by the VigoPool.
     */
    public final AtomicBoolean inPool = new AtomicBoolean();

    public static VigoPlaybackEvent getObject(){
        VigoPlaybackEvent object = pool.getObject();
        // object taken from the pool is marked as in use
        object.inPool.set(false);
        return object;
    }

    public VigoPlaybackEvent(){
        inPool.set(true);
    }

    public VigoBinaryBuffer info;
    public VigoBinaryBuffer section;

    public VigoBinaryBuffer registeredMeasurements;

    public VigoBinaryBuffer signalMeasurements;
    public VigoBinaryBuffer inactiveMeasurements;

    /**
     * Keys compare by category and byte contents, so equal keys built from separate arrays share
     * one entry.
     */
    public final Map<VigoGenericMeasurementKey, VigoTimeMeasurement> transportMeasurements = new HashMap<>();
}
