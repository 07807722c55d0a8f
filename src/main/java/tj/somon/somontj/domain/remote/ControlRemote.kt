/*
 * Decodes a control's flags, name and action into private fields, exposing them only through
 * equality and text.
 */
package tj.somon.somontj.domain.remote

import com.google.gson.annotations.SerializedName

class ControlRemote {
    @SerializedName("show")
    private var show = false

    @SerializedName("name")
    private val name: String? = null

    @SerializedName("show_discount_btn")
    private val showDiscountBtn = false

    @SerializedName("action")
    private val action: String? = null

    /**
     * Equal only when all four fields match; a different type or null gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ControlRemote) return false
        if (show != other.show) return false
        if (name != other.name) return false
        if (showDiscountBtn != other.showDiscountBtn) return false
        if (action != other.action) return false
        return true
    }

    /**
     * Folds the fields with factor 31 in equals order; a null name or action hashes to 0.
     */
    override fun hashCode(): Int =
        ((show.hashCode() * 31 + name.hashCode()) * 31 + showDiscountBtn.hashCode()) * 31 + action.hashCode()

    override fun toString(): String =
        "ControlRemote(show=$show, name=$name, showDiscountBtn=$showDiscountBtn, action=$action)"
}
