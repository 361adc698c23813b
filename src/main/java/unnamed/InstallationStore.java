package unnamed;

import com.google.android.gms.tasks.Task;

/** Where the app's Firebase installation id comes from. */
public interface InstallationStore {
    Task<String> getId();
}
