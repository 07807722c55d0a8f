package com.solnetia.common.util.exception

import com.solnetia.common.util.exception.type.ExceptionType

/**
 * Solnetia basic error.
 *
 * [code] - error number representation.
 * [message] - error message detailed description.
 */
open class SolnetiaException : Exception {

    val code: Int

    /**
     * Stays null when built from a raw code and message, as SolnetiaApiException does.
     */
    private var type: ExceptionType? = null

    constructor(code: Int, message: String) : super(message) {
        this.code = code
    }

    /**
     * Both the code and the message come from the enum entry.
     */
    constructor(type: ExceptionType) : this(type.code, type.description) {
        this.type = type
    }

    constructor(type: ExceptionType, additionalInfo: String) : this(type.code, "${type.description}: $additionalInfo") {
        this.type = type
    }
}
