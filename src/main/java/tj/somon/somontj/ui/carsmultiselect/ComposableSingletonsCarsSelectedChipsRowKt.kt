package tj.somon.somontj.ui.carsmultiselect

import androidx.compose.runtime.Composable

/**
 * Fixed composable lambdas that render CarsSelectedChipsRow with hard-coded sample chips and no-op
 * callbacks.
 */
object ComposableSingletonsCarsSelectedChipsRowKt {
  /**
   * One brand chip and one model chip with brandId, scrolling row and no add label.
   */
  @JvmField
  val lambda_2018082491: @Composable () -> Unit = {
    CarsSelectedChipsRow(
        list = listOf(
            SelectedCarCategory(
                id = 1,
                name = "Toyota",
                isBrand = true
            ),
            SelectedCarCategory(
                id = 2,
                name = "BMW X5",
                isBrand = false,
                brandId = 5
            )
        ),
        onRemove = {}
    )
  }

  /**
   * Three chips led by a long model name, non-scrolling row, Russian add label.
   */
  @JvmField
  val lambda_125787654: @Composable () -> Unit = {
    CarsSelectedChipsRow(
        list = listOf(
            SelectedCarCategory(
                id = 1,
                name = "Toyota Land Cruiser Prado",
                isBrand = false,
                brandId = 1
            ),
            SelectedCarCategory(
                id = 2,
                name = "Mercedes-Benz",
                isBrand = true
            ),
            SelectedCarCategory(
                id = 3,
                name = "BMW",
                isBrand = true
            )
        ),
        onRemove = {},
        scrollable = false,
        addText = "Добавить марку, модель",
        onAddClick = {}
    )
  }

  /**
   * A single brand chip, non-scrolling row, English add label.
   */
  @JvmField
  val lambda_855774862: @Composable () -> Unit = {
    CarsSelectedChipsRow(
        list = listOf(SelectedCarCategory(
            id = 1,
            name = "Toyota",
            isBrand = true
        )),
        onRemove = {},
        scrollable = false,
        addText = "Add brand, model",
        onAddClick = {}
    )
  }
}
