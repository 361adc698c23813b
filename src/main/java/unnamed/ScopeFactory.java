package unnamed;

/** Gives the scope that results from marking one attribute as requested. */
public interface ScopeFactory {
    Scope markRequested(JsValue attributeName);
}
