/*
 * Declares a type with no properties; as a plain class, its instances are equal only by identity.
 */
package com.syverix.advertdetails.domain.model.common

class DocsVerification
