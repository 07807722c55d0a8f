package tj.somon.somontj

import backend.BackendServer
import org.junit.AfterClass
import org.junit.BeforeClass
import tj.somon.somontj.model.AppCustomization

/** A test class that runs the app against the backend stand-in: started on this machine for the class, the app and its outside services pointed at it. */
abstract class BackendStandInTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            BackendServer.start()
            System.setProperty(AppCustomization.SERVER_PROPERTY, BackendServer.address)
            System.setProperty(AppCustomization.SERVICES_PROPERTY, BackendServer.address)
        }

        @AfterClass @JvmStatic
        fun stopServer() = BackendServer.stop()
    }
}
