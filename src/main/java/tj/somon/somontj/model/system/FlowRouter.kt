package tj.somon.somontj.model.system

import com.github.terrakok.cicerone.Router
import javax.inject.Inject

/**
 * Router for a flow, holding a reference to the app-level router.
 */
class FlowRouter @Inject constructor(val appRouter: Router) : Router()
