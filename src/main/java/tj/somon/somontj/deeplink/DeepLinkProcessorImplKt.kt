/*
 * Path patterns whose first group captures the numeric id of advert, success and author links.
 */
package tj.somon.somontj.deeplink

import kotlin.text.Regex

val ADV_ID_URI_REGEX = Regex("""/adv/(\d+)""")
val SUCCESS_ID_URI_REGEX = Regex("""/success/(\d+)""")
val AUTHOR_ID_URI_REGEX = Regex("""/items/author/(\d+)""")
