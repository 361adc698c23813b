/*
 * Key format description pairing a type URL with an output prefix type.
 */
package unnamed;

public final class TinkKeyInfo extends KeyFormatInfo {
    public final String typeUrl;
    public final KeyPrefixType outputPrefixType;

    public TinkKeyInfo(String typeUrl, KeyPrefixType outputPrefixType) {
        this.typeUrl = typeUrl;
        this.outputPrefixType = outputPrefixType;
    }

    @Override // unnamed.KeyFormatInfo
    public final boolean hasNonRawPrefix() {
        // True for every prefix type except RAW, so only RAW output carries no prefix.
        return this.outputPrefixType != KeyPrefixType.RAW;
    }

    @Override
    public final String toString() {
        // Reads displayName directly, so a null prefix type makes toString throw
        // NullPointerException.
        String prefixName = this.outputPrefixType.displayName;
        return Hashing.concat("(typeUrl=", this.typeUrl, ", outputPrefixType=", prefixName, ")");
    }
}
