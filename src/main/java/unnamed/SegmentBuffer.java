/*
 * Tracks bytes across a circular segment list in which head is the first segment and head.prev is
 * the tail; writableSegment picks or adds the tail that the next write goes into.
 */
package unnamed;

/**
 * Bytes held in a circular list of segments, head first.
 */
public final class SegmentBuffer {
    public Segment head;
    public long size;

    /**
     * Returns the tail segment when it has room for minimumCapacity more bytes, else appends a new one.
     */
    public final Segment writableSegment(final int minimumCapacity) {
        // The requested capacity must fit in one 8192-byte segment, so 0 or 8193 throws.
        if (minimumCapacity < 1 || minimumCapacity > 8192) {
            throw new IllegalArgumentException("unexpected capacity");
        }
        // An empty buffer gets one segment linked to itself, which serves as both head and tail.
        if (this.head == null) {
            final Segment result = SegmentCache.take();
            this.head = result;
            result.prev = result;
            result.next = result;
            return result;
        }
        Segment tail = this.head.prev;
        // For example, a tail with limit 8000 cannot take 200 more bytes (8200 is over 8192), so a
        // new segment is linked after it and becomes the tail.
        if (tail.limit + minimumCapacity > 8192) {
            tail = tail.push(SegmentCache.take());
        }
        return tail;
    }
}
