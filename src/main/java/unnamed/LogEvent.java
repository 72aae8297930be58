/*
 * Holds one log event: times, an optional code, source extension bytes or JSON text, a timezone
 * offset and network info, all set once in the constructor. equals accepts any LogEventBase and
 * compares it field by field through getters, with content equality for the bytes and null-aware
 * checks for the nullable fields. hashCode mixes the same seven fields so that equal events hash
 * alike. The nested Builder only stages values in boxed fields.
 */
package unnamed;

import java.util.Arrays;

public final class LogEvent extends LogEventBase {
    public final long eventTimeMs;
    /**
     * May be null; equals and hashCode treat null as a value of its own.
     */
    public final Integer eventCode;
    public final long eventUptimeMs;
    /**
     * Stored and returned by reference, not copied.
     */
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final NetworkConnectionInfo networkConnectionInfo;

    public LogEvent(final long eventTimeMs, final Integer eventCode, final long eventUptimeMs, final byte[] sourceExtension, final String sourceExtensionJsonProto3, final long timezoneOffsetSeconds, final NetworkConnectionInfo networkConnectionInfo) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
    }

    @Override
    public final Integer getEventCode() {
        return this.eventCode;
    }

    @Override
    public final long getEventTimeMs() {
        return this.eventTimeMs;
    }

    @Override
    public final long getEventUptimeMs() {
        return this.eventUptimeMs;
    }

    @Override
    public final NetworkConnectionInfo getNetworkConnectionInfo() {
        return this.networkConnectionInfo;
    }

    @Override
    public final byte[] getSourceExtension() {
        return this.sourceExtension;
    }

    @Override
    public final String getSourceExtensionJsonProto3() {
        return this.sourceExtensionJsonProto3;
    }

    @Override
    public final long getTimezoneOffsetSeconds() {
        return this.timezoneOffsetSeconds;
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the bytes one by one instead of the array's identity.
        return "LogEvent{eventTimeMs=" + this.eventTimeMs + ", eventCode=" + this.eventCode + ", eventUptimeMs=" + this.eventUptimeMs + ", sourceExtension=" + Arrays.toString(this.sourceExtension) + ", sourceExtensionJsonProto3=" + this.sourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" + this.timezoneOffsetSeconds + ", networkConnectionInfo=" + this.networkConnectionInfo + "}";
    }

    @Override
    public final boolean equals(final Object o) {
        final boolean b = true;
        final boolean b2 = true;
        if (o == this) {
            return true;
        }
        // Any LogEventBase can compare equal, not only a LogEvent, as long as every getter value
        // matches.
        if (o instanceof LogEventBase) {
            final LogEventBase other = (LogEventBase)o;
            if (this.eventTimeMs == other.getEventTimeMs()) {
                final Integer eventCode = this.eventCode;
                int n;
                // A null code equals only a null code; otherwise Integer.equals compares the
                // values.
                if (eventCode == null) {
                    if (other.getEventCode() == null) {
                        n = 1;
                    }
                    else {
                        n = 0;
                    }
                }
                else {
                    n = (eventCode.equals((Object)other.getEventCode()) ? 1 : 0);
                }
                if (n != 0 && this.eventUptimeMs == other.getEventUptimeMs()) {
                    byte[] array;
                    // Another LogEvent's array is read from its field; other implementations go
                    // through getSourceExtension.
                    if (other instanceof LogEvent) {
                        array = ((LogEvent)other).sourceExtension;
                    }
                    else {
                        array = other.getSourceExtension();
                    }
                    // Arrays.equals compares byte contents and treats two nulls as equal.
                    if (Arrays.equals(this.sourceExtension, array)) {
                        final String sourceExtensionJsonProto3 = this.sourceExtensionJsonProto3;
                        int n2;
                        if (sourceExtensionJsonProto3 == null) {
                            if (other.getSourceExtensionJsonProto3() == null) {
                                n2 = b2 ? 1 : 0;
                            }
                            else {
                                n2 = 0;
                            }
                        }
                        else {
                            n2 = (sourceExtensionJsonProto3.equals((Object)other.getSourceExtensionJsonProto3()) ? 1 : 0);
                        }
                        if (n2 != 0 && this.timezoneOffsetSeconds == other.getTimezoneOffsetSeconds()) {
                            final NetworkConnectionInfo networkConnectionInfo = this.networkConnectionInfo;
                            final NetworkConnectionInfo d = other.getNetworkConnectionInfo();
                            // The final check passes when both network infos are null or equal by
                            // equals; any earlier mismatch falls through to false.
                            if (networkConnectionInfo == null) {
                                if (d == null) {
                                    return b;
                                }
                            }
                            else if (networkConnectionInfo.equals(d)) {
                                return b;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final long eventTimeMs = this.eventTimeMs;
        // Long fields are folded to int by XORing their high and low halves. The time's fold is
        // XORed with 0xF4243, which equals 1000003, the multiplier used below.
        final int n = (int)(eventTimeMs ^ eventTimeMs >>> 32) ^ 0xF4243;
        final Integer eventCode = this.eventCode;
        int hashCode;
        if (eventCode == null) {
            hashCode = 0;
        }
        else {
            hashCode = eventCode.hashCode();
        }
        final long eventUptimeMs = this.eventUptimeMs;
        // Each further field is combined as h = (h * 1000003) ^ fieldHash, in the order code,
        // uptime, extension bytes, JSON text, offset and network info; a null field contributes 0.
        final int n2 = (n * 1000003 ^ hashCode) * 1000003;
        final int n3 = (int)(eventUptimeMs ^ eventUptimeMs >>> 32);
        final byte[] array = this.sourceExtension;
        final String sourceExtensionJsonProto3 = this.sourceExtensionJsonProto3;
        int hashCode2;
        if (sourceExtensionJsonProto3 == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = sourceExtensionJsonProto3.hashCode();
        }
        // Hashes the byte contents, which is consistent with Arrays.equals in equals; a null array
        // gives 0.
        final int hashCode3 = Arrays.hashCode(array);
        final long timezoneOffsetSeconds = this.timezoneOffsetSeconds;
        final int n4 = ((n2 ^ n3) * 1000003 ^ hashCode3) * 1000003 ^ hashCode2;
        final long n5 = timezoneOffsetSeconds;
        final int n6 = (int)(n5 ^ n5 >>> 32);
        final NetworkConnectionInfo networkConnectionInfo = this.networkConnectionInfo;
        int hashCode4;
        if (networkConnectionInfo == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = networkConnectionInfo.hashCode();
        }
        return (n4 * 1000003 ^ n6) * 1000003 ^ hashCode4;
    }

    /**
     * The boxed fields let an unset value stay null instead of looking like zero.
     */
    public static final class Builder extends LogEventBase.Builder {
        public Long eventTimeMs;
        public Integer eventCode;
        public Long eventUptimeMs;
        public byte[] sourceExtension;
        public String sourceExtensionJsonProto3;
        public Long timezoneOffsetSeconds;
        public NetworkConnectionInfo networkConnectionInfo;

        public Builder() {
        }
    }
}
