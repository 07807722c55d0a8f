/*
 * Shows the user's payments in three tabbed pages (all, debit, credit) that are fed from Realm
 * rather than straight from the network. requestPayments fetches the list and passes its "results"
 * array to Payments.parseAndStore with the shared Realm. One async Realm query per page, built in
 * rebuildQuery, then copies the rows into that page's entry in pages and resubmits all three pages
 * to the pager adapter. The loading flag is shared with the activity through
 * ProfileViewModel.loading. Network calls run from onStart until onStop, while Realm listeners
 * live from onViewCreated until onDestroyView.
 */
package tj.somon.somontj.ui.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.syverix.bazaraki.R
import dagger.hilt.android.AndroidEntryPoint
import io.realm.RealmResults
import io.realm.Sort
import java.io.IOException
import javax.inject.Inject
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import tj.somon.somontj.databinding.ActivityPaymentsBinding
import tj.somon.somontj.model.Payment
import tj.somon.somontj.model.repository.CommonRepository
import tj.somon.somontj.realm.Payments
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.base.AppViewModel
import tj.somon.somontj.ui.menu.viewmodel.ProfileViewModel
import tj.somon.somontj.ui.payment.adapter.PaymentsPage
import tj.somon.somontj.ui.payment.adapter.PaymentsPagerAdapter
import tj.somon.somontj.ui.personal.detail.PersonalAdvertActivity

@AndroidEntryPoint
class PaymentsFragment : Hilt_PaymentsFragment() {

    /**
     * Keyed by transfer type, where the empty key means no filter; only each page's data is
     * changed after onCreate.
     */
    private lateinit var pages: MutableMap<String, PaymentsPage>
    private var binding: ActivityPaymentsBinding? = null

    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var commonRepository: CommonRepository

    /**
     * Built with the fragment, but its listeners call requireContext only when a user acts on a
     * page, so the fragment is attached by then.
     */
    val adapter = PaymentsPagerAdapter().apply {
        cancelPaymentListener = {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.cancel_payment_message)
                .setPositiveButton(android.R.string.yes) { _, _ -> cancelPayment(it) }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
        // A null advertId opens advert 0, and the Long id is narrowed to Int.
        openPaymentListener = {
            startActivity(PersonalAdvertActivity.getStartIntent(requireContext(), (it.advertId ?: 0L).toInt()))
        }
        reloadListener = { requestPayments() }
    }

    private var mPaymentsCall: Call<ResponseBody>? = null
    private var mCancelPaymentCall: Call<ResponseBody>? = null
    /**
     * Each query that has a change listener is kept here so the listener can be removed when the
     * view goes.
     */
    private var queries: MutableList<RealmResults<Payment>> = mutableListOf()

    val viewModel: AppViewModel by activityViewModels()
    private val profileViewModel: ProfileViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventTracker.logEvent(Event.MyPaymentsScreenView, AnalyticsType.DEFAULT)
        // The keys must equal the stored transferType values and the tags used in updatePages, or
        // a page stays empty.
        pages = mutableMapOf(
            "" to PaymentsPage("", getString(R.string.payments_all)),
            "debit" to PaymentsPage("debit", getString(R.string.payments_debit)),
            "credit" to PaymentsPage("credit", getString(R.string.payments_credit)),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityPaymentsBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.viewPager?.adapter = adapter
        // Tab titles come from the adapter's current list by position, so they follow the order
        // updatePages submits.
        TabLayoutMediator(binding!!.tabLayout, binding!!.viewPager) { tab, position ->
            tab.text = adapter.currentList[position].title
        }.attach()

        // The first submit shows three empty pages, because no query result has arrived yet.
        updatePages()

        // One live query per page; the "" key matches every payment.
        for ((key, _) in pages) {
            rebuildQuery(key) { list ->
                pages[key]?.data = list
                updatePages()
            }
        }
    }

