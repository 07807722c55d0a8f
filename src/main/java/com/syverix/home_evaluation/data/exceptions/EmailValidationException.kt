/*
 * Unchecked exception whose text lives in validationMessage; the base exception message stays
 * null.
 */
package com.syverix.home_evaluation.data.exceptions

class EmailValidationException(val validationMessage: String) : RuntimeException()
