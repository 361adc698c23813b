package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One stage of a processor chain, known by its stage name.
 */
public abstract class Filter implements PipelineStage {
    public final String name;

    protected Filter(String name) {
        this.name = name;
    }

    /** The stage's arguments, in the order the backend takes them. */
    public abstract List<Object> args();

    /** The stage as the backend names it, each argument written by the resolver. */
    @Override
    public StageProto toProto(StageArgumentWriter resolver) {
        List<String> written = new ArrayList<>();
        for (Object arg : args()) {
            written.add(resolver.resolve(arg));
        }
        ProtoBuilder builder = StageProto.newBuilder();
        builder.ensureMutable();
        StageProto.setName((StageProto) builder.message, this.name);
        StageProto.addAllArgs((StageProto) builder.message, written);
        return (StageProto) builder.buildMessage();
    }

    @Override
    public String toString() {
        return this.name;
    }
}
