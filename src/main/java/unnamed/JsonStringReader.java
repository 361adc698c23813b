/*
 * Reads JSON text from a string through a shared cursor. readValue skips whitespace, dispatches on
 * the next character and recurses with a depth count for arrays and objects. It produces null,
 * Boolean, Long, another Number, String, ArrayList or LinkedHashMap. Every reading method consumes
 * from position and advances it, so calls must follow the text in order; saving position and later
 * calling substringFrom slices what was consumed. Syntax errors go through Failures.raise. The
 * type field is set per constructor: it checks the text for type 5 and selects toString's output,
 * while asString reads position as an accessor code.
 */
package unnamed;

import android.text.TextUtils;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.regex.Pattern;

public final class JsonStringReader
{
    /**
     * Chosen by the constructor; type 4 makes toString return the unread text.
     */
    public final int type;
    /**
     * Index of the next unread char in text. The readers advance it, and asString treats 0 as the
     * String accessor.
     */
    public int position;
    public String text;
    
    /**
     * Type 1 cursor over s, starting at the given index, which is not range-checked here.
     */
    public JsonStringReader(final String s, final int position) {
        this.type = 1;
        this.text = s;
        this.position = position;
    }
    
    public JsonStringReader(final char c, final int type, final String text) {
        this.type = type;
        this.position = 0;
        this.text = text;
    }
    
    /**
     * Fails on a null array, and leaves text null with position 1, so asString throws naming
     * ArrayBuffer as the expected type.
     */
    public JsonStringReader(final byte[] array) {
        this.type = 6;
        Objects.requireNonNull(array);
        this.text = null;
        this.position = 1;
    }
    
    /**
     * Type 5 demands non-empty text and starts at position 1; any other type only null-checks text
     * and starts at 0.
     */
    public JsonStringReader(final String text, final int type, final byte b) {
        this.type = type;
        switch (type) {
            default: {
                text.getClass();
                this.text = text;
                return;
            }
            case 5: {
                Requirements.require(!TextUtils.isEmpty(text));
                this.text = text;
                this.position = 1;
                return;
            }
        }
    }
    
    public JsonStringReader(final int startingIndex, final String text) {
        this.type = 3;
        this.position = startingIndex;
        this.text = text;
    }
    
    /**
     * Text stays null and position 0, so asString returns null and the cursor methods need text
     * assigned first.
     */
    public JsonStringReader(final int type) {
        this.type = type;
    }
    
    /**
     * Works as an accessor check: it returns text only when position is 0 and throws otherwise.
     * Position 1 names ArrayBuffer as the expected type and any other value names Unknown; for
     * example, position 2 gives "Wrong data accessor type detected. Unknown expected, but got
     * String".
     */
    public final String asString() {
        final int position = this.position;
        if (position != 0) {
            String s2 = "String";
            if (this.position != 0) {
                String s;
                if (this.position == 1) {
                    s = "ArrayBuffer";
                }
                else {
                    s = "Unknown";
                }
                s2 = s;
            }
            throw new IllegalStateException(StringBuilders.appendAll(new StringBuilder("Wrong data accessor type detected. "), s2, " expected, but got ", "String"));
        }
        return this.text;
    }
    
    /**
     * charAt throws StringIndexOutOfBoundsException when position has reached the end of text, so
     * check hasMore first.
     */
    public final boolean isAt(final char c) {
        return this.text.charAt(this.position) == c;
    }
    
    public final boolean startsWith(final String prefix) {
        return this.remaining().startsWith(prefix);
    }
    
    public final boolean hasMore() {
        return this.position < this.text.length();
    }
    
    /**
     * Returns a whole supplementary code point when position sits on a valid surrogate pair, and
     * does not move the cursor.
     */
    public final int peekCodePoint() {
        return this.text.codePointAt(this.position);
    }
    
    /**
     * Advances by Character.charCount, so a surrogate pair moves position by 2.
     */
    public final int readCodePoint() {
        final int codePoint = this.text.codePointAt(this.position);
        this.position += Character.charCount(codePoint);
        return codePoint;
    }
    
    public final String remaining() {
        return this.text.substring(this.position);
    }
    
    /**
     * Bounds-checked single-char read: at the end of text it fails through Failures.raise instead
     * of throwing an index exception.
     */
    public final char readChar() {
        if (this.position >= this.text.length()) {
            Failures.raise();
            throw null;
        }
        final String text = this.text;
        final int position = this.position;
        this.position = position + 1;
        return text.charAt(position);
    }
    
