/*
 * Holds a key template's type URL and output prefix type and prints both in toString.
 */
package unnamed;

public final class KeyTemplateInfo extends cnf {
    public final wof outputPrefixType;
    public final String typeUrl;

    public KeyTemplateInfo(String str, wof outputPrefixType) {
        this.typeUrl = str;
        this.outputPrefixType = outputPrefixType;
    }

    @Override
    public final boolean a() {
        // a() is true for every output prefix type except wof.e.
        return this.outputPrefixType != wof.e;
    }

    @Override
    public final String toString() {
        return vra.k("(typeUrl=", this.typeUrl, ", outputPrefixType=", this.outputPrefixType.a, ")");
    }
}
