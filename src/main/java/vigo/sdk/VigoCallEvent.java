/*
 * Pooled holder of binary buffers for one call event, recycled through a shared VigoPool.
 * getObject takes an instance and marks it in use. inPool blocks double returns: compareAndSet
 * lets only the first returnObject after getObject reset the instance and free it, and later calls
 * return at once.
 */
package vigo.sdk;

import com.velvinex.domain.VigoBinaryBuffer;
import com.velvinex.domain.VigoPool;

import java.util.concurrent.atomic.AtomicBoolean;

public class VigoCallEvent {

    public final AtomicBoolean inPool = new AtomicBoolean();
    public VigoBinaryBuffer info;
    public VigoBinaryBuffer signalMeasurements;
    public VigoBinaryBuffer inactiveMeasurements;
    public VigoBinaryBuffer registeredMeasurements;
    public VigoBinaryBuffer section;

    public static final VigoPool<VigoCallEvent> pool = new VigoPool<>(new VigoPool.ObjectFactory<VigoCallEvent>() {
        @Override
        public VigoCallEvent newInstance() {
            return new VigoCallEvent();
        }
    });

    public VigoCallEvent() {
        inPool.set(true);
    }

    public void reset() {
    }

    public static VigoCallEvent getObject() {
        VigoCallEvent event = pool.getObject();
        event.inPool.set(false);
        return event;
    }

    public void returnObject() {
        if (!inPool.compareAndSet(false, true)) {
            return;
        }
        reset();
        pool.setFree(this);
    }
}
