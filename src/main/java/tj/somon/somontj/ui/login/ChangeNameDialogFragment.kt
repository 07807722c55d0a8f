/*
 * Dialog fragment that asks for a user name, saves it through `CommonRepository` and then fetches
 * the profile again through `ProfileInteractor`. `onCreateDialog` builds a non-cancelable
 * AlertDialog whose positive button has an empty handler. `onResume` then takes that button,
 * enables it from the name validator and installs the real click handler, which starts `saveName`.
 * Outcomes go to a `SaveNameDialogListener` resolved in `onAttach`, and server field errors appear
 * on the name input. The pending request is held in a `CompositeDisposable` that is cleared in
 * `onDestroyView`.
 */
package tj.somon.somontj.ui.login

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.syverix.bazaraki.R
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.HttpException
import tj.somon.somontj.databinding.DialogChangeNameBinding
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.model.interactor.addAfterChangeTextListener
import tj.somon.somontj.model.interactor.setSingleOnClickListener
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.utils.Validator

@AndroidEntryPoint
class ChangeNameDialogFragment : Hilt_ChangeNameDialogFragment() {
    /**
     * Created in `onCreateDialog` and always accessed with safe calls.
     */
    private var binding: DialogChangeNameBinding? = null
    @Inject lateinit var profileInteractor: ProfileInteractor
    @Inject lateinit var eventTracker: EventTracker
    @Inject lateinit var commonRepository: CommonRepository
    /**
     * Resolved in `onAttach` and cleared in `onDetach`, so results arriving while detached reach
     * no listener.
     */
    private var mListener: SaveNameDialogListener? = null
    /**
     * Taken in `onResume`, because an AlertDialog's buttons exist only once it is shown; until
     * then the text listener's calls on it do nothing.
     */
    private var mPositiveButton: Button? = null
    private val mCompositeDisposable = CompositeDisposable()

