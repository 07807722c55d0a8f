package com.syverix.bdui.items.domain.controls

/**
 * How a disabledIf rule tests its field: EMPTY disables while the field is empty, NONE (also for
 * unknown names) never does.
 */
enum class DisableOperator {
    NONE,
    EMPTY;

    companion object {
        fun getOperator(value: String?): DisableOperator = entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: NONE
    }
}
