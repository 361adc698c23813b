/*
 * A Visitor base that keeps values in one list: b(Object) adds only String values, and addEntry
 * adds Entry records. c() passes the collected strings, in insertion order, to the subclass
 * through consumeStrings. searchSourceInfo walks Compose GroupSourceInformation trees looking for
 * one Anchor and records the groups along the path.
 */
package unnamed;

import java.util.ArrayList;

public abstract class StringCollector implements Visitor {
	
	public final ArrayList collected;

	public StringCollector(int mode) {
		this.collected = new ArrayList<String>();
	}
	
	@Override
	public Result a(Record record) {
		return null;
	}

	@Override
	public void b(Object value) {
		if (value instanceof String) {
			collected.add((String) value);
		}
	}

	@Override
	public void c() {
		// The list also holds the entries addEntry records; only the strings are consumed.
		String[] result = (String[]) collected.stream().filter(String.class::isInstance).toArray(String[]::new);
		consumeStrings(result);
	}

	@Override
	public void d(Record record, m17 name) {
	}

	@Override
	public void f(Event event) {
	}

	public abstract void consumeStrings(String[] strings);
	
	public boolean searchSourceInfo(int depth, androidx.compose.runtime.GroupSourceInformation root, Object target) {
		
		// A group with no child list counts as found and is recorded with the given depth,
		// whatever the target.
		ArrayList children = root.getGroups();
		if (children == null) {
			addEntry(depth, root, null);
			return true;
		}
		
		int size = children.size();
		
		for (int i = 0; i < size; ++i) {
			Object child = children.get(i);
			
			if (child instanceof androidx.compose.runtime.Anchor) {
				// The anchor is matched by identity. On a hit, and after a nested hit, the
				// enclosing group is recorded with index 0, so entries go in from the innermost
				// group outward.
				if (child == target) {
					addEntry(0, root, child);
					return true;
				}
			} else if (child instanceof androidx.compose.runtime.GroupSourceInformation) {
				// The same depth is passed down unchanged, and an empty child list returns false.
				boolean found = searchSourceInfo(depth, (androidx.compose.runtime.GroupSourceInformation) child, target);
				if (found) {
					addEntry(0, root, child);
					return true;

				}
			} else {
				// Any other child type is passed to RequestPolicyFactory.m with a message, and the
				// search stops with false.
				RequestPolicyFactory.m(child, "Unexpected child source info ");
				return false;
			}
		}
		
		return false;
	}

	public void addIfMatched(int index, Object target, androidx.compose.runtime.GroupSourceInformation eventToMatch, Object data) {
		// An entry is added only when ObjectEquality.d(target, Marker.a) holds, and its data is
		// always null.
		if (!ObjectEquality.d(target, Marker.a)) {
			return;
		}
		addEntry(index, eventToMatch, null);	
	}

	public void addEntry(int index, androidx.compose.runtime.GroupSourceInformation eventToMatch, Object data) {
		Entry entry = new Entry(index, eventToMatch, data);
		collected.add(entry);
	}
}
