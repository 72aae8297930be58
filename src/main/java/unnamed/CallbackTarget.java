package unnamed;

/**
 * The target argument of ThreeArgCallback.handle.
 */
public interface CallbackTarget {
}
