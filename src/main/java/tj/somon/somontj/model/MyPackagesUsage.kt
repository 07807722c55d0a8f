/*
 * Package ad usage: total and used counts, status and display label.
 */
package tj.somon.somontj.model

data class MyPackagesUsage(
  val adsTotal: Int,
  val adsUsed: Int,
  val status: MyPackagesUsageStatus,
  val label: String,
)
