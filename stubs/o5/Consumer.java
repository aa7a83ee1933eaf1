// Stand-in for the media player library's Consumer callback.
package o5;

public interface Consumer {
    void accept(Object value);
}
