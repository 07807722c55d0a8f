package com.solnetia.m

import com.solnetia.g.CapturingResult
import com.solnetia.i.ViewController

/** Controller of the processing screen: uploads a capture and completes with the model id. */
internal interface ProcessingController : ViewController {
    fun showResult(result: CapturingResult)
    fun restore(sessionId: String)
}
