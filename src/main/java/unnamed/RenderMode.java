package unnamed;

/**
 * How a PhoneTabView draws its bar. BASELINE measures frames without the glass, TRIAL measures
 * them with it; GLASS and STATIC are the stored outcomes.
 */
public enum RenderMode {
    BASELINE,
    TRIAL,
    GLASS,
    STATIC
}
