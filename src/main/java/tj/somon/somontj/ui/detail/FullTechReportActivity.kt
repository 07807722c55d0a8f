/*
 * Looks up one ad by the id passed in the intent and shows its benchmark info fields in a divided
 * list. The same field list goes both to the view model and, wrapped as Groupie items, to the
 * RecyclerView adapter. The Realm instance opened here stays open while the activity lives and is
 * closed in onDestroy.
 */
package tj.somon.somontj.ui.detail

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.xwray.groupie.GroupieAdapter
import io.realm.Realm
import tj.somon.somontj.databinding.FragmentFullTechReportBinding
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.ImeiInfoField
import tj.somon.somontj.model.ImeiInfoFieldItem
import tj.somon.somontj.realm.SafeRealm
import tj.somon.somontj.ui.BaseActivity
import tj.somon.somontj.ui.detail.viewmodel.FullTechReportViewModel

class FullTechReportActivity: BaseActivity() {

    private val viewModel: FullTechReportViewModel by viewModels()
    private val groupAdapter = GroupieAdapter()
    private lateinit var binding: FragmentFullTechReportBinding
    private var realm: Realm? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FragmentFullTechReportBinding.inflate(layoutInflater)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        setContentView(binding.root)
        enableToolbarWithHomeAsUp()

        // A missing extra gives id 0, which will usually match no ad and leads to finish().
        val adId = intent.getIntExtra("com.syverix.bazaraki.EXTRA_AD_ITEM_ID", 0)
        val adRealm = SafeRealm.get().realm()
        realm = adRealm
        val adItem: AdItem? = adRealm
            .where(AdItem::class.java).equalTo("id", adId).findFirst()
        // finish() does not stop onCreate, so a missing ad falls through to the null-safe line
        // below and binds an empty list.
        if (adItem == null) {
            finish()
        }
        val infoFields = adItem?.getBenchmarkInfoFields() ?: emptyList<ImeiInfoField>()
        viewModel.setInfoList(infoFields)
        val items = infoFields.map { ImeiInfoFieldItem(it) }
        groupAdapter.update(items)
        binding.rvInfoFields.apply {
            this.adapter = groupAdapter
            addItemDecoration(
                DividerItemDecoration(
                    this@FullTechReportActivity,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
    }

    override fun onDestroy() {
        // Closing here pairs with the open in onCreate; clearing the field keeps a second call
        // from closing it twice.
        realm?.close()
        realm = null
        super.onDestroy()
    }
}