    // Reads the four hex digits of a \\u escape.
    public final char readUnicodeEscape() {
        // Needs four chars left; for example, position 8 in a 10-char text fails.
        if (this.position + 4 > this.text.length()) {
            Failures.raise();
            throw null;
        }
        final String substringFrom = this.text.substring(this.position, this.position + 4);
        for (int i = 0; i < substringFrom.length(); ++i) {
            final char char1 = substringFrom.charAt(i);
            // Accepts only 0-9, a-f and A-F. ':' and 'g'/'G' are the first chars past each range,
            // so "00e9" passes and "00eg" fails.
            if ((char1 < '0' || char1 >= ':') && (char1 < 'a' || char1 >= 'g') && (char1 < 'A' || char1 >= 'G')) {
                Failures.raise();
                throw null;
            }
        }
        this.position += 4;
        RadixChecks.check(16);
        // Four hex digits always fit in a char; for example, "00e9" gives 0xE9.
        return (char)Integer.parseInt(substringFrom, 16);
    }
    
    public final String readQuotedString() {
        if (readChar() != '\"') {
            Failures.raise();
            throw null;
        }
        final StringBuilder sb = new StringBuilder();
        // If the text ends before a closing quote, the loop exits into the failure below.
        while (this.position < this.text.length()) {
            final char readChar2 = this.readChar();
            char readChar3;
            if (readChar2 == '\"') {
                final String string = sb.toString();
                // The finished string must encode in TextCharsets.JSON_CHARSET with errors
                // reported. Malformed or unmappable chars therefore throw
                // CharacterCodingException, which is rethrown unchecked.
                final CharsetEncoder encoder = TextCharsets.JSON_CHARSET.newEncoder();
                final CodingErrorAction report = CodingErrorAction.REPORT;
                final ByteBuffer validateCharset;
                try {
                    validateCharset = encoder.onMalformedInput(report).onUnmappableCharacter(report).encode(CharBuffer.wrap(string));
                }
                catch (final CharacterCodingException ex) {
                    throw sneakyThrow(ex);
                }
                // Rejects strings longer than 32768 bytes once encoded; the count is of encoded
                // bytes, not chars.
                if (validateCharset.remaining() > 32768) {
                    Failures.raise();
                    throw null;
                }
                final byte[] array = new byte[validateCharset.remaining()];
                validateCharset.get(array);
                return string;
            }
            else if (ObjectEquality.compare(readChar2, 32) < 0) {
                Failures.raise();
                throw null;
            }
            else if (readChar2 != '\\') {
                readChar3 = readChar2;
            }
            else {
                final char readChar4 = this.readChar();
                // An escaped quote, slash or backslash stands for itself; other escape letters go
                // through the switch.
                if (readChar4 != '\"' && readChar4 != '/' && readChar4 != '\\') {
                    switch (readChar4) {
                        // Any other escape letter, such as \\x, fails.
                        default: {
                            Failures.raise();
                            throw null;
                        }
                        case 'u':{
                            final char unicodeEscape = this.readUnicodeEscape();
                            sb.append(unicodeEscape);
                            // A non-surrogate char is already appended; a low surrogate with no
                            // high surrogate before it fails.
                            if (!Character.isHighSurrogate(unicodeEscape)) {
                                if (Character.isLowSurrogate(unicodeEscape)) {
                                    Failures.raise();
                                    throw null;
                                }
                                continue;
                            }
                            // A high surrogate must be followed by an escaped low surrogate.
                            if (this.readChar() != '\\' || this.readChar() != 'u') {
                                Failures.raise();
                                throw null;
                            }
                            // This low surrogate is appended after the switch, completing the
                            // pair.
                            readChar3 = this.readUnicodeEscape();
                            if (!Character.isLowSurrogate(readChar3)) {
                                Failures.raise();
                                throw null;
                            }
                            break;
                        }
                        case 't':
                            readChar3 = '\t';
                            break;
                        case 'r':
                            readChar3 = '\r';
                            break;
                        case 'n':
                            readChar3 = '\n';
                            break;
                        case 'f':
                            readChar3 = '\f';
                            break;
                        case 'b':
                            readChar3 = '\b';
                            break;
                    }
                }
                else {
                    readChar3 = readChar4;
                }
            }
            sb.append(readChar3);
        }
        Failures.raise();
        throw null;
    }
    
