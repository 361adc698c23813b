package unnamed;

import java.util.List;

/** Describes an enum for a serializer: its serial name and the names of its entries in order. */
public final class EnumDescriptor {
    public final String serialName;
    public final List<String> names;

    public EnumDescriptor(String serialName, List<String> names) {
        this.serialName = serialName;
        this.names = names;
    }
}
