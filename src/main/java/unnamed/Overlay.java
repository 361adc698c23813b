package unnamed;

import java.util.List;

/**
 * Builds resolved addresses (TaggedHolder kind 20): the addresses, their attributes and the custom
 * options, rows of [key, value].
 */
public final class Overlay {
    public List addresses;
    public AddressAttributes attrs;
    public Object[][] customOptions;
}
