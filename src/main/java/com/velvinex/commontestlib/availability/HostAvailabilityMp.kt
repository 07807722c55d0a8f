package com.velvinex.commontestlib.availability

/**
 * SUCCESS: the host answered; ERROR: every request failed; FAIL: no answer within the timeout.
 */
enum class HostAvailabilityMp {
    SUCCESS,
    FAIL,
    ERROR,
}
