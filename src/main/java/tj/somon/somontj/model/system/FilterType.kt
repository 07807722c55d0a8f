package tj.somon.somontj.model.system

/** The filter types live in com.syverix.models.domain, shared with the newer screens. */
typealias FilterType = com.syverix.models.domain.FilterType
