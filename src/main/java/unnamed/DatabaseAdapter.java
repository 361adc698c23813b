/*
 * Named adapter whose adapt returns the empty sequence for every value and whose describe always
 * throws MissingImplementationError.
 */
package unnamed;

public final class DatabaseAdapter
extends NamedAdapter {
  public DatabaseAdapter(String name, AdapterOptions newOptions) {
    super(name, newOptions);
  }

  @Override
  public final Sequence adapt(SourceValue value) {
    return EmptySequence.INSTANCE;
  }

  @Override
  public final String describe() {
    MissingImplementationError error = new MissingImplementationError("An operation is not implemented: Not yet implemented");
    throw error;
  }

  @Override
  public final NamedAdapter copyWith(AdapterOptions newOptions) {
    // Copies always take the name "database", whatever name this instance was given.
    return new DatabaseAdapter("database", newOptions);
  }

  @Override
  public final boolean equals(Object obj) {
    // Equality compares only the options, so two adapters with different names but equal options
    // are equal; the hash uses the options' key.
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof DatabaseAdapter)) {
      return false;
    }
    AdapterOptions other = ((DatabaseAdapter)obj).options;
    return ObjectEquality.areEqual(this.options, other);
  }

  @Override
  public final int hashCode() {
    return options.key.hashCode();
  }
}
