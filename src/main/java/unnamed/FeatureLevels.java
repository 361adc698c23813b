package unnamed;

/** The report levels of the nullability annotation packages. */
public final class FeatureLevels {
    public final LevelFunction levelFunction;

    public FeatureLevels(LevelFunction levelFunction) {
        levelFunction.getClass();
        this.levelFunction = levelFunction;
    }
}
