/*
 * Caches billing-library product details in a concurrent map keyed by product id and type, and
 * builds product details queries. A query is built from the de-duplicated ids and handed to the
 * given executor together with this cache. cacheProductDetails stores results and
 * getProductDetails reads them back.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams.Product
import java.util.concurrent.ConcurrentHashMap

class ProductDetailsCache {
  @JvmField
  val productDetailsCache = ConcurrentHashMap<ProductKey, ProductDetails>()

  @Suppress("unused")
  fun getProductDetails(id: String, productType: String): ProductDetails? {
    // Returns null for any id and type pair that was never cached. The same id under another
    // product type is a separate key.
    val key = ProductKey(id, productType)
    return productDetailsCache[key]
  }

  suspend fun queryProductDetails(
    client: BillingClient, productIds: ArrayList<String>, productType: String, executor: BillingRequestExecutor,
  ): List<ProductDetails> = fetchProductDetails(client, productIds, productType, executor).productDetailsList

  suspend fun fetchProductDetails(
    client: BillingClient, productIds: List<String>, productType: String, executor: BillingRequestExecutor,
  ): QueryProductDetailsResult {
    // An empty id list returns an empty result at once and never reaches the executor.
    if (productIds.isEmpty()) {
      return QueryProductDetailsResult.create(emptyList(), emptyList())
    }
    // Repeated ids collapse into one product entry, so ["a", "a", "b"] builds two products. The
    // undeduplicated list still goes to the query as its last id argument.
    val distinctIds = productIds.distinct()

    val paramsList = distinctIds.map {
      Product.newBuilder()
        .setProductId(it)
        .setProductType(productType)
        .build()
    }
    val params = QueryProductDetailsParams.newBuilder()
      .setProductList(paramsList).build()
    return executor.execute(
      client, ProductDetailsQuery(
        client, params, distinctIds,
        productType, productIds,
        this,
      )
    )
  }

  fun cacheProductDetails(productDetails: Collection<ProductDetails>) {
    productDetails.forEach { product ->
      val key = ProductKey(product.productId, product.productType)
      // A later entry with the same id and type replaces the earlier one.
      productDetailsCache[key] = product
    }
  }
}
