/*
 * Binary search limited to the first size slots, so the array may be longer than its sorted part.
 */
package unnamed;

/**
 * Binary search over the first size values of a sorted int array, for CompactArraySet.
 */
public final class SortedArrays {
    /**
     * Returns the index of value, or ~(insertion point) when it is absent.
     */
    public static int binarySearch(final int size, final int value, final int[] array) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift halves lo plus hi without the sum turning negative on overflow.
            final int mid = (lo + hi) >>> 1;
            final int midValue = array[mid];
            if (midValue < value) {
                lo = mid + 1;
            }
            else if (midValue > value) {
                hi = mid - 1;
            }
            else {
                return mid;
            }
        }
        // An absent value gives a negative result: searching [2,5,9] for 6 ends with lo at 2 and
        // returns -3, and ~(-3) gives back slot 2.
        return ~lo;
    }
}
