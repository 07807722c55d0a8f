package tj.somon.somontj.domain

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf

/**
 * Моделька для передачи в бандле: кладётся в него под именем своего класса.
 */
interface DomainModel : Parcelable {
    /**
     * The key is the runtime class name, so a subclass is stored under its own name, not this
     * interface's.
     */
    fun toBundle(): Bundle {
        return bundleOf(this.javaClass.name to this)
    }
}
