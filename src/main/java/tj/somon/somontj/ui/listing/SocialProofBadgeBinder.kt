/*
 * The single bind call hides the badge or fills it in. It sets the text, then picks colours from
 * the proof's subtype and the layout, and for LIST also sets an icon.
 */
package tj.somon.somontj.ui.listing

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.syverix.bazaraki.R
import tj.somon.somontj.model.SocialProof

/**
 * Shows an advert's social-proof badge on a listing card view, in the same colours as the Compose
 * cards: a tinted band with an icon under line cards, coloured text under grid cards. A null proof
 * hides the badge.
 */
object SocialProofBadgeBinder {

    /**
     * LIST draws a coloured band with an icon; GRID colours only the text.
     */
    enum class Layout { LIST, GRID }

    fun bind(view: TextView, proof: SocialProof?, layout: Layout) {
        // Visibility is set before the null return, so a reused view that showed a badge is
        // hidden.
        view.isVisible = proof != null
        if (proof == null) return
        view.text = proof.label
        val context = view.context
        when (layout) {
            Layout.LIST -> {
                // A when expression without else must cover every case, so a new SocialProof
                // subtype will not compile until it is added here.
                val (bgRes, onRes, iconRes) = when (proof) {
                    is SocialProof.Popular -> Triple(
                        R.color.social_proof_bg_popular,
                        R.color.social_proof_on_popular,
                        R.drawable.ic_cards_star_16,
                    )
                    is SocialProof.New -> Triple(
                        R.color.social_proof_bg_new,
                        R.color.social_proof_on_new,
                        R.drawable.ic_sp_new,
                    )
                    is SocialProof.Views -> Triple(
                        R.color.social_proof_bg_neutral,
                        R.color.social_proof_on_neutral,
                        R.drawable.ic_sp_eye,
                    )
                }
                val onColor = ContextCompat.getColor(context, onRes)
                view.setBackgroundColor(ContextCompat.getColor(context, bgRes))
                view.setTextColor(onColor)
                // The icon goes on the start side, which is the right side in right-to-left
                // layouts; the zeros leave the other sides empty.
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
                // The icon is tinted with the same colour as the text.
                TextViewCompat.setCompoundDrawableTintList(view, ColorStateList.valueOf(onColor))
            }

            Layout.GRID -> {
                // Popular and New reuse their band colours as text colour; the background and
                // drawables are left as the view has them.
                val textRes = when (proof) {
                    is SocialProof.Popular -> R.color.social_proof_bg_popular
                    is SocialProof.New -> R.color.social_proof_bg_new
                    is SocialProof.Views -> R.color.social_proof_grid_views_text
                }
                view.setTextColor(ContextCompat.getColor(context, textRes))
            }
        }
    }
}
