/*
 * Keeps a union of intervals in a TreeMap, storing each merged interval under both its start and
 * its stop key. insert uses those endpoint keys to merge neighbours that overlap or touch, and sum
 * totals the covered length.
 */
package vigo.sdk.utils;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class SetInterval {


    public final TreeMap<Long, Interval> intervals = new TreeMap<>();


    @Override
    @NonNull
    public String toString() {
        return intervals.toString();
    }


    public void clear() {
        intervals.clear();
    }


    public void addInterval(Interval interval) {
        if (interval == null) {
            throw new NullPointerException("null interval");
        }

        insert(interval);
    }


    public final void insert(@NonNull final Interval interval) {

        Map.Entry<Long, Interval> insideInterval = intervals.lowerEntry(interval.start);
        Map.Entry<Long, Interval> overlappingInterval = intervals.higherEntry(interval.stop);

        // A lower key equal to its interval's stop ends before the new start, so the new start
        // stands; otherwise the new interval begins inside that one. Example: with [0;10] at keys
        // 0 and 10, inserting [5;15] finds key 0, so newStart is 0. Clearing keys 5 to 15 then
        // drops 10, and [0;15] is stored at 0 and 15.
        long newStart = insideInterval == null || insideInterval.getKey().compareTo(insideInterval.getValue().stop) == 0 ?
                interval.start : insideInterval.getKey();

        long newStop = overlappingInterval == null || overlappingInterval.getKey().compareTo(overlappingInterval.getValue().start) == 0 ?
                interval.stop : overlappingInterval.getKey();

        intervals.subMap(interval.start, true, interval.stop, true).clear();

        Interval newInterval = interval;

        if (!(newStart == interval.start && newStop == interval.stop)) {
            newInterval = new Interval(newStart, newStop);
        }

        intervals.put(newStart, newInterval);
        intervals.put(newStop, newInterval);
    }


    public int sum() {
        Set<Interval> allIntervals = new HashSet<>();
        int sum = 0;

        // Each interval appears twice among the values, so the HashSet, through Interval.equals,
        // lets only its first appearance add stop - start.
        for (Interval interval : intervals.values()) {

            if (allIntervals.add(interval)) {
                sum += interval.stop - interval.start;
            }
        }
        return sum;
    }
}
