package unnamed;

/**
 * The decompressors a StreamSink may use.
 */
public interface DecompressorLookup {
}
