package unnamed;

/**
 * A call's failure, carrying its status; the message is "CODE: description".
 */
public final class RpcError extends Exception {
  public final RpcStatus status;

  public RpcError(RpcStatus status) {
    super(status.description == null ? status.code : status.code + ": " + status.description);
    this.status = status;
  }
}
