package com.velvinex.transporttest.models

/** Which host a DNS resolution measures: the service's own host or a reference host. */
enum class TestType {
    DNS_TEST_OF_SERVICE_HOST,
    DNS_TEST_OF_REFERENCE_HOST,
}
