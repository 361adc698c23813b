package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.functions.Function0;

/** Reads a set of strings stored one a line in an atomic file. */
public final class StoredSetReader {
    private StoredSetReader() {
    }

    /**
     * exists and backupExists answer whether the file or its backup is there; open opens it for
     * reading (the backup is restored by the open). With neither, the set is empty.
     */
    public static Set read(Function0 exists, Function0 backupExists, Function0 open) throws IOException {
        if (!((Boolean) exists.invoke()) && !((Boolean) backupExists.invoke())) {
            return Collections.emptySet();
        }
        LinkedHashSet<String> entries = new LinkedHashSet<>();
        try (InputStream in = (InputStream) open.invoke();
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.isEmpty()) {
                    entries.add(line);
                }
            }
        }
        return Collections.unmodifiableSet(entries);
    }
}
