/*
 * Gives CompactArraySet an iterable key view. KeySet.iterator walks the set's elements array from
 * index 0 up to a snapshot of its size, and the iterator's remove deletes through the set's
 * removeAt.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The lazily made views of a CompactArraySet; its iterator walks the set by index.
 */
public final class SetCollectionViews {
    public final CompactArraySet set;
    public KeySet keySet;

    public SetCollectionViews(final CompactArraySet set) {
        this.set = set;
    }

    public final class KeySet {
        public final Iterator iterator() {
            return new Iterator() {
                // size is copied when the iterator is created and updated only by this iterator's
                // own remove, so changes made through the set directly are not seen.
                int size = set.size;
                int index;
                boolean canRemove;

                @Override
                public boolean hasNext() {
                    return index < size;
                }

                @Override
                public Object next() {
                    if (!hasNext()) {
                        throw new NoSuchElementException();
                    }
                    final Object element = set.elements[index];
                    index++;
                    // canRemove allows exactly one remove after each call to next.
                    canRemove = true;
                    return element;
                }

                /**
                 * Removes the element last returned by next.
                 */
                @Override
                public void remove() {
                    if (!canRemove) {
                        throw new IllegalStateException();
                    }
                    // index steps back to the removed element's slot, so the next call reads
                    // whatever removeAt leaves in that slot.
                    index--;
                    // size shrinks by one so that hasNext stays within the smaller set.
                    size--;
                    canRemove = false;
                    set.removeAt(index);
                }
            };
        }
    }
}
