/*
 * Holds one editable error message for each of phone, name and email.
 */
package tj.somon.somontj.helper

data class CarCheckError(
    var phoneErrorText: String,
    var nameErrorText: String,
    var emailErrorText: String
)
