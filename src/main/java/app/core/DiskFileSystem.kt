/*
 * Abstracts file access as Source and Sink streams plus delete, exists, rename and size
 * operations. SYSTEM is a shared default instance backed by DiskFileSystemImpl. The stream openers
 * declare FileNotFoundException, and delete, deleteIfExists and rename declare IOException.
 */
package app.core

import app.core.Sink
import app.core.Source
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

internal interface DiskFileSystem {
    @Throws(FileNotFoundException::class)
    fun source(file: File): Source

    @Throws(FileNotFoundException::class)
    fun sink(file: File): Sink

    @Throws(FileNotFoundException::class)
    fun appendingSink(file: File): Sink

    @Throws(IOException::class)
    fun delete(file: File)

    @Throws(IOException::class)
    fun deleteIfExists(file: File)

    fun exists(file: File): Boolean

    @Throws(IOException::class)
    fun rename(from: File, to: File)

    fun size(file: File): Long

    companion object {
        @JvmField
        val SYSTEM: DiskFileSystem = DiskFileSystemImpl()
    }
}
