package unnamed;

import java.util.Map;

/** Handles one map entry into a context. */
public interface EntryProcessor {
    void process(EntryContext context, Map.Entry entry);
}
