/*
 * Formats a byte count as a compound size string that spells out each unit with a nonzero count,
 * and walks a throwable's cause chain looking for a disk-full message.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public abstract class StorageUtils {
    public static final String formatSize(long j) {
        if (j >= 0) {
            String[] strArr = {"", "", "", "", ""};
            NumberFormat numberFormat = new DecimalFormat("#.##");
            double d = j;
            int i = 0;
            double d2;
            // find the largest unit, at most index 4
            for (d2 = d; d2 >= 1024.0d && i < 4; d2 /= 1024.0d, i++) {
            }
            // Below 1024 the value is printed once with at most two decimals, a space and label 0;
            // for example, 512 gives "512 " followed by that label.
            if (i == 0) {
                return StringBuilders2.concat(numberFormat.format(d2) + " ", strArr[i]);
            }
            StringBuilder sb = new StringBuilder();
            // Going from the largest unit down, each whole count is emitted and subtracted, and
            // units with a zero count are skipped. For example, 1536 finds index 1, emits 1 with
            // label 1, leaves 512, then emits 512 with label 0.
            for (; -1 < i; i--) {
                double pow = Math.pow(1024.0d, i);
                double floor = Math.floor(d / pow);
                if (floor > 0.0d) {
                    sb.append(numberFormat.format(floor));
                    sb.append(" ");
                    sb.append(strArr[i]);
                    sb.append(" ");
                    d -= floor * pow;
                }
            }
            return StringUtils.trim(sb).toString();
        }
        // A negative count is reported and yields null.
        ErrorLog.reportFailure("Bytes cannot be negative");
        return null;
    }

    public static final boolean isOutOfSpace(Throwable th) {
        if (th == null) {
            return false;
        }
        String message = th.getMessage();
        if (message != null) {
            if (StringUtils.contains(message, "No space left on device", false)) {
                return true;
            }
        }
        // The search follows getCause until it reaches null and matches the phrase anywhere in a
        // message at any depth.
        return isOutOfSpace(th.getCause());
    }
}
