package tj.somon.somontj.statistic

/**
 * Who delivered a received push, sent as the push_received label: the marketing SDK or the
 * app's own backend.
 */
enum class PushSource(val type: String) {
    MAESTRA("maestra"),
    SYSTEM("system"),
}
