/*
 * Per-flake state: position changes every frame, while size and motion factors stay fixed.
 */
package tj.somon.somontj.ui.home.compose.newyear

internal data class Snowflake(
    var x: Float,
    var y: Float,
    val size: Int,
    val speed: Float,
    val alpha: Float,
    val horizontalDrift: Float,
    val windSensitivity: Float // Чувствительность к ветру (0.5 = меньше, 1.0 = больше)
)
