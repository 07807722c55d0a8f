/*
 * Forwards resource lookups to the injected Context.
 */
package tj.somon.somontj.model.system

import android.content.Context
import android.content.res.Resources
import com.aldenex.ResourcesProvider
import javax.inject.Inject

class ResourceManager @Inject constructor(private val context: Context) : ResourcesProvider {
    override fun resources(): Resources = context.resources
    override fun getString(id: Int): String = context.getString(id)
    override fun getString(id: Int, vararg formatArgs: Any): String = context.getString(id, *formatArgs)
    override fun getInteger(id: Int): Int = resources().getInteger(id)
    /**
     * Resolves a drawable by its resource name at runtime, so no R constant is needed.
     * getIdentifier returns 0 when no drawable with that name exists in the app's package.
     */
    override fun getDrawableIdOrZero(name: String): Int =
        context.resources.getIdentifier(name, "drawable", context.packageName)
}
