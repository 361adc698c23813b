/*
 * Minimal HTTP/1.1 helpers: buildResponse frames a body with a status line, a content length and a
 * fixed set of security headers, and parseRequest reads one request from a stream into an
 * ImportHttpRequest. Parsing reads byte by byte until the blank line that ends the header, decodes
 * the header strictly, and checks the request line, the headers and Content-Length. It then reads
 * exactly that many body bytes. Each broken rule is reported through ErrorLog and yields null,
 * while an exception from the stream or the decoder is rethrown unchecked.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public abstract class HttpMessages {
    public static byte[] buildResponse(int i, String message, String type) {
        Charset charset = Charsets.DEFAULT_CHARSET;
        byte[] bytes = message.getBytes(charset);
        // The reason text is empty below 300 and "Error" from 300 up, so 404 and 500 get the same
        // phrase.
        String reason = i < 300 ? "" : "Error";
        // The length is the byte count after encoding with the same charset, so it matches the
        // body even when a character takes more than one byte.
        int length = bytes.length;
        byte[] bytes2 = StringBuilders2.builderOf(i, "HTTP/1.1 ", " ", reason, "\r\nContent-Type: ").append(type).append("\r\nContent-Length: ")
                .append(length)
                .append("\r\nConnection: close\r\nCache-Control: no-store\r\nX-Content-Type-Options: nosniff\r\nReferrer-Policy: no-referrer\r\nX-Frame-Options: DENY\r\nContent-Security-Policy: default-src 'none'; script-src 'unsafe-inline'; style-src 'unsafe-inline'; connect-src 'self'; img-src 'self' https://image.tmdb.org; frame-ancestors 'none'; base-uri 'none'; form-action 'self'\r\n\r\n")
                .toString().getBytes(charset);
        return ArrayUtils2.plus(bytes2, bytes);
    }

    public static ImportHttpRequest parseRequest(BufferedInputStream stream) {
        try {
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            // lastBytes is a rolling window of the last four bytes read: each step shifts left by
            // 8 bits and ORs in the new byte, so older bytes drop off the top of the int.
            int lastBytes = 0;
            while (true) {
                int read = stream.read();
                if (read < 0) {
                    break;
                }
                header.write(read);
                lastBytes = lastBytes << 8 | read;
                int limit = 16384;
                // 218762506 == 0x0D0A0D0A, the "\r\n\r\n" that ends the header
                if (lastBytes != 218762506) {
                    // The header may grow to 16384 bytes. A 16385th byte that does not complete
                    // the terminator fails with header_limit; the terminator test runs first, so a
                    // byte that completes it is still accepted.
                    if (header.size() <= 16384) {
                        continue;
                    }
                    ErrorLog.reportFailure("header_limit");
                    return null;
                }
                byte[] bytes = header.toByteArray();
                // count is the header length without the four terminator bytes.
                int count = bytes.length - 4;
                if (count < 0) {
                    count = 0;
                }
                if (count >= 0) {
                    List headBytes;
                    // These branches copy the first count bytes into a list; for example, a
                    // 40-byte header gives count 36 and the loop stops after 36 bytes.
                    if (count == 0) {
                        headBytes = EmptyLists.EMPTY;
                    } else if (count >= bytes.length) {
                        headBytes = ArrayUtils2.toList(bytes);
                    } else if (count != 1) {
                        ArrayList list = new ArrayList<>(count);
                        int added = 0;
                        for (byte b : bytes) {
                            list.add(Byte.valueOf(b));
                            if (++added == count) {
                                break;
                            }
                        }
                        headBytes = list;
                    } else {
                        headBytes = ListFactory.listOf(bytes[0]);
                    }
                    byte[] head = CollectionUtils.toByteArray(headBytes);
                    CharsetDecoder decoder = Charsets.DEFAULT_CHARSET.newDecoder();
                    // REPORT makes malformed or unmappable bytes throw CharacterCodingException
                    // instead of being replaced; that exception is caught below and rethrown
                    // unchecked.
                    CodingErrorAction action = CodingErrorAction.REPORT;
                    String text = decoder.onMalformedInput(action).onUnmappableCharacter(action)
                            .decode(ByteBuffer.wrap(head)).toString();
                    // The header is split on CRLF. Its first line is the request line, which must
                    // split on spaces into exactly three parts: method, target and version.
                    List lines = StringUtils.split(text, new String[]{"\r\n"}, 6);
                    List requestLine = StringUtils.split((CharSequence) CollectionUtils.first(lines), new String[]{" "}, 6);
                    // The version must be exactly HTTP/1.1 and the method one of the five listed,
                    // so "GET /a HTTP/1.0", "HEAD /a HTTP/1.1" and "GET /a b HTTP/1.1" all fail.
                    if (requestLine.size() == 3 && Equality.areEqual(requestLine.get(2), "HTTP/1.1")
                            && ArrayUtils2.collectionOf(new String[]{"GET", "POST", "PUT", "PATCH", "DELETE"}).contains(requestLine.get(0))) {
                        CharSequence target = (CharSequence) requestLine.get(1);
                        Pattern targetPattern = Pattern.compile("");
                        if (targetPattern.matcher(target).matches()) {
                            LinkedHashMap headers = new LinkedHashMap<>();
                            // Each remaining line must have a colon after at least one character;
                            // a line with no colon, or one that starts with a colon, fails the
                            // whole request.
                            for (String line : (List<String>) CollectionUtils.drop(1, lines)) {
                                int colon = StringUtils.indexOf(line, ':', 0, 6);
                                if (colon > 0) {
                                    // Names are lower-cased with Locale.ROOT, so the lookups below
                                    // find "host" whether the client sent Host or HOST.
                                    String name = line.substring(0, colon).toLowerCase(Locale.ROOT);
                                    String value = StringUtils.trimChars(line.substring(colon + 1), ' ', '\t');
                                    Pattern namePattern = Pattern.compile("");
                                    // A name repeated after lower-casing, such as Host and host,
                                    // fails the request, as does a value that contains CR or LF.
                                    if (namePattern.matcher(name).matches() && !headers.containsKey(name)
                                            && !StringUtils.containsChar(value, '\r')
                                            && !StringUtils.containsChar(value, '\n')) {
                                        headers.put(name, value);
                                        continue;
                                    }
                                    ErrorLog.reportFailure("Failed requirement.");
                                    return null;
                                }
                                ErrorLog.reportFailure("Failed requirement.");
                                return null;
                            }
                            // Requests that carry Transfer-Encoding or Expect are refused, and
                            // Host is required. With no Content-Length the body length defaults to
                            // 0.
                            if (!headers.containsKey("transfer-encoding") && !headers.containsKey("expect")
                                    && headers.containsKey("host")) {
                                String contentLength = (String) headers.get("content-length");
                                if (contentLength == null) {
                                    contentLength = "0";
                                }
                                Pattern lengthPattern = Pattern.compile("^(0|[1-9][0-9]*)$");
                                // Only decimal digits with no sign and no leading zero pass, so
                                // "0" and "12" pass but "012" and "+5" fail. A digit string too
                                // large for an int makes parseInt throw NumberFormatException,
                                // which is rethrown below.
                                if (lengthPattern.matcher(contentLength).matches()) {
                                    int length = Integer.parseInt(contentLength);
                                    // uploads may carry up to 1 MiB, other requests at most the header limit
                                    if (length <= (Equality.areEqual(requestLine.get(0), "PUT")
                                            && StringChecks.startsWith((String) requestLine.get(1), "/api/upload/", false) ? 1048576 : limit)
                                            && (!Equality.areEqual(requestLine.get(0), "GET") || length == 0)) {
                                        byte[] body = new byte[length];
                                        int readCount;
                                        // read may return fewer bytes than asked, so the loop
                                        // keeps reading at the advanced offset; end of stream
                                        // before length bytes arrive fails with incomplete.
                                        for (int offset = 0; offset < length; offset += readCount) {
                                            readCount = stream.read(body, offset, length - offset);
                                            if (readCount <= 0) {
                                                ErrorLog.reportFailure("incomplete");
                                                return null;
                                            }
                                        }
                                        // The header map is a LinkedHashMap, so it keeps the
                                        // headers in arrival order under their lower-cased names.
                                        return new ImportHttpRequest((String) requestLine.get(0), (String) requestLine.get(1), headers, body);
                                    }
                                    ErrorLog.reportFailure("Failed requirement.");
                                    return null;
                                }
                                ErrorLog.reportFailure("Failed requirement.");
                                return null;
                            }
                            ErrorLog.reportFailure("Failed requirement.");
                            return null;
                        }
                    }
                    ErrorLog.reportFailure("Failed requirement.");
                    return null;
                }
                ErrorLog.reportError(MessageFormats.surround(count, "Requested element count ", " is less than zero."));
                return null;
            }
            // End of stream before the terminator, including an empty stream, fails with
            // incomplete.
            ErrorLog.reportFailure("incomplete");
            return null;
        } catch (Throwable thrown) {
            // Any exception, checked or not, leaves this method as a throw rather than a null
            // result.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as it is. The
        // declared RuntimeException return is never produced; it only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
