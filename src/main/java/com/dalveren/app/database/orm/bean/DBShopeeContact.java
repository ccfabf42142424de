/*
 * Maps contact rows for ORMLite, each identified by an account plus account type and carrying a
 * display form, a name, a contact id, a user id and a source type. The key column is never read
 * from the field: because it uses accessors, ORMLite takes it from getKey, which derives it from
 * account and accountType. toContactMeta turns a row into the protocol's ContactMeta.
 */
package com.dalveren.app.database.orm.bean;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.dalveren.protocol.action.ContactMeta;

@Keep
@DatabaseTable(tableName = DBShopeeContact.TABLE_NAME)
public class DBShopeeContact {
    /**
     * Values stored in sourceType to record where the contact was read from.
     */
    public static final int SOURCE_TYPE_PHONEBOOK = 0;
    public static final int SOURCE_TYPE_FACEBOOK = 1;

    public static final String TABLE_NAME = "sp_contact_list_2";

    /**
     * Without IF NOT EXISTS, SQLite rejects this statement when the table already exists, so it
     * suits only a first creation; the UNIQUE pair matches the uniqueCombo flags on account and
     * accountType.
     */
    public static final String CREATE_TABLE = "CREATE TABLE `" + TABLE_NAME + "` (" +
                    "`key` VARCHAR NOT NULL PRIMARY KEY," +
                    "`account` VARCHAR NOT NULL," +
                    "`accountType` INTEGER," +
                    "`displayAccount` VARCHAR NOT NULL," +
                    "`name` VARCHAR NOT NULL," +
                    "`contactId` VARCHAR NOT NULL," +
                    "`userId` INTEGER," +
                    "`sourceType` INTEGER," +
                    "UNIQUE(`account`, `accountType`)" +
                    ")";

    /**
     * Through useGetSet ORMLite writes the value returned by getKey, so a value passed to setKey
     * is stored in the field but never persisted.
     */
    @DatabaseField(columnName = "key", canBeNull = false, id = true, useGetSet = true)
    private String key;


    @DatabaseField(columnName = "account", canBeNull = false, id = false, uniqueCombo = true)
    private String account;

    @DatabaseField(columnName = "accountType", canBeNull = true, id = false, uniqueCombo = true)
    private int accountType;

    @DatabaseField(columnName = "displayAccount", canBeNull = false, id = false)
    private String displayAccount;

    @DatabaseField(columnName = "name", canBeNull = false, id = false, defaultValue = "")
    private String name;

    @DatabaseField(columnName = "contactId", canBeNull = false, id = false, defaultValue = "")
    private String contactId;

    @DatabaseField(columnName = "userId", id = false)
    private int userId;

    @DatabaseField(columnName = "sourceType", id = false)
    private int sourceType;

    public DBShopeeContact() {

    }

    /**
     * Leaves key unset and userId at 0; the key is still correct on save because getKey computes
     * it from account and accountType.
     */
    public DBShopeeContact(@NonNull String account, int accountType, @NonNull String displayAccount, @NonNull String name, String contactId, int sourceType) {
        this.account = account;
        this.accountType = accountType;
        this.displayAccount = displayAccount;
        this.name = name;
        this.contactId = contactId;
        this.sourceType = sourceType;
    }

    public String getAccount() {
        return account;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getContactId() {
        return contactId;
    }

    public String getDisplayAccount() {
        return displayAccount;
    }

    /**
     * Builds the key from the unique pair, e.g. account "alice" with type 2 gives "alice_2", so
     * the primary key follows the UNIQUE(account, accountType) rule.
     */
    public String getKey() {
        return account + "_" + accountType;
    }

    public String getName() {
        return name;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getUserId() {
        return userId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setDisplayAccount(String displayAccount) {
        this.displayAccount = displayAccount;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Carries only account and name into the protocol object; the other fields are dropped.
     */
    public ContactMeta toContactMeta(){
        return new ContactMeta(account, name);
    }

}
