package unnamed;

/** The class, or the file facade class, whose members a property reference reads. */
public final class DeclarationContainer {
    public final Class jClass;

    public DeclarationContainer(Class jClass) {
        this.jClass = jClass;
    }

    @Override
    public String toString() {
        return jClass.getName();
    }
}
