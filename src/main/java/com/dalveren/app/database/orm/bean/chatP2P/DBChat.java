package com.dalveren.app.database.orm.bean.chatP2P;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One chat (conversation with one user), by chat id, with the option pack that its option-pack
 * messages show.
 */
@DatabaseTable(
        tableName = "sp_Chat"
)
public class DBChat {

    @DatabaseField(
            columnName = "chatid",
            id = true
    )
    private long chatId;

    @DatabaseField(
            columnName = "userid"
    )
    private int userId;

    @DatabaseField(
            columnName = "option_pack"
    )
    private String optionPack;

    public long getChatId() {
        return chatId;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getOptionPack() {
        return optionPack;
    }

    public void setOptionPack(String optionPack) {
        this.optionPack = optionPack;
    }
}
