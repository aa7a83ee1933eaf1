// Stand-in for the event transport's event store: its row function.
package v3;

public interface EventStore {
    interface Function {
        Object apply(Object value);
    }
}
