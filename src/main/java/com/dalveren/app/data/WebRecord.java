/*
 * Holds a named record with three long timestamps and renders itself as JSON through the shared
 * Gson instance on WebRegister. Plain getters and setters expose each field, and the fields are
 * public, so they can also be set directly.
 */
package com.dalveren.app.data;

import com.dalveren.app.web.WebRegister;

public class WebRecord
{

    public long createdAt;
    public long expiresAt;
    public String name;
    public long updatedAt;

    /**
     * Leaves all three timestamps at 0 and name null until they are set.
     */
    public WebRecord()
    {
    }

    public long getCreatedAt()
    {
        return createdAt;
    }

    public long getExpiresAt()
    {
        return expiresAt;
    }

    public String getName()
    {
        return name;
    }

    public long getUpdatedAt()
    {
        return updatedAt;
    }

    public void setCreatedAt(long l)
    {
        createdAt = l;
    }

    public void setExpiresAt(long l)
    {
        expiresAt = l;
    }

    public void setName(String s)
    {
        name = s;
    }

    // The tag is not stored.
    public void setTag(String s)
    {
    }

    public void setUpdatedAt(long l)
    {
        updatedAt = l;
    }

    /**
     * Gson serialises the non-transient fields, giving a JSON object of createdAt, expiresAt, name
     * and updatedAt; with default Gson settings a null name is left out.
     */
    @Override
    public String toString()
    {
        return WebRegister.GSON.toJson(this);
    }
}
