package com.dalveren.sz.chatbot.entity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * State of one live chat session as the web page reports it; field names follow the page's JSON.
 */
public class ChatDataEntity {
    private String session_key;
    private String session_id;
    private String chat_key;
    private String queuing_avatar;
    private String agent_avatar;
    private String pooling_domain;
    private int chat_status;
    private int status_num;
    private boolean has_show;
    private boolean show;
    private String chatAccessToken;
    private String tokenSuffix;
    private Integer chatAccessTokenRemainTime;
    private String channel;
    private long queue_position_max;

    public String getSession_key() {
        return session_key;
    }

    public void setSession_key(String session_key) {
        this.session_key = session_key;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getChat_key() {
        return chat_key;
    }

    public void setChat_key(String chat_key) {
        this.chat_key = chat_key;
    }

    public String getQueuing_avatar() {
        return queuing_avatar;
    }

    public void setQueuing_avatar(String queuing_avatar) {
        this.queuing_avatar = queuing_avatar;
    }

    public String getAgent_avatar() {
        return agent_avatar;
    }

    public void setAgent_avatar(String agent_avatar) {
        this.agent_avatar = agent_avatar;
    }

    public String getPooling_domain() {
        return pooling_domain;
    }

    public void setPooling_domain(String pooling_domain) {
        this.pooling_domain = pooling_domain;
    }

    public int getChat_status() {
        return chat_status;
    }

    public void setChat_status(int chat_status) {
        this.chat_status = chat_status;
    }

    public int getStatus_num() {
        return status_num;
    }

    public void setStatus_num(int status_num) {
        this.status_num = status_num;
    }

    public boolean isHas_show() {
        return has_show;
    }

    public void setHas_show(boolean has_show) {
        this.has_show = has_show;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getChatAccessToken() {
        return chatAccessToken;
    }

    public void setChatAccessToken(String chatAccessToken) {
        this.chatAccessToken = chatAccessToken;
    }

    public String getTokenSuffix() {
        return tokenSuffix;
    }

    public void setTokenSuffix(String tokenSuffix) {
        this.tokenSuffix = tokenSuffix;
    }

    public Integer getChatAccessTokenRemainTime() {
        return chatAccessTokenRemainTime;
    }

    public void setChatAccessTokenRemainTime(Integer chatAccessTokenRemainTime) {
        this.chatAccessTokenRemainTime = chatAccessTokenRemainTime;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public long getQueue_position_max() {
        return queue_position_max;
    }

    public void setQueue_position_max(long queue_position_max) {
        this.queue_position_max = queue_position_max;
    }

    /** This session as a JSON object with the same field names. */
    public JsonObject toJsonObject() {
        return new Gson().toJsonTree(this).getAsJsonObject();
    }
}
