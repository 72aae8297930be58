/*
 * Declares the getters that a log event's subclasses supply: a nullable event code, wall-clock and
 * uptime timestamps in milliseconds, a timezone offset in seconds, network info, and a source
 * extension given as bytes or as proto3 JSON.
 */
package unnamed;

/**
 * The values of one log event, read through LogEvent's getters.
 */
public abstract class LogEventBase {
    public abstract Integer getEventCode();

    public abstract long getEventTimeMs();

    public abstract long getEventUptimeMs();

    public abstract NetworkConnectionInfo getNetworkConnectionInfo();

    public abstract byte[] getSourceExtension();

    public abstract String getSourceExtensionJsonProto3();

    public abstract long getTimezoneOffsetSeconds();

    /**
     * Base of LogEvent.Builder.
     */
    public static abstract class Builder {
    }
}
