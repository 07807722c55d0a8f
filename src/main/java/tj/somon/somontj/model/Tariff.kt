package tj.somon.somontj.model

/** A tariff of a paid service, as the legacy request helper receives it. */
class Tariff
