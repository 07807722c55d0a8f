package com.solnetia.repository

/** The model repositories the SDK can use. */
internal enum class ModelRepositoryProvider {
    DEFAULT;

    fun create(): ModelRepository? = ModelRepository()
}
