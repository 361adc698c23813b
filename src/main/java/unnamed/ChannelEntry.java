/*
 * Immutable entry pairing a key with an amount, a source holder and an index. The key, index and
 * source are exposed through the EntryBase accessors, and amount is read through its public field.
 */
package unnamed;

import java.math.BigInteger;

public final class ChannelEntry extends EntryBase {
    public final BigInteger amount;
    public final Integer index;
    public final EntryKey key;
    public final KeyHolder source;

    public ChannelEntry(EntryKey key, BigInteger amount, KeyHolder source, Integer index) {
	this.key = key;
	this.amount = amount;
	this.source = source;
	this.index = index;
    }

    @Override
    public final KeyType getKey() {
	return this.key;
    }

    @Override
    public final Integer getIndex() {
	return this.index;
    }

    @Override
    public final KeyHolder getSource() {
	return this.source;
    }
}
