/*
 * Merges two strings by alternating characters, part1 first. part1 must be as long as part2 or one
 * longer: "ace" and "bd" give "abcde". Any other length pair goes to Preconditions2.fail.
 */
package unnamed;

public abstract class StringInterleaver {
    public static String interleave(String part1, String part2) {
        if (part1.length() - part2.length() < 0 || part1.length() - part2.length() > 1) {
            Preconditions2.fail("Invalid input received");
            return null;
        }
        StringBuilder buff = new StringBuilder(part1.length() + part2.length());
        for (int i = 0; i < part1.length(); i++) {
            buff.append(part1.charAt(i));
            if (part2.length() > i) {
                buff.append(part2.charAt(i));
            }
        }
        return buff.toString();
    }
}
