/*
 * Records each view call as a Moxy command and forwards it to every attached view, so the
 * presenter can call the view while none is attached. Each method builds a command, lets the
 * queue's strategy file it through beforeApply, returns early when no view is attached so the
 * command waits for the next attach, and otherwise applies it and then calls afterApply. Items
 * from bindTypes stay queued and are replayed, while all other commands are dropped once
 * delivered.
 */
package tj.somon.somontj.presentation.createadvert.rubric

import com.xwray.groupie.Group
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import org.json.JSONObject
import tj.somon.somontj.model.AdItem
import tj.somon.somontj.model.advert.AdType

// Moxy finds this view state by its class name
class `AdRubricContract$View$$State` : MvpViewState<AdRubricContract.View>(),
  AdRubricContract.View {

  override fun bindTypes(items: List<Group>) {
    val command = BindTypesCommand(items)
    viewCommands.beforeApply(command)

    // With no view, skipping afterApply leaves the command queued, so a later attach still
    // receives these items.
    if (hasNotView()) return

    for (view in views) {
      view.bindTypes(items)
    }

    // For the add-to-end strategy afterApply leaves the command in place, so a reattached view is
    // rebound with the same list.
    viewCommands.afterApply(command)
  }

  override fun openAllCategoryScreen(draftItemId: Int) {
    val command = OpenAllCategoryScreenCommand(draftItemId)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in views) {
      view.openAllCategoryScreen(draftItemId)
    }

    // The one-shot strategy removes the command here, so navigation runs once and is not repeated
    // when a view reattaches.
    viewCommands.afterApply(command)
  }

  /**
   * Declared by the base view interface rather than the rubric contract, yet routed through the
   * same queue.
   */
  override fun openNextScreen(draftItem: AdItem, type: AdType, isEditMode: Boolean) {
    val command = OpenNextScreenCommand(draftItem, type, isEditMode)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in views) {
      view.openNextScreen(draftItem, type, isEditMode)
    }

    viewCommands.afterApply(command)
  }

  override fun showLoadingProgress(showProgress: Boolean) {
    val command = ShowLoadingProgressCommand(showProgress)
    viewCommands.beforeApply(command)

    // If the view is detached, this progress state is delivered once on the next attach and then
    // discarded.
    if (hasNotView()) return

    for (view in views) {
      view.showLoadingProgress(showProgress)
    }

    viewCommands.afterApply(command)
  }

  override fun showErrorDialog(msg: String) {
    val command = ShowErrorDialogCommand(msg)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in views) {
      view.showErrorDialog(msg)
    }

    viewCommands.afterApply(command)
  }

  override fun checkErrors(errorJson: JSONObject) {
    val command = CheckErrorsCommand(errorJson)
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in views) {
      view.checkErrors(errorJson)
    }

    viewCommands.afterApply(command)
  }

  override fun showNoConnectionError() {
    val command = ShowNoConnectionErrorCommand()
    viewCommands.beforeApply(command)

    if (hasNotView()) return

    for (view in views) {
      view.showNoConnectionError()
    }

    viewCommands.afterApply(command)
  }

  /**
   * The command's name and strategy class tell Moxy's queue how to treat it; add-to-end appends
   * each call and keeps earlier ones queued too.
   */
  inner class BindTypesCommand(val items: List<Group>) :
    ViewCommand<AdRubricContract.View>("bindTypes", AddToEndStrategy::class.java) {
    override fun apply(mvpView: AdRubricContract.View) {
      mvpView.bindTypes(items)
    }
  }

  /**
   * apply replays the stored arguments on whichever view the queue delivers to.
   */
  inner class OpenAllCategoryScreenCommand(val draftItemId: Int) :
    ViewCommand<AdRubricContract.View>("openAllCategoryScreen", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: AdRubricContract.View) {
      mvpView.openAllCategoryScreen(draftItemId)
    }
  }

  inner class OpenNextScreenCommand(
    val draftItem: AdItem,
    val type: AdType,
    val isEditMode: Boolean
  ) :
    ViewCommand<AdRubricContract.View>("openNextScreen", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: AdRubricContract.View) {
      mvpView.openNextScreen(draftItem, type, isEditMode)
    }
  }

  inner class ShowLoadingProgressCommand(val showProgress: Boolean) :
    ViewCommand<AdRubricContract.View>("showLoadingProgress", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: AdRubricContract.View) {
      mvpView.showLoadingProgress(showProgress)
    }
  }

  inner class ShowErrorDialogCommand(val msg: String) :
    ViewCommand<AdRubricContract.View>("showErrorDialog", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: AdRubricContract.View) {
      mvpView.showErrorDialog(msg)
    }
  }

  inner class CheckErrorsCommand(val errorJson: JSONObject) :
    ViewCommand<AdRubricContract.View>("checkErrors", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: AdRubricContract.View) {
      mvpView.checkErrors(errorJson)
    }
  }

  /**
   * Carries no arguments, so each queued instance replays the same call.
   */
  inner class ShowNoConnectionErrorCommand :
    ViewCommand<AdRubricContract.View>("showNoConnectionError", OneExecutionStateStrategy::class.java) {
    override fun apply(mvpView: AdRubricContract.View) {
      mvpView.showNoConnectionError()
    }
  }
}
