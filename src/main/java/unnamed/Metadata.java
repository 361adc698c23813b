package unnamed;

/** Product data an event may carry; value is the product id. */
public final class Metadata {
    public final Integer value;

    public Metadata(Integer value) {
        this.value = value;
    }
}
