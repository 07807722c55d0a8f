/*
 * Three states for a token check: CHECKING, ERROR and SUCCESS.
 */
package com.solnetia.common

enum class TokenStatus {
    CHECKING, ERROR, SUCCESS
}
