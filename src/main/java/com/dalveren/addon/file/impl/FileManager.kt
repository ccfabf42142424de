/*
 * FileManager hands out random UUID handles for reading or writing files under a base directory.
 * It runs every open, read, write and close request on one background thread and reports each
 * result through a callback instead of a return value. openFile must come first: it registers the
 * handle in the readers or writers map and in the name bookkeeping maps, and the other methods
 * look ids up there. Because only the executor thread touches the maps, plain HashMaps are shared
 * without locks, and requests run in submission order. A file name may have many readers or one
 * writer, never both at once.
 */
package com.dalveren.addon.file.impl

import com.dalveren.addon.file.FileProvider
import com.dalveren.addon.file.proto.ErrorEnum
import com.dalveren.addon.file.proto.FileCallback
import com.dalveren.addon.file.proto.OpenCallback
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class FileManager(private val baseDir: String) : FileProvider {

    // All file operations run one after another on a single background thread
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Handle id -> buffered reader. The value type is nullable, so the read methods report
     * ERROR_BUFFER_NULL for a null entry, although openFile only stores non-null readers.
     */
    private val readers: HashMap<String, BufferedReader?> = HashMap()
    private val writers: HashMap<String, BufferedWriter?> = HashMap()
    // Handle id -> file name, for open readers and writers
    private val readerFileNames = HashMap<String, String>()
    private val writerFileNames = HashMap<String, String>()
    // File name -> ids of the readers currently open on it
    private val fileToIds = HashMap<String, MutableSet<String>>()
    // Names of the files currently open for writing
    private val writeFileNames = LinkedHashSet<String>()

    /**
     * The id is tried as a reader first, then as a writer; an id in neither map gets
     * ERROR_INVALID_ID.
     */
    override fun closeFile(fileId: String, callback: FileCallback) {
        executor.execute {
            try {
                when {
                    readers.containsKey(fileId) -> {
                        val reader = readers[fileId]
                        // Closing happens before any map is cleaned up. If close throws, the
                        // handle stays registered and the catch reports ERROR_CLOSE_FILE.
                        reader?.close()
                        readers.remove(fileId)

                        val fileName = readerFileNames[fileId]
                        readerFileNames.remove(fileId)

                        // Once the last reader on a name closes, the name's entry is dropped, so a
                        // later write open of that name passes its fileToIds check again.
                        fileToIds[fileName]?.remove(fileId)
                        if (fileToIds[fileName]?.isEmpty() == true) {
                            fileToIds.remove(fileName)
                        }

                        callback.onSuccess("Successfully closed FileReader.")
                    }
                    writers.containsKey(fileId) -> {
                        val writer = writers[fileId]
                        writer?.close()
                        writers.remove(fileId)

                        val fileName = writerFileNames[fileId]
                        writerFileNames.remove(fileId)
                        // Clearing the name lets the file be opened again, either by readers or by
                        // a new writer.
                        writeFileNames.remove(fileName)

                        callback.onSuccess("Successfully closed FileWriter.")
                    }
                    else -> {
                        val error = ErrorEnum.CloseError.ERROR_INVALID_ID
                        callback.onError(error.errorCode, error.errorMessage)
                    }
                }
            } catch (ex: Exception) {
                val error = ErrorEnum.CloseError.ERROR_CLOSE_FILE
                callback.onError(error.errorCode, error.errorMessage)
            }
        }
    }

    /**
     * Empty data is rejected before the id is checked, so an empty write to an unknown id reports
     * ERROR_WRITE_EMPTY_INPUT rather than ERROR_INVALID_ID.
     */
    override fun writeToFile(fileId: String, data: String, callback: FileCallback) {
        executor.execute {
            try {
                if (data.isNotEmpty()) {
                    if (writers.containsKey(fileId)) {
                        val writer = writers[fileId]
                        if (writer != null) {
                            writer.write(data)
                            // Flushing after every write puts the data in the file without waiting
                            // for close. For example, writes of "ab" and then "cd" leave "abcd" on
                            // disk at once.
                            writer.flush()
                            callback.onSuccess("Successfully wrote string to file.")
                        } else {
                            val error = ErrorEnum.WriteError.ERROR_BUFFER_NULL
                            callback.onError(error.errorCode, error.errorMessage)
                        }
                    } else {
                        val error = ErrorEnum.WriteError.ERROR_INVALID_ID
                        callback.onError(error.errorCode, error.errorMessage)
                    }
                } else {
                    val error = ErrorEnum.WriteError.ERROR_WRITE_EMPTY_INPUT
                    callback.onError(error.errorCode, error.errorMessage)
                }
            } catch (ex: Exception) {
                val error = ErrorEnum.WriteError.ERROR_WRITE_FILE
                callback.onError(error.errorCode, error.errorMessage)
            }
        }
    }

    /**
     * readLine strips the line terminator, so a newline is added back. A last line that has no
     * newline in the file still comes back ending in '\n'. End of file (null) is reported as
     * ERROR_READ_BUFFER_LIMIT.
     */
    override fun readLineFromFile(fileId: String, callback: FileCallback) {
        executor.execute {
            try {
                if (readers.containsKey(fileId)) {
                    val reader = readers[fileId]
                    if (reader != null) {
                        val line = reader.readLine()
                        when {
                            line == null -> {
                                val error = ErrorEnum.ReadError.ERROR_READ_BUFFER_LIMIT
                                callback.onError(error.errorCode, error.errorMessage)
                            }
                            else -> callback.onSuccess(line + '\n')
                        }
                    } else {
                        val error = ErrorEnum.ReadError.ERROR_BUFFER_NULL
                        callback.onError(error.errorCode, error.errorMessage)
                    }
                } else {
                    val error = ErrorEnum.ReadError.ERROR_INVALID_ID
                    callback.onError(error.errorCode, error.errorMessage)
                }
            } catch (ex: Exception) {
                val error = ErrorEnum.ReadError.ERROR_READ_FILE
                callback.onError(error.errorCode, error.errorMessage)
            }
        }
    }

    /**
     * Does one read of up to length chars, so the result may be shorter than length. A negative
     * length makes CharArray throw, which is reported as ERROR_READ_FILE. A length of 0 reads
     * nothing and succeeds with an empty string.
     */
    override fun readFromFile(fileId: String, length: Int, callback: FileCallback) {
        executor.execute{
            try {
                if (readers.containsKey(fileId)) {
                    val readable = readers[fileId]
                    val buffer = CharArray(length)
                    if (readable != null) {
                        val bytesRead = readable.read(buffer)
                        if (bytesRead == -1) {
                            val error = ErrorEnum.ReadError.ERROR_READ_BUFFER_LIMIT
                            callback.onError(error.errorCode, error.errorMessage)
                        } else {
                            // Only the first bytesRead chars are returned. For example, length 10
                            // with 4 chars left returns a 4-char string, and the next call gets -1
                            // and ERROR_READ_BUFFER_LIMIT.
                            callback.onSuccess(String(buffer, 0, bytesRead))
                        }
                    } else {
                        val error = ErrorEnum.ReadError.ERROR_BUFFER_NULL
                        callback.onError(error.errorCode, error.errorMessage)
                    }
                } else {
                    val error = ErrorEnum.ReadError.ERROR_INVALID_ID
                    callback.onError(error.errorCode, error.errorMessage)
                }
            } catch (ex: Exception) {
                val error = ErrorEnum.ReadError.ERROR_READ_FILE
                callback.onError(error.errorCode, error.errorMessage)
            }
        }
    }

    // Access mode: 0 = read, 1 = write (append), 2 = write (overwrite)
    override fun openFile(fileName: String, accessMode: Int, callback: OpenCallback) {
        executor.execute {
            try {
                when (accessMode) {
                    // Mode 1 opens FileWriter with append set to true. Mode 2 truncates the file.
                    1, 2 -> {
                        val shouldAppend = accessMode == 1
                        // A writer is allowed only when the name has no open writer and no open
                        // reader.
                        if (!writeFileNames.contains(fileName) && !fileToIds.containsKey(fileName)) {
                            val id = UUID.randomUUID().toString()
                            val file = resolveFile(fileName)
                            // If FileWriter throws, for example because the parent directory is
                            // missing, nothing has been registered yet and the catch reports
                            // ERROR_OPEN_FILE.
                            val writer = BufferedWriter(FileWriter(file, shouldAppend))
                            writers[id] = writer
                            writerFileNames[id] = fileName
                            writeFileNames.add(fileName)
                            // The path returned is absolute but not canonicalized.
                            callback.onSuccess(id, file.absolutePath)
                        } else {
                            val error = ErrorEnum.OpenError.ERROR_OPEN_FILE_SIMULTANEOUSLY
                            callback.onError(error.errorCode, error.errorMessage)
                        }
                    }
                    0 -> {
                        // Reading is refused only while a writer holds the name. Each reader gets
                        // its own handle with its own position in the file.
                        if (!writeFileNames.contains(fileName)) {
                            val file = resolveFile(fileName)
                            // FileReader throws for a missing file before any map is touched, and
                            // this surfaces as ERROR_OPEN_FILE.
                            val reader = BufferedReader(FileReader(file))
                            val id = UUID.randomUUID().toString()
                            readers[id] = reader
                            readerFileNames[id] = fileName
                            // Adds the new id to the name's set of readers, creating the set on
                            // the first reader.
                            if (fileToIds.containsKey(fileName)) {
                                fileToIds[fileName]?.add(id)
                            } else {
                                fileToIds[fileName] = mutableSetOf(id)
                            }
                            callback.onSuccess(id, file.absolutePath)
                        } else {
                            val error = ErrorEnum.OpenError.ERROR_OPEN_FILE_SIMULTANEOUSLY
                            callback.onError(error.errorCode, error.errorMessage)
                        }
                    }
                    else -> {
                        val error = ErrorEnum.OpenError.ERROR_OPEN_FILE_ACCESS_MODE
                        callback.onError(error.errorCode, error.errorMessage)
                    }
                }
            } catch (ex: Exception) {
                val error = ErrorEnum.OpenError.ERROR_OPEN_FILE
                callback.onError(error.errorCode, error.errorMessage)
            }
        }
    }

    // Resolves a file name against baseDir, requiring the result to stay inside baseDir
    private fun resolveFile(fileName: String): File {
        // Canonicalizing "." inside baseDir gives the base's real path, with symlinks and relative
        // segments resolved.
        val base = File(baseDir, ".").canonicalFile
        val file = File(baseDir, fileName)
        // The candidate's canonical path must lie under the base. For example, baseDir "/data"
        // with "../etc/x" resolves to "/etc/x" and throws, and openFile reports this as
        // ERROR_OPEN_FILE. Path.startsWith compares whole name elements, so "/data2/x" is not
        // treated as inside "/data".
        if (!file.canonicalFile.toPath().startsWith(base.toPath())) {
            throw IOException("File is outside the base directory: $fileName")
        }
        // Returns the uncanonicalized File, so its absolutePath may still contain segments such as
        // "./".
        return file
    }

}
