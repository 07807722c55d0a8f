/*
 * Plain holder for one package block, with its ad usage nested in usage.
 */
package tj.somon.somontj.model

data class MyPackagesBlock(
  val blockId: String,
  val type: String,
  val userPackageId: String,
  val title: String,
  val expiresAt: String,
  val packageService: String,
  val usage: MyPackagesUsage,
)
