package unnamed;

import java.util.Map;

/**
 * The registration of a key's value holder while its content is shown. dispose runs when the
 * content leaves: if the holder is still the one registered under the key, what it holds is
 * saved for the key (nothing is kept when it holds nothing).
 */
public final class EntryRegistration implements EffectResult {
    public final SavedStateHolder holder;
    public final Object key;
    public final ValueProvider value;

    public EntryRegistration(SavedStateHolder holder, Object key, ValueProvider value) {
        this.holder = holder;
        this.key = key;
        this.value = value;
    }

    @Override
    public void dispose() {
        if (holder.registry.remove(key) != value) {
            return;
        }
        Map saved = ((SavedValueHolder) value).entry.performSave();
        if (saved.isEmpty()) {
            holder.savedValues.remove(key);
        } else {
            holder.savedValues.put(key, saved);
        }
    }
}
