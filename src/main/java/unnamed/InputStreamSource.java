/*
 * Adapts a blocking InputStream to ByteSource by reading straight into the sink's writable
 * segment. Each read checks the timeout first, reads at most the free space of one segment, then
 * advances the segment limit and the sink's byte count by the amount read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamSource implements ByteSource {
    public final InputStream input;
    public final IoTimeout timeout;

    public InputStreamSource(final InputStream input, final DefaultTimeout timeout) {
        this.timeout = timeout;
        this.input = input;
    }

    public void close() throws IOException {
        this.input.close();
    }

    public long read(final SegmentBuffer sink, final long byteCount) {
        try {
            if (byteCount < 0L) {
                throw new IllegalArgumentException("byteCount < 0: " + byteCount);
            }
            if (byteCount == 0L) {
                return 0L;
            }
            try {
                this.timeout.throwIfReached();
                final Segment segment = sink.writableSegment(1);
                // The read length is capped by the request and by the room left in the 8192-byte
                // segment; with limit 8000 and byteCount 500, at most 192 bytes are read.
                final int read = this.input.read(segment.data, segment.limit, (int)Math.min(byteCount, 8192 - segment.limit));
                if (read == -1) {
                    // At end of stream, a segment that holds no unread bytes is popped from the
                    // sink and returned to the cache, so no empty segment is left behind.
                    if (segment.pos == segment.limit) {
                        sink.head = segment.pop();
                        SegmentCache.recycle(segment);
                    }
                    return -1L;
                }
                segment.limit += read;
                sink.size += read;
                return read;
            }
            catch (AssertionError assertionError) {
                // Only an assertion error that has a cause and mentions getsockname failed becomes
                // an IOException; any other assertion error propagates unchanged.
                if (assertionError.getCause() != null && assertionError.getMessage() != null && assertionError.getMessage().contains("getsockname failed")) {
                    throw new IOException(assertionError);
                }
                throw assertionError;
            }
        }
        catch (Throwable thrown) {
            // Every throwable, including the IOException above, leaves unchanged and unwrapped.
            throw rethrow(thrown);
        }
    }

    public String toString() {
        return "source(" + this.input + ")";
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
