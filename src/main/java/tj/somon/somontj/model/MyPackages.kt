package tj.somon.somontj.model

/**
 * Получаем UI-ready данные о пакетах
 */
data class MyPackages(
  val type: String,
  val title: String,
  val blocks: List<MyPackagesBlock>,
  val showBusinessBannerPackage: Boolean
)
