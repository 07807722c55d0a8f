package tj.somon.somontj.model.advert

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import tj.somon.somontj.R
import tj.somon.somontj.databinding.AddPhotoButtonBinding

/**
 * The "add photo" tile at the end of an advert's images; all of its content comes from the layout.
 */
class AddImageItem : BindableItem<AddPhotoButtonBinding>() {

    override fun bind(binding: AddPhotoButtonBinding, position: Int) {
    }

    override fun getLayout(): Int = R.layout.add_photo_button

    override fun initializeViewBinding(view: View): AddPhotoButtonBinding {
        return AddPhotoButtonBinding.bind(view)
    }
}
