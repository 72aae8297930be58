package unnamed;

/**
 * A source of bytes, such as InputStreamSource.
 */
public interface ByteSource {
}
