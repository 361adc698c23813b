package unnamed;

/** One stage of a filter chain. */
public interface FilterStage {
}
