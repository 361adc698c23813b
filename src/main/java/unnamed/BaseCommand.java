package unnamed;

/** A command sent by name; subclasses add the arguments it carries. */
public abstract class BaseCommand {
    public final String name;

    protected BaseCommand(String name) {
        this.name = name;
    }
}
