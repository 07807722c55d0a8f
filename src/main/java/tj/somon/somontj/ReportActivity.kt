/*
 * Lets the user send a complaint about one ad that is already stored in the local Realm database.
 * onCreate injects the fields, builds the layout, disables button2 while the profile reports a
 * ban, and loads the ad whose id came in the intent. If no ad is found, the screen closes.
 * onReportClick sends the typed text through CommonRepository. processResponse then reads the
 * reply's status: it either finishes with RESULT_OK or shows the server's error lines under the
 * text field. Typing again clears that error.
 */
package tj.somon.somontj

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import tj.somon.somontj.databinding.ActivityReportBinding
import tj.somon.somontj.domain.profile.ProfileInteractor
import tj.somon.somontj.extension.getAppComponent
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.retrofit.request.Claim
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.BaseActivity

class ReportActivity: BaseActivity() {

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var commonRepository: CommonRepository

    @Inject
    lateinit var profileInteractor: ProfileInteractor

    private lateinit var binding: ActivityReportBinding
    /**
     * Set once in onCreate. It stays null only when no stored ad matches the id, and then the
     * activity finishes, so onReportClick can use it with !!.
     */
    var adItem: AdItem? = null

    /**
     * Lets the chains below end in .disposeOnStop() by passing the receiver to the activity's
     * disposeOnStop(Disposable). The JvmName gives the extension its own JVM method name.
     */
    @JvmName("disposeOnStopThis") private fun Disposable.disposeOnStop() = disposeOnStop(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the @Inject fields are already filled when base-class
        // setup runs.
        getAppComponent().inject(this)

        super.onCreate(savedInstanceState)
        binding = ActivityReportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        enableToolbarWithHomeAsUp()

        // button2 is enabled only while the user is not banned. An error is only logged and leaves
        // the button as the layout defines it.
        profileInteractor.isUserBanned()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { banned -> binding.layoutReport.button2.isEnabled = !banned },
                { Timber.e(it) }
            )
            .disposeOnStop()

        val claimEdiText = binding.layoutReport.claimEdiText
        claimEdiText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            // Any edit clears the server error that processResponse placed on the layout.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                binding.layoutReport.claimEditTextLayout.error = ""
                binding.layoutReport.claimEditTextLayout.isErrorEnabled = false
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        // A missing extra gives id -1. If no stored ad has that id, findFirst returns null and the
        // check below closes the screen.
        adItem = mRealm.where(AdItem::class.java)
            .equalTo("id", intent.getIntExtra("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", -1))
            .findFirst()

        if (adItem == null) {
            // finish() does not return from onCreate, but nothing after this point uses adItem.
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()                                  // close this Screen and go back
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun onReportClick(v: View) {

        // Blocks a second send while the request is in flight. Both callbacks make the view
        // clickable again, whether the request succeeds or fails.
        v.isClickable = false

        eventTracker.logEvent(Event.SendReport)

        val claim = Claim(binding.layoutReport.claimEdiText.text.toString())

        commonRepository.claim(adItem!!.id, claim)
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    v.isClickable = true
                    // A response with no body, such as one that failed to parse, ends here without
                    // any message to the user.
                    val body = response.body() ?: return
                    try {
                        // The Gson object is turned into text and parsed again as org.json,
                        // because processResponse reads it with the org.json API.
                        processResponse(JSONObject(body.toString()))
                    } catch (e: JSONException) {
                        Timber.d("Json exception %s", e.message)
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    v.isClickable = true
                    Timber.e(t)
                }
            })
    }

    fun processResponse(jsonObject: JSONObject) {
        try {
            // Status 0 means the complaint was accepted. Any other status reads the errors array,
            // so ["a","b"] is shown as "a\nb". A missing status or errors key throws
            // JSONException, which is only logged.
            if (jsonObject.getInt("status") == 0) {
                // success state, finish
                setResult(RESULT_OK)
                finish()
            } else {
                val array = jsonObject.getJSONArray("errors")
                val delimiter = "\n"
                val messages = (0 until array.length()).joinToString(delimiter) { array.optString(it) }
                binding.layoutReport.claimEditTextLayout.error = messages
            }
        } catch (e: JSONException) {
            Timber.d("Json exception %s", e.message)
        }
    }
}
