/*
 * Value pair for one HTTP header whose equality and hash accept null parts, so headers can be
 * compared and kept in hash collections.
 */
package unnamed;

/** One HTTP header: its name and value. Two headers are equal when both parts are equal. */
public final class HttpHeader {
    public final String name;
    public final String value;

    public HttpHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HttpHeader)) {
            return false;
        }
        HttpHeader header = (HttpHeader) other;
        // TextUtils.equals counts two nulls as equal, so two headers with null names can match.
        return android.text.TextUtils.equals(name, header.name) && android.text.TextUtils.equals(value, header.value);
    }

    @Override
    public int hashCode() {
        // Null parts count as 0, in line with equals; e.g. name null and value "a" give 0*31 + 97
        // = 97.
        return (name == null ? 0 : name.hashCode()) * 31 + (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return "Header[name=" + name + ",value=" + value + "]";
    }
}
