package tj.somon.somontj.extension

import android.content.Context
import tj.somon.somontj.Application
import tj.somon.somontj.di.AppComponent

/**
 * The legacy Dagger graph kept by the application, for screens that still inject themselves
 * through it. The receiver only scopes the call; the graph is the application's one.
 */
val Context.appComponent: AppComponent
    get() = Application.instance.componentHolder.appComponent

/** Function form of [appComponent]: `context.getAppComponent()`. */
@JvmName("appComponentOf")
fun Context.getAppComponent(): AppComponent = appComponent
