package unnamed;

/** Told when an ad adapter has finished starting. */
public interface InitCallback {
}
