package unnamed;

/**
 * The compressor a StreamSink is given.
 */
public interface MessageCompressor {
}
