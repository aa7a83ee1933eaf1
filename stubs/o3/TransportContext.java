// Stand-in for the event transport's context: where and how events are sent.
package o3;

public abstract class TransportContext {

    public static Builder builder() {
        return new TransportContextImpl.Builder();
    }

    public abstract static class Builder {
        public abstract Builder setBackendName(String backendName);
    }
}
