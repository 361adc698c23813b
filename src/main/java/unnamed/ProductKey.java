package unnamed;

import java.util.Objects;

/** The key of a cached product: its id and its product type, so one id under two types is two keys. */
public final class ProductKey {
    public final String productId;
    public final String productType;

    public ProductKey(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ProductKey)) {
            return false;
        }
        ProductKey other = (ProductKey) object;
        return Objects.equals(productId, other.productId) && Objects.equals(productType, other.productType);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(productId) * 31 + Objects.hashCode(productType);
    }

    @Override
    public String toString() {
        return "ProductKey(productId=" + productId + ", productType=" + productType + ")";
    }
}
