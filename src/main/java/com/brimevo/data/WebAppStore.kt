package com.brimevo.data

import android.content.Context
import com.brimevo.data.model.WebApp
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** The created apps, kept by Java serialization in the app's private files. */
class WebAppStore(context: Context) {
    private val file = File(context.filesDir, "apps.bin")

    @Suppress("UNCHECKED_CAST")
    fun load(): List<WebApp> =
        if (!file.exists()) emptyList() else ObjectInputStream(file.inputStream()).use { it.readObject() as List<WebApp> }

    fun add(app: WebApp) = save(load() + app)

    /** Replaces the app with the same id. */
    fun replace(app: WebApp) = save(load().map { if (it.id == app.id) app else it })

    /** Writes [apps] and returns them, so callers need not read the file again. */
    private fun save(apps: List<WebApp>): List<WebApp> {
        ObjectOutputStream(file.outputStream()).use { it.writeObject(ArrayList(apps)) }
        return apps
    }
}
