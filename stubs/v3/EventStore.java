// Stand-in for the event transport's event store: its row function and default encoding.
package v3;

import l3.Encoding;

public interface EventStore {
    Encoding DEFAULT_ENCODING = new Encoding("proto");

    interface Function {
        Object apply(Object value);
    }
}
