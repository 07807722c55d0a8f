/*
 * Requires implementers to expose a FlowRouter instance.
 */
package tj.somon.somontj.ui.base

import tj.somon.somontj.model.system.FlowRouter

interface RouterViewModel{
    val router: FlowRouter
}
