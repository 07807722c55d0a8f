/*
 * Represents a closed range of long values. Ordering uses the start alone, while equality and
 * hashing use both ends, so two intervals with the same start compare as 0 yet can be unequal.
 */
package vigo.sdk.utils;

public class Interval implements Comparable<Interval> {

    public final long start;
    public final long stop;


    public Interval(long start, long stop) {

        // start equal to stop is allowed; only start greater than stop, as in (5, 3), throws.
        if ((start - stop) > 0) {
            throw new IllegalArgumentException("start > stop (" + start + " > " + stop + ")");
        }

        this.start = start;
        this.stop = stop;
    }


    @Override
    public String toString() {
        return "[ " + start + " ; " + stop + " ]";
    }


    @Override
    public int compareTo(Interval other) {
        return Long.compare(start, other.start);
    }


    @Override
    public boolean equals(Object v) {
        if (v == this) return true;
        else if (v instanceof Interval) {
            Interval other = (Interval) v;
            return other.start == start && other.stop == stop;
        } else return false;
    }


    @Override
    public int hashCode() {
        int result = 3;
        result = (int) (47 * result + start);
        result = (int) (47 * result + stop);
        return result;
    }
}
