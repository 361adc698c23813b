package unnamed;

/** Module state a ModuleStateFactory provides; a ModuleTask reads it. */
public interface ModuleState {
}
