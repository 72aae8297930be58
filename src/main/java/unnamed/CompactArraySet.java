/*
 * Implements a set over two parallel arrays: hashes holds each element's hash code (0 for null),
 * elements holds the element at the same index, and size counts the used prefix. Lookups locate a
 * hash with SortedArrays.binarySearch and then scan the neighbouring run of equal hashes with
 * equals. Insertions and removals shift both tails with System.arraycopy so the arrays stay
 * aligned. Capacity grows to 4, then 8, then by half, and shrinks when under a third is used.
 * Discarded arrays of length 4 and 8 go into static pools shared by all instances under the class
 * lock, so later allocations can reuse them.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class CompactArraySet<E> implements Collection<E>, Set<E> {
    /**
     * Zero-length arrays shared by every empty instance, so an empty set allocates nothing; the
     * first add then grows to 4 slots.
     */
    public static final int[] EMPTY_INTS;
    public static final Object[] EMPTY_OBJECTS;
    /**
     * Head of a linked list of free length-4 pairs: each node is a discarded elements array whose
     * slot 0 links to the next node and whose slot 1 holds its int hashes array; recycle caps the
     * list at 10 nodes.
     */
    public static Object[] poolOf4;
    public static int poolOf4Count;
    /**
     * Same node layout as poolOf4, for arrays of length 8.
     */
    public static Object[] poolOf8;
    public static int poolOf8Count;
    /**
     * Kept in the order SortedArrays.binarySearch searches; entries at index size and beyond are
     * unused.
     */
    public int[] hashes;
    public Object[] elements;
    public int size;
    public SetCollectionViews viewCollection;

    /**
     * Pushes a discarded pair onto the pool that matches the hashes length, and drops other
     * lengths. The elements array itself becomes the list node, so slots 2 up to i-1 are nulled to
     * release the old elements; i must be the count of slots that were in use. Nothing is pooled
     * when that pool already holds 10 pairs.
     */
    public static void recycle(final int[] array, final Object[] array2, final int i) {
        if (array.length == 8) {
            synchronized (CompactArraySet.class) {
                if (CompactArraySet.poolOf8Count < 10) {
                    array2[0] = CompactArraySet.poolOf8;
                    array2[1] = array;
                    for (int j = i - 1; j >= 2; --j) {
                        array2[j] = null;
                    }
                    CompactArraySet.poolOf8 = array2;
                    ++CompactArraySet.poolOf8Count;
                }
            }
        }
        else if (array.length == 4) {
            synchronized (CompactArraySet.class) {
                if (CompactArraySet.poolOf4Count < 10) {
                    array2[0] = CompactArraySet.poolOf4;
                    array2[1] = array;
                    for (int k = i - 1; k >= 2; --k) {
                        array2[k] = null;
                    }
                    CompactArraySet.poolOf4 = array2;
                    ++CompactArraySet.poolOf4Count;
                }
            }
        }
    }

    public CompactArraySet() {
        this(0);
    }

    /**
     * A capacity of 0 shares the empty arrays, and any other capacity takes pooled or new arrays
     * of exactly n slots; size starts at 0 either way.
     */
    public CompactArraySet(final int n) {
        if (n == 0) {
            this.hashes = CompactArraySet.EMPTY_INTS;
            this.elements = CompactArraySet.EMPTY_OBJECTS;
        }
        else {
            this.allocArrays(n);
        }
        this.size = 0;
    }

    /**
     * Replaces both arrays with arrays of length n without copying anything, so callers must keep
     * the old arrays to copy from and then recycle. For n of 4 or 8, a pooled pair is popped under
     * the class lock when one is available; otherwise fresh arrays are created.
     */
    public final void allocArrays(final int n) {
        if (n == 8) {
            synchronized (CompactArraySet.class) {
                final Object[] poolOf8 = CompactArraySet.poolOf8;
                if (poolOf8 != null) {
                    this.elements = poolOf8;
                    CompactArraySet.poolOf8 = (Object[])poolOf8[0];
                    this.hashes = (int[])poolOf8[1];
                    // Clearing the link and hash slots leaves the reused elements array holding no
                    // pool references before it stores elements.
                    poolOf8[1] = (poolOf8[0] = null);
                    --CompactArraySet.poolOf8Count;
                    return;
                }
            }
        }
        else if (n == 4) {
            synchronized (CompactArraySet.class) {
                final Object[] pool = CompactArraySet.poolOf4;
                if (pool != null) {
                    this.elements = pool;
                    CompactArraySet.poolOf4 = (Object[])pool[0];
                    this.hashes = (int[])pool[1];
                    pool[1] = (pool[0] = null);
                    --CompactArraySet.poolOf4Count;
                    return;
                }
            }
        }
        this.hashes = new int[n];
        this.elements = new Object[n];
    }

    @Override
    public final boolean add(final E e) {
        int indexOfHashAndObject;
        int hashCode;
        if (e == null) {
            indexOfHashAndObject = this.indexOfNull();
            hashCode = 0;
        }
        else {
            hashCode = e.hashCode();
            indexOfHashAndObject = this.indexOfHashAndObject(hashCode, e);
        }
        if (indexOfHashAndObject >= 0) {
            return false;
        }
        // A negative search result is the complement of the insertion slot; for example, -4 means
        // the element goes in at index 3.
        final int n = ~indexOfHashAndObject;
        final int size = this.size;
        final int[] hashes = this.hashes;
        int n2;
        // When full, the new capacity is 4 below 4 elements, 8 below 8 elements, and otherwise 1.5
        // times size, so 8 grows to 12 and 12 grows to 18.
        if (size >= hashes.length) {
            if (size >= 8) {
                n2 = size + (size >> 1);
            }
            else if (size >= 4) {
                n2 = 8;
            }
            else {
                n2 = 4;
            }
            final Object[] elements = this.elements;
            this.allocArrays(n2);
            final int[] hashes2 = this.hashes;
            if (hashes2.length > 0) {
                System.arraycopy(hashes, 0, hashes2, 0, hashes.length);
                System.arraycopy(elements, 0, this.elements, 0, elements.length);
            }
            // The old arrays are pooled only if their length is 4 or 8; the shared empty arrays
            // are never pooled.
            recycle(hashes, elements, this.size);
        }
        final int size2 = this.size;
        // Shifts the tail of both arrays one slot right to open index n, which keeps the hash
        // order and the alignment between the arrays.
        if (n < size2) {
            final int[] hashes3 = this.hashes;
            System.arraycopy(hashes3, n, hashes3, n + 1, size2 - n);
            final Object[] elements2 = this.elements;
            System.arraycopy(elements2, n, elements2, n + 1, this.size - n);
        }
        this.hashes[n] = hashCode;
        this.elements[n] = e;
        ++this.size;
        return true;
    }

    @Override
    public final boolean addAll(final Collection<? extends E> collection) {
        final int size = this.size;
        final int size2 = collection.size();
        final int[] hashes = this.hashes;
        // Pre-sizes for every incoming element, assuming none are duplicates, so the add loop does
        // not grow repeatedly; add still inserts each element in order and rejects duplicates.
        if (hashes.length < size + size2) {
            final Object[] elements = this.elements;
            this.allocArrays(size + size2);
            final int size3 = this.size;
            if (size3 > 0) {
                System.arraycopy(hashes, 0, this.hashes, 0, size3);
                System.arraycopy(elements, 0, this.elements, 0, this.size);
            }
            recycle(hashes, elements, this.size);
        }
        final Iterator<? extends E> iterator = collection.iterator();
        boolean b = false;
        while (iterator.hasNext()) {
            // The result is true if at least one element was new.
            b |= this.add((E)iterator.next());
        }
        return b;
    }

    @Override
    public final void clear() {
        final int size = this.size;
        if (size != 0) {
            // The arrays are pooled before the shared empty ones replace them; an already empty
            // set is left untouched.
            recycle(this.hashes, this.elements, size);
            this.hashes = CompactArraySet.EMPTY_INTS;
            this.elements = CompactArraySet.EMPTY_OBJECTS;
            this.size = 0;
        }
    }

    @Override
    public final boolean contains(final Object o) {
        return this.indexOf(o) >= 0;
    }

    @Override
    public final boolean containsAll(final Collection<?> collection) {
        final Iterator<?> iterator = collection.iterator();
        while (iterator.hasNext()) {
            if (!this.contains(iterator.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        final boolean b = o instanceof Set;
        final boolean b2 = false;
        if (!b) {
            return false;
        }
        final Set set = (Set)o;
        // Because the sizes match first, checking containment in one direction is enough to prove
        // equality.
        if (this.size != set.size()) {
            return false;
        }
        try {
            for (int i = 0; i < this.size; ++i) {
                if (!set.contains(this.elements[i])) {
                    return false;
                }
            }
            return true;
        }
        catch (NullPointerException | ClassCastException ex) {
            return (boolean)((b2 ? 1 : 0) != 0);
        }
    }

    public final int indexOf(final Object o) {
        int n;
        if (o == null) {
            n = this.indexOfNull();
        }
        else {
            n = this.indexOfHashAndObject(o.hashCode(), o);
        }
        return n;
    }

    /**
     * Returns the index of o given its hash n, or a negative insertion code. For hashes [3,5,5,7]
     * and a new element hashing to 5, the search hits a 5, neither 5 equals the element, the
     * forward scan stops at i=3, and the method returns ~3.
     */
    public final int indexOfHashAndObject(final int n, final Object o) {
        final int size = this.size;
        if (size == 0) {
            return -1;
        }
        final int b = SortedArrays.binarySearch(size, n, this.hashes);
        if (b < 0) {
            return b;
        }
        if (o.equals(this.elements[b])) {
            return b;
        }
        int i;
        // Collisions sit next to each other, so the scan probes forward and then backward through
        // neighbours with the same hash.
        for (i = b + 1; i < size && this.hashes[i] == n; ++i) {
            if (o.equals(this.elements[i])) {
                return i;
            }
        }
        for (int n2 = b - 1; n2 >= 0 && this.hashes[n2] == n; --n2) {
            if (o.equals(this.elements[n2])) {
                return n2;
            }
        }
        // When nothing matches, i is the slot just past the run of equal hashes, so add appends
        // the new element at the end of that run.
        return ~i;
    }

    /**
     * Applies the same search to null, which is stored with hash 0 and matched by identity rather
     * than by equals.
     */
    public final int indexOfNull() {
        final int size = this.size;
        if (size == 0) {
            return -1;
        }
        final int b = SortedArrays.binarySearch(size, 0, this.hashes);
        if (b < 0) {
            return b;
        }
        if (this.elements[b] == null) {
            return b;
        }
        int i;
        for (i = b + 1; i < size && this.hashes[i] == 0; ++i) {
            if (this.elements[i] == null) {
                return i;
            }
        }
        for (int n = b - 1; n >= 0 && this.hashes[n] == 0; --n) {
            if (this.elements[n] == null) {
                return n;
            }
        }
        return ~i;
    }

    @Override
    public final boolean isEmpty() {
        final int size = this.size;
        return size <= 0;
    }

    @Override
    public final Iterator<E> iterator() {
        // The view and its key set are built on the first call and reused by later iterator calls.
        if (this.viewCollection == null) {
            this.viewCollection = new SetCollectionViews(this);
        }
        final SetCollectionViews viewCollection = this.viewCollection;
        if (viewCollection.keySet == null) {
            viewCollection.keySet = viewCollection.new KeySet();
        }
        return viewCollection.keySet.iterator();
    }

    /**
     * Requires 0 <= index < size.
     */
    public final void removeAt(final int index) {
        final Object[] elements = this.elements;
        final Object o = elements[index];
        final int size2 = this.size;
        // Removing the last element pools the arrays and reverts to the shared empty ones.
        if (size2 <= 1) {
            recycle(this.hashes, elements, size2);
            this.hashes = CompactArraySet.EMPTY_INTS;
            this.elements = CompactArraySet.EMPTY_OBJECTS;
            this.size = 0;
        }
        else {
            final int[] hashes = this.hashes;
            final int length = hashes.length;
            int n = 8;
            // Shrinks when capacity exceeds 8 and fewer than a third of the slots are used. The
            // new capacity is 8, or 1.5 times the size before removal when that size exceeds 8;
            // for example, capacity 30 with size 9 gives 9 < 10, so 13 slots.
            if (length > 8 && size2 < hashes.length / 3) {
                if (size2 > 8) {
                    n = size2 + (size2 >> 1);
                }
                this.allocArrays(n);
                --this.size;
                // Copies the parts before and after index into the new arrays, which closes the
                // gap; the old arrays are longer than 8, so recycle drops them.
                if (index > 0) {
                    System.arraycopy(hashes, 0, this.hashes, 0, index);
                    System.arraycopy(elements, 0, this.elements, 0, index);
                }
                final int size3 = this.size;
                if (index < size3) {
                    System.arraycopy(hashes, index + 1, this.hashes, index, size3 - index);
                    System.arraycopy(elements, index + 1, this.elements, index, this.size - index);
                }
            }
            else {
                --this.size;
                final int size3 = this.size;
                if (index < size3) {
                    System.arraycopy(hashes, index + 1, hashes, index, size3 - index);
                    final Object[] elements2 = this.elements;
                    System.arraycopy(elements2, index + 1, elements2, index, this.size - index);
                }
                // Nulls the vacated last element slot so the removed object is not kept reachable;
                // the stale hash is harmless beyond size.
                this.elements[this.size] = null;
            }
        }
    }

    @Override
    public final boolean remove(final Object o) {
        final int indexOf = this.indexOf(o);
        int n = 0;
        if (indexOf >= 0) {
            this.removeAt(indexOf);
            n = 1;
        }
        return n != 0;
    }

    @Override
    public final boolean removeAll(final Collection<?> collection) {
        final Iterator<?> iterator = collection.iterator();
        boolean b = false;
        while (iterator.hasNext()) {
            b |= this.remove(iterator.next());
        }
        return b;
    }

    @Override
    public final boolean retainAll(final Collection<?> collection) {
        boolean b = false;
        // Walks backwards so the left shift in removeAt never moves an unchecked element into the
        // index just visited.
        for (int i = this.size - 1; i >= 0; --i) {
            if (!collection.contains(this.elements[i])) {
                this.removeAt(i);
                b = true;
            }
        }
        return b;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object[] toArray() {
        final int size = this.size;
        final Object[] array = new Object[size];
        System.arraycopy(this.elements, 0, array, 0, size);
        return array;
    }

    @Override
    public final <T> T[] toArray(final T[] array) {
        Object[] o = array;
        if (array.length < this.size) {
            // When the caller's array is too small, a new array of the same component type is
            // created by reflection.
            o = (Object[])Array.newInstance(array.getClass().getComponentType(), this.size);
        }
        System.arraycopy(this.elements, 0, o, 0, this.size);
        // When the caller's array is larger, a null is written right after the last element, as
        // Collection.toArray specifies.
        if (o.length > this.size) {
            o[this.size] = null;
        }
        return (T[])o;
    }

    @Override
    public final int hashCode() {
        // The sum of the stored hashes, with null counting 0, equals the sum of element hash codes
        // that Set.hashCode requires, so the result matches other Set implementations holding
        // equal elements.
        final int[] hashes = this.hashes;
        final int size = this.size;
        int n = 0;
        for (int i = 0; i < size; ++i) {
            n += hashes[i];
        }
        return n;
    }

    @Override
    public final String toString() {
        if (this.isEmpty()) {
            return "{}";
        }
        // The capacity hint assumes about 14 characters per element.
        final StringBuilder sb = new StringBuilder(this.size * 14);
        sb.append('{');
        for (int i = 0; i < this.size; ++i) {
            if (i > 0) {
                sb.append(", ");
            }
            final Object o = this.elements[i];
            // A set that contains itself prints a placeholder instead of recursing without end.
            if (o != this) {
                sb.append((Object)o);
            }
            else {
                sb.append("(this Set)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    static {
        EMPTY_INTS = new int[0];
        EMPTY_OBJECTS = new Object[0];
    }
}
