/*
 * Wraps one list row view for a RecyclerView and binds it to MyAdItemBinding once, when the holder
 * is created.
 */
package tj.somon.somontj.ui.personal

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import tj.somon.somontj.databinding.MyAdItemBinding

class PersonalAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var binding: MyAdItemBinding = MyAdItemBinding.bind(view)
}