    /**
     * n is the current nesting depth. An array or object opened at depth 16 or more fails, so a
     * call starting at 0 allows 16 nested containers. Position ends just past the value.
     */
    public final Serializable readValue(final int n) {
        boolean b = false;
        this.skipWhitespace();
        if (this.position >= this.text.length()) {
            Failures.raise();
            throw null;
        }
        final char char1 = this.text.charAt(this.position);
        switch (char1) {
            default: {
                // Any other first char starts a bare token that runs up to whitespace, a comma,
                // ']' or '}'. So "[1,]" yields an empty token that no pattern matches, and it
                // fails.
                final int position = this.position;
                while (this.position < this.text.length() && !CharSequences.containsChar(" \t\r\n,]}", this.text.charAt(this.position))) {
                    ++this.position;
                }
                final String substring = this.text.substring(position, this.position);
                if (substring.equals("null")) {
                    return null;
                }
                if (substring.equals("true")) {
                    return Boolean.TRUE;
                }
                if (substring.equals("false")) {
                    return Boolean.FALSE;
                }
                // The token must fully match JSON number syntax: no leading zeros such as 01, no
                // leading '+', and digits on both sides of a dot.
                final Pattern compile = Pattern.compile("-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][+-]?[0-9]+)?");
                compile.getClass();
                if (!compile.matcher(substring).matches()) {
                    Failures.raise();
                    throw null;
                }
                final Pattern compile2 = Pattern.compile("-?(0|[1-9][0-9]*)");
                compile2.getClass();
                // Plain integers become a Long. When StringMatch.toLongOrNull gives null, the
                // token fails rather than widening to a double.
                if (compile2.matcher(substring).matches()) {
                    final Long q = StringMatch.toLongOrNull(substring);
                    if (q == null) {
                        Failures.raise();
                        throw null;
                    }
                    return q;
                }
                else {
                    final Number e = NumberParsing.parseNumberOrNull(substring);
                    Number value;
                    if (e != null) {
                        // Keeps only finite results, because Math.abs of NaN or infinity fails the
                        // Double.MAX_VALUE test.
                        if (Math.abs(e.doubleValue()) <= Double.MAX_VALUE) {
                            b = true;
                        }
                        if (b) {
                            value = e;
                        }
                        else {
                            value = null;
                        }
                        if (value != null) {
                            return value;
                        }
                    }
                    Failures.raise();
                    throw null;
                }
            }
            case '[': {
                if (n >= 16) {
                    Failures.raise();
                    throw null;
                }
                this.position += 1;
                this.skipWhitespace();
                final ArrayList value2 = new ArrayList();
                if (this.position < this.text.length() && this.text.charAt(this.position) == ']') {
                    ++this.position;
                    return value2;
                }
                char char2;
                // Each element must be followed by ',' to continue or ']' to end; any other char
                // fails.
                do {
                    value2.add(this.readValue(n + 1));
                    this.skipWhitespace();
                    char2 = this.readChar();
                } while (char2 == ',');
                if (char2 != ']') {
                    Failures.raise();
                    throw null;
                }
                return value2;
            }
            case '{': {
                if (n >= 16) {
                    Failures.raise();
                    throw null;
                }
                this.position += 1;
                this.skipWhitespace();
                final LinkedHashMap<Object, Serializable> value3 = new LinkedHashMap<Object, Serializable>();
                if (this.position < this.text.length() && this.text.charAt(this.position) == '}') {
                    ++this.position;
                    return value3;
                }
                // Keys must be quoted strings and unique, so {"a":1,"a":2} fails. LinkedHashMap
                // keeps the keys in text order.
                while (true) {
                    this.skipWhitespace();
                    final String quotedString = this.readQuotedString();
                    if (value3.containsKey(quotedString)) {
                        Failures.raise();
                        throw null;
                    }
                    this.skipWhitespace();
                    if (this.readChar() != ':') {
                        Failures.raise();
                        throw null;
                    }
                    value3.put(quotedString, this.readValue(n + 1));
                    this.skipWhitespace();
                    final char char3 = this.readChar();
                    if (char3 != ',') {
                        if (char3 != '}') {
                            Failures.raise();
                            throw null;
                        }
                        return value3;
                    }
                }
            }
            case '\"': {
                return this.readQuotedString();
            }
        }
    }
    
    /**
     * Moves the cursor with no bounds check; hasMore and readChar notice an overrun afterwards.
     */
    public final void skip(final int n) {
        this.position += n;
    }
    
    /**
     * Only space, tab, CR and LF count as whitespace here.
     */
    public final void skipWhitespace() {
        while (this.position < this.text.length() && CharSequences.containsChar(" \t\r\n", this.text.charAt(this.position))) {
            ++this.position;
        }
    }
    
    /**
     * Returns text from startIndex up to the current position; for example, a saved index of 3
     * with position 7 gives chars 3 to 6.
     */
    public final String substringFrom(final int startIndex) {
        return this.text.substring(startIndex, this.position);
    }
    
    /**
     * Type 4 shows the unread remainder; other types fall back to Object's default.
     */
    @Override
    public final String toString() {
        switch (this.type) {
            default: {
                return super.toString();
            }
            case 4: {
                return this.remaining();
            }
        }
    }
    
    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
