/*
 * Marker interface with no methods; implementing it only adds a type.
 */
package tj.somon.somontj.domain.tariff;

public interface TariffType {
}
