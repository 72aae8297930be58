/*
 * An attribute set with no contents; EMPTY is a shared instance, so callers need not create one.
 */
package unnamed;

/**
 * The attributes of a StreamSink; EMPTY holds none.
 */
public final class StreamAttributes {
    public static final StreamAttributes EMPTY = new StreamAttributes();
}
