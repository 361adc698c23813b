/*
 * Pairs three fixed elliptic-curve parameter sets with display names, built once in the static
 * initializer, so callers pick a curve constant and read its ECParameterSpec.
 */
package unnamed;

import java.security.spec.ECParameterSpec;

public final class CurveType {
  public static final CurveType P256_CURVE;
  public static final CurveType P384_CURVE;
  public static final CurveType P521_CURVE;
  public final String name;
  public final ECParameterSpec parameterSpec;

  static {
    ECParameterSpec eCParameterSpec = NistCurves.p256;
    P256_CURVE = new CurveType("NIST_P256", eCParameterSpec);
    P384_CURVE = new CurveType("NIST_P384", NistCurves.p384);
    P521_CURVE = new CurveType("NIST_P521", NistCurves.p521);
  }

  public CurveType(String string, ECParameterSpec eCParameterSpec) {
    this.name = string;
    this.parameterSpec = eCParameterSpec;
  }

  /**
   * Returns the label given at construction, so the three constants print as NIST_P256, NIST_P384
   * and NIST_P521.
   */
  @Override
  public final String toString() {
    return this.name;
  }
}
