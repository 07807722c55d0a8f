/*
 * Hands out Realm instances from a process-wide singleton and initializes Realm lazily on the
 * first request with the migrating configuration. When initializing or opening fails, it falls
 * back first to deleting the database file and then to a configuration that deletes the file
 * whenever a migration would be needed. mInitialized links the two paths: realm() initializes
 * while it is false, and getRealm clears it after a failed open so that initialize runs again.
 */
package tj.somon.somontj.realm

import android.util.Log
import io.realm.Realm
import io.realm.RealmConfiguration
import timber.log.Timber
import tj.somon.somontj.Application
import tj.somon.somontj.helper.ErrorHandling

class SafeRealm private constructor() {

    /**
     * Becomes true when initialize finishes, including when it fell back to the drop-all
     * configuration.
     */
    private var mInitialized = false
    private val mInitializationLock = Any()

    /** Property form of [realm]: `SafeRealm.get().realm`. */
    val realm: Realm
        /**
         * The property's default JVM getter name would be getRealm, which clashes with the
         * getRealm() method, so it is renamed.
         */
        @JvmName("realmValue") get() = realm()

    /**
     * Every call returns a new getDefaultInstance result. Realm instances are reference-counted
     * per thread and must be closed by the caller.
     */
    fun realm(): Realm {
        Timber.d("request realm instance")
        if (!mInitialized) {
            initialize(Application.instance)
        }
        return getRealm()
    }

    fun getRealm(): Realm {
        try {
            return Realm.getDefaultInstance()
        } catch (ignored: Throwable) {
            // Clearing the flag is required, because initialize does nothing while it is true.
            mInitialized = false
            ErrorHandling.addBreadcrumb("Realm: getRealm IllegalStateException")
            initialize(Application.instance)
        }
        // Retry after re-initialization; if it still fails, delete the database file
        try {
            return Realm.getDefaultInstance()
        } catch (ex: Throwable) {
            Log.e("SafeRealm", "init", ex)

            try {
                // Deletes the file with a freshly built migrating configuration, removing all
                // stored data. The default configuration then opens a new, empty file.
                Realm.deleteRealm(configurationWithMigration())
            } catch (ex2: Throwable) {
                Log.e("SafeRealm", "deleteRealm failed, falling back to drop-all", ex2)
                ErrorHandling.addBreadcrumb("Realm: deleteRealm fail → drop-all")
                // When deletion fails, the default becomes the drop-all configuration. Any failure
                // of the final open reaches the caller.
                Realm.setDefaultConfiguration(configurationDropAll())
            }
            return Realm.getDefaultInstance()
        }
    }

    fun initialize(aApplication: Application) {
        // The lock plus the flag make concurrent first calls initialize once. Realm.init must
        // precede building any configuration.
        synchronized(mInitializationLock) {
            if (!mInitialized) {
                ErrorHandling.addBreadcrumb("Realm: Start init")
                Realm.init(aApplication.applicationContext)
                var configuration: RealmConfiguration? = null
                try {
                    configuration = configurationWithMigration()
                    Realm.setDefaultConfiguration(configuration)
                    ErrorHandling.addBreadcrumb("Realm: setDefaultConfiguration")
                    try {
                        // A compaction failure is only logged; the configuration also compacts on
                        // launch.
                        Realm.compactRealm(configuration)
                        ErrorHandling.addBreadcrumb("Realm: compactRealm success")
                    } catch (ex: Throwable) {
                        Log.e("SafeRealm", "init", ex)
                        ErrorHandling.addBreadcrumb("Realm: compactRealm fail")
                        Timber.v(ex)
                    }
                } catch (ex: Exception) {
                    Log.e("SafeRealm", "init", ex)
                    ErrorHandling.addBreadcrumb("Realm: init fail")
                    // configuration is null only if building it threw, in which case there is no
                    // file to delete and the method goes straight to the drop-all default.
                    if (configuration != null) {
                        try {
                            Realm.deleteRealm(configuration)
                            ErrorHandling.addBreadcrumb("Realm: deleteRealm")
                        } catch (e: Exception) {
                            Log.e("SafeRealm", "init", e)
                            Timber.e(e)
                        }
                    }
                    Realm.setDefaultConfiguration(configurationDropAll())
                    ErrorHandling.addBreadcrumb("Realm: restore")
                }
                mInitialized = true
            }
        }
    }

    companion object {
        private val INSTANCE = SafeRealm()

        @JvmStatic
        fun get(): SafeRealm = INSTANCE

        /**
         * schemaVersion must match the last DBMigration step, 91. Adding a step means raising it
         * here and in configurationDropAll.
         */
        fun configurationWithMigration(): RealmConfiguration =
            RealmConfiguration.Builder()
                .schemaVersion(91)
                .compactOnLaunch()
                .allowWritesOnUiThread(true)
                .migration(DBMigration())
                .build()

        /**
         * Has no migration, so on a version mismatch Realm deletes the file and every stored
         * object instead of upgrading.
         */
        fun configurationDropAll(): RealmConfiguration =
            RealmConfiguration.Builder()
                .schemaVersion(91)
                .deleteRealmIfMigrationNeeded()
                .build()
    }
}
