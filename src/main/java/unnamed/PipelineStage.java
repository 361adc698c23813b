package unnamed;

import java.util.List;

/**
 * One stage of a ProcessorChain: apply() turns the documents coming in into those going out, and
 * toProto() writes the stage as the backend names it.
 */
public interface PipelineStage {
    List apply(EmptyJournalSupplier context, List items);

    StageProto toProto(StageArgumentWriter resolver);
}
