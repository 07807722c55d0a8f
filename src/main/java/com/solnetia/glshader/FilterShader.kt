package com.solnetia.glshader

import android.opengl.GLES20

/**
 * One GL pass: a shader program from the two sources. isHorizontal tells the direction of a
 * one-dimensional pass; the intensity goes to the program's uRadius uniform.
 */
open class FilterShader(
    val isHorizontal: Boolean,
    private val vertexShader: String,
    private val fragmentShader: String,
) {
    var program = 0
        private set
    var intensity = 0
        private set

    fun setIntensityValue(value: Int) {
        intensity = value
    }

    /** Compiles and links the program on the GL thread, once. */
    fun init() {
        if (program != 0) return
        program = GLES20.glCreateProgram().also { p ->
            val vs = compile(GLES20.GL_VERTEX_SHADER, vertexShader)
            val fs = compile(GLES20.GL_FRAGMENT_SHADER, fragmentShader)
            GLES20.glAttachShader(p, vs)
            GLES20.glAttachShader(p, fs)
            GLES20.glLinkProgram(p)
            GLES20.glDeleteShader(vs)
            GLES20.glDeleteShader(fs)
        }
    }

    open fun release() {
        if (program != 0) GLES20.glDeleteProgram(program)
        program = 0
    }

    private fun compile(type: Int, source: String): Int = GLES20.glCreateShader(type).also {
        GLES20.glShaderSource(it, source)
        GLES20.glCompileShader(it)
    }
}
