/*
 * Row view that shows a tariff's name and its base price struck through, plus a discount line that
 * appears only when the tariff carries a non-empty discount. bind also stores the last bound
 * tariff in a public field for callers.
 */
package tj.somon.somontj.view.util

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.syverix.bazaraki.R
import tj.somon.somontj.databinding.PublishPriceItemBinding
import tj.somon.somontj.domain.entity.TariffEntity

class TariffPriceView : FrameLayout {
    lateinit var binding: PublishPriceItemBinding
    var tariff: TariffEntity? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    fun init() {
        val layoutInflater = LayoutInflater.from(context)
        binding = PublishPriceItemBinding.inflate(layoutInflater, this, true)
    }

    fun bind(tariff: TariffEntity) {
        this.tariff = tariff
        binding.tvTitle.setText(tariff.name)
        binding.tvFullPrice.setText(tariff.basePrice)
        // OR keeps the existing paint flags, so binding the same view again leaves the
        // strike-through in place.
        binding.tvFullPrice.setPaintFlags(binding.tvFullPrice.getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
        // A null discount counts as empty, which hides the whole price group.
        val length = (tariff.discount ?: "").length
        if (length > 0) {
            binding.priceGroup.visibility = VISIBLE
            binding.tvDiscount.setText(context.getString(R.string.publish_discount, tariff.discount))
        } else {
            binding.priceGroup.visibility = GONE
        }
    }
}
