/*
 * Supplies fixed content for items of a design-system lazy list: six section headers, a
 * description block, a photo gallery and a contact-method picker. Each entry is a composable
 * extension lambda on LazyItemScope, stored as a val in a singleton object, so it is created once
 * and the same instance is given to the list on every render. None takes parameters beyond the
 * LazyItemScope receiver, and all text and data are literals.
 */
package com.syverix.storybook.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.syverix.designsystem.components.sectionheader.AppSectionHeader
import com.syverix.palette.backgroundPrimary
import com.syverix.storybook.Dimens
import com.syverix.storybook.components.DescriptionItem
import com.syverix.storybook.organisms.PhotoGalleryWidget
import com.syverix.storybook.organisms.howcontact.ContactOption
import com.syverix.storybook.organisms.howcontact.HowContactWidget

/**
 * Shared list item contents of the design system screen.
 */
object ComposableSingletonsDesignSystemScreenKt {
  /**
   * All six header entries pass Modifier.listHeaderModifier(), so editing that extension restyles
   * every header together; only the title string differs between them.
   */
  internal val `lambda$-1154603701`: @Composable LazyItemScope.() -> Unit = {
      AppSectionHeader("LAA-2629 целочисленный ввод", Modifier.listHeaderModifier())
  }

  /**
   * Padding arguments follow start, top, end, bottom order, so the bottom inset is Dimens.size2x
   * while the other three sides get size4x. The background comes from MaterialTheme.colorScheme,
   * so it follows whichever theme encloses the list.
   */
  internal val `lambda$-1330931958`: @Composable LazyItemScope.() -> Unit = {
      DescriptionItem(
          Modifier.Companion
              .fillMaxWidth()
              .background(MaterialTheme.colorScheme.backgroundPrimary)
              .padding(Dimens.size4x, Dimens.size4x,
                  Dimens.size4x, Dimens.size2x),
          "Add a clear description: highlight key features, condition, and any benefits. 3–5 sentences is usually enough.")
  }

  internal val `lambda$-449290673`: @Composable LazyItemScope.() -> Unit = {
      AppSectionHeader("LAA-2628", Modifier.listHeaderModifier())
  }

  internal val `lambda$-801947187`: @Composable LazyItemScope.() -> Unit = {
      AppSectionHeader("LAA-2629 дробный ввод", Modifier.listHeaderModifier())
  }

  internal val `lambda$-96634159`: @Composable LazyItemScope.() -> Unit = {
      AppSectionHeader("LAA-2616", Modifier.listHeaderModifier())
  }

  internal val `lambda$1037937683`: @Composable LazyItemScope.() -> Unit = {
      AppSectionHeader("Description item", Modifier.listHeaderModifier())
  }

  internal val `lambda$1782495436`: @Composable LazyItemScope.() -> Unit = {
      AppSectionHeader("LAA-2627", Modifier.listHeaderModifier())
  }

  /**
   * Height is fixed at 106.dp regardless of the list's width. The URL list holds three distinct
   * addresses, each appearing twice, for six entries. Both label strings are passed positionally,
   * so they bind by PhotoGalleryWidget's parameter order.
   */
  internal val `lambda$1958823693`: @Composable LazyItemScope.() -> Unit = {
      PhotoGalleryWidget(
          Modifier.Companion.height(106.dp), "Add photo", "Main photo",
          listOf("https://imgd.aeplcdn.com/1920x1080/n/cw/ec/106815/creta-exterior-right-front-three-quarter-5.jpeg",
              "https://www.hyundai.com/content/dam/hyundai/in/en/data/find-a-car/Creta/revised/cretaknightinnerkv1120x600.jpg",
              "https://www.hyundai.com/content/dam/hyundai/in/en/data/find-a-car/Creta/Highlights/revised/cretaknight512x340_1.jpg",
              "https://imgd.aeplcdn.com/1920x1080/n/cw/ec/106815/creta-exterior-right-front-three-quarter-5.jpeg",
              "https://www.hyundai.com/content/dam/hyundai/in/en/data/find-a-car/Creta/revised/cretaknightinnerkv1120x600.jpg",
              "https://www.hyundai.com/content/dam/hyundai/in/en/data/find-a-car/Creta/Highlights/revised/cretaknight512x340_1.jpg"))
  }

  /**
   * contactOptions is built inside the lambda without remember, so a new list is made on each
   * recomposition of this item. The first two options pass eight arguments and the third passes
   * seven, leaving its last parameter at ContactOption's default. The trailing change callback
   * discards both of its arguments, so nothing here keeps the user's selection.
   */
  internal val `lambda$79694098`: @Composable LazyItemScope.() -> Unit = {
      val contactOptions = listOf<ContactOption>(
          ContactOption("phone", "Phone calls", null, null, "phone", false, true, false),
          ContactOption("messenger", "Marketplace messenger",
              "Chat on marketplace.example is the safest way to conversate with buyers. We will protect you from scammers",
              null, "messenger", false, false, false),
          ContactOption("whatsapp", "Whatsapp",
              "Be cautious when using your phone number or WhatsApp. Scammers may try to deceive you — do not click on the links",
              "+15555550100", "whatsapp", true, true))
      HowContactWidget(
          Modifier.Companion.padding(Dimens.size4x),
          "How to contact you",
          contactOptions
      ) { _, _ ->
          // Option changes are ignored in the storybook.
      }
  }
}
