/*
 * Shows a titled list of brochure files in a bottom sheet. newInstance packs the title and the
 * files into a BrochuresInfo bundle. initWidget unpacks it, sets the toolbar title and builds one
 * row per file. Tapping a row opens that file's url through the injected SystemProvider and closes
 * the sheet. The toolbar's close action also dismisses it.
 */
package com.syverix.presentation.newbuilding.bottomsheets

import android.os.Build
import com.syverix.bazaraki.R
import com.syverix.core.providers.SystemProvider
import com.syverix.coreui.items.newbuilding.card.NewBuildingCardBrochureItem
import com.syverix.domain.SyverixFile
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tj.somon.somontj.databinding.FragmentBrochuresBinding

@AndroidEntryPoint
class BrochuresBottomSheetFragment : Hilt_BrochuresBottomSheetFragment<FragmentBrochuresBinding>(
    FragmentBrochuresBinding::inflate
) {

    /**
     * Hilt fills this field; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var systemProvider: SystemProvider

    private val adapter: GroupieAdapter = GroupieAdapter()

    override fun initWidget(binding: FragmentBrochuresBinding) {
        // Uses the typed getParcelable overload from Android 13 onward and the untyped one before;
        // if the arguments are missing, requireNotNull throws.
        val data = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                arguments?.getParcelable(BrochuresInfo::class.java.name, BrochuresInfo::class.java)
            else
                arguments?.getParcelable<BrochuresInfo>(BrochuresInfo::class.java.name)
        )

        with(binding) {
            with(toolbar) {
                title = data.title
                setOnMenuItemClickListener { menuItem ->
                    if (menuItem.itemId == R.id.action_close) {
                        dismissAllowingStateLoss()
                    }

                    true
                }
            }

            rvItems.adapter = adapter
            adapter.update(data.files.map { item ->
                NewBuildingCardBrochureItem(item) {
                    systemProvider.openUrl(it.url)
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    companion object {
        fun newInstance(title: String, files: List<SyverixFile>): BrochuresBottomSheetFragment {
            val fragment = BrochuresBottomSheetFragment()
            fragment.arguments = BrochuresInfo(title, files).toBundle()
            return fragment
        }
    }
}
