package unnamed;

public interface ProtoContract extends ProtoBase {
}
