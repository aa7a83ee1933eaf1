package app.dispatch;

/**
 * What the SDK may log.
 */
public enum LoggingBehavior {
    APP_EVENTS
}
