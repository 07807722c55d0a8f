/*
 * Shows a list of IMInfo entries as RecyclerView rows, giving the WhatsApp, Viber and Telegram
 * brands their own background, label, white text and icon, and dimming rows whose app is not
 * installed when IPConfiguration asks for app validation. onCreateViewHolder inflates the row
 * layout, keeps the parent's context and records the layout's default background, text colors and
 * icon. onBindViewHolder uses those defaults to reset recycled rows for other brands. A row click
 * passes its IMInfo to doOnClick.
 */
package com.cyteto.mobile.sdk.im.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.cyteto.mobile.sdk.android.IPConfiguration
import com.cyteto.mobile.sdk.android.R
import com.cyteto.mobile.sdk.android.databinding.ImItemBinding
import com.cyteto.mobile.sdk.im.IMService
import com.cyteto.mobile.sdk.im.data.IMInfo
import com.cyteto.mobile.sdk.im.listener.OnIMItemClickListener

internal class IMListAdapter(
    var imList: List<IMInfo>,
    var doOnClick: OnIMItemClickListener
) :
    RecyclerView.Adapter<IMViewHolder>() {
    /**
     * Assigned only in onCreateViewHolder; onBindViewHolder reads it for colors, so a holder must
     * have been created before any bind.
     */
    lateinit var context: Context
    /**
     * Kept as ConstantState so each reset row gets its own drawable from newDrawable.
     */
    private var defaultBackground: Drawable.ConstantState? = null
    private var defaultTextColors: ColorStateList? = null
    private var defaultIcon: Drawable.ConstantState? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IMViewHolder {
        this.context = parent.context
        val binding = ImItemBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.im_item, parent, false)
        )
        // Each created holder overwrites these defaults with the freshly inflated layout's values,
        // before any brand styling is applied.
        defaultBackground = binding.rootView.background?.constantState
        defaultTextColors = binding.tvProvider.textColors
        defaultIcon = binding.ivProviderIcon.drawable?.constantState
        return IMViewHolder(binding)
    }

    override fun onBindViewHolder(holder: IMViewHolder, position: Int) {
        val imInfo = imList[position]
        holder.binding.rootView.setOnClickListener {
            doOnClick.onItemClick(imInfo)
        }
        // For other brands the raw brand string stays as the label; the branches below replace it
        // with locale text.
        holder.binding.tvProvider.text = imList[position].brand
        // Both "whatsapp" and "wa" get WhatsApp styling, matching IMInfo.getBrandName.
        if (imInfo.brand == "whatsapp" || imInfo.brand == "wa"){
            holder.binding.rootView.setBackgroundResource(R.drawable.im_bg_whatsapp_radius)
            holder.binding.tvProvider.text = IMService.getLocale().whatsappText
            holder.binding.tvProvider.setTextColor(ContextCompat.getColor(context, android.R.color.white))
            holder.binding.ivProviderIcon.setImageResource(R.drawable.ic_whatsapp)
        }else if (imInfo.brand == "viber"){
            holder.binding.rootView.setBackgroundResource(R.drawable.im_bg_viber_radius)
            holder.binding.tvProvider.text = IMService.getLocale().viberText
            holder.binding.tvProvider.setTextColor(ContextCompat.getColor(context, android.R.color.white))
            holder.binding.ivProviderIcon.setImageResource(R.drawable.ic_viber)
        }else if (imInfo.brand == "telegram"){
            holder.binding.rootView.setBackgroundResource(R.drawable.im_bg_telegram_radius)
            holder.binding.tvProvider.text = IMService.getLocale().telegramText
            holder.binding.tvProvider.setTextColor(ContextCompat.getColor(context, android.R.color.white))
            holder.binding.ivProviderIcon.setImageResource(R.drawable.ic_telegram)
        }else{
            // Restores the layout defaults because a recycled holder may still carry another
            // brand's background, color and icon.
            holder.binding.rootView.background = defaultBackground?.newDrawable()
            defaultTextColors?.let { holder.binding.tvProvider.setTextColor(it) }
            holder.binding.ivProviderIcon.setImageDrawable(defaultIcon?.newDrawable())
        }

        val isValidateApps: Boolean = IPConfiguration.getInstance().validateIMApps
        // Example: isInstalled false with validateIMApps true gives alpha 0.2 and no clicks. This
        // must follow setOnClickListener, which makes the view clickable again. The else branch
        // resets recycled rows.
        if (!imInfo.isInstalled && isValidateApps) {
            holder.binding.rootView.alpha = 0.2.toFloat()
            holder.binding.rootView.isClickable = false
        } else {
            holder.binding.rootView.alpha = 1F
            holder.binding.rootView.isClickable = true
        }

    }

    override fun getItemCount(): Int {
        return imList.size
    }
}
