/*
 * Wraps one TariffEntity and takes equality, hash code and text form entirely from it.
 */
package tj.somon.somontj.model

import tj.somon.somontj.domain.entity.TariffEntity

class TariffInfoViewModel {
    /**
     * Must be assigned before equals, hashCode or toString run. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tariff: TariffEntity

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TariffInfoViewModel) return false

        if (tariff != other.tariff) return false

        return true
    }

    override fun hashCode(): Int = tariff.hashCode()

    override fun toString(): String = "TariffInfoViewModel(tariff=$tariff)"
}
