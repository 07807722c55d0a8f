package com.solnetia.processing

/** Direction the player turns the model in, as the player settings name it. */
enum class RotationMode(val value: String) {
    NORMAL("normal"),
    REVERSED("reverse"),
}