    fun updatePages() {
        // Pages are rebuilt in the fixed order all, debit, credit, with titles read again from
        // resources and data taken from the map.
        adapter.submitList(
            listOf(
                PaymentsPage("", getString(R.string.payments_all), getDataByTag("")),
                PaymentsPage("debit", getString(R.string.payments_debit), getDataByTag("debit")),
                PaymentsPage("credit", getString(R.string.payments_credit), getDataByTag("credit")),
            )
        )
    }

    /**
     * Returns an empty list for an unknown tag or a page whose query hasn't delivered yet.
     */
    fun getDataByTag(tag: String): List<Payment> = pages[tag]?.data ?: emptyList()

    override fun onStart() {
        super.onStart()
        requestPayments()
    }

    override fun onStop() {
        cancelRequests()
        hideLoadingProgress()
        super.onStop()
    }

    override fun onDestroyView() {
        // The fragment outlives its view, so the binding and the live queries are released here.
        binding = null
        // Removing the listeners keeps Realm updates from calling updatePages once the binding is
        // gone.
        for (q in queries) q.removeAllChangeListeners()
        queries.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        for (q in queries) q.removeAllChangeListeners()
        queries.clear()
        super.onDestroy()
    }

    fun cancelRequests() {
        mPaymentsCall?.cancel()
        mPaymentsCall = null
        mCancelPaymentCall?.cancel()
        mCancelPaymentCall = null
    }

    fun requestPayments() {
        showLoadingProgress()
        // This also cancels a pending cancel-payment call, so only one request is in flight after
        // a reload.
        cancelRequests()
        mPaymentsCall = commonRepository.payments()
        mPaymentsCall?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                hideLoadingProgress()
                if (response.isSuccessful) {
                    try {
                        // The screen isn't updated here: stored rows reach the pages through the
                        // Realm listeners. Read and parse errors are only logged, and a
                        // non-success response only hides the progress.
                        val json = response.body()!!.string()
                        val array = JSONObject(json).getJSONArray("results")
                        Payments.parseAndStore(array, viewModel.realm)
                    } catch (e: IOException) {
                        Timber.e(e)
                    } catch (e: JSONException) {
                        Timber.e(e)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                hideLoadingProgress()
                Timber.e(t)
            }
        })
    }

    private fun hideLoadingProgress() {
        profileViewModel.loading.value = false
    }

    private fun showLoadingProgress() {
        profileViewModel.loading.value = true
    }

    fun cancelPayment(aPayment: Payment) {
        showLoadingProgress()
        mCancelPaymentCall = commonRepository.cancelPayment(aPayment.pk)
        mCancelPaymentCall?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                hideLoadingProgress()
                if (response.isSuccessful) {
                    // A successful cancel reloads the whole list, and the changed rows then reach
                    // the pages through Realm.
                    requestPayments()
                } else {
                    // Used as the message when the error body can't be read; the IOException is
                    // dropped on purpose.
                    var errorText = "Failed to cancel transaction"
                    try {
                        errorText = response.errorBody()!!.string()
                    } catch (e: IOException) {
                    }
                    Toast.makeText(requireContext(), errorText, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                hideLoadingProgress()
                Timber.e(t, "Payment cancelling failed")
            }
        })
    }

    /**
     * For example, "debit" keeps payments whose transferType equals "debit", newest date first,
     * while "" keeps all payments in that order.
     */
    fun rebuildQuery(aType: String, resultListener: (List<Payment>) -> Unit) {
        var query = viewModel.realm.where(Payment::class.java)
        if (aType.isNotEmpty()) query = query.equalTo("transferType", aType)
        query = query.sort("date", Sort.DESCENDING)
        val paymentsQuery = query.findAllAsync()
        // Detached copies are handed out so the pages don't hold live Realm objects
        paymentsQuery.addChangeListener { result ->
            resultListener(result.filterNotNull().map { viewModel.realm.copyFromRealm(it) })
        }
        // Listeners stay active until onDestroyView or onDestroy removes them and clears this
        // list.
        queries.add(paymentsQuery)
    }
}
