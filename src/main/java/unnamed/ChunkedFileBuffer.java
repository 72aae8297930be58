package unnamed;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.LinkedList;

/**
 * Exposes a file as a fixed list of 4 MiB chunks read through one channel.
 */
public final class ChunkedFileBuffer extends ChunkedSource {
    public final SegmentPool<ChunkBuffer> pool;
    public final FileChannel channel;
    public final int chunkSize;

    public static final class SegmentPool<E> {
        public final LinkedList<E> segments;
        public final int maxSize;

        public SegmentPool() {
            this.segments = new LinkedList<E>();
            this.maxSize = 16;
        }
    }

    public ChunkedFileBuffer(final FileChannel channel) throws IOException {
        super(createChunks(channel));
        this.channel = channel;
        // 4194304 = 4 * 1024 * 1024, the chunk size used by createChunks.
        this.chunkSize = 4194304;
        this.pool = new SegmentPool<ChunkBuffer>();
    }

    // Splits the file into 4 MiB chunks; the last one holds the remainder.
    private static FileChunk[] createChunks(final FileChannel fileChannel) throws IOException {
        final long size = fileChannel.size();
        // An empty file is rejected, so there is always at least one chunk.
        if (size <= 0L) {
            throw new IOException("File size must be greater than zero");
        }
        final long n = 4194304L;
        // Ceiling division: 10 MiB gives 3 chunks of 4, 4 and 2 MiB.
        final int i = (int)(size / n + ((size % n == 0L) ? 0L : 1L));
        final FileChunk[] array = new FileChunk[i];
        for (int j = 0; j < i; ++j) {
            // n is long, so offsets past 2 GiB do not overflow.
            final long n2 = j * n;
            array[j] = new FileChunk(fileChannel, n2, Math.min(size - n2, n));
        }
        return array;
    }

    @Override
    public void close() {
        // Chunk sources are closed before the shared channel. The first failure skips the rest and
        // is rethrown unchecked.
        try {
            final ChunkedSource.Chunk[] chunks = this.chunks;
            for (int length = chunks.length, i = 0; i < length; ++i) {
                chunks[i].source.close();
            }
            this.channel.close();
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
