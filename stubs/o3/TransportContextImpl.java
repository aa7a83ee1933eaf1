// Stand-in for the event transport's context value and its builder.
package o3;

import com.google.android.datatransport.Priority;

public final class TransportContextImpl extends TransportContext {
    public final String backendName;
    public final Priority priority;
    public final byte[] extras;

    public TransportContextImpl(String backendName, Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static final class Builder extends TransportContext.Builder {
        public String backendName;
        public Priority priority;
        public byte[] extras;

        @Override
        public Builder setBackendName(String backendName) {
            this.backendName = backendName;
            return this;
        }

        /**
         * Builds even with a null backend name or priority, where the library's builder throws.
         */
        public TransportContextImpl build() {
            return new TransportContextImpl(backendName, priority, extras);
        }
    }
}
