package unnamed;

/** Gives the report level of annotations under a key (a package name). */
public interface LevelFunction {
    WarningLevel invoke(Object key);
}
