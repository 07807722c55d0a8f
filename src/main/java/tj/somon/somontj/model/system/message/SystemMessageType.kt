package tj.somon.somontj.model.system.message

/** How a system message is shown. */
enum class SystemMessageType {
    TOAST,
    ALERT,
    SNACK
}
