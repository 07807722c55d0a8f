/*
 * Bottom sheet that lists phone country prefixes for the user to pick from. `newInstance` packs
 * the list and the current choice into the arguments as a `CountryCodeInfo`. `initWidget` reads
 * them back and fills a `GroupieAdapter` with one `CountryCodeItem` per prefix. Clicking an item
 * passes that prefix to `countryCodeSelectionAction`, if it is set, and dismisses the sheet.
 */
package tj.somon.somontj.ui.login

import android.os.Build
import com.aldenex.base.BaseBottomSheetDialogFragment
import com.xwray.groupie.GroupieAdapter
import tj.somon.somontj.databinding.FragmentCountryCodeBinding
import tj.somon.somontj.retrofit.response.CountryPrefix

class CountryCodeBottomSheetFragment : BaseBottomSheetDialogFragment<FragmentCountryCodeBinding>(
    inflate = FragmentCountryCodeBinding::inflate
) {

    // region fields and properties

    var countryCodeSelectionAction: ((countryCode: CountryPrefix) -> Unit)? = null

    private val adapter = GroupieAdapter()

    // endregion

    // region override fun

    override fun initWidget(binding: FragmentCountryCodeBinding) {
        // From API 33 the typed `getParcelable` is used; older versions use the deprecated untyped
        // call with a cast, both keyed by `CountryCodeInfo`'s class name.
        val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(CountryCodeInfo::class.java.name, CountryCodeInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(CountryCodeInfo::class.java.name) as CountryCodeInfo?
        }

        // With missing arguments the sheet throws rather than showing an empty list.
        requireNotNull(info)

        binding.rvCountries.adapter = adapter

        adapter.update(
            buildItems(
                countries = info.countries,
                selected = info.selected
            )
        )
    }

    // endregion

    // region private fun

    private fun buildItems(
        countries: List<CountryPrefix>,
        selected: CountryPrefix?
    ): List<CountryCodeItem> = countries.map {
        CountryCodeItem(
            prefix = it,
            isSelected = it.phonePrefix == selected?.phonePrefix,
            onClickAction = { selectedCode ->
                buildItems(countries, selectedCode)
                countryCodeSelectionAction?.invoke(selectedCode)
                dismissAllowingStateLoss()
            }
        )
    }

    // endregion

    // region static fun

    companion object {

        fun newInstance(
            countries: List<CountryPrefix>,
            selected: CountryPrefix?
        ): CountryCodeBottomSheetFragment = CountryCodeBottomSheetFragment().apply {
            // `countryCodeSelectionAction` is not in the bundle, so callers must set it on the
            // instance, and it is absent on a recreated fragment.
            arguments = CountryCodeInfo(
                countries = countries,
                selected = selected
            ).toBundle()
        }
    }

    // endregion
}
