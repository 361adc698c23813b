package unnamed;

/** The Play services features the app set client needs. */
public final class AppSetFeatures {
    public static final ApiFeature APP_SET_ID = new ApiFeature("app_set_id", 1L);
    public static final ApiFeature[] ALL_FEATURES = {APP_SET_ID};

    private AppSetFeatures() {
    }
}
