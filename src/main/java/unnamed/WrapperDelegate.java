package unnamed;

public final class WrapperDelegate extends WrapperBase {
    public WrapperDelegate(WrapperConfig config) {
        super(config);
    }
}
