package unnamed;

/**
 * Checks on dotted IPv4 address text.
 */
public final class IpAddressUtils {
    private IpAddressUtils() {
    }

    /**
     * True for an address in a private home-network range: 10.0.0.0/8, 172.16.0.0/12 or
     * 192.168.0.0/16. Anything that is not four decimal octets of 0 to 255 is false.
     */
    public static boolean isLocalNetwork(String address) {
        String[] parts = address.split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        int[] octets = new int[4];
        for (int i = 0; i < 4; i++) {
            String part = parts[i];
            if (part.isEmpty() || part.length() > 3) {
                return false;
            }
            for (int j = 0; j < part.length(); j++) {
                if (part.charAt(j) < '0' || part.charAt(j) > '9') {
                    return false;
                }
            }
            octets[i] = Integer.parseInt(part);
            if (octets[i] > 255) {
                return false;
            }
        }
        return octets[0] == 10
                || (octets[0] == 172 && octets[1] >= 16 && octets[1] <= 31)
                || (octets[0] == 192 && octets[1] == 168);
    }
}