    /**
     * The lookup order is the target fragment, then the parent fragment, then the host context,
     * and the first one implementing the listener wins.
     */
    override fun onAttach(aContext: Context) {
        super.onAttach(aContext)
        val fragment = targetFragment
        val parent = parentFragment
        mListener = when {
            fragment is SaveNameDialogListener -> {
                fragment
            }
            parent is SaveNameDialogListener -> {
                parent
            }
            aContext is SaveNameDialogListener -> {
                aContext
            }
            else -> {
                // Failing here means the dialog can never be attached without a listener.
                throw ClassCastException("$aContext must implement SaveNameDialogListener")
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the Builder class for convenient dialog construction
        val builder = AlertDialog.Builder(requireActivity())
        // The progress indicator starts hidden, which `onResume` relies on when deciding whether
        // to enable saving.
        binding = DialogChangeNameBinding.inflate(layoutInflater)
        binding?.progress?.visibility = View.GONE
        binding?.pnlName?.setErrorEnabled(true)

        // Every edit re-validates the name. A valid name clears the error and enables saving,
        // while an invalid one only disables the button and leaves any shown error in place.
        binding?.pnlName?.editText?.addAfterChangeTextListener { s: String ->
            val isValid = Validator.validateName(s)
            if (isValid) {
                binding?.pnlName?.setError(null, true)
                mPositiveButton?.isEnabled = true
            } else {
                mPositiveButton?.isEnabled = false
            }
        }
        builder.setView(binding?.root)
        // The empty handler makes the dialog create the button; the real listener is attached to
        // the Button in `onResume`, replacing the dialog's default dismiss-on-click.
        builder.setMessage(R.string.dialog_change_name_title)
            .setCancelable(false)
            .setPositiveButton(R.string.dialog_change_name_save_button) { _: DialogInterface, _: Int -> }
        val d = builder.create()
        // Cancel is off on both the builder and the dialog, outside touches are ignored, and the
        // key listener below consumes Back, so only a successful save dismisses the dialog.
        d.setCancelable(false)
        d.setCanceledOnTouchOutside(false)
        // Disable the back button
        val keyListener = DialogInterface.OnKeyListener { _: DialogInterface?, keyCode: Int, _: KeyEvent ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
        d.setOnKeyListener(keyListener)
        return d
    }

    /**
     * Disposes any running save so its callbacks never touch views after they are destroyed.
     */
    override fun onDestroyView() {
        mCompositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val d = dialog as AlertDialog?
        d?.let { dialog ->
            mPositiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            mPositiveButton?.let {
                // The button is enabled only for a valid name with no save in progress, because
                // `onResume` can run again while a request is pending.
                it.isEnabled = Validator.validateName(binding?.pnlName?.editText?.text?.toString().orEmpty()) &&
                    binding?.progress?.visibility != View.VISIBLE
                // The button is disabled and progress shown before saving starts. Success
                // re-enables the button, but after an error it stays disabled until an edit
                // re-validates the name.
                it.setSingleOnClickListener {
                    mPositiveButton?.isEnabled = false
                    binding?.progress?.visibility = View.VISIBLE
                    mCompositeDisposable.add(saveName(dialog))
                }
            }
        }
    }

    /**
     * The name is asserted non-null with `!!`, so this must run only while the binding and its
     * input exist.
     */
    private fun saveName(aD: AlertDialog): Disposable {
        val name = binding?.pnlName?.value

        val flatMap = commonRepository.saveUserName(name!!)
            .subscribeOn(Schedulers.io())
            .flatMap {
                // A non-2xx save response becomes an `HttpException` so the error branch can read
                // its body; on success the profile is fetched with argument true.
                if (it.isSuccessful) {
                    profileInteractor.getProfile(true)
                }
                else Single.error(HttpException(it))
            }
            .observeOn(AndroidSchedulers.mainThread())

        // The request runs on the IO scheduler and both callbacks run on the main thread, since
        // they touch views.
        return flatMap.subscribe(
            {
                // A null profile is logged with id -1.
                eventTracker.logEvent(Event.CreateAccountEvent(it?.id ?: -1))
                binding?.progress?.visibility = View.GONE
                mPositiveButton?.isEnabled = true
                mListener?.onNameChangeSuccessful()
                aD.dismiss()
            },
            {
                binding?.progress?.visibility = View.GONE
                mListener?.onError()
                // Only an HTTP error with a body that parses as a map of field names to message
                // lists reaches the input. An unparsable body, a missing body or a non-HTTP error
                // shows the generic toast.
                if (it is HttpException) {
                    val response = it.response()
                    val responseBody = response?.errorBody()
                    if (responseBody != null) {
                        val bodyString = responseBody.string()
                        val gson = Gson()
                        val map: HashMap<String, List<String>>? = try {
                            gson.fromJson(bodyString, object : TypeToken<HashMap<String, List<String>>>() {}.type)
                        } catch (e: JsonParseException) {
                            null
                        }
                        if (map == null) {
                            Toast.makeText(
                                requireActivity(),
                                R.string.dialog_change_name_save_error,
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        } else {
                            // Only the `name` entry is shown. For example, `{"name":["Too
                            // short","Taken"]}` puts two lines on the input, while a map without
                            // `name` passes null and clears the error.
                            val message = map["name"]
                            binding?.pnlName?.setError(message?.joinToString(separator = "\n"))
                        }
                    } else {
                        Toast.makeText(
                            requireActivity(),
                            R.string.dialog_change_name_save_error,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                } else {
                    Toast.makeText(
                        requireActivity(),
                        R.string.dialog_change_name_save_error,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        )
    }

    /**
     * Clears focus from the name input each time the dialog starts.
     */
    override fun onStart() {
        super.onStart()
        binding?.pnlName?.clearFocus()
    }

    companion object {
        @JvmStatic
        fun start(fragmentManager: FragmentManager): Fragment {
            // An existing fragment under this tag is returned instead of showing a second dialog,
            // so the result may be an earlier instance.
            val ident = "change_name"
            return fragmentManager.findFragmentByTag(ident)
                ?: ChangeNameDialogFragment().also {
                    it.show(fragmentManager, ident)
                }
        }
    }
}
