package unnamed;

/** A value that {@link IdentityPredicate} matches by reference identity only. */
public class qoa {
}
