/*
 * Generic over the value type V; errors arrive as an RpcError that carries the status text.
 */
package unnamed;

/**
 * Receives the values of a call, then its completion or its error.
 */
public interface ResponseObserver<V> {
  void onNext(V value);

  void onCompleted();

  void onError(RpcError error);
}
