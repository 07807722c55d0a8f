package tj.somon.somontj.presentation.my.advert.delete

/**
 * The screen that deletes or hides an advert; the presenter drives it through the router alone, so
 * it declares no commands.
 */
interface RemoveView
