// Stand-in for Realm Java (the real library's core is native, Android-only): which rows of a result list were
// deleted (old indexes), inserted and changed (new indexes) since the last report.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class OrderedCollectionChangeSet {

    public enum State {
        INITIAL,
        UPDATE
    }

    public static class Range {
        public final int startIndex;
        public final int length;

        public Range(int startIndex, int length) {
            this.startIndex = startIndex;
            this.length = length;
        }
    }

    private final State state;
    private final Range[] deletions;
    private final Range[] insertions;
    private final Range[] changes;

    OrderedCollectionChangeSet(State state, List<Integer> deletions, List<Integer> insertions, List<Integer> changes) {
        this.state = state;
        this.deletions = ranges(deletions);
        this.insertions = ranges(insertions);
        this.changes = ranges(changes);
    }

    public State getState() {
        return state;
    }

    public Range[] getDeletionRanges() {
        return deletions;
    }

    public Range[] getInsertionRanges() {
        return insertions;
    }

    public Range[] getChangeRanges() {
        return changes;
    }

    /** Sorted indexes joined into runs: 1, 2, 3, 7 gives (1, 3) and (7, 1). */
    private static Range[] ranges(List<Integer> indexes) {
        List<Range> ranges = new ArrayList<>();
        int i = 0;
        while (i < indexes.size()) {
            int start = indexes.get(i), length = 1;
            while (i + length < indexes.size() && indexes.get(i + length) == start + length) length++;
            ranges.add(new Range(start, length));
            i += length;
        }
        return ranges.toArray(new Range[0]);
    }
}
