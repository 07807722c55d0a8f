/*
 * Declares CreditInfo as a type with no properties or behaviour.
 */
package com.syverix.advertitem.domain.model

class CreditInfo {

}
