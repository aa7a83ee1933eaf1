// Stand-in for the media player library's tag decoder: only its frame filter is used.
package u4;

import app.dispatch.ContextTaskHandler;

public final class TagDecoder {
    public static final ContextTaskHandler REJECT_ALL = ContextTaskHandler.KIND_5;

    public interface FramePredicate {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
