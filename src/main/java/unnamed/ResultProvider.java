/*
 * Returns the ResultFuture held for a given position.
 */
package unnamed;

public interface ResultProvider {

    ResultFuture getItem(int position);
}
