/*
 * Plain Exception subclass that carries only a message and no cause.
 */
package com.syverix.postad.internal.repositories

class CloudinaryErrorException(message: String) : Exception(message)
