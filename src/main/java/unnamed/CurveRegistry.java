package unnamed;

/**
 * Type adapter for {@link ProtoMessage6}.
 */
public final class CurveRegistry implements TypeAdapter {
  /**
   * A singleton instance of {@link CurveRegistry}.
   */
  public static final CurveRegistry INSTANCE = new CurveRegistry();

  static {
    // Nests the bindings with tag 1 innermost and tag 7 outermost, all on ProtoMessage6.
    ClassMapper.build(ClassMapper.bind(ProtoMessage6.class,
        ClassMapper.withTag(7,
        ClassMapper.bind(ProtoMessage6.class,
        ClassMapper.withTag(6,
        ClassMapper.bind(ProtoMessage6.class,
        ClassMapper.withTag(5,
        ClassMapper.bind(ProtoMessage6.class, ClassMapper.withTag(4,
        ClassMapper.bind(ProtoMessage6.class, ClassMapper.withTag(3,
        ClassMapper.bind(ProtoMessage6.class, ClassMapper.withTag(2, ClassMapper.bind(ProtoMessage6.class, new ValueCodec(1)))))))))))))));
  }

  /**
   * Always throws: a null value gives NullPointerException through throw null, and anything else
   * gives ClassCastException.
   */
  @Override
  public final void accept(Object value, Object encoder) {
    if (value == null) {
      Encoder context = (Encoder) encoder;
      throw null;
    }

    throw new ClassCastException();
  }
}
