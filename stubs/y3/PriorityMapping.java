// Stand-in for the event transport's mapping of stored priority values.
package y3;

import l3.Priority;

public final class PriorityMapping {

    /** Maps a stored value to its Priority; an unknown value is rejected. */
    public static Priority valueOf(int value) {
        Priority[] priorities = Priority.values();
        if (value < 0 || value >= priorities.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priorities[value];
    }
}
