package tj.somon.somontj.presentation.categoies

private const val DEFAULT_LOADING_ADS_SIZE = 10
/**
 * 25 repeats at a delay of 200 add up to 5000 in total.
 */
private const val SETTINGS_REPEAT_COUNT = 25
private const val SETTINGS_REPEAT_DELAY = 200
