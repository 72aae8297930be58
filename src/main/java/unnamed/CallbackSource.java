package unnamed;

/**
 * The source argument of ThreeArgCallback.handle.
 */
public interface CallbackSource {
}
