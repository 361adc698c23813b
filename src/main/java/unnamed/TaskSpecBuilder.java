package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder of TaskSpec; MessageBuilder.setTaskSpec builds it.
 */
public final class TaskSpecBuilder extends GeneratedMessageLite.Builder {
    public TaskSpecBuilder(TaskSpec defaultInstance) {
        super(defaultInstance);
    }
}
