package unnamed;

/** How a class's internal name is written: STANDARD joins nested classes with '$'. */
public enum NameMode {
    STANDARD
}
