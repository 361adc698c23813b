package unnamed;

/** A declaration: a class, a function, a property, a package fragment... */
public interface Declaration {
}
