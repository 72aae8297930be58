package unnamed;

import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.local.TargetData;
import com.google.firebase.firestore.model.SnapshotVersion;
import com.google.firebase.firestore.remote.RemoteEvent;
import com.google.firebase.firestore.util.Supplier;

/**
 * kind chooses which call get() makes: 0 reads the two arguments as a sorted map and TargetData
 * for h, any other value as a RemoteEvent and SnapshotVersion for o. Mismatched arguments fail the
 * casts.
 */
public final class LocalStoreSupplier implements Supplier {
  public final int kind;
  public final LocalStore localStore;
  public final Object firstArg;
  public final Object secondArg;

  public LocalStoreSupplier(LocalStore localStore, Object firstArg, Object secondArg, int kind) {
    this.kind = kind;
    this.localStore = localStore;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
  }

  @Override
  public final Object get() {
    int kind = this.kind;
    LocalStore localStore = this.localStore;
    Object secondArg = this.secondArg;
    Object firstArg = this.firstArg;
    switch (kind) {
      case 0:
        return LocalStore.h(
            localStore, (ImmutableSortedMap) firstArg, (TargetData) secondArg);
      default:
        return LocalStore.o(
            localStore, (RemoteEvent) firstArg, (SnapshotVersion) secondArg);
    }
  }
}
