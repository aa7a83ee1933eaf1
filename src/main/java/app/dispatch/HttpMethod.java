package app.dispatch;

/**
 * The HTTP methods requests are sent with.
 */
public enum HttpMethod {
    GET
}
