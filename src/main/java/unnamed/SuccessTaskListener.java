/*
 * Play services success listener that completes the CompletionHandle it receives as the task
 * result.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SuccessTaskListener implements OnSuccessListener {
    @Override
    public final void onSuccess(Object obj) {
        ((CompletionHandle) obj).complete();
    }
}
