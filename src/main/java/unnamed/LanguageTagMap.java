package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Old language codes and the current code each stands for. */
public final class LanguageTagMap {
    private final Map<String, String> current = new HashMap<>();

    public void put(String oldCode, String currentCode) {
        current.put(oldCode, currentCode);
    }

    /** The current code for a language code; a code that is not an old one is its own. */
    public String currentCode(String code) {
        String mapped = current.get(code);
        return mapped != null ? mapped : code;
    }
}
