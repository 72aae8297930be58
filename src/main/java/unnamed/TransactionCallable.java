package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Transaction;
import com.google.firebase.firestore.TransactionOptions;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.Function;

import java.util.concurrent.Callable;

public final class TransactionCallable implements Callable {

    public final Object target;
    public final Object argument;
    public final Object extra;
    public final int kind;

    public TransactionCallable(Object target, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public Object call() {
        // Kind 0 casts for FirebaseFirestore.f; any other kind casts for FirestoreClient.k. The
        // fields must have those types, or the cast throws.
        switch (this.kind) {
            case 0: {
                return FirebaseFirestore.f(((FirebaseFirestore) this.target), (Transaction.Function) argument, (com.google.firebase.firestore.core.Transaction) extra);
            }
            default: {
                return FirestoreClient.k(((FirestoreClient) this.target), (TransactionOptions) argument, (Function) extra);
            }
        }
    }

}
