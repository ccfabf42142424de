/*
 * Reads and writes the friend table. saveFriends merges a synced friend list into the stored rows
 * while keeping their local chat data. queryContactList builds one raw SQL query that applies the
 * request's filters to two left joins of the contact list and friend tables and merges them with
 * UNION. Each result row goes to mapToContact, whose column indexes follow the select list in
 * unmaskedQuery. Failures are logged and end in no write or an empty list, not an exception.
 */
package com.dalveren.app.database.orm.dao

import com.ixtefen.android.appkit.database.DatabaseHelper
import com.ixtefen.android.appkit.database.dao.BaseDao
import com.j256.ormlite.field.DataType
import com.dalveren.app.database.orm.bean.DBContactFriend
import com.dalveren.app.react.protocol.contactmanager.Contact
import com.dalveren.app.react.protocol.contactmanager.GetContactListRequest
import com.dalveren.log.LogUtil
import java.sql.SQLException

class ContactFriendDao(helper: DatabaseHelper) : BaseDao<DBContactFriend, Int>(helper, DBContactFriend::class.java) {
    fun saveFriends(friendList: List<DBContactFriend>) {
        try {
            // The upsert loop runs through ORMLite's callBatchTasks. Any exception is logged and
            // swallowed, so callers get no signal that the save failed.
            dao.callBatchTasks { upsertFriendList(friendList, this) }
        } catch (e: Exception) {
            LogUtil.logException("ContactFriendDao", e)
        }
    }

    private fun upsertFriendList(friendList: List<DBContactFriend>, contactFriendDao: com.dalveren.app.database.orm.dao.ContactFriendDao) {
        for (friend in friendList) {
            // Rows are looked up by userId, so a friend listed twice is created once and then
            // updated by its second entry.
            val existing = contactFriendDao.dao.queryForId(friend.userId)
            if (existing == null) {
                contactFriendDao.dao.create(friend)
            } else {
                // keep the locally tracked chat data of the stored row
                val chatCounter = existing.chatCounter
                // Without these copies the update would overwrite the stored counter and time with
                // whatever the incoming object carries.
                friend.chatCounter = chatCounter
                val lastActivityTime = existing.lastActivityTime
                friend.lastActivityTime = lastActivityTime
                contactFriendDao.dao.update(friend)
            }
        }
    }

    fun queryContactList(params: GetContactListRequest, showMasked: Boolean): List<Contact> {
        val sb = StringBuilder("SELECT * FROM (")
        val conditions = ArrayList<String>()
        val userIds = params.userIds
        val phoneNumbers = params.phoneNumbers
        val relations = params.relations
        val shouldUseUserIds = params.hasUserId
        val isUseNumber = params.hasPhone
        // With no filter at all, only rows whose accountType is 1 or null are returned.
        if (userIds == null && !shouldUseUserIds && relations == null && !isUseNumber && phoneNumbers == null) {
            conditions.add(" (accountType = 1 OR accountType IS NULL)")
        } else {
            if (userIds != null) {
                // Ids are joined unquoted, so [3, 7] gives userId IN (3, 7). hasUserId alone only
                // asks for a positive id.
                conditions.add("userId IN (" + userIds.joinToString(", ") + ")")
            } else if (shouldUseUserIds) {
                conditions.add("userId > 0")
            }
            if (phoneNumbers != null) {
                // quotes are doubled so a number cannot close the SQL string literal
                conditions.add("accountType = 1 AND  account IN (" + phoneNumbers.joinToString("', '", "'", "'") { it.toString().replace("'", "''") } + ")")
            } else if (isUseNumber) {
                conditions.add("accountType = 1")
            }
            if (relations != null) {
                val relationClause = StringBuilder()
                relationClause.append(" relation IN (")
                relationClause.append(relations.joinToString(", "))
                relationClause.append(")")
                // Relation 0 also matches null, so [0, 2] gives ( relation IN (0, 2) OR relation
                // IS NULL).
                if (relations.contains(0)) {
                    relationClause.insert(0, "(")
                    relationClause.append(" OR relation IS NULL)")
                }
                conditions.add(relationClause.toString())
            }
            // A phone filter already pins accountType to 1; otherwise the default account filter
            // is added here. So conditions is never empty, and the WHERE prefix always has a
            // clause.
            if (!isUseNumber && phoneNumbers == null) {
                conditions.add(" (accountType = 1 OR accountType IS NULL)")
            }
        }
        val whereClause = conditions.joinToString(" AND ", " WHERE ")
        // Each left join misses rows that exist only in the other table, so the two are united.
        // UNION also drops rows that come out identical from both halves.
        val unmaskedQuery = unmaskedQuery(whereClause)
        sb.append(unmaskedQuery[0])
        sb.append(" ")
        sb.append("UNION")
        sb.append(" ")
        sb.append(unmaskedQuery[1])
        sb.append(")")
        if (params.frequent) {
            sb.append(" ORDER BY chatCounter DESC")
        }
        // A limit of zero or less adds no LIMIT clause.
        if (params.limit > 0) {
            sb.append(" LIMIT " + params.limit)
        }
        return try {
            // The 13 types follow the 13 selected columns in order. Any change to the select list
            // must change this array and the indexes in mapToContact.
            dao.queryRaw(sb.toString(), arrayOf(DataType.INTEGER, DataType.STRING, DataType.STRING, DataType.STRING, DataType.STRING, DataType.STRING, DataType.STRING, DataType.INTEGER, DataType.INTEGER, DataType.INTEGER, DataType.INTEGER, DataType.STRING, DataType.BOOLEAN), { columnNames, dataTypes, resultColumns ->
                mapToContact(showMasked, columnNames, dataTypes, resultColumns)
            }).results
        } catch (e: SQLException) {
            LogUtil.logException("ContactFriendDao", e)
            listOf()
        }
    }

