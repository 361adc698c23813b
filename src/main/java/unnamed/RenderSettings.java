/*
 * Stores three scale floats and three numbers for shape, mode and unit, which the getters turn
 * into codes starting at 1, while dynamicMethod supplies a flag byte, metadata, new instances,
 * builders or the registered default.
 */
package unnamed;

public final class RenderSettings extends GeneratedMessageLite {
    private static final RenderSettings DEFAULT_INSTANCE;
    private float scaleX;
    private float scaleY;
    private float scaleZ;
    private int modelmode_;
    private int bitField0_;
    private int modelshape_;
    private int modelunit_;

    @Override
    public final Object dynamicMethod(int i) {
        // Zero-based dispatch: i of 1 gives byte 1, 3 the metadata, 4 a new instance, 5 a builder
        // and 6 the default; 2 and any unlisted value throw NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The mode, unit and shape verifiers appear in that order among the descriptor
                // entries.
                return new RawMessageInfo(RenderSettings.DEFAULT_INSTANCE, "", new Object[]{"", "", EnumVerifiers.MODE_VERIFIER, "", EnumVerifiers.UNIT_VERIFIER, "", EnumVerifiers.SHAPE_VERIFIER, "", "", ""});
            case 3:
                return new RenderSettings();
            case 4:
                return new RenderSettingsBuilder(RenderSettings.DEFAULT_INSTANCE);
            case 5:
                return RenderSettings.DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    public static RenderSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final float getScaleY() {
        return this.scaleY;
    }

    public final float getScaleX() {
        return this.scaleX;
    }

    public final float getScaleZ() {
        return this.scaleZ;
    }

    // Maps the stored number to its enum constant; unknown numbers fall back to the first constant.
    public final int getShape() {
        int a;
        switch (this.modelshape_) {
            case 0:
                a = 1;
                break;
            case 1:
                a = 2;
                break;
            case 2:
                a = 3;
                break;
            default:
                a = 0;
        }
        // Stored 2 returns 3; stored 5 hits the default and its 0 is replaced by 1.
        return a == 0 ? 1 : a;
    }

    /**
     * Stored 0 gives 1 and stored 1 gives 2; any other number also gives 1.
     */
    public final int getMode() {
        int a;
        switch (this.modelmode_) {
            case 0:
                a = 1;
                break;
            case 1:
                a = 2;
                break;
            default:
                a = 0;
        }
        return a == 0 ? 1 : a;
    }

    /**
     * Stored 0, 1 and 2 map to 1, 2 and 3; every other number gives 1.
     */
    public final int getUnit() {
        int a;
        switch (this.modelunit_) {
            case 0:
                a = 1;
                break;
            case 1:
                a = 2;
                break;
            case 2:
                a = 3;
                break;
            default:
                a = 0;
        }
        return a == 0 ? 1 : a;
    }

    static {
        // Registration happens once at class initialisation, so getDefaultInstance never sees an
        // unset field after that.
        LiteMessage.registerDefaultInstance(RenderSettings.class, DEFAULT_INSTANCE = new RenderSettings());
    }
}
