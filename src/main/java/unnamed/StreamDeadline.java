package unnamed;

/**
 * The deadline a StreamSink is given.
 */
public interface StreamDeadline {
}
