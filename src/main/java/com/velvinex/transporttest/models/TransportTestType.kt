package com.velvinex.transporttest.models

/** The session kind a transport measurement is reported for. */
enum class TransportTestType {
    API_TEST,
}
