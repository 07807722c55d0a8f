/*
 * Marks a type that owns an ActionManager, which the send and provideAction extensions use.
 */
package com.syverix.core

interface WithActionManager<Action> {

    val actionM: ActionManager<Action>
}
