package tj.somon.somontj.helper

/** Keys of values kept in the app's preferences. */
enum class PreferenceKey(val key: String) {
    LOG_IN_PHONE("com.syverix.bazaraki.log_in_phone")
}
