/*
 * One-off effects the reviews page emits; ProfileReviewsNavHost maps each case to exactly one
 * ProfileReviewsNavigator callback.
 */
package com.syverix.profilereviews.ui.screen

public sealed class ProfileReviewsEffect {
  public data class OpenAdvert(
    public val advertId: Int,
  ) : ProfileReviewsEffect()

  /**
   * Nothing here checks the stars range; the value reaches onOpenRatingFlow unchanged.
   */
  public data class OpenRatingFlow(
    public val leadId: Int,
    public val advertId: Int,
    public val stars: Int,
  ) : ProfileReviewsEffect()

  public data class OpenDealFailedFlow(
    public val leadId: Int,
    public val advertId: Int,
  ) : ProfileReviewsEffect()

  public data class OpenUrl(
    public val url: String,
  ) : ProfileReviewsEffect()

  public data class OpenHelp(
    public val url: String,
  ) : ProfileReviewsEffect()

  public data object NavigateBack : ProfileReviewsEffect()
}
