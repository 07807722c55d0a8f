/*
 * Status zero means success; firstError prefers error over the errors list.
 */
package tj.somon.somontj.model

class BaseResponse(
    private val status: Int,
    private val error: String?,
    val errors: List<String>
) {
    fun isSuccess() = status == 0

    fun firstError(): String? {
        return error ?: errors.firstOrNull()
    }
}
