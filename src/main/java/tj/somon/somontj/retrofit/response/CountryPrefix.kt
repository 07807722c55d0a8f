/*
 * Country name, flag URL, phone prefix and format, made parcelable by @Parcelize.
 */
package tj.somon.somontj.retrofit.response

import com.aldenex.DomainModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountryPrefix(
	val name: String,
	val flagUrl: String,
	val phonePrefix: String,
	val phoneFormat: String
) : DomainModel
