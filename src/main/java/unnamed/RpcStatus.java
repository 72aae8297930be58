/*
 * An immutable pair of code and description: withDescription returns a new status instead of
 * changing this one, and asException wraps the status in an RpcError.
 */
package unnamed;

/**
 * The outcome of a call: a code and an optional description.
 */
public final class RpcStatus {
  /**
   * A shared constant with no description, so its error message is the code alone.
   */
  public static final RpcStatus UNIMPLEMENTED = new RpcStatus("UNIMPLEMENTED", null);

  public final String code;
  public final String description;

  public RpcStatus(String code, String description) {
    this.code = code;
    this.description = description;
  }

  /** The same code with the given description. */
  public RpcStatus withDescription(String description) {
    return new RpcStatus(code, description);
  }

  public RpcError asException() {
    return new RpcError(this);
  }
}
