package com.syverix.domain.newbuilding.card

/** The server's status of a construction stage; an unknown or missing one gives WAIT. */
enum class NewBuildingProgressStatus(val type: String) {
    DONE("done"),
    DEVELOPMENT("development"),
    WAIT("wait");

    companion object {
        @JvmStatic
        fun getStatus(type: String?): NewBuildingProgressStatus = entries.find { it.type == type } ?: WAIT
    }
}
