package tj.somon.somontj.ui.personal.deactivateadvert.view

import android.view.View
import com.syverix.bazaraki.R
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.databinding.ItemSurveySuccessBinding

/**
 * The closing "thank you" row shown once a survey is finished; its text comes from the layout.
 */
class SuccessItem : BindableItem<ItemSurveySuccessBinding>() {

    override fun bind(viewBinding: ItemSurveySuccessBinding, position: Int) = Unit

    override fun getLayout(): Int = R.layout.item_survey_success

    override fun initializeViewBinding(view: View): ItemSurveySuccessBinding = ItemSurveySuccessBinding.bind(view)
}
