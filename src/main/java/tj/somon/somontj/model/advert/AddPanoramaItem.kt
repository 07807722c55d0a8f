/*
 * Groupie item for a static add-panorama button. The binding comes from add_panorama_button, and
 * bind sets nothing, so the row looks the same at every position.
 */
package tj.somon.somontj.model.advert

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.R
import tj.somon.somontj.databinding.AddPanoramaButtonBinding

class AddPanoramaItem : BindableItem<AddPanoramaButtonBinding>() {

    override fun bind(binding: AddPanoramaButtonBinding, position: Int) {
    }

    override fun getLayout(): Int = R.layout.add_panorama_button

    override fun initializeViewBinding(view: View): AddPanoramaButtonBinding {
        return AddPanoramaButtonBinding.bind(view)
    }
}
