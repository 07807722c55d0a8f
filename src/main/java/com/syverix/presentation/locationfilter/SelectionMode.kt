package com.syverix.presentation.locationfilter

/** Whether the location filter picks one location or several; passed as the ".select_mode" extra. */
enum class SelectionMode {
    SINGLE,
    MULTIPLE,
}
