/*
 * Represents one format specifier bound to an argument index, a format type and flags, and renders
 * an argument by passing the type and flags to the Formatter.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import com.google.common.base.Preconditions;

public final class FormatSpecifier extends FormatNode {
	public static final Map<FormatType, FormatSpecifier[]> instances;

	static {
		// Ten default-flag specifiers, for indices 0 to 9, are built up front for each format type
		// and kept in an unmodifiable enum map for reuse.
		Map<FormatType, FormatSpecifier[]> map = new EnumMap<FormatType, FormatSpecifier[]>(FormatType.class);
		for (FormatType fc : FormatType.values()) {
			FormatSpecifier[] specifiers = new FormatSpecifier[10];
			for (int index = 0; index < 10; index++) {
				specifiers[index] = new FormatSpecifier(index, fc, FormatFlags.DEFAULT);
			}
			map.put(fc, specifiers);
		}
		instances = Collections.unmodifiableMap(map);
	}

	public final FormatType formatChar;

	public FormatSpecifier(int index, FormatType formatChar, FormatFlags flags) {
		super(flags, index);
		Preconditions.checkNotNull(formatChar, "format char");
		this.formatChar = formatChar;
		if (!flags.isDefault()) {
			int chr = formatChar.character;
			if (flags.isUpperCase()) {
				// clearing bit 5 turns an ASCII letter into upper case
				chr = chr & 0xffdf;
			}
			StringBuilder sb = new StringBuilder("%");
			flags.appendFlags(sb);
			sb.append((char) chr);
		}
	}

	@Override
	public final void appendTo(Formatter out, Object arg) {
		// The flags come from the base node and are cast back to FormatFlags for the call.
		out.format(arg, this.formatChar, (FormatFlags) this.flags);
	}
}
