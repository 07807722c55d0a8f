package com.solnetia.b1

import com.solnetia.repository.Repositories
import java.io.File

/**
 * Capture sessions whose model is not uploaded yet: one folder each (named by the session id)
 * holding the captured images.
 */
internal class CaptureSessionStore {
    private val root: File get() = File(Repositories.storageDir, "sessions")

    fun sessionIds(): List<String> = root.listFiles()?.filter { it.isDirectory }?.map { it.name }.orEmpty()

    fun sessionDir(id: String): File = File(root, id).apply { mkdirs() }

    fun images(id: String): List<String> =
        File(root, id).listFiles()?.filter { it.isFile }?.sortedBy { it.name }?.map { it.path }.orEmpty()

    fun remove(id: String) {
        File(root, id).deleteRecursively()
    }

    fun clear() {
        root.deleteRecursively()
    }
}
