/* Stands in for the Google Mobile Ads SDK: loads no ad and shows none. Written from its callers. */
package com.google.android.gms.ads.admanager;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.ads.AdRequest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** An ad request with Ad Manager's targeting; keeps what it was given. */
public final class AdManagerAdRequest extends AdRequest {
  private final Map<String, List<String>> customTargeting;
  private final List<String> categoryExclusions;
  @Nullable private final String publisherProvidedId;

  private AdManagerAdRequest(Builder builder) {
    super(
        builder.networkExtras,
        builder.keywords,
        builder.contentUrl,
        new ArrayList<>(builder.neighboringContentUrls),
        builder.requestAgent);
    // The SDK's getCustomTargeting returns a Bundle, but this stub keeps a map from each key to a
    // list of values. Each list is copied, so builder changes made after build do not reach the
    // request.
    Map<String, List<String>> targeting = new LinkedHashMap<>();
    for (Map.Entry<String, List<String>> entry : builder.customTargeting.entrySet()) {
      targeting.put(entry.getKey(), Collections.unmodifiableList(new ArrayList<>(entry.getValue())));
    }
    this.customTargeting = Collections.unmodifiableMap(targeting);
    this.categoryExclusions = Collections.unmodifiableList(new ArrayList<>(builder.categoryExclusions));
    this.publisherProvidedId = builder.publisherProvidedId;
  }

  /** Each key's values; a key given one value has a list of one. */
  @NonNull
  public Map<String, List<String>> getCustomTargeting() {
    return customTargeting;
  }

  @NonNull
  public List<String> getCategoryExclusions() {
    return categoryExclusions;
  }

  @Nullable
  public String getPublisherProvidedId() {
    return publisherProvidedId;
  }

  public static final class Builder {
    private final Map<Class<?>, Bundle> networkExtras = new LinkedHashMap<>();
    private final Set<String> keywords = new LinkedHashSet<>();
    @Nullable private String contentUrl;
    private final List<String> neighboringContentUrls = new ArrayList<>();
    @Nullable private String requestAgent;
    private final Map<String, List<String>> customTargeting = new LinkedHashMap<>();
    private final List<String> categoryExclusions = new ArrayList<>();
    @Nullable private String publisherProvidedId;

    @NonNull
    public Builder addNetworkExtrasBundle(@NonNull Class<?> adapterClass, @NonNull Bundle extras) {
      networkExtras.put(adapterClass, new Bundle(extras));
      return this;
    }

    @NonNull
    public Builder addKeyword(@NonNull String keyword) {
      keywords.add(keyword);
      return this;
    }

    @NonNull
    public Builder setContentUrl(@NonNull String contentUrl) {
      this.contentUrl = contentUrl;
      return this;
    }

    @NonNull
    public Builder setNeighboringContentUrls(@NonNull List<String> urls) {
      neighboringContentUrls.clear();
      neighboringContentUrls.addAll(urls);
      return this;
    }

    @NonNull
    public Builder setRequestAgent(@NonNull String requestAgent) {
      this.requestAgent = requestAgent;
      return this;
    }

    @NonNull
    public Builder addCustomTargeting(@NonNull String key, @NonNull String value) {
      customTargeting.put(key, Collections.singletonList(value));
      return this;
    }

    @NonNull
    public Builder addCustomTargeting(@NonNull String key, @NonNull List<String> values) {
      customTargeting.put(key, new ArrayList<>(values));
      return this;
    }

    @NonNull
    public Builder addCategoryExclusion(@NonNull String categoryExclusion) {
      categoryExclusions.add(categoryExclusion);
      return this;
    }

    @NonNull
    public Builder setPublisherProvidedId(@NonNull String publisherProvidedId) {
      this.publisherProvidedId = publisherProvidedId;
      return this;
    }

    @NonNull
    public AdManagerAdRequest build() {
      return new AdManagerAdRequest(this);
    }
  }
}
