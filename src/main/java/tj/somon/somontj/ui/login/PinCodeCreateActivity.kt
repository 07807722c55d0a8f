/*
 * Hosts the pin code creation screens and shows a progress overlay while a request runs. It reads
 * the pin length and phone number from the launching intent and stores them in an activity-scoped
 * view model that the fragments share. The overlay follows that view model's loader LiveData. The
 * toolbar's Up arrow behaves like Back.
 */
package tj.somon.somontj.ui.login

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import tj.somon.somontj.databinding.ActivityPinCodeBinding
import tj.somon.somontj.ui.BaseActivity
import tj.somon.somontj.ui.login.viewmodel.PinCodeCreateViewModel

class PinCodeCreateActivity : BaseActivity() {

    private var binding: ActivityPinCodeBinding? = null
    private val viewModel: PinCodeCreateViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPinCodeBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setSupportActionBar(binding?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel.apply {
            // Without the extra, the pin length defaults to 6 digits.
            pinCodeLength = intent.getIntExtra("pinCodeLength", 6)
            fullPhone = intent.getStringExtra("phone")
            loader.observe(this@PinCodeCreateActivity) {
                // A true value shows the overlay and a false value removes it from layout, so the
                // fragments only need to post to loader.
                binding?.progress?.loader?.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
