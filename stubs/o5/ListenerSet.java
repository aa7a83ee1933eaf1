// Stand-in for the media player library's listener set: only its Event callback is used.
package o5;

public final class ListenerSet {

    public interface Event {
        void invoke(Object listener);
    }
}
