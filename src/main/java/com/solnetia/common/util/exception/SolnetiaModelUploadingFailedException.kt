/*
 * Code 160 error whose message is "Uploading failed.", a colon, then cause.
 */
package com.solnetia.common.util.exception

import com.solnetia.common.util.exception.type.ExceptionType.UPLOADING_FAILED

internal class SolnetiaModelUploadingFailedException(cause: String) : SolnetiaException(UPLOADING_FAILED, cause)
