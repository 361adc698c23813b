package unnamed;

/** The report level of nullability qualifier annotations that name none of their own. */
public final class QualifierSettings {
    public final WarningLevel defaultLevel;

    public QualifierSettings(WarningLevel defaultLevel) {
        defaultLevel.getClass();
        this.defaultLevel = defaultLevel;
    }
}
