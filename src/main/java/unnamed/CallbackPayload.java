package unnamed;

/**
 * The payload argument of ThreeArgCallback.handle.
 */
public interface CallbackPayload {
}
