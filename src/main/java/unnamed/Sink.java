/*
 * Has one method, increment, with no argument or return value; implementations decide where the
 * count is kept.
 */
package unnamed;

/**
 * A counter that goes up by one on each increment (ValueHolder kind 9).
 */
public interface Sink {
    void increment();
}
