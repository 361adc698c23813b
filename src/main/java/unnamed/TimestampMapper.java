package unnamed;

/** Maps one timestamp to the value that stands for it on the other side. */
public interface TimestampMapper {
    Object map(Long timestamp);
}
