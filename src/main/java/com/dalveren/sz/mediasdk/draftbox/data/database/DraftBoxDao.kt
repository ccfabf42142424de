/*
 * Reads and writes the saved drafts of the draft box: a user's drafts of one business newest
 * first, one draft by id, and inserting, updating and deleting a draft.
 */
package com.dalveren.sz.mediasdk.draftbox.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface DraftBoxDao {

    /** Returns the new row's id. */
    @Insert
    fun insertDraft(draft: SSZMediaDraft): Long

    @Update
    fun updateDraft(draft: SSZMediaDraft): Int

    @Delete
    fun deleteDraft(draft: SSZMediaDraft): Int

    @Query("SELECT * FROM sszme_draft_tbl WHERE userId = :userId AND businessId = :businessId ORDER BY lastUpdateTime DESC")
    fun queryDrafts(userId: String, businessId: String): List<SSZMediaDraft>

    @Query("SELECT * FROM sszme_draft_tbl WHERE id = :id")
    fun queryDraft(id: Int): SSZMediaDraft?
}
