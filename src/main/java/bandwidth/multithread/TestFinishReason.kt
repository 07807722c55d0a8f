package bandwidth.multithread

/** Why a multi-request upload test ended. */
enum class TestFinishReason {
    Success,
    StopTimeoutException,
    StartTimeoutException,
    RequestException
}
