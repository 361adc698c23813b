/*
 * Serializes a short list of watch-progress shelf items to a compact binary form and back. encode
 * first runs the items through sanitize, which keeps at most eight resume or live entries, trims
 * and truncates text, and drops links and image URLs that fail their checks. It then writes a
 * magic number, a format version, a count and each item's fields with DataOutputStream. decode
 * reads the same layout for versions 1 and 2 and runs the result through sanitize again, so
 * decoded items obey the same limits. Rejected headers and exceptions raised while reading give an
 * empty list.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.text.Regex;

public abstract class WatchProgressCodec {
    public static final String[] COLUMNS = {"_id", "kind", "title", "subtitle", "image_url", "progress", "remaining_ms", "deep_link", "restart_link", "logo_url", "overview"};
    /**
     * Accepts only https URLs on the pattern's image host, with a path segment of 1 to 12
     * lowercase letters or digits and a file name of 1 to 96 of [A-Za-z0-9_-] ending in jpg, jpeg,
     * png or webp.
     */
    public static final Regex POSTER_URL_PATTERN = new Regex("^https://image\\.tmdb\\.org/t/p/[a-z0-9]{1,12}/[A-Za-z0-9_-]{1,96}\\.(?:jpg|jpeg|png|webp)$");
    /**
     * Same shape as the poster pattern but PNG only; it is used for logo URLs.
     */
    public static final Regex PNG_URL_PATTERN = new Regex("^https://image\\.tmdb\\.org/t/p/[a-z0-9]{1,12}/[A-Za-z0-9_-]{1,96}\\.png$");

    public static ArrayList sanitize(List<ShelfItem> rawItems) {
        ArrayList arrayList = new ArrayList(Math.min(rawItems.size(), 8));
        for (ShelfItem shelfItem : rawItems) {
            // The cap of eight counts kept entries, so skipped items do not use up slots.
            if (arrayList.size() >= 8) {
                break;
            }
            String str = shelfItem.kind;
            // Only "resume" and "live" entries are kept.
            if (!str.equals("resume") && !str.equals("live")) {
                continue;
            }
            // Title is trimmed and cut to 200 chars; an item whose title ends up empty is dropped.
            final String title = truncate(200, StringUtils.trim(shelfItem.title).toString());
            if (title.length() == 0) {
                continue;
            } else {
                String str2 = shelfItem.deepLink;
                final String str3 = (11 > str2.length() || str2.length() >= 2049 || !StringSearch.startsWith(str2, "viewapp://", false)) ? null : str2;
                if (str3 == null) {
                    continue;
                } else {
                    final String str4 = shelfItem.kind;
                    final String str5 = truncate(200, StringUtils.trim(shelfItem.subtitle).toString());
                    final String str6 = shelfItem.imageUrl;
                    // A missing or non-matching image URL becomes null, but the item is still
                    // kept.
                    String str7 = (str6 == null || !POSTER_URL_PATTERN.matches(str6)) ? null : str6;
                    // Only resume items keep progress (clamped to 0..1000) and remaining time
                    // (clamped to 0..604800000 ms). Live items get 0 for both, a null restart
                    // link, a null logo and an empty overview.
                    int i = str4.equals("resume") ? MathUtils.clampInt(shelfItem.progress, 0, 1000) : 0;
                    long jD = str4.equals("resume") ? MathUtils.clampLong(shelfItem.remainingMs, 0L, 604800000L) : 0L;
                    String str8 = str4.equals("resume") ? shelfItem.restartLink : null;
                    // Restart link follows the same length and prefix rules as the deep link, but
                    // failing them only nulls this field.
                    final String str9 = (str8 == null || (11 > str8.length() || str8.length() >= 2049 || !StringSearch.startsWith(str8, "viewapp://", false))) ? null : str8;
                    String str10 = shelfItem.logoUrl;
                    final String str11 = (str4.equals("resume") && str10 != null && PNG_URL_PATTERN.matches(str10)) ? str10 : null;
                    // Overview is trimmed and cut to 600 chars for resume items.
                    final String strTruncate = str4.equals("resume") ? truncate(600, StringUtils.trim(shelfItem.overview).toString()) : "";
                    arrayList.add(new ShelfItem(str4, title, str5, str7, i, jD, str3, str9, str11, strTruncate));
                }
            }
        }
        return arrayList;
    }

    // Cuts to maxLength chars without splitting a surrogate pair.
    public static String truncate(int maxLength, String value) {
        // Example: maxLength 3 on "ab" followed by a surrogate pair (length 4) finds a high
        // surrogate at index 2, so the result is "ab" and is one char shorter than the limit.
        // maxLength must be at least 1 for a non-empty value, or charAt(-1) throws.
        if (value.length() <= maxLength) {
            return value;
        }
        int i = maxLength - 1;
        if (Character.isHighSurrogate(value.charAt(i))) {
            maxLength = i;
        }
        return value.substring(0, maxLength);
    }

    public static byte[] encode(List<ShelfItem> rawItems) throws IOException {
        ArrayList arrayListSanitize = sanitize(rawItems);
        // Initial capacity is an estimate of 384 bytes per item plus 256; the buffer grows if the
        // output is larger.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream((arrayListSanitize.size() * 384) + 256);
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try {
            // Magic number that decode checks first; any other value decodes to an empty list.
            dataOutputStream.writeInt(1396918355);
            // Version 2 adds the logo URL and overview; decode still reads version 1 data without
            // them.
            dataOutputStream.writeByte(2);
            // The count fits in one byte because sanitize returns at most eight items.
            dataOutputStream.writeByte(arrayListSanitize.size());
            Iterator it = arrayListSanitize.iterator();
            while (it.hasNext()) {
                ShelfItem shelfItem = (ShelfItem) it.next();
                // Kind is stored as 1 for live and 0 for resume.
                dataOutputStream.writeByte(shelfItem.kind.equals("live") ? 1 : 0);
                dataOutputStream.writeUTF(shelfItem.title);
                dataOutputStream.writeUTF(shelfItem.subtitle);
                String str = shelfItem.imageUrl;
                // Null optional strings are written as empty strings, and decode turns empty
                // strings back into null.
                if (str == null) {
                    str = "";
                }
                dataOutputStream.writeUTF(str);
                // Progress is stored as a short, which holds the clamped 0..1000 range.
                dataOutputStream.writeShort(shelfItem.progress);
                dataOutputStream.writeLong(shelfItem.remainingMs);
                dataOutputStream.writeUTF(shelfItem.deepLink);
                String str2 = shelfItem.restartLink;
                if (str2 == null) {
                    str2 = "";
                }
                dataOutputStream.writeUTF(str2);
                String str3 = shelfItem.logoUrl;
                dataOutputStream.writeUTF(str3 != null ? str3 : "");
                dataOutputStream.writeUTF(shelfItem.overview);
            }
        } catch (Throwable th2) {
            try {
                throw th2;
            } finally {
                Closeables.closeWithCause(dataOutputStream, th2);
            }
        }
        dataOutputStream.close();
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        byteArray.getClass();
        return byteArray;
    }

    public static List decode(byte[] bytes) {
        List listJ = EmptyList.INSTANCE;
        // Six bytes is the smallest possible header: a 4-byte magic number, a version byte and a
        // count byte. Shorter input returns the empty list.
        if (bytes.length >= 6) {
            try {
                DataInputStream dataInputStream = new DataInputStream(new ByteArrayInputStream(bytes));
                try {
                    if (dataInputStream.readInt() == 1396918355) {
                        int unsignedByte = dataInputStream.readUnsignedByte();
                        // Only versions 1 and 2 are read; anything else leaves the empty list.
                        if (1 <= unsignedByte && unsignedByte < 3) {
                            int unsignedByte2 = dataInputStream.readUnsignedByte();
                            // A count above eight is rejected outright, returning the empty list.
                            if (unsignedByte2 <= 8) {
                                ArrayList arrayList = new ArrayList(unsignedByte2);
                                int i = 0;
                                while (i < unsignedByte2) {
                                    // Any kind byte other than 1 is read as resume.
                                    String str = dataInputStream.readUnsignedByte() == 1 ? "live" : "resume";
                                    String strReadUTF = dataInputStream.readUTF();
                                    strReadUTF.getClass();
                                    String strReadUTF2 = dataInputStream.readUTF();
                                    strReadUTF2.getClass();
                                    String strReadUTF3 = dataInputStream.readUTF();
                                    if (strReadUTF3.length() == 0) {
                                        strReadUTF3 = null;
                                    }
                                    // readShort is signed, so out-of-range progress can come back
                                    // here; the final sanitize clamps it.
                                    int i2 = dataInputStream.readShort();
                                    long j = dataInputStream.readLong();
                                    String strReadUTF4 = dataInputStream.readUTF();
                                    strReadUTF4.getClass();
                                    String strReadUTF5 = dataInputStream.readUTF();
                                    String str2 = strReadUTF5.length() == 0 ? null : strReadUTF5;
                                    // Version 1 streams have no logo or overview, so the logo is
                                    // null and the overview empty.
                                    String strReadUTF6 = unsignedByte >= 2 ? dataInputStream.readUTF() : null;
                                    if (strReadUTF6 != null && strReadUTF6.length() == 0) {
                                        strReadUTF6 = null;
                                    }
                                    String strReadUTF7 = unsignedByte >= 2 ? dataInputStream.readUTF() : "";
                                    strReadUTF7.getClass();
                                    arrayList.add(new ShelfItem(str, strReadUTF, strReadUTF2, strReadUTF3, i2, j, strReadUTF4, str2, strReadUTF6, strReadUTF7));
                                    i++;
                                }
                                // Re-sanitizing means crafted bytes cannot get past the length,
                                // URL and link rules; entries that fail them are dropped. Bytes
                                // after the last item are ignored.
                                listJ = sanitize(arrayList);
                            }
                        }
                    }
                } catch (Throwable th2) {
                    try {
                        throw th2;
                    } finally {
                        Closeables.closeWithCause(dataInputStream, th2);
                    }
                }
                dataInputStream.close();
                return listJ;
            } catch (Exception unused) {
                return EmptyList.INSTANCE;
            }
        }
        return listJ;
    }
}
