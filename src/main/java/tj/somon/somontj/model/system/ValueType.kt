package tj.somon.somontj.model.system

/** The attribute value types live in com.syverix.models.domain, shared with the newer screens. */
typealias ValueType = com.syverix.models.domain.ValueType
