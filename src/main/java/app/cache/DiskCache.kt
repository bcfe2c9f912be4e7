/*
 * Adapts a DiskLruCache to the Cache interface, storing each entry as two files: index 0 for
 * metadata and index 1 for data. String keys are hashed before reaching the underlying cache.
 * Lookups return a DiskSnapshot, whose edit() yields a DiskEditor, and that editor's commit()
 * returns a fresh snapshot of the same entry.
 */
package app.cache

import files.ByteData
import files.CacheFileSystem
import files.FilePath
import files.FileSystemBase
import tasks.TaskRunner

class DiskCache(maxSize: Long, directory: FilePath, fileSystem: CacheFileSystem, taskRunner: TaskRunner): Cache {
    override val fileSystem: FileSystemBase = fileSystem
    private val cache = DiskLruCache(fileSystem, directory, taskRunner, maxSize)

    class DiskEditor(val editor: DiskLruCache.CacheEditor) {
        fun abort() {
            editor.complete(false)
        }

        fun newDataSink() : FilePath {
            return editor.newFile(1)
        }

        fun newMetadataSink() : FilePath {
            return editor.newFile(0)
        }

        // Completes the edit and reads the entry back while holding the cache's lock, so no other
        // block synchronized on that object runs between the two steps; returns null if the lookup
        // finds nothing.
        fun commit() : DiskSnapshot? {
            val diskLruCache = editor.diskLruCache
            val snapshot = synchronized(diskLruCache) {
                editor.complete(true)
                diskLruCache[editor.entry.key]
            }

            return snapshot?.let { DiskSnapshot(it) }
        }
    }

    class DiskSnapshot(val snapshot: DiskLruCache.CacheSnapshot): Cache.Snapshot {
        override val data: FilePath
            get() {
                // Both getters refuse to hand out file paths once the snapshot has been closed.
                if(snapshot.closed) {
                    throw IllegalStateException("snapshot is closed")
                } else {
                    return snapshot.entry.cleanFiles[1]
                }
            }

        override val metadata: FilePath
            get() {
                if(snapshot.closed) {
                    throw IllegalStateException("snapshot is closed")
                } else {
                    return snapshot.entry.cleanFiles[0]
                }
            }

        override fun close() {
            snapshot.close()
        }

        override fun edit() : DiskEditor? {
            val diskLruCache = snapshot.diskLruCache
            // The snapshot is closed before editing, and both steps run under the cache's lock.
            val editor = synchronized(diskLruCache) {
                snapshot.close()
                diskLruCache.edit(snapshot.entry.key)
            }

            return editor?.let { DiskEditor(it) }
        }
    }

    override fun edit(key: String) : DiskEditor? {
        // SHA-256 hex gives every key a fixed 64-character name, whatever characters the key
        // contains; get() hashes the same way, so both reach the same entry.
        val editor = this.cache.edit(ByteData.fromUtf8(key).digest("SHA-256").hex())
        return editor?.let { DiskEditor(it) }
    }

    override fun get(key: String) : DiskSnapshot? {
        val snapshot = this.cache[ByteData.fromUtf8(key).digest("SHA-256").hex()]
        return snapshot?.let { DiskSnapshot(it) }
    }
}
