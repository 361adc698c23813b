package unnamed;

/** Told when a mediation adapter failed to load its ad. */
public interface MediationLoadCallback {
    void onMediationAdFailed(HmacEngine mediationAdRequestError);
}
