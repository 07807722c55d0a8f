/*
 * Sealed set of price attribute options, each carrying a string resource used as a hint and a
 * checked flag.
 */
package tj.somon.somontj.model

import androidx.annotation.StringRes
import com.syverix.bazaraki.R

sealed class PriceAttributeType(@StringRes val hint : Int, val isChecked : Boolean) {
  class From(isChecked: Boolean) : PriceAttributeType(R.string.from, isChecked)
  class Exchange(isChecked: Boolean) : PriceAttributeType(R.string.Exchange, isChecked)
  /**
   * Unlike the other options, the hint here is the caller's title.
   */
  class Negotiable(isChecked: Boolean, @StringRes title : Int) : PriceAttributeType(title, isChecked)
  class Free(isChecked: Boolean) : PriceAttributeType(R.string.ad_free_label, isChecked)
}
