package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;

/**
 * Turns a value into what is saved for it; kind picks the value's type. Kind 25 saves a
 * {@link SavedStateHolder}: its saved values, with those of the keys shown now saved again from
 * their holders; null when nothing is left.
 */
public final class SaverRules implements Function2 {
    public final int kind;

    public SaverRules(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object value) {
        if (kind != 25) {
            throw new IllegalArgumentException("No saver of kind " + kind);
        }
        SavedStateHolder holder = (SavedStateHolder) value;
        Map saved = new LinkedHashMap(holder.savedValues);
        for (Map.Entry entry : holder.registry.entrySet()) {
            Map values = ((SavedValueHolder) entry.getValue()).entry.performSave();
            if (values.isEmpty()) {
                saved.remove(entry.getKey());
            } else {
                saved.put(entry.getKey(), values);
            }
        }
        return saved.isEmpty() ? null : saved;
    }
}