    fun getUnmaskedUserIds(): List<Int> {
        return try {
            val query = dao.queryBuilder().selectColumns("userId")
            // This selects rows whose isMasked is null or true.
            query.where().isNull("isMasked").or().eq("isMasked", true)
            query.query().map { it.userId }
        } catch (e: Exception) {
            LogUtil.logException("ContactFriendDao", e)
            listOf()
        }
    }

    // Both halves of the UNION: contacts joined with friends and friends joined with contacts
    private fun unmaskedQuery(whereClause: String): Array<String> {
        // whereClause carries its own leading WHERE and is applied unchanged to both halves.
        val listFirstQuery = StringBuilder("SELECT userId, userName, shopName, portrait, name, account, maskedPhoneNumber, relation, chatCounter, lastActivityTime, ").append(" isSeller, privacyPhone, isMasked ").append("FROM sp_contact_list_2 LEFT JOIN sp_contact_friend_2 USING (userId)").append(whereClause).toString()
        val friendFirstQuery = StringBuilder("SELECT userId, userName, shopName, portrait, name, account, maskedPhoneNumber, relation, chatCounter, lastActivityTime, ").append(" isSeller, privacyPhone, isMasked ").append("FROM sp_contact_friend_2 LEFT JOIN sp_contact_list_2 USING (userId)").append(whereClause).toString()
        return arrayOf(listFirstQuery, friendFirstQuery)
    }

    companion object {
        fun mapToContact(showMasked: Boolean, columnNames: Array<String>, dataTypes: Array<DataType>, resultColumns: Array<Any?>): Contact {
            // the account column falls back to the masked phone number
            val phone = resultColumns[5] as String? ?: resultColumns[6] as String?
            val userId = resultColumns[0] as Int
            val userName = resultColumns[1] as String?
            val shopName = resultColumns[2] as String?
            val portrait = resultColumns[3] as String?
            val name = resultColumns[4] as String?
            val relation = resultColumns[7] as Int? ?: 0
            val chatCounter = resultColumns[8] as Int? ?: 0
            // default value for lastActivityTime
            val lastActivityTime = resultColumns[9] as Int? ?: 0

            // A null or any value other than 1 gives false.
            val isSeller = resultColumns[10] as Int? == 1
            // Privacy is on only for the exact string ON.
            val isPrivacyOn = resultColumns[11] as String? == "ON"
            // The masked flag is true only when the row stores true and the caller passed
            // showMasked.
            return Contact(userId, userName, shopName, portrait, name, phone, relation, chatCounter, lastActivityTime, isSeller, isPrivacyOn, resultColumns[12] as Boolean? == true && showMasked)
        }
    }
}
