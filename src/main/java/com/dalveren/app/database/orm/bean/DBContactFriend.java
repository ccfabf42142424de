/*
 * Maps one contact-friend row for OrmLite: each annotated field becomes a column of table
 * sp_contact_friend_2, keyed by userId. OrmLite builds instances through the no-argument
 * constructor and then fills the fields. The full constructor sets every column except
 * maskedPhoneNumber, which stays null until setMaskedPhoneNumber is called. Two raw SQL strings
 * cover schema setup outside the ORM: CREATE_TABLE builds the table without an isMasked column,
 * and createIsMaskedColumn returns the ALTER statement that adds it.
 */
package com.dalveren.app.database.orm.bean;

import androidx.annotation.Keep;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Keep stops code shrinking from removing or renaming the class, whose fields and constructor
 * OrmLite reaches by reflection.
 */
@DatabaseTable(tableName = "sp_contact_friend_2")
@Keep
public class DBContactFriend {
    
    /**
     * id = true makes userId the primary key, so OrmLite creates, updates and looks up rows by it;
     * CREATE_TABLE declares the same column as INTEGER NOT NULL PRIMARY KEY.
     */
    @DatabaseField(columnName = "userId", id = true)
    private int userId;
    
    @DatabaseField(columnName = "userName")
    private String userName;
    
    @DatabaseField(columnName = "shopName")
    private String shopName;
    
    @DatabaseField(columnName = "portrait")
    private String portrait;
    
    @DatabaseField(columnName = "relation")
    private int relation;
    
    @DatabaseField(columnName = "chatCounter")
    private int chatCounter;
    
    @DatabaseField(columnName = "lastActivityTime")
    private int lastActivityTime;
    
    /**
     * Stored as an int rather than a boolean: the full constructor writes only 1 or 0, while
     * setIsSeller accepts any int.
     */
    @DatabaseField(columnName = "isSeller")
    private int isSeller;
    
    @DatabaseField(columnName = "privacyPhone")
    private String privacyPhone;
    
    @DatabaseField(columnName = "maskedPhoneNumber")
    private String maskedPhoneNumber;
    
    /**
     * Not part of CREATE_TABLE's column list, so a table made from that string gets this column
     * only once createIsMaskedColumn's statement has run.
     */
    @DatabaseField(columnName = "isMasked")
    private boolean isMasked;
    
    public static String createIsMaskedColumn() {
        // A single ALTER TABLE statement; SQLite rejects it if the column already exists, so it
        // must run exactly once per table.
        return "alter table sp_contact_friend_2 ADD isMasked BOOLEAN;";
    }
    
    public DBContactFriend(int userId,
                           String userName,
                           String shopName,
                           String portrait,
                           int relation,
                           int chatCounter,
                           int lastActivityTime,
                           boolean isSeller,
                           String privacyPhone,
                           boolean isMasked) {
        this.userId = userId;
        this.userName = userName;
        this.shopName = shopName;
        this.portrait = portrait;
        this.relation = relation;
        this.chatCounter = chatCounter;
        this.lastActivityTime = lastActivityTime;
        // Example: isSeller = true stores 1 and false stores 0; getIsSeller then returns that int,
        // not a boolean.
        this.isSeller = isSeller ? 1 : 0;
        this.privacyPhone = privacyPhone;
        this.isMasked = isMasked;
    }
    
    /**
     * Required by OrmLite, which instantiates the bean with no arguments before setting the
     * annotated fields.
     */
    public DBContactFriend() {
    }
    
    public int getChatCounter() {
        return chatCounter;
    }
    
    public int getIsSeller() {
        return isSeller;
    }
    
    public int getLastActivityTime() {
        return lastActivityTime;
    }
    
    public String getMaskedPhoneNumber() {
        return maskedPhoneNumber;
    }
    
    public String getPortrait() {
        return portrait;
    }
    
    public String getPrivacyPhone() {
        return privacyPhone;
    }
    
    public int getRelation() {
        return relation;
    }
    
    public String getShopName() {
        return shopName;
    }
    
    public int getUserId() {
        return userId;
    }
    
    public String getUserName() {
        return userName;
    }
    
    public boolean isMasked() {
        return isMasked;
    }
    
    public void setChatCounter(int chatCounter) {
        this.chatCounter = chatCounter;
    }
    
    public void setIsSeller(int isSeller) {
        this.isSeller = isSeller;
    }
    
    public void setLastActivityTime(int lastActivityTime) {
        this.lastActivityTime = lastActivityTime;
    }
    
    public void setMasked(boolean masked) {
        isMasked = masked;
    }
    
    public void setMaskedPhoneNumber(String maskedPhoneNumber) {
        this.maskedPhoneNumber = maskedPhoneNumber;
    }
    
    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }
    
    public void setPrivacyPhone(String privacyPhone) {
        this.privacyPhone = privacyPhone;
    }
    
    public void setRelation(int relation) {
        this.relation = relation;
    }
    
    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
    
    public void setUserId(int userId) {
        this.userId = userId;
    }
    
    public void setUserName(String userName) {
        this.userName = userName;
    }
    /**
     * One string holding two statements: first the CREATE for sp_contact_friend_2, whose columns
     * match the annotated fields except isMasked, then a DROP of the table named
     * sp_contact_friend.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `sp_contact_friend_2`" +
            " (`userId` INTEGER NOT NULL PRIMARY KEY,`userName` VARCHAR,`shopName` VARCHAR,`portrait` VARCHAR,`relation` INTEGER,`chatCounter` INTEGER,`lastActivityTime` INTEGER,`isSeller` INTEGER,`privacyPhone` VARCHAR,`maskedPhoneNumber` VARCHAR);  " + "DROP TABLE IF EXISTS sp_contact_friend";

}
