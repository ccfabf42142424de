/*
 * Holds one directory entry's name, path, kind and size, with equality, hashing and text form
 * written by hand over all four fields.
 */
package com.dalveren.libdeviceinfo.app

class FileSnapshot(
    val name: String, 
    val path: String, 
    val isDirectory: Boolean, 
    val sizeInKb: Long
) {

    /**
     * Folds the fields with the 31 multiplier, using 1 or 0 for isDirectory, so snapshots that are
     * equal by equals also hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + path.hashCode()
        result = 31 * result + (if (isDirectory) 1 else 0)
        result = 31 * result + sizeInKb.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        // Two snapshots are equal only if all four fields match, so the same path with a changed
        // size counts as different.
        if (other is FileSnapshot) {
            return name == other.name &&
                    path == other.path &&
                    isDirectory == other.isDirectory &&
                    sizeInKb == other.sizeInKb
        }

        return false
    }

    override fun toString(): String {
        return "FileSnapshot(name=$name, path=$path, isDirectory=$isDirectory, sizeInKB=$sizeInKb)"
    }
}
