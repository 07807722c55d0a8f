package com.solnetia.b1

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.solnetia.repository.Repositories
import java.io.File

/** Preview image of each stored capture session, as a JPEG file named by the session id. */
internal class PreviewBitmapCache {
    private val root: File get() = File(Repositories.storageDir, "previews")

    fun load(id: String): Bitmap? = File(root, "$id.jpg").takeIf { it.exists() }?.let { BitmapFactory.decodeFile(it.path) }

    fun save(id: String, bitmap: Bitmap) {
        root.mkdirs()
        File(root, "$id.jpg").outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    fun remove(id: String) {
        File(root, "$id.jpg").delete()
    }

    fun clear() {
        root.deleteRecursively()
    }
}
