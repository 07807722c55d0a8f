/*
 * Turns errors into alert dialogs for the user, and the Activity-based overloads log an analytics
 * event first. The throwable-based overload maps the exception to text through handleThrowable,
 * then forwards to the first overload, which builds the dialog through AlertDialogFactory. The
 * overload taking only strings skips both the logging and the dialog when the activity is
 * finishing or destroyed. The Context-based overload builds a platform AlertDialog itself and logs
 * no event.
 */
package tj.somon.somontj.ui.error

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import androidx.annotation.StringRes
import com.syverix.bazaraki.R
import com.aldenex.ResourcesProvider
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import retrofit2.HttpException
import tj.somon.somontj.AlertDialogFactory
import tj.somon.somontj.statistic.AnalyticsType
import tj.somon.somontj.statistic.Event
import tj.somon.somontj.statistic.EventTracker
import tj.somon.somontj.ui.login.LoginException

class ErrorHandler @Inject constructor(
    private val context: Context,
    private val resourceManager: ResourcesProvider,
    private val eventTracker: EventTracker,
) {
    /**
     * All messages are joined with newlines into one dialog body. The positive button always uses
     * the continue label. A negative label string is resolved only when negativeTitleRes is
     * non-null, and otherwise null is passed.
     */
    fun processError(
        activity: Activity,
        event: Event,
        positiveAction: () -> Unit,
        @StringRes negativeTitleRes: Int?,
        negativeAction: () -> Unit,
        vararg aErrors: String,
    ) {
        eventTracker.logEvent(event, AnalyticsType.YANDEX)
        AlertDialogFactory.createDialog(
            activity,
            aErrors.joinToString("\n"),
            activity.getString(R.string.continueButton),
            { _, _ -> positiveAction() },
            negativeTitleRes?.let { activity.getString(it) },
            { _, _ -> negativeAction() },
            null,
        )
    }

    fun processError(activity: Activity, event: Event, vararg aErrors: String) {
        // The check keeps a dialog off a window that is going away. In that case the event is not
        // logged either.
        if (!activity.isDestroyed && !activity.isFinishing) {
            eventTracker.logEvent(event, AnalyticsType.YANDEX)
            AlertDialogFactory.createDialog(
                activity,
                aErrors.joinToString("\n"),
                activity.getString(R.string.continueButton),
                null,
            )
        }
    }

    /**
     * The throwable is resolved to one message and passed as the only vararg element. By default
     * the positive action does nothing and the negative label is null.
     */
    fun processError(
        activity: Activity,
        event: Event,
        throwable: Throwable?,
        defaultMsg: String,
        action: () -> Unit = {},
        @StringRes negativeTitleRes: Int? = null,
        negativeAction: () -> Unit = {},
    ) {
        processError(
            activity,
            event,
            action,
            negativeTitleRes,
            negativeAction,
            handleThrowable(throwable, defaultMsg)
        )
    }

    /**
     * Unlike the Activity overloads, this one logs no event. The title is set only when titleRes
     * is given, and the positive label falls back to the continue string. The negative button is
     * added only when its label resource is non-null. Each button runs its action before
     * dismissing the dialog.
     */
    fun processError(
        context: Context,
        defaultMsg: String,
        throwable: Throwable? = null,
        titleRes: Int? = null,
        positiveBtnTitleRes: Int? = null,
        positiveBtnAction: () -> Unit,
        negativeBtnTitleRes: Int? = null,
        negativeBtnAction: () -> Unit,
    ) {
        AlertDialog.Builder(context, R.style.myDialog)
            .apply {
                if (titleRes != null) {
                    setTitle(titleRes)
                }
                setMessage(handleThrowable(throwable, defaultMsg))
                setPositiveButton(positiveBtnTitleRes ?: R.string.continueButton) { dialog, _ ->
                    positiveBtnAction()
                    dialog?.dismiss()
                }
                negativeBtnTitleRes?.let {
                    setNegativeButton(negativeBtnTitleRes) { dialog, _ ->
                        negativeBtnAction()
                        dialog?.dismiss()
                    }
                }
            }
            .create()
            .show()
    }

    /**
     * The message is chosen by exception type, in order. A login error joins its own error list
     * with newlines. An HTTP error fills the server-error template with its localized message, or
     * an empty string if there is none. A timeout or unknown host gives the socket-timeout text.
     * Any other throwable uses its localized message unless that is null or empty, so a null
     * throwable always yields defaultMsg.
     */
    fun handleThrowable(throwable: Throwable?, defaultMsg: String): String =
        when (throwable) {
            is LoginException -> throwable.errors.joinToString("\n")

            is HttpException ->
                resourceManager.getString(
                    R.string.error_server_s,
                    throwable.localizedMessage ?: ""
                )

            is SocketTimeoutException, is UnknownHostException ->
                resourceManager.getString(R.string.error_message_socket_timeout)

            else -> throwable?.localizedMessage?.takeIf { it.isNotEmpty() } ?: defaultMsg
        }
}
