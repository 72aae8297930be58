/*
 * The type parameters only tag the method's request and response types; fullName is a mutable
 * field set after construction.
 */
package unnamed;

/**
 * A remote method, known by its full name.
 */
public final class RpcMethod<ReqT, RespT> {
  public String fullName;
}
