package unnamed;

/** How a value is saved (save) and made again from what was saved (restore). */
public final class SaverConfig {
    public final SaverRules save;
    public final RestoreRules restore;

    public SaverConfig(SaverRules save, RestoreRules restore) {
        this.save = save;
        this.restore = restore;
    }
}
