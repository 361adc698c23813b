package unnamed;

import java.net.InetAddress;

/** Addresses as JS shows them: the numeric form, without an IPv6 zone suffix. */
public final class AddressFormatter {
    private AddressFormatter() {
    }

    public static String format(InetAddress address) {
        String text = address.getHostAddress();
        int zone = text.indexOf('%');
        return zone >= 0 ? text.substring(0, zone) : text;
    }
}
