package unnamed;

import java.util.Iterator;

/**
 * Adds no behavior. It only fixes LazyIterator's type arguments for the wrapped iterator.
 */
public final class EntryIterator extends LazyIterator<Sequence.SequenceItem<Object>, Object> {
    public EntryIterator(Iterator iterator) {
        super(iterator);
    }
}
