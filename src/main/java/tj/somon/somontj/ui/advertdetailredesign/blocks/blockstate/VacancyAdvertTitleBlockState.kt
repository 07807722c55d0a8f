/*
 * Carries a vacancy title block's salary, job title, view and like counts, and time text.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate

data class VacancyAdvertTitleBlockState(
  val salary: String,
  val jobTitle: String,
  val views: Int,
  val likes: Int,
  val timeAgo: String,
)
