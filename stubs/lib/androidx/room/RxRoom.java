// Stands in for room-rxjava2 2.2.5's RxRoom, which no registry serves: Room's generated DAO code
// wraps each query that returns a Single in createSingle.
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class RxRoom {
    private RxRoom() {
    }

    /** Runs the query on subscribe; an empty result (EmptyResultSetException) becomes the error. */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.create(emitter -> {
            try {
                emitter.onSuccess(callable.call());
            } catch (EmptyResultSetException e) {
                emitter.tryOnError(e);
            }
        });
    }
}
