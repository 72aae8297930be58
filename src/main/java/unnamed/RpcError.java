/*
 * Builds the message from the status: the code alone when the description is null (e.g.
 * "UNIMPLEMENTED"), otherwise the code and the description joined by ": ".
 */
package unnamed;

/**
 * A call's failure; the message is its status as "CODE: description".
 */
public final class RpcError extends Exception {
  public RpcError(RpcStatus status) {
    super(status.description == null ? status.code : status.code + ": " + status.description);
  }
}
