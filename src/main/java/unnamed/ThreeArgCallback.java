package unnamed;

/** Callback interface that passes three arguments to the handler. */
public interface ThreeArgCallback {
  /**
   * Implementations get all three values in one call, ordered target, source, payload.
   */
  void handle(CallbackTarget target, CallbackSource source, CallbackPayload payload);
}
