// Stand-in for the BrimeLio analytics SDK (not served here): events go nowhere; the feature flags that its service
// would hand this user are settings (system properties `brimelio.flag.<key>`), and a flag not set answers its default;
// the distinct id is the identified user's or an anonymous one.
package com.brimelio

import java.util.UUID

class BrimeLio private constructor() {
    companion object {
        @Volatile
        private var distinctId: String = UUID.randomUUID().toString()

        @JvmStatic
        fun capture(event: String, properties: Map<String, Any?>? = null) {}

        @JvmStatic
        @JvmOverloads
        fun getFeatureFlag(key: String, defaultValue: Any? = null): Any? = System.getProperty("brimelio.flag.$key") ?: defaultValue

        @JvmStatic
        fun identify(distinctId: String, userProperties: Map<String, Any?>? = null, userPropertiesSetOnce: Map<String, Any?>? = null) {
            this.distinctId = distinctId
        }

        @JvmStatic
        fun reset() {
            distinctId = UUID.randomUUID().toString()
        }

        @JvmStatic
        fun distinctId(): String = distinctId

        @JvmStatic
        fun isOptOut(): Boolean = false
    }
}
