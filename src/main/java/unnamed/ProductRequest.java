/*
 * Value holder pairing a list of SKUs with a product query type. Equality, hashing and the text
 * form are all based on these two fields.
 */
package unnamed;

import dev.hyo.openiap.ProductQueryType;

import java.util.List;

public final class ProductRequest {
    public final List skus;
    public final ProductQueryType type;

    public ProductRequest(List list, ProductQueryType productType) {
        this.skus = list;
        this.type = productType;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof ProductRequest)) {
                return false;
            }
            ProductRequest other = (ProductRequest)object;
            List list = this.skus;
            // Lists compare element by element in order, while the query type is compared by
            // reference.
            if (!list.equals(other.skus) || this.type != other.type) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields equals uses, so equal requests hash alike; both fields must
        // be non-null here.
        return this.type.hashCode() + this.skus.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "ProductRequest(skus=" + this.skus + ", type=" + this.type + ")";
    }
}
