/*
 * Gathers helpers for RPC methods that have no real handler: replyUnimplemented fails the call
 * through its observer, the two nested handler classes are empty, and NoOpObserver ignores every
 * event.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class UnimplementedCalls {

  public static void replyUnimplemented(
      RpcMethod<?, ?> methodDescriptor, ResponseObserver<?> responseObserver) {
    // Both arguments are checked first, so a null fails with a NullPointerException naming the
    // argument.
    Preconditions.checkNotNull(methodDescriptor, "methodDescriptor");
    Preconditions.checkNotNull(responseObserver, "responseObserver");
    // The error carries UNIMPLEMENTED status with the method's full name, so a method named a.B/C
    // reads "Method a.B/C is unimplemented".
    responseObserver.onError(
        RpcStatus.UNIMPLEMENTED.withDescription(String.format("Method %s is unimplemented",
                methodDescriptor.fullName))
            .asException());
  }

  public static final class StubHandler<ReqT, RespT> implements CallHandler<ReqT, RespT> {
  }

  public static final class StubHandlerAlt<ReqT, RespT> implements CallHandler<ReqT, RespT> {
  }

  public static final class NoOpObserver<V> implements ResponseObserver<V> {
    public NoOpObserver() {}

    @Override
    public void onNext(V value) {}

    @Override
    public void onCompleted() {}

    @Override
    public void onError(RpcError status) {}
  }
}
