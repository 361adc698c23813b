package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Message extensions known by field number, looked up when a message is read. */
public final class ExtensionRegistry {
    private final Map<Integer, String> extensions = new ConcurrentHashMap<>();

    public void add(int fieldNumber, String name) {
        extensions.put(fieldNumber, name);
    }

    public String find(int fieldNumber) {
        return extensions.get(fieldNumber);
    }
}
