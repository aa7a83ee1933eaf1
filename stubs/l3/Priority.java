// Stand-in for the event transport's priorities, in the order of their stored values.
package l3;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
