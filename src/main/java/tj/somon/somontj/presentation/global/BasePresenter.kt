package tj.somon.somontj.presentation.global

import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import moxy.MvpPresenter
import moxy.MvpView
import retrofit2.HttpException
import tj.somon.somontj.model.BaseServerModel

/**
 * Moxy presenter whose subscriptions all end with it: [connect] adds them to one container that
 * is disposed in onDestroy.
 */
abstract class BasePresenter<V : MvpView> : MvpPresenter<V>() {

    private val compositeDisposable = CompositeDisposable()

    fun connect(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    @JvmName("connectThis")
    fun Disposable.connect() {
        compositeDisposable.add(this)
    }

    /**
     * Runs [single] off the main thread and reports to [callback] on it. A response, or an HTTP
     * error body, that carries "error" or "errors" goes to the server-error callbacks.
     */
    fun <T : BaseServerModel> execute(single: Single<T>, callback: DataCallback<T>) {
        single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { callback.onStart() }
            .doFinally { callback.onFinish() }
            .subscribe(
                { result ->
                    when {
                        result.isSingleError() -> callback.onServerError(result.error)
                        result.isMultiplyError() -> callback.onServerErrors(result.errors)
                        else -> callback.onSuccess(result)
                    }
                },
                { error ->
                    val serverModel = (error as? HttpException)?.response()?.errorBody()?.string()
                        ?.let { body -> runCatching { Gson().fromJson(body, BaseServerModel::class.java) }.getOrNull() }
                    when {
                        serverModel?.isSingleError() == true -> callback.onServerError(serverModel.error)
                        serverModel?.isMultiplyError() == true -> callback.onServerErrors(serverModel.errors)
                        else -> callback.onError(error)
                    }
                }
            )
            .connect()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * A [DataCallback] that ignores every event it does not override.
     */
    abstract class SimpleDataCallback<T> : DataCallback<T> {
        override fun onStart() = Unit
        override fun onFinish() = Unit
        override fun onSuccess(data: T) = Unit
        override fun onServerError(errorMessage: String) = Unit
        override fun onServerErrors(errors: Map<String, String>) = Unit
        override fun onError(error: Throwable) = Unit
    }
}
