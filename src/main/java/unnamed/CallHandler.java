package unnamed;

/**
 * Handles calls of one remote method.
 */
public interface CallHandler<ReqT, RespT> {
}
