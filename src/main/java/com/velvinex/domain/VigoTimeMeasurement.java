/*
 * Pooled holder for one measurement's data. getObject takes an instance from the shared static
 * pool and clears its inPool flag. returnObject drops the data and hands the instance back.
 */
package com.velvinex.domain;

import java.util.concurrent.atomic.AtomicBoolean;

public class VigoTimeMeasurement {

   public static final VigoPool<VigoTimeMeasurement> pool = new VigoPool<>(new VigoPool.ObjectFactory<VigoTimeMeasurement>() {
      @Override
      public VigoTimeMeasurement newInstance() {
         return new VigoTimeMeasurement();
      }
   });

   public static VigoTimeMeasurement getObject() {
      final VigoTimeMeasurement res = pool.getObject();
      res.inPool.set(false);
      return res;
   }

   public final AtomicBoolean inPool = new AtomicBoolean();

   public interface VigoMeasurementData {
      void add(VigoMeasurementData added);
      VigoBinaryBuffer getBuffer();
   }

   public VigoMeasurementData data;

   public void returnObject() {
      // Only the first of repeated returnObject calls wins this compareAndSet, so one instance
      // cannot enter the pool twice.
      if (inPool.compareAndSet(false, true)) {
         reset();
         pool.setFree(this);
      }
   }

   public void reset() {
      data = null;
   }
}
