/*
 * ValueNode that holds an ordered list of child nodes. It compares, hashes and iterates by that
 * list, and it unwraps to a single string only when it holds exactly one child.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ArrayValue extends ValueNode implements Iterable {
	/**
	 * Children in insertion order, and the only state the node has; equals, hashCode and iterator
	 * all read this list.
	 */
	public final ArrayList items = new ArrayList<>();

	@Override
	public final String unwrapSingle() {
		ArrayList items = this.items;
		int size = items.size();
		if (size == 1) {
			// Delegates to the sole child, so nested one-element arrays unwrap down to the
			// innermost value.
			return ((ValueNode) items.get(0)).unwrapSingle();
		} else {
			// The builder is sized to the number of digits of size plus the 37-character message
			// prefix, so size 3 needs exactly 38 characters.
			int length = String.valueOf(size).length();
			Errors.illegalState(StringBuilders.prefixedInto(size, "Array must have size 1, but has size ", new StringBuilder(length + 37)));
			return null;
		}
	}

	@Override
	public final boolean equals(Object other) {
		boolean result;
		check: {
			if (other != this) {
				result = other instanceof ArrayValue;
				if (!result) {
					break check;
				}

				ArrayValue that = (ArrayValue) other;
				ArrayList theirItems = that.items;
				ArrayList ourItems = this.items;
				result = false;
				if (theirItems.equals(ourItems)) {
					result = true;
				}

				if (!result) {
					break check;
				}
			}

			result = true;
		}

		return result;
	}

	@Override
	public final int hashCode() {
		return this.items.hashCode();
	}

	@Override
	public final Iterator iterator() {
		return this.items.iterator();
	}
}
