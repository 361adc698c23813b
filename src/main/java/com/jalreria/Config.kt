/*
 * Supplies fixed ImageColorsOptions values: a black fallback color, pixel spacing five, and
 * optional headers.
 */
package com.jalreria

import unnamed.ConfigProperty
import unnamed.ImageColorsOptions

internal class Config : ImageColorsOptions {
  @ConfigProperty
  override val fallback: String = "#000000"
  @ConfigProperty
  override val pixelSpacing: Int = 5
  @ConfigProperty
  override var headers: Map<String, String>? = null
}
