package unnamed;

/** Values remembered by a composition that are also saved, so they outlive it. */
public final class SaveableState {
    private SaveableState() {
    }

    /**
     * Remembers a value at the current place of composer. The first time, it is restored with saver
     * from what the registry around it (the holder provided through {@link SaverSupport}) keeps for
     * this place, or made by init when nothing is kept; it is made again by init whenever one of
     * inputs changes. Each pass puts what saver saves of it in the registry under this place, so a
     * save of the registry holds it. changed and defaults are the caller's change flags and the mask
     * of its arguments left at their defaults; the key is always the place.
     */
    public static Object remember(Object[] inputs, StateSaver saver, ClockSupplier init, UiComposer composer, int changed, int defaults) {
        String key = Integer.toString(composer.reader.parent, 36);
        SavedValueHolder registry = (SavedValueHolder) SaverSupport.provider.current(composer);
        boolean inputsChanged = false;
        for (Object input : inputs) {
            inputsChanged |= composer.changed(input);
        }
        Object value = composer.rememberedValue();
        if (value == ComposerSentinels.EMPTY) {
            Object saved = registry != null ? registry.entry.restored.get(key) : null;
            value = saved != null ? saver.restore(saved) : init.invoke();
            composer.updateRememberedValue(value);
        } else if (inputsChanged) {
            value = init.invoke();
            composer.updateRememberedValue(value);
        }
        if (registry != null) {
            Object toSave = saver.save(value);
            if (toSave == null) {
                registry.entry.restored.remove(key);
            } else if (registry.entry.isSaveable(toSave)) {
                registry.entry.restored.put(key, toSave);
            } else {
                throw new IllegalArgumentException(toSave + " cannot be saved using the current SaveableStateRegistry.");
            }
        }
        return value;
    }
}
