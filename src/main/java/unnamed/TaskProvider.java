package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Provider of the {@link Task}.
 */
public interface TaskProvider {
  Task getTask();
}
