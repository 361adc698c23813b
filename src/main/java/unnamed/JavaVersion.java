/*
 * Works out the running Java major version once, when the class loads, from the java.version
 * property. A string such as "1.8.0_292" gives its second part (8), and any other string gives its
 * first part (17 for "17.0.2"). If that parse fails, the leading digits are parsed instead, and 6
 * is used when neither attempt yields a number.
 */
package unnamed;

public abstract class JavaVersion {
    public static final int majorVersion;

    static {
        String property = System.getProperty("java.version");
        int version = -1;
        int parsed;
        try {
            // The limit of 3 keeps everything after the second dot in one piece, since only the
            // first two parts are ever read.
            String[] parts = property.split("\\.", 3);
            parsed = Integer.parseInt(parts[0]);
            if (parsed == 1 && parts.length > 1) {
                parsed = Integer.parseInt(parts[1]);
            }
        } catch (NumberFormatException e) {
            parsed = -1;
        }
        if (parsed != -1) {
            version = parsed;
        } else {
            // Fall back to the leading digits of the version string
            try {
                // For example "9-ea" fails the first parse and yields 9 here. A string that does
                // not start with a digit makes this parse fail too, so version stays -1.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < property.length(); i++) {
                    char c = property.charAt(i);
                    if (!Character.isDigit(c)) {
                        break;
                    }
                    sb.append(c);
                }
                version = Integer.parseInt(sb.toString());
            } catch (NumberFormatException e) {
            }
        }
        majorVersion = version == -1 ? 6 : version;
    }
}
