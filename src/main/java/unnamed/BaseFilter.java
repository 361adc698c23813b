/*
 * Abstract base for FilterStage implementations; it declares no members itself.
 */
package unnamed;

public abstract class BaseFilter implements FilterStage {
}
