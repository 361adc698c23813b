package unnamed;

import java.util.Locale;

/**
 * Host names as the DNS-over-HTTPS code keys them: trimmed, lower-case, without the brackets of
 * an IPv6 literal and without a trailing root dot. Only public DNS names are eligible for DoH;
 * IP literals, single-label names and local names are left to the system resolver.
 */
public final class HostNormalizer {
    private HostNormalizer() {
    }

    public static String normalize(String host) {
        String name = host.trim().toLowerCase(Locale.ROOT);
        if (name.length() > 2 && name.startsWith("[") && name.endsWith("]")) {
            name = name.substring(1, name.length() - 1);
        }
        while (name.endsWith(".")) {
            name = name.substring(0, name.length() - 1);
        }
        return name;
    }

    public static boolean isEligible(String host) {
        String name = normalize(host);
        if (name.isEmpty() || name.indexOf('.') < 0 || name.indexOf(':') >= 0) {
            return false;
        }
        if (name.equals("localhost") || name.endsWith(".localhost") || name.endsWith(".local")) {
            return false;
        }
        // A name made only of digits and dots is an IPv4 literal.
        boolean numeric = true;
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c != '.' && (c < '0' || c > '9')) {
                numeric = false;
                break;
            }
        }
        return !numeric;
    }

    /** Whether the DNS check can say anything about the host: only names DoH would resolve. */
    public static boolean isCheckable(String host) {
        return isEligible(host);
    }
}
