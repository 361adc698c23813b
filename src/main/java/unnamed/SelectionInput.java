package unnamed;

/** What a select operation runs against: it picks, from the cases, the value selected for it. */
public interface SelectionInput {
    Object select(SelectCase[] cases);
}
