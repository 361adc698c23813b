/*
 * Pulls programme elements out of a byte buffer of XML guide data and inserts each one that passes
 * the filters as a database row, scanning raw bytes instead of building a tree. parseBuffer drives
 * the scan: it uses findProgrammeStart to find programme open and close tags, waits for more data
 * when an element is cut off, and hands each complete element to parseProgramme. parseProgramme
 * reads attributes with findAttributeValue, child elements with findElementContent,
 * findElementStart and findNextTag, and text with decodeText, then binds the values to the
 * context's prepared insert statement. The instance keeps state between parseBuffer calls: the
 * skipping flag, pendingStart, the counters, and the failed flag, which stops parsing after an
 * insert error.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

import java.util.Locale;

import kotlin.Pair;

public final class ProgrammeParser {

    /**
     * Markers are matched byte by byte against the raw UTF-8 input, so each array holds exactly
     * the bytes that must appear; opening-tag markers leave out the closing '>' so that attributes
     * can follow.
     */
    public static final byte[] programmeOpenTag = "<programme".getBytes(TextCharsets.UTF_8);

    public static final byte[] programmeCloseTag = "</programme>".getBytes(TextCharsets.UTF_8);

    public static final byte[] startAttr = "start".getBytes(TextCharsets.UTF_8);

    public static final byte[] stopAttr = "stop".getBytes(TextCharsets.UTF_8);

    public static final byte[] channelTag = "channel".getBytes(TextCharsets.UTF_8);

    public static final byte[] titleTag = "title".getBytes(TextCharsets.UTF_8);

    public static final byte[] descTag = "desc".getBytes(TextCharsets.UTF_8);

    public static final byte[] iconTag = "icon".getBytes(TextCharsets.UTF_8);

    public static final byte[] imageTag = "image".getBytes(TextCharsets.UTF_8);

    /**
     * Has no final '>' so that it is found as a plain byte run when an image's URL is given as
     * element text instead of a src attribute.
     */
    public static final byte[] imageCloseTag = "</image".getBytes(TextCharsets.UTF_8);

    public static final byte[] srcAttr = "src".getBytes(TextCharsets.UTF_8);

    public static final byte[] typeAttr = "type".getBytes(TextCharsets.UTF_8);

    public static final byte[] orientAttr = "orient".getBytes(TextCharsets.UTF_8);

    /**
     * Nine bytes long; decodeText relies on that length when it checks for and steps over this
     * marker.
     */
    public static final byte[] cdataOpen = "<![CDATA[".getBytes(TextCharsets.UTF_8);

    public static final byte[] cdataClose = "]]>".getBytes(TextCharsets.UTF_8);

    public static final byte[] commentOpen = "<!--".getBytes(TextCharsets.UTF_8);

    public static final byte[] commentClose = "-->".getBytes(TextCharsets.UTF_8);

    /**
     * Entity names without the '&' and ';', compared against the bytes between them in decodeText.
     */
    public static final byte[] ampEntity = "amp".getBytes(TextCharsets.UTF_8);
    public static final byte[] ltEntity = "lt".getBytes(TextCharsets.UTF_8);
    public static final byte[] gtEntity = "gt".getBytes(TextCharsets.UTF_8);
    public static final byte[] quotEntity = "quot".getBytes(TextCharsets.UTF_8);
    public static final byte[] aposEntity = "apos".getBytes(TextCharsets.UTF_8);

    /**
     * Limit in UTF-8 bytes applied to descriptions through truncateUtf8; titles use a fixed 300.
     */
    public final int maxDescriptionLength;
    public byte[] buffer;
    public int bufferedLength;
    /**
     * Scratch output for decodeText, grown when needed and reused across calls; each result is
     * copied into a new String, so reuse does not disturb earlier results.
     */
    public byte[] decodeBuffer;
    /**
     * True while parseBuffer is discarding an oversized or unterminated programme and looking for
     * the next programme open or close tag to resume from; kept across parseBuffer calls.
     */
    public boolean skipping;
    /**
     * Start of an incomplete CDATA section, comment or bare "<programme" at the buffer's end, as
     * found by the last findProgrammeStart call, or -1; parseBuffer holds these bytes back.
     */
    public int pendingStart;

    /**
     * attemptCount counts every parseProgramme call; skippedCount counts malformed, nested or
     * oversized programmes, not ones dropped by the time or channel filter.
     */
    public long attemptCount;
    public long skippedCount;
    /**
     * Set when an insert throws; parseBuffer's loop stops once this is true.
     */
    public boolean failed;

    /**
     * Starts with a 64 KiB buffer, an 8 KiB decode scratch and no pending construct.
     */
    public ProgrammeParser(int maxDescriptionLength) {
        this.maxDescriptionLength = maxDescriptionLength;
        buffer = new byte[65536];
        decodeBuffer = new byte[8192];
        pendingStart = -1;
    }

    // Returns (valueStart, valueLength) of a quoted attribute value inside the tag, or null.
    public static Pair findAttributeValue(int tagStart, int tagEnd, byte[] buf, byte[] attrName) {
        int searchPos = tagStart;
        while (true) {
            if (searchPos >= tagEnd) {
                return null;
            }
            // Each hit is only a candidate, because the name bytes can also occur inside another
            // attribute's name or value; the checks below reject such hits and the search resumes
            // just past the name.
            int attrIdx = ProtoDispatcher.indexOfBytes(searchPos, tagEnd, buf, attrName);
            if (attrIdx < 0) {
                return null;
            }
            searchPos = attrIdx + attrName.length;
            // A match at the tag's very first byte, or one not preceded by whitespace (as in
            // "xsrc"), is not a separate attribute and is passed over.
            if (attrIdx > tagStart) {
                if (ProtoDispatcher.isWhitespace(buf[attrIdx - 1])) {
                    int valPos = searchPos;
                    while (valPos < tagEnd && ProtoDispatcher.isWhitespace(buf[valPos])) {
                        valPos++;
                    }
                    // After optional whitespace the name must be followed by '='; otherwise it was
                    // only a prefix such as "stopx" and the search goes on.
                    if (valPos >= tagEnd || buf[valPos] != 61) {
                        continue;
                    }
                    valPos++;
                    while (true) {
                        if (valPos >= tagEnd) {
                            break;
                        }
                        if (!ProtoDispatcher.isWhitespace(buf[valPos])) {
                            break;
                        }
                        valPos++;
                    }
                    if (valPos >= tagEnd) {
                        continue;
                    }
                    // Only double- or single-quoted values are accepted, and the value ends at the
                    // next byte equal to the opening quote.
                    byte quote = buf[valPos];
                    if (quote != 34 && quote != 39) {
                        continue;
                    }
                    valPos++;
                    int valEnd = valPos;
                    while (valEnd < tagEnd && buf[valEnd] != quote) {
                        valEnd++;
                    }
                    // If the closing quote is missing before the tag end, the whole lookup fails
                    // instead of searching further.
                    if (valEnd >= tagEnd) {
                        return null;
                    }
                    // For <icon src="a.png"/> at offset 0, the quote sits at 10 and the value runs
                    // from 11 to the quote at 16, giving (11, 5).
                    return new Pair<>(valPos, valEnd - valPos);
                }
            }
        }
    }

    /**
     * Returns (contentStart, contentLength) of the first element named elemName at the level where
     * the scan starts, or null. The pair from findElementStart holds the tag's '<' index first and
     * its tag-end index second.
     */
    public static Pair findElementContent(int start, int end, byte[] buf, byte[] elemName) {
        Pair startInfo = findElementStart(start, end, buf, elemName);
        if (startInfo == null) {
            return null;
        }
        int gt = ((Number) startInfo.getFirst()).intValue();
        int selfClose = ((Number) startInfo.getSecond()).intValue();
        // A self-closing tag yields empty content at the tag end; parseProgramme treats that as no
        // title or no description.
        if (buf[selfClose - 1] == 47) {
            return new Pair<>(selfClose, 0);
        }
        // Builds "</" plus the name with no '>', so the first such byte run after the open tag
        // ends the content; a nested element of the same name is not counted.
        byte[] closeTag = new byte[elemName.length + 2];
        closeTag[0] = 60;
        closeTag[1] = 47;
        System.arraycopy(elemName, 0, closeTag, 2, elemName.length);
        int contentStart = selfClose + 1;
        int closePos = ProtoDispatcher.indexOfBytes(contentStart, end, buf, closeTag);
        if (closePos < 0 || gt < 0) {
            return null;
        }
        // For <title>News</title> starting at 0, the tag end is at 6, content starts at 7 and
        // "</title" is at 11, so the result is (7, 4).
        return new Pair<>(contentStart, closePos - selfClose - 1);
    }

    /**
     * Walks sibling tags with findNextTag from a fresh cursor at depth 0, so it steps over
     * elements nested inside earlier siblings. It returns (tagStart, tagEnd) of the first tag
     * whose name matches exactly, or null when the range runs out.
     */
    public static Pair findElementStart(int start, int end, byte[] buf, byte[] elemName) {
        int[] cursor = new int[]{start, 0, -1, 0, 0};
        while (true) {
            Pair tagInfo = findNextTag(buf, end, cursor);
            if (tagInfo == null) {
                return null;
            }
            int gt = ((Number) tagInfo.getFirst()).intValue();
            int selfClose = ((Number) tagInfo.getSecond()).intValue();
            // Makes sure the byte after the name lies inside the range before it is read.
            if (end - gt > elemName.length + 1) {
                int nameStart = gt + 1;
                if (ProtoDispatcher.regionMatches(nameStart, buf, elemName)) {
                    byte next = buf[nameStart + elemName.length];
                    // The name must end at whitespace, '>' or '/', so a search for "desc" does not
                    // accept "<description>".
                    if (ProtoDispatcher.isWhitespace(next) || next == 62 || next == 47) {
                        return new Pair<>(gt, selfClose);
                    }
                }
            }
        }
    }

    /**
     * Cuts value to at most maxBytes of UTF-8 without splitting a character.
     */
    public static String truncateUtf8(int maxBytes, String value) {
        // A UTF-16 char never needs more than three UTF-8 bytes (a surrogate pair takes four bytes
        // for two chars), so short strings skip encoding.
        if (value.length() * 3 <= maxBytes) {
            return value;
        }
        byte[] utf8 = value.getBytes(TextCharsets.UTF_8);
        if (utf8.length <= maxBytes) {
            return value;
        }
        // limit indexes the first byte left out. For "aé" with maxBytes 2 the bytes are 61 C3 A9;
        // byte 2 is a continuation byte, so limit drops to 1 and "a" is returned.
        int limit = maxBytes;
        // Step back over UTF-8 continuation bytes so no character is cut in half
        while (limit > 0 && (utf8[limit] & 192) == 128) {
            limit--;
        }
        return new String(utf8, 0, limit, TextCharsets.UTF_8);
    }

    // Cursor layout: position, nesting depth, start/length of the tracked element name and its open count.
    // Returns (tagStart, tagEnd) of the next opening tag at depth 0, skipping CDATA, comments and nested elements.
    public static Pair findNextTag(byte[] buf, int end, int[] cursor) {
        // State is copied into locals and written back only on return, so each call resumes where
        // the previous call with the same array stopped.
        int pos = cursor[0];
        int depth = cursor[1];
        int depthStart = cursor[2];
        int depthLen = cursor[3];
        int depthCount = cursor[4];
        while (pos < end) {
            while (pos < end && buf[pos] != 60) {
                pos++;
            }
            if (pos >= end) {
                break;
            }
            int remaining = end - pos;
            int skipTo;
            // CDATA and comments may contain '<' and '>' bytes that are not tags, so each is
            // jumped over whole; if its end marker is missing, the rest of the range counts as
            // consumed.
            if (remaining >= cdataOpen.length && ProtoDispatcher.regionMatches(pos, buf, cdataOpen)) {
                int cdataEnd = ProtoDispatcher.indexOfBytes(pos + cdataOpen.length, end, buf, cdataClose);
                if (cdataEnd < 0) {
                    pos = end;
                    continue;
                } else {
                    skipTo = cdataEnd + cdataClose.length;
                }
            } else if (remaining >= commentOpen.length && ProtoDispatcher.regionMatches(pos, buf, commentOpen)) {
                int commentEnd = ProtoDispatcher.indexOfBytes(
                        pos + commentOpen.length, end, buf, commentClose
                );
                if (commentEnd < 0) {
                    pos = end;
                    continue;
                } else {
                    skipTo = commentEnd + commentClose.length;
                }
            } else {
                // Any other '<' is taken as a tag up to the index from indexOfTagEnd; if there is
                // none, the scan ends with no result.
                int gt = ProtoDispatcher.indexOfTagEnd(buf, pos, end);
                if (gt < 0) {
                    break;
                }
                int next = gt + 1;
                int idx = pos + 1;

                // Declarations and processing instructions ("<!" and "<?") and an empty "<>" are
                // skipped without changing depth.
                if (idx < gt && buf[idx] != 33 && buf[idx] != 63) {
                    if (buf[idx] == 47) {
                        // The closing tag's name runs from after "</" up to whitespace or the tag
                        // end.
                        int cNameStart = pos + 2;
                        int cNameEnd = cNameStart;
                        while (cNameEnd < gt && !ProtoDispatcher.isWhitespace(buf[cNameEnd])) {
                            cNameEnd++;
                        }
                        // Closing the tracked element's name lowers its open count; when that
                        // count reaches 0 the tracked element is fully closed, and depth goes
                        // straight back to 0 even if tags inside it were unbalanced.
                        if (depthStart >= 0 && cNameEnd - pos - 2 == depthLen) {
                            int cmp = 0;
                            while (cmp < depthLen) {
                                if (buf[cNameStart + cmp] != buf[depthStart + cmp]) {
                                    break;
                                }
                                cmp++;
                            }
                            if (cmp >= depthLen && --depthCount == 0) {
                                depthStart = -1;
                                depth = 0;
                                pos = next;
                                continue;
                            }
                        }
                        // Other closing tags, and a close of the tracked name that leaves its
                        // count above 0, lower depth by one, never below 0.
                        if (depth > 0) {
                            depth--;
                        }
                    } else {
                        // An opening tag's name runs up to whitespace or '/'.
                        int nameStart = idx;
                        while (idx < gt
                                && !ProtoDispatcher.isWhitespace(buf[idx])
                                && buf[idx] != 47) {
                            idx++;
                        }
                        int nameLen = idx - nameStart;
                        boolean isTarget = depth == 0;
                        // A self-closing tag opens nothing, so depth and the tracked name stay
                        // unchanged. Any other tag raises depth; a depth-0 one becomes the tracked
                        // element with count 1, and nested tags of the same name add to the count.
                        if (buf[gt - 1] != 47) {
                            if (isTarget) {
                                depthStart = nameStart;
                                depthLen = nameLen;
                                depthCount = 1;
                            } else if (depthStart >= 0 && nameLen == depthLen) {
                                int cmp = 0;
                                while (cmp < depthLen) {
                                    if (buf[nameStart + cmp] != buf[depthStart + cmp]) {
                                        break;
                                    }
                                    cmp++;
                                }
                                if (cmp >= depthLen) {
                                    depthCount++;
                                }
                            }
                            depth++;
                        }
                        // Only tags found at depth 0 are returned. For
                        // <title>A</title><desc>B</desc> the first call returns the title tag and
                        // leaves depth at 1; the next call closes title, drops to depth 0 and
                        // returns the desc tag.
                        if (isTarget) {
                            cursor[0] = next;
                            cursor[1] = depth;
                            cursor[2] = depthStart;
                            cursor[3] = depthLen;
                            cursor[4] = depthCount;
                            return new Pair<>(pos, gt);
                        }
                    }
                }

                pos = next;
                continue;
            }
            pos = skipTo;
        }
        // Running out of input also stores the state, with the position at end, so further calls
        // return null at once.
        cursor[0] = end;
        cursor[1] = depth;
        cursor[2] = depthStart;
        cursor[3] = depthLen;
        cursor[4] = depthCount;
        return null;
    }

    // Returns the index of the next programme open tag, -(index + 1) of the next programme close tag,
    // or Integer.MIN_VALUE when none is found (pendingStart marks an incomplete construct).
    public final int findProgrammeStart(byte[] buf, int fromIdx, int end) {
        // Cleared on each call so that a position from an earlier search never reaches
        // parseBuffer's holdback.
        pendingStart = -1;
        int pos = fromIdx;
        while (pos < end) {
            while (pos < end && buf[pos] != 60) pos++;
            if (pos >= end) break;
            int remaining = end - pos;
            int skipTo;
            if (remaining >= cdataOpen.length && ProtoDispatcher.regionMatches(pos, buf, cdataOpen)) {
                int cdataEnd = ProtoDispatcher.indexOfBytes(pos + cdataOpen.length, end, buf, cdataClose);
                // An unterminated CDATA section or comment could still hide a programme tag once
                // more bytes arrive, so its start is reported instead of being skipped.
                if (cdataEnd < 0) {
                    pendingStart = pos;
                    return Integer.MIN_VALUE;
                } else {
                    skipTo = cdataEnd + cdataClose.length;
                }
            } else if (remaining >= commentOpen.length && ProtoDispatcher.regionMatches(pos, buf, commentOpen)) {
                int commentEnd = ProtoDispatcher.indexOfBytes(
                        pos + commentOpen.length, end, buf, commentClose
                );
                if (commentEnd < 0) {
                    pendingStart = pos;
                    return Integer.MIN_VALUE;
                } else {
                    skipTo = commentEnd + commentClose.length;
                }
            } else if (remaining >= programmeCloseTag.length
                    && ProtoDispatcher.regionMatches(pos, buf, programmeCloseTag)) {
                // Close tags are encoded as -(pos + 1) so that a close at index 0 (-1) differs
                // from an open at 0. For a close at 40 the result is -41, and callers recover 40
                // with -idx - 1.
                return -pos - 1;
            } else if (remaining > programmeOpenTag.length
                    && ProtoDispatcher.regionMatches(pos, buf, programmeOpenTag)) {
                // "<programme" must be followed by whitespace, '>' or '/', so longer names such as
                // "<programmes" are passed over one byte at a time.
                byte nextByte = buf[pos + programmeOpenTag.length];
                if (ProtoDispatcher.isWhitespace(nextByte)
                        || nextByte == 62 || nextByte == 47) {
                    return pos;
                }
                skipTo = pos + 1;
            } else if (remaining == programmeOpenTag.length
                    && ProtoDispatcher.regionMatches(pos, buf, programmeOpenTag)) {
                // A "<programme" that ends exactly at the buffer end cannot yet be told apart from
                // a longer name, so it is reported as pending.
                pendingStart = pos;
                return Integer.MIN_VALUE;
            } else {
                skipTo = pos + 1;
            }
            pos = skipTo;
        }
        // A marker cut off shorter than these checks, such as "</progr", is not reported here;
        // parseBuffer covers that with a fixed holdback.
        return Integer.MIN_VALUE;
    }

    // Extracts text content: strips tags and comments, unwraps CDATA, decodes entities and collapses whitespace.
    public final String decodeText(byte[] buf, int start, int length) {
        // The scratch buffer is sized from the input length and at least doubled when it grows.
        // Each decoded entity takes no more bytes than its source text; for example "&#65536;" is
        // 8 bytes in and 4 bytes out.
        int maxOut = length + 4;
        if (decodeBuffer.length < maxOut) {
            decodeBuffer = new byte[Math.max(maxOut, decodeBuffer.length * 2)];
        }
        byte[] dst = decodeBuffer;
        int out = 0;
        int pos = start;
        int limit = start + length;
        boolean lastWasWhitespace = false;
        while (pos < limit) {
            byte c = buf[pos];
            // '<' starts markup. CDATA content is kept, comments are dropped whole, and any other
            // tag is removed up to its end, which keeps the text between tags.
            if (c == 60) {

                if (limit - pos >= 9 && ProtoDispatcher.regionMatches(pos, buf, cdataOpen)) {
                    pos += 9;
                    int cdataEnd = ProtoDispatcher.indexOfBytes(pos, limit, buf, cdataClose);
                    int scanEnd = cdataEnd >= 0 ? cdataEnd : limit;
                    // CDATA text is copied as it is, apart from whitespace collapsing; entities
                    // inside it are not decoded.
                    while (pos < scanEnd) {
                        byte cc = buf[pos];
                        if (ProtoDispatcher.isWhitespace(cc)) {
                            lastWasWhitespace = true;
                        } else {
                            if (lastWasWhitespace && out > 0) {
                                dst[out++] = 32;
                            }
                            dst[out++] = cc;
                            lastWasWhitespace = false;
                        }
                        pos++;
                    }
                    if (cdataEnd >= 0) {
                        pos = cdataEnd + cdataClose.length;
                    } else {
                        pos = limit;
                    }
                } else if (limit - pos >= commentOpen.length
                        && ProtoDispatcher.regionMatches(pos, buf, commentOpen)) {
                    int commentEnd = ProtoDispatcher.indexOfBytes(
                            pos + commentOpen.length, limit, buf, commentClose
                    );
                    if (commentEnd >= 0) {
                        pos = commentEnd + commentClose.length;
                    } else {
                        pos = limit;
                    }
                } else {
                    // A '<' with no tag end drops the rest of the input.
                    int tagEnd = ProtoDispatcher.indexOfTagEnd(buf, pos, limit);
                    if (tagEnd >= 0) {
                        pos = tagEnd + 1;
                    } else {
                        pos = limit;
                    }
                }
            } else if (ProtoDispatcher.isWhitespace(c)) {
                // Whitespace is only recorded. One space is written before the next visible byte,
                // never at the start or end of the result, so " Hello \n world " becomes "Hello
                // world".
                lastWasWhitespace = true;
                pos++;
            } else if (c == 38) {
                // The ';' must appear within the 11 bytes after '&'; a longer or unterminated
                // reference is output literally.
                int maxScan = Math.min(limit, pos + 12);
                int semi = -1;
                int idx = pos + 1;
                while (idx < maxScan) {
                    if (buf[idx] == 59) {
                        semi = idx;
                        break;
                    }
                    idx++;
                }
                int cp = -1;
                // semi is either -1 or at least pos + 1, so a positive value means a terminator
                // was found.
                if (semi > 0) {
                    int entStart = pos + 1;
                    int entLen = semi - entStart;
                    if (entLen == 3 && ProtoDispatcher.regionMatches(entStart, buf, ampEntity)) {
                        cp = 38;
                    } else if (entLen == 2 && ProtoDispatcher.regionMatches(entStart, buf, ltEntity)) {
                        cp = 60;
                    } else if (entLen == 2 && ProtoDispatcher.regionMatches(entStart, buf, gtEntity)) {
                        cp = 62;
                    } else if (entLen == 4 && ProtoDispatcher.regionMatches(entStart, buf, quotEntity)) {
                        cp = 34;
                    } else if (entLen == 4 && ProtoDispatcher.regionMatches(entStart, buf, aposEntity)) {
                        cp = 39;
                    } else if (entLen >= 2 && buf[entStart] == 35) {
                        // Numeric character reference, decimal or hexadecimal
                        boolean hex = buf[pos + 2] == 120 || buf[pos + 2] == 88;
                        // A hex reference needs at least one digit after "x", e.g. "&#x41;" gives
                        // 65.
                        if (!hex || entLen >= 3) {
                            // The digits start after "&#" or "&#x" and end before the ';'.
                            int numStart = hex ? pos + 3 : pos + 2;
                            int numEnd = entStart + entLen;
                            int value = 0;
                            int ni = numStart;
                            boolean ok = true;
                            while (ni < numEnd) {
                                int digit = buf[ni];
                                int d;
                                if (digit >= 48 && digit < 58) {
                                    d = digit - 48;
                                } else if (hex && digit >= 97 && digit < 103) {
                                    d = digit - 87;
                                } else if (hex && digit >= 65 && digit < 71) {
                                    d = digit - 55;
                                } else {
                                    ok = false;
                                    break;
                                }
                                value = value * (hex ? 16 : 10) + d;
                                // Stopping past 1114111, the highest Unicode code point, also
                                // keeps value from overflowing on long digit runs; out-of-range or
                                // non-digit references fall back to literal output.
                                if (value > 1114111) {
                                    ok = false;
                                    break;
                                }
                                ni++;
                            }
                            if (ok) {
                                cp = value;
                            }
                        }
                    }
                }
                if (cp >= 0) {
                    // Whitespace references collapse like literal whitespace, and a reference to 0
                    // produces nothing.
                    if (cp == 32 || cp == 9 || cp == 10 || cp == 13) {
                        lastWasWhitespace = true;
                    } else if (cp != 0) {
                        if (lastWasWhitespace && out > 0) {
                            dst[out++] = 32;
                        }
                        // Surrogate code points become the replacement character
                        if (cp >= 55296 && cp < 57344) {
                            cp = 65533;
                        }
                        // Standard UTF-8 encoding: "&#233;" gives cp 233, written as 195 (233 >> 6
                        // is 3, OR 192) and 169 (233 & 63 is 41, OR 128).
                        if (cp < 128) {
                            dst[out++] = (byte) cp;
                        } else if (cp < 2048) {
                            dst[out++] = (byte) ((cp >> 6) | 192);
                            dst[out++] = (byte) ((cp & 63) | 128);
                        } else if (cp < 65536) {
                            dst[out++] = (byte) ((cp >> 12) | 224);
                            dst[out++] = (byte) (((cp >> 6) & 63) | 128);
                            dst[out++] = (byte) ((cp & 63) | 128);
                        } else {
                            dst[out++] = (byte) ((cp >> 18) | 240);
                            dst[out++] = (byte) (((cp >> 12) & 63) | 128);
                            dst[out++] = (byte) (((cp >> 6) & 63) | 128);
                            dst[out++] = (byte) ((cp & 63) | 128);
                        }
                        lastWasWhitespace = false;
                    }
                    // Decoding resumes after the ';'.
                    pos = semi + 1;
                } else {
                    // Unknown names such as "&nbsp;" leave cp at -1, so only the '&' is copied and
                    // the name's bytes follow as ordinary text.
                    if (lastWasWhitespace && out > 0) {
                        dst[out++] = 32;
                    }
                    dst[out++] = c;
                    pos++;
                    lastWasWhitespace = false;
                }
            } else {
                if (lastWasWhitespace && out > 0) {
                    dst[out++] = 32;
                }
                dst[out++] = c;
                pos++;
                lastWasWhitespace = false;
            }
        }
        return new String(dst, 0, out, TextCharsets.UTF_8);
    }

    /**
     * Turns one programme element into an insert. elemStart is its '<', elemEnd is the index of
     * its close tag (or just past a self-closing tag), and openTagEnd is the tag-end index of its
     * open tag.
     */
    public final void parseProgramme(byte[] buf, int elemStart, int elemEnd, boolean selfClosing, int openTagEnd, GuideParseContext ctx) {
        attemptCount++;

        Pair startAttrVal = findAttributeValue(elemStart, openTagEnd, buf, startAttr);
        Pair stopAttrVal = findAttributeValue(elemStart, openTagEnd, buf, stopAttr);
        Pair channelAttrVal = findAttributeValue(elemStart, openTagEnd, buf, channelTag);
        // A missing start, stop or channel attribute, or an empty channel value, counts as
        // skipped.
        if (startAttrVal == null || stopAttrVal == null || channelAttrVal == null || ((Number) channelAttrVal.getSecond()).intValue() == 0) {
            skippedCount++;
            return;
        }

        long startMs = ProtoDispatcher.parseDateTime(buf, ((Number) startAttrVal.getFirst()).intValue(), ((Number) startAttrVal.getSecond()).intValue());
        long stopMs = ProtoDispatcher.parseDateTime(buf, ((Number) stopAttrVal.getFirst()).intValue(), ((Number) stopAttrVal.getSecond()).intValue());
        // Times come from ProtoDispatcher.parseDateTime; a non-positive start and a zero or
        // negative duration are both rejected.
        if (startMs <= 0 || stopMs <= startMs) {
            skippedCount++;
            return;
        }

        // Channel ids are entity-decoded and ASCII-lowercased before filtering and storage.
        String channelId = ProtoDispatcher.toLowerAscii(decodeText(buf, ((Number) channelAttrVal.getFirst()).intValue(), ((Number) channelAttrVal.getSecond()).intValue()));
        if (channelId.length() == 0) {
            skippedCount++;
            return;
        }

        FilterState fs = (FilterState) ctx.filterState;
        TimeWindow window = fs.timeWindow;
        // A programme is kept only if, shifted by timeOffset, it overlaps the open interval
        // (startTime, endTime) and its channel is listed or the list is empty. Self-closing
        // programmes, which have no title, also stop here. None of these drops counts as skipped.
        if (!(stopMs + window.timeOffset > window.startTime
                && startMs + window.timeOffset < window.endTime
                && (window.channelIds.isEmpty() || fs.timeWindow.channelIds.contains(channelId))
                && !selfClosing)) {
            return;
        }

        int innerStart = openTagEnd + 1;

        // Title and description come from the first matching element at the programme's top level;
        // a missing or empty title drops the programme.
        Pair titleContent = findElementContent(innerStart, elemEnd, buf, titleTag);
        if (titleContent == null || ((Number) titleContent.getSecond()).intValue() == 0) {
            return;
        }
        // Titles are limited to 300 UTF-8 bytes.
        String title = truncateUtf8(300, decodeText(buf, ((Number) titleContent.getFirst()).intValue(), ((Number) titleContent.getSecond()).intValue()));
        if (title.length() == 0) {
            return;
        }

        String description = null;
        // A description that decodes to nothing is stored as null rather than as an empty string.
        Pair descContent = findElementContent(innerStart, elemEnd, buf, descTag);
        if (descContent != null) {
            String desc = decodeText(buf, ((Number) descContent.getFirst()).intValue(), ((Number) descContent.getSecond()).intValue());
            String truncated = truncateUtf8(maxDescriptionLength, desc);
            description = truncated.length() > 0 ? truncated : null;
        }

        String imageUrl = null;
        // An icon's src of 1 to 2048 chars after decoding wins over any image element.
        Pair iconPair = findElementStart(innerStart, elemEnd, buf, iconTag);
        if (iconPair != null) {
            Pair srcVal = findAttributeValue(((Number) iconPair.getFirst()).intValue(), ((Number) iconPair.getSecond()).intValue(), buf, srcAttr);
            if (srcVal != null) {
                String url = decodeText(buf, ((Number) srcVal.getFirst()).intValue(), ((Number) srcVal.getSecond()).intValue());
                if (url.length() > 0 && url.length() <= 2048) {
                    imageUrl = url;
                }
            }
        }

        if (imageUrl == null) {
            // Pick the best <image>: landscape/backdrop first, then other images, posters last
            int[] imgCursor = new int[]{innerStart, 0, -1, 0, 0};
            // bestPriority starts below every priority, so the first usable image is always taken.
            int bestPriority = -1;
            while (true) {
                Pair imgTag = findNextTag(buf, elemEnd, imgCursor);
                if (imgTag == null) break;
                int tagStart = ((Number) imgTag.getFirst()).intValue();
                int tagEnd = ((Number) imgTag.getSecond()).intValue();
                // Guards the read of the byte after "<image".
                if (elemEnd - tagStart <= imageTag.length + 1) continue;
                int afterBracket = tagStart + 1;
                if (!ProtoDispatcher.regionMatches(afterBracket, buf, imageTag)) continue;
                byte afterName = buf[afterBracket + imageTag.length];
                if (!ProtoDispatcher.isWhitespace(afterName) && afterName != 62 && afterName != 47) continue;

                String imgType = null;
                Pair typeVal = findAttributeValue(tagStart, tagEnd, buf, typeAttr);
                if (typeVal != null) {
                    imgType = new String(buf, ((Number) typeVal.getFirst()).intValue(), ((Number) typeVal.getSecond()).intValue(), TextCharsets.UTF_8).toLowerCase(Locale.ROOT);
                }
                // Images of type person or character are never used. The type and orient values
                // are lowercased first, so orient="L" matches "l" below.
                if (ObjectEquality.areEqual(imgType, "person") || ObjectEquality.areEqual(imgType, "character")) continue;

                String imgOrient = null;
                Pair orientVal = findAttributeValue(tagStart, tagEnd, buf, orientAttr);
                if (orientVal != null) {
                    imgOrient = new String(buf, ((Number) orientVal.getFirst()).intValue(), ((Number) orientVal.getSecond()).intValue(), TextCharsets.UTF_8).toLowerCase(Locale.ROOT);
                }

                int priority;
                if (ObjectEquality.areEqual(imgType, "backdrop") || ObjectEquality.areEqual(imgType, "still") || ObjectEquality.areEqual(imgOrient, "l")) {
                    priority = 2;
                } else if (ObjectEquality.areEqual(imgType, "poster")) {
                    priority = 0;
                } else {
                    priority = 1;
                }
                // Only a strictly better priority replaces the current choice, so among equal ones
                // the first wins. For a poster followed by an orient="L" image, the second is
                // picked and the scan stops there.
                if (priority <= bestPriority) continue;

                Pair contentPair = findAttributeValue(tagStart, tagEnd, buf, srcAttr);
                if (contentPair == null && buf[tagEnd - 1] != 47) {
                    // No src attribute: the URL is the text up to </image
                    int contentStart = tagEnd + 1;
                    int closePos = ProtoDispatcher.indexOfBytes(contentStart, elemEnd, buf, imageCloseTag);
                    if (closePos >= 0) {
                        contentPair = new Pair<>(contentStart, closePos - tagEnd - 1);
                    }
                }
                if (contentPair == null) continue;
                // A URL outside 1 to 2048 chars is ignored and the scan continues.
                String url = decodeText(buf, ((Number) contentPair.getFirst()).intValue(), ((Number) contentPair.getSecond()).intValue());
                if (url.length() > 0 && url.length() <= 2048) {
                    imageUrl = url;
                    bestPriority = priority;
                    if (priority == 2) break;
                }
            }
        }

        try {
            ProgrammeDatabase database = (ProgrammeDatabase) ctx.database;
            long offset = window.timeOffset;
            SQLiteStatement statement = database.insertStatement;
            // clearBindings runs first so that nothing bound for the previous row carries over to
            // this one.
            statement.clearBindings();
            statement.bindString(1, channelId);
            // Stored times include timeOffset, which matches the shifted times used by the filter
            // above.
            statement.bindLong(2, startMs + offset);
            statement.bindLong(3, stopMs + offset);
            statement.bindString(4, title);
            if (description == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, description);
            }
            if (imageUrl == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, imageUrl);
            }
            statement.executeInsert();
            database.programCount += 1L;
        } catch (Throwable e) {
            // Any failure, runtime errors included, is stored in the context's error holder and
            // sets failed, which ends the current parseBuffer loop; the row is not counted.
            ErrorHolder eh = (ErrorHolder) ctx.errorHolder;
            eh.error = e;
            failed = true;
        }
    }

    // Parses all complete programmes in the buffer and returns the offset up to which it was consumed.
    public final int parseBuffer(byte[] buf, int bufferLength, GuideParseContext ctx, boolean streamEnded) {
        // The return value is the count of leading bytes fully handled, and bytes from that offset
        // on are not consumed. When streamEnded is true, an incomplete tail is reported as
        // consumed instead.
        int pos = 0;
        while (pos < bufferLength && !failed) {
            // While skipping, any programme open or close tag ends the skip: parsing restarts at
            // an open tag, or steps past a close tag.
            if (skipping) {
                int idx = findProgrammeStart(buf, pos, bufferLength);
                if (idx == Integer.MIN_VALUE) {
                    // Keeps up to 11 bytes, one less than "</programme>", so that a close tag
                    // split across buffers can still be found.
                    int holdback = Math.min(bufferLength - pos, programmeCloseTag.length - 1);
                    return streamEnded ? bufferLength : bufferLength - holdback;
                }
                pos = idx >= 0 ? idx : -idx - 1 + programmeCloseTag.length;
                skipping = false;
                continue;
            }
            int idx = findProgrammeStart(buf, pos, bufferLength);
            if (idx == Integer.MIN_VALUE) {
                // Holds back from a pending CDATA section, comment or "<programme", or else up to
                // 9 bytes, so that a split "<programme" can be matched once more data arrives.
                int holdback = pendingStart >= 0
                        ? bufferLength - pendingStart
                        : Math.min(bufferLength - pos, programmeOpenTag.length - 1);
                return streamEnded ? bufferLength : bufferLength - holdback;
            }
            // A close tag with no open tag before it is stepped past.
            if (idx < 0) {
                pos = -idx - 1 + programmeCloseTag.length;
                continue;
            }
            int remaining = bufferLength - idx;
            int afterOpen = idx + programmeOpenTag.length;
            if (remaining <= programmeOpenTag.length) {
                return streamEnded ? bufferLength : idx;
            }
            byte afterName = buf[afterOpen];
            if (!ProtoDispatcher.isWhitespace(afterName) && afterName != 62 && afterName != 47) {
                pos = afterOpen;
                continue;
            }
            // innerEnd is the open tag's end, or the buffer end when the tag is not closed yet.
            int gt = ProtoDispatcher.indexOfTagEnd(buf, idx, bufferLength);
            int innerEnd = gt >= 0 ? gt : bufferLength;
            int scanPos = afterOpen;
            while (scanPos < innerEnd && buf[scanPos] != 60) {
                scanPos++;
            }
            // A '<' between the name and the end of the open tag marks a broken tag; it is counted
            // as skipped and parsing resumes at that '<'.
            if (scanPos < innerEnd) {
                skippedCount++;
                pos = scanPos;
                continue;
            }
            // Programmes larger than 512 KiB are skipped
            if (gt < 0) {
                // An open tag still unterminated after more than 524288 bytes switches to
                // skipping; a shorter one waits for more data by returning its start.
                if (remaining > 524288) {
                    skipping = true;
                    skippedCount++;
                    pos = afterOpen;
                } else {
                    return streamEnded ? bufferLength : idx;
                }
                continue;
            }
            // A self-closing programme is passed on with the tag itself as the whole element.
            if (buf[gt - 1] == 47) {
                int end = gt + 1;
                parseProgramme(buf, idx, end, true, gt, ctx);
                pos = end;
                continue;
            }
            int innerPos = gt + 1;
            // findProgrammeStart skips CDATA and comments while searching from after the open tag,
            // so a "</programme>" inside a CDATA description does not end the element.
            int closeIdx = findProgrammeStart(buf, innerPos, bufferLength);
            // Another open tag before any close means this element was never closed; it is counted
            // as skipped and parsing restarts at the new tag.
            if (closeIdx >= 0) {
                skippedCount++;
                pos = closeIdx;
            } else if (closeIdx == Integer.MIN_VALUE) {
                if (remaining > 524288) {
                    skipping = true;
                    skippedCount++;
                    pos = innerPos;
                } else {
                    return streamEnded ? bufferLength : idx;
                }
            } else {
                int closeEnd = -closeIdx - 1;
                int closeInc = closeEnd + programmeCloseTag.length;
                // Elements whose bytes through the close tag exceed 524288 are counted as skipped
                // instead of parsed.
                if (closeInc - idx > 524288) {
                    skippedCount++;
                } else {
                    parseProgramme(buf, idx, closeEnd, false, gt, ctx);
                }
                pos = closeEnd + programmeCloseTag.length;
            }
        }
        // Reached when all bytes were handled, or when an insert failed; in that case pos is just
        // past the last programme tried.
        return pos;
    }
}
