/*
 * Owns the one journal file under the app's files directory. Every read, append, upload and delete
 * is synchronized on this object, so a sampling write cannot land between an upload's read and its
 * delete.
 */
package com.dalveren.app.util.device.memory

import com.dalveren.app.application.ShopeeApplication
import java.io.File

object RAMUsageJournalManager {

    /**
     * This is created on first access, which also makes sure the folder exists before any journal
     * file is opened in it.
     */
    val rootFolder: File by lazy {
        File(ShopeeApplication.get().filesDir, "ramUsage").also {
            it.mkdirs()
        }
    }

    fun getJournalFile(): File = File(rootFolder, "journal")

    // The journal is only deleted once the upload callback reports success
    @Synchronized fun uploadJournal(upload: (List<RAMUsageEntry>) -> Boolean) {
        val journalFile = RAMUsageJournalFile(getJournalFile())
        val entries = journalFile.readEntries()
        if (upload(entries)) {
            getJournalFile().delete()
        }
    }

    @Synchronized fun appendEntry(entry: RAMUsageEntry) {
        RAMUsageJournalFile(getJournalFile()).writeEntry(entry)
    }

    @Synchronized fun clearJournal() {
        getJournalFile().delete()
    }
}
