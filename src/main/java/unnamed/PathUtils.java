package unnamed;

/** Object path helpers. */
public final class PathUtils {
    private PathUtils() {
    }

    /**
     * Drops leading, trailing and repeated slashes: "/a//b/" becomes "a/b". A null or empty path,
     * and "/", give "".
     */
    public static String normalize(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        if (!path.startsWith("/") && !path.endsWith("/") && !path.contains("//")) {
            return path;
        }
        StringBuilder result = new StringBuilder();
        for (String segment : path.split("/", -1)) {
            if (!segment.isEmpty()) {
                if (result.length() > 0) {
                    result.append('/');
                }
                result.append(segment);
            }
        }
        return result.toString();
    }
}
