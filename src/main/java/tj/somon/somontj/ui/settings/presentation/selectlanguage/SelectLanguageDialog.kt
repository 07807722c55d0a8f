/*
 * Shows a dialog listing the languages passed in through a bundled LanguageArgs, and saves the one
 * the user taps. onCreate reads the list from the arguments and fills the Groupie adapter, which
 * onViewCreated attaches to the recycler. A tap rebuilds the items with the new selection and
 * stores the language in PrefManager. After a short delay on the main thread it may restart the
 * activity, then reports through onSelectLanguage and closes. Pending delayed work is kept in a
 * list that onDestroy disposes.
 */
package tj.somon.somontj.ui.settings.presentation.selectlanguage

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.syverix.core.network.providers.ServerTimeProvider
import com.xwray.groupie.GroupieAdapter

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import tj.somon.somontj.Application
import tj.somon.somontj.databinding.DialogSelectLanguageBinding
import tj.somon.somontj.model.system.PrefManager
import tj.somon.somontj.retrofit.response.Lang

@AndroidEntryPoint
class SelectLanguageDialog : Hilt_SelectLanguageDialog() {
    @Inject
    lateinit var prefManager: PrefManager
    @Inject
    lateinit var serverTimeProvider: ServerTimeProvider
    private val adapter = GroupieAdapter()
    private var binding: DialogSelectLanguageBinding? = null
    var onSelectLanguage: ((lang: Lang, changed: Boolean) -> Unit)? = null
    private val disposable = mutableListOf<Disposable>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The typed getParcelable overload exists only from API 33, so older versions use the
        // deprecated form with a cast.
        val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(LanguageArgs::class.java.name, LanguageArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>(LanguageArgs::class.java.name) as LanguageArgs?
        }
        // Throws if the dialog was created without the arguments that newInstance sets.
        val langList = requireNotNull(args).langList
        adapter.update(buildItems(langList))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSelectLanguageBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerLanguages?.adapter = adapter
        binding?.recyclerLanguages?.setHasFixedSize(true)
        // Makes the dialog 80 percent of the screen width, so a 1080 px wide screen gives 864 px.
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Each item's click handler calls this again with the tapped language as selected, so the list
     * redraws with one item marked. Null languages yields an empty list.
     */
    fun buildItems(languages: List<Lang>?, selected: Lang? = null): List<SelectLanguageItem> {
        return languages?.map { language ->
            val isSelected = language == selected
            SelectLanguageItem(language, isSelected) { lang ->
                adapter.update(buildItems(languages, lang))

                // Counts as a change only when the key differs from both the saved preference and
                // the current locale language.
                val changed = lang.key != prefManager.getLanguage()
                        && lang.key != Application.instance.resources.configuration.locale.language
                prefManager.saveLanguage(lang)
                if (changed) {
                    prefManager.changedThemeModeOrLanguage(true)
                    prefManager.clearCitiesUpdateTime()
                }

                // Waits 500 ms before acting, and only the success path is handled.
                disposable += Single.just(true)
                    .delay(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { _ ->
                        if (changed) {
                            Application.instance.changeLang()
                            // Clears the activity's stored view models before recreating it, so
                            // they are rebuilt under the new language.
                            requireActivity().viewModelStore.clear()
                            requireActivity().recreate()
                            serverTimeProvider.clearTreeTime()
                        }

                        onSelectLanguage?.invoke(lang, changed)
                        dismiss()
                    }
            }
        } ?: emptyList()
    }

    override fun onDestroy() {
        // Disposes any delay still pending so its callback cannot touch a destroyed dialog.
        disposable.onEach(Disposable::dispose)
        disposable.clear()
        super.onDestroy()
    }

    companion object {
        fun newInstance(langList: List<Lang>): SelectLanguageDialog {
            val dialog = SelectLanguageDialog()
            dialog.arguments = LanguageArgs(langList).toBundle()
            return dialog
        }
    }
}
