/*
 * Bundle key under which newInstance stores the advert.
 */
package tj.somon.somontj.ui.listing

internal const val ARG_LITE_AD = ".ARG_LITE_AD"
