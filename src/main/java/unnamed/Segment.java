/*
 * A node of a doubly linked circular list of fixed byte arrays, whose readable bytes lie from pos
 * up to limit; push and pop splice nodes in and out.
 */
package unnamed;

/**
 * One 8192-byte piece of a SegmentBuffer; the pieces form a circular list.
 */
public final class Segment {
    public final byte[] data = new byte[8192];
    public int pos;
    public int limit;
    public Segment next;
    public Segment prev;

    /**
     * Unlinks this segment and returns the one after it, or null when it was the only one.
     */
    public final Segment pop() {
        // A segment linked to itself is the only node, so result is null; the two relinks below
        // then leave its links pointing at itself until they are cleared.
        final Segment result = this.next != this ? this.next : null;
        this.prev.next = this.next;
        this.next.prev = this.prev;
        // Clearing both links lets SegmentCache.recycle accept the segment, since recycle rejects
        // any segment with a link set.
        this.next = null;
        this.prev = null;
        return result;
    }

    /**
     * Links segment in after this one and returns it.
     */
    public final Segment push(final Segment segment) {
        segment.prev = this;
        segment.next = this.next;
        // This segment must already be in a list; if next is null, this line throws
        // NullPointerException.
        this.next.prev = segment;
        this.next = segment;
        return segment;
    }
}
