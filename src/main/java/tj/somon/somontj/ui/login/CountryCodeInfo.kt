/*
 * Pairs the country phone prefixes with the chosen one, null when none, as a parcelable model.
 */
package tj.somon.somontj.ui.login

import com.aldenex.DomainModel

import kotlinx.parcelize.Parcelize

import tj.somon.somontj.retrofit.response.CountryPrefix

@Parcelize
data class CountryCodeInfo(
    val countries: List<CountryPrefix>,
    val selected: CountryPrefix?
) : DomainModel
