// Stands in for room-rxjava2 2.2.5's EmptyResultSetException, which no registry serves: Room's
// generated code throws it when a Single query finds no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
