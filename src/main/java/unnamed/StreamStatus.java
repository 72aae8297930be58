package unnamed;

/**
 * The status a StreamSink is cancelled with.
 */
public interface StreamStatus {
}
