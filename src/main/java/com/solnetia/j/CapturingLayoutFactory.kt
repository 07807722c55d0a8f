package com.solnetia.j

import com.solnetia.i.ViewController

/** A capturing screen that makes the controller driving it. */
internal interface CapturingLayoutFactory {
    fun createController(): ViewController
}
