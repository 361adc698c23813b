/*
 * Contract for an indexed list of PlannedTask objects with a current UpdateEvent session and start
 * and cancel controls; how tasks are created, attached, collected and ordered is left to
 * implementations.
 */
package unnamed;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public interface TaskPlanner {
    PlannedTask createTask(Timestamp context, ArrayList taskQueue, List addedTasks);

    PlannedTask removeTaskAt(int i);

    ArrayList collectTasks(Set definitions);

    PlannedTask taskAt(int i);

    int size();

    List getTasks();

    void attachTask(PlannedTask task, UpdateEvent session);

    void start();

    void addTask(PlannedTask task);

    UpdateEvent getSession();

    void setSession(UpdateEvent session);

    void cancel();
}
