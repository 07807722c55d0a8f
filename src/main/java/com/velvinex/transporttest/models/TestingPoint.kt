package com.velvinex.transporttest.models

/**
 * A stage of the transport test. id is the stage's bit in the config's "test" mask; REFERENCE_DNS
 * runs as part of the DNS stage.
 */
enum class TestingPoint(val id: Int) {
    DNS_TEST(1),
    PING_TEST_OF_SERVICE_HOST(2),
    PING_TEST_OF_REFERENCE_HOST(4),
    BANDWIDTH(8),
    REFERENCE_DNS(16),
}
