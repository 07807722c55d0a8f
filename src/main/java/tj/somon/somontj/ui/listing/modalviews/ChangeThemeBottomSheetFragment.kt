package tj.somon.somontj.ui.listing.modalviews

import android.os.Bundle
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate
import com.google.gson.Gson
import com.syverix.bazaraki.R
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode.NONE
import tj.somon.somontj.databinding.FragmentChangeThemeBinding
import tj.somon.somontj.model.system.PrefManager
import javax.inject.Inject

@AndroidEntryPoint
class ChangeThemeBottomSheetFragment(
    private val onThemeChanged: (Int) -> Unit
) :
    Hilt_ChangeThemeBottomSheetFragment<FragmentChangeThemeBinding>(FragmentChangeThemeBinding::inflate) {

    /**
     * For the fragment manager, which makes the sheet again from saved state (after a rotation or
     * a process restore). Such a sheet has no callback and closes in onCreate.
     */
    constructor() : this({})

    @Inject
    lateinit var prefManager: PrefManager

    /**
     * Read once, the first time it is used, and kept for the life of this fragment.
     */
    val currentNightMode: Int by lazy(NONE) { PrefManager(requireContext(), Gson()).getThemeModeCode() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is not kept in the saved state, so a theme picked here would never be applied.
        if (savedInstanceState != null) dismiss()
    }

    override fun initWidget(binding: FragmentChangeThemeBinding) {
        // The initial selection is made before the listener is attached, so showing the sheet does
        // not count as a change and does not dismiss it.
        checkRadioTheme(currentNightMode, binding)

        binding.radioThemes.setOnCheckedChangeListener { group, checkedId ->
            val radioButton = group.findViewById<RadioButton>(checkedId)
            if (radioButton.isChecked) {
                // Each radio button's tag must be a numeric string holding the theme code, or this
                // throws.
                val themeCode = (radioButton.tag as String).toInt()
                // The change flag is saved before the code and before the callback runs.
                prefManager.changedThemeModeOrLanguage(true)
                prefManager.changeThemeModeCode(themeCode)
                onThemeChanged(themeCode)
                dismiss()
            }
        }
    }

    fun checkRadioTheme(nightMode: Int, binding: FragmentChangeThemeBinding) {
        // Any code outside the three known modes selects the system option.
        when (nightMode) {
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> binding.radioThemes.check(R.id.radioSystem)
            AppCompatDelegate.MODE_NIGHT_NO -> binding.radioThemes.check(R.id.radioLight)
            AppCompatDelegate.MODE_NIGHT_YES -> binding.radioThemes.check(R.id.radioDark)
            else -> binding.radioThemes.check(R.id.radioSystem)
        }
    }
}
