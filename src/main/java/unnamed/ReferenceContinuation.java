/*
 * Implements a Play services success continuation that holds a database reference, three strings
 * and an integer mode, and when the earlier task succeeds hands them, together with its result, to
 * one of three static methods, returning that method's task.
 */
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import io.invertase.firebase.database.NativeRNFBTurboDatabaseReference;

import java.util.Map;

public final class ReferenceContinuation implements SuccessContinuation {
	public final int mode;
	public final NativeRNFBTurboDatabaseReference reference;
	public final String path;
	public final String key;
	public final String tag;

	public ReferenceContinuation(NativeRNFBTurboDatabaseReference nativeRNFBTurboDatabaseReference, String path, String key, String tag, int mode) {
        this.mode = mode;
        this.reference = nativeRNFBTurboDatabaseReference;
        this.path = path;
        this.key = key;
        this.tag = tag;
    }

	@Override
    public final Task then(Object result) {
        // The mode picks which reference operation continues with the result
        switch (this.mode) {
            case 0:
                // Mode 0 casts the result to Map, so any other non-null result type throws
                // ClassCastException here.
                return NativeRNFBTurboDatabaseReference.i(this.reference, this.path, this.key, this.tag, (Map) result);
            case 1:
                return NativeRNFBTurboDatabaseReference.a(this.reference, this.path, this.key, this.tag, result);
            // Any mode besides 0 and 1, negatives included, falls through to this branch.
            default:
                return NativeRNFBTurboDatabaseReference.f(this.reference, this.path, this.key, this.tag, result);
        }
    }
}
