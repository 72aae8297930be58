/*
 * A static pool of spare segments, singly linked through next and guarded by the class lock. take
 * reuses a pooled segment or allocates one. recycle returns a segment to the pool unless that
 * would push it past 65536 bytes, which is eight segments.
 */
package unnamed;

/**
 * Keeps up to 64 KiB of unused segments for reuse.
 */
public final class SegmentCache {
    public static Segment next;
    public static long byteCount;

    public static Segment take() {
        synchronized (SegmentCache.class) {
            // The pool is shared across threads, so next and byteCount are only read and changed
            // under the class lock.
            final Segment result = next;
            if (result != null) {
                next = result.next;
                result.next = null;
                byteCount -= 8192;
                return result;
            }
        }
        // When the pool is empty, a new segment is allocated outside the lock.
        return new Segment();
    }

    /**
     * Takes back an unlinked segment, emptied; a full cache drops it.
     */
    public static void recycle(final Segment segment) {
        // A segment still linked into a list is refused, so callers must pop it first.
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException();
        }
        synchronized (SegmentCache.class) {
            // With seven segments pooled (57344 bytes) one more fits; with eight (65536 bytes) the
            // incoming segment is not pooled.
            if (byteCount + 8192 > 65536) {
                return;
            }
            byteCount += 8192;
            segment.next = next;
            // pos and limit are reset so that a reused segment starts empty.
            segment.pos = 0;
            segment.limit = 0;
            next = segment;
        }
    }
}
