/*
 * A step picked by kind. get() reads a Stage held in first: kind 25 tells whether a bundle is
 * already stored, and kind 26 looks up a named query by the name in second. then() handles kind
 * 18, turning a finished channel task into a task for a new call on the method in second.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.function.Supplier;

/** Store reads (named query, newer bundle) and the channel-to-call step, chosen by kind. */
public final class Dispatch implements Supplier<Object>, Continuation<Object, Task<Object>> {
    public final int kind;
    public final Object first;
    public final Object second;

    public Dispatch(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object get() {
        Stage stage = (Stage) first;
        switch (kind) {
            case 25:
                BundleMetadata metadata = (BundleMetadata) second;
                BundleMetadata saved = stage.bundles.get(metadata.bundleId);
                // A stored bundle with createTime 7 and an incoming one with createTime 5 gives
                // true, so the store already holds it. A missing entry gives false.
                return saved != null && saved.createTime >= metadata.createTime;
            case 26:
                return stage.namedQueries.get((String) second);
            default:
                throw new IllegalStateException("Dispatch kind " + kind + " is not a store read");
        }
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        if (kind != 18) {
            throw new IllegalStateException("Dispatch kind " + kind + " is not a call step");
        }
        if (!task.isSuccessful()) {
            // A failed channel task passes its own exception on instead of calling getResult.
            return Tasks.forException(task.getException());
        }
        return Tasks.forResult(((GrpcChannel) task.getResult()).newCall((GrpcMethod) second));
    }
}
