package unnamed;

import java.util.Comparator;
import java.util.NavigableSet;
import java.util.Objects;
import java.util.Set;

public abstract class SortedMultisetBase<E> extends CountedSetBase<E> implements SortedCountedSet<E> {
    public final Comparator<? super E> comparator;
    public transient DescendingCountedSet descendingView;

    @Override
    public final Sequence.SequenceItem<E> pollLastEntry() {
        // The casts assume this object is a TreeCountedSet; any other subclass fails here with
        // ClassCastException.
        DescendingEntryIterator entryIterator = new DescendingEntryIterator((TreeCountedSet) this);
        if (entryIterator.hasNext()) {
            Sequence.SequenceItem entry = (Sequence.SequenceItem) entryIterator.next();
            // Element and count are copied before remove(), so the returned entry holds the values
            // read before the removal. An empty multiset returns null.
            ImmutableCountEntry exactEntry = new ImmutableCountEntry<>(entry.getElement(), entry.getCount());
            entryIterator.remove();
            return exactEntry;
        }
        return null;
    }

    @Override
    public final SortedCountedSet<E> descendingMultiset() {
        // The descending view is created on first use and then cached, so later calls return the
        // same object. The field is transient, so it is not serialized.
        DescendingCountedSet view = this.descendingView;
        if (view == null) {
            view = new DescendingCountedSet(this);
            this.descendingView = view;
        }
        return (SortedCountedSet<E>) view;
    }

    @Override
    public final Comparator<? super E> comparator() {
        return this.comparator;
    }

    @Override
    public final SortedCountedSet<E> subMultiset(E from, BoundKind fromBoundType, E to, BoundKind toBoundType) {
        // The range is narrowed in two steps: first the tail from the lower bound, then the head
        // of that tail up to the upper bound.
        TreeCountedSet subSet = (TreeCountedSet) ((TreeCountedSet) this).tailView(from, fromBoundType);
        return subSet.headView(to, toBoundType);
    }

    public SortedMultisetBase() {
        // Without an explicit comparator, elements are ordered by NaturalComparator.INSTANCE.
        this((Comparator<? super E>) NaturalComparator.INSTANCE);
    }

    public SortedMultisetBase(Comparator<? super E> comparator) {
        // A null comparator is rejected at once with NullPointerException.
        this.comparator = Objects.requireNonNull(comparator);
    }

    @Override
    public final NavigableSet<E> navigableElementSet() {
        return (NavigableSet) super.navigableElementSet();
    }

    @Override
    public final Set createElementSet() {
        return new SortedElementSets.ElementSet<>(this);
    }

    @Override
    public final Sequence.SequenceItem<E> firstEntry() {
        TreeCountedSet.EntryIterator entryIterator = new TreeCountedSet.EntryIterator((TreeCountedSet) this);
        // Returns null when the multiset is empty. The entry is the live one from the iterator,
        // not a copy.
        return entryIterator.hasNext() ? (Sequence.SequenceItem) entryIterator.next() : null;
    }

    @Override
    public final Sequence.SequenceItem<E> lastEntry() {
        DescendingEntryIterator entryIterator = new DescendingEntryIterator((TreeCountedSet) this);
        return entryIterator.hasNext() ? (Sequence.SequenceItem) entryIterator.next() : null;
    }

    @Override
    public final Sequence.SequenceItem<E> pollFirstEntry() {
        TreeCountedSet.EntryIterator entryIterator = new TreeCountedSet.EntryIterator((TreeCountedSet) this);
        if (entryIterator.hasNext()) {
            Sequence.SequenceItem entry = (Sequence.SequenceItem) entryIterator.next();
            ImmutableCountEntry exactEntry = new ImmutableCountEntry<>(entry.getElement(), entry.getCount());
            entryIterator.remove();
            return exactEntry;
        }
        return null;
    }
}
