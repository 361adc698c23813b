package unnamed;

/**
 * Visits the elements of an annotation's array argument: a(record) for an annotation element,
 * b(value) for a constant, d(record, name) for an enum entry, f(event) for a class literal,
 * then c() once at the end.
 */
public interface Visitor {
    Result a(Record record);

    void b(Object value);

    void c();

    void d(Record record, m17 name);

    void f(Event event);
}
