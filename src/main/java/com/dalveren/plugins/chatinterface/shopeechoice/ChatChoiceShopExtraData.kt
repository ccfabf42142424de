/*
 * Carries which kind of choice-shop chat room a conversation is across Android Parcel boundaries,
 * along with up to two shop and user id pairs: the current choice shop and a legacy reference.
 * writeToParcel and createFromParcel must stay in lockstep. The room type goes first as its enum
 * name. Then, for each optional pair, a 0/1 presence int is written, followed by the pair's two
 * longs when the flag is 1. Adding a field means changing the parcel format, equals, hashCode and
 * toString together.
 */
package com.dalveren.plugins.chatinterface.shopeechoice

import android.os.Parcel
import android.os.Parcelable

class ChatChoiceShopExtraData(
    val chatChoiceShopRoomType: ChatChoiceShopRoomType = ChatChoiceShopRoomType.NON_CHOICE_SHOP,
    val choiceShopData: ChoiceShopData? = null,
    val legacyChoiceShopReferenceData: ChoiceShopData? = null,
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. The room type string is
     * required, and valueOf throws if it matches no constant name.
     */
    companion object CREATOR : Parcelable.Creator<ChatChoiceShopExtraData> {
        override fun createFromParcel(parcel: Parcel): ChatChoiceShopExtraData {
            // For each presence flag, 0 gives null and any other value means a ChoiceShopData
            // follows. For example, 1, 42L, 7L becomes ChoiceShopData(shopId=42, userId=7).
            return ChatChoiceShopExtraData(
                ChatChoiceShopRoomType.valueOf(parcel.readString()!!),
                if(parcel.readInt()==0)  null else ChoiceShopData.createFromParcel(parcel),
                if(parcel.readInt()==0)  null else ChoiceShopData.createFromParcel(parcel),
            )

        }

        override fun newArray(size: Int): Array<ChatChoiceShopExtraData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Parcelled by name rather than ordinal, so reordering constants does not change how stored
     * values are read back.
     */
    enum class ChatChoiceShopRoomType {
        NON_CHOICE_SHOP,
        COMBINED_CHOICE_SHOP,
        LEGACY_CHOICE_SHOP,
        ;
    }


    /**
     * Parcelled as shopId then userId, with no presence flag of its own; the outer class writes
     * that flag.
     */
    class ChoiceShopData(
        val shopId: Long,
        val userId: Long
    ): Parcelable {
        companion object CREATOR : Parcelable.Creator<ChoiceShopData> {
            override fun createFromParcel(parcel: Parcel): ChoiceShopData {
                return ChoiceShopData(
                    parcel.readLong(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<ChoiceShopData?> {
                return arrayOfNulls(size)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChoiceShopData) return false

            if (shopId != other.shopId) return false
            if (userId != other.userId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = shopId.hashCode()
            result = 31 * result + userId.hashCode()
            return result
        }

        override fun toString(): String {
            return "ChoiceShopData(shopId=$shopId, userId=$userId)"
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(this.shopId)
            dest.writeLong(this.userId)
        }
    }

    /**
     * Nested data compares by shopId and userId through ChoiceShopData.equals, so two separately
     * unparcelled copies compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatChoiceShopExtraData) return false

        if (chatChoiceShopRoomType != other.chatChoiceShopRoomType) return false
        if (choiceShopData != other.choiceShopData) return false
        if (legacyChoiceShopReferenceData != other.legacyChoiceShopReferenceData) return false

        return true
    }

    /**
     * Null nested data contributes 0, which matches equals treating two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = chatChoiceShopRoomType.hashCode()
        result = 31 * result + (choiceShopData?.hashCode() ?: 0)
        result = 31 * result + (legacyChoiceShopReferenceData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChatChoiceShopExtraData(chatChoiceShopRoomType=$chatChoiceShopRoomType, choiceShopData=$choiceShopData, legacyChoiceShopReferenceData=$legacyChoiceShopReferenceData)"
    }

    override fun describeContents(): Int {
        return 0;
    }

    /**
     * Null data writes only a 0, and present data writes 1 and then its two longs, which is the
     * shape createFromParcel expects.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.chatChoiceShopRoomType.name)
        if(choiceShopData==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1);
            choiceShopData.writeToParcel(dest, flags);
        }
        if(legacyChoiceShopReferenceData==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1);
            legacyChoiceShopReferenceData.writeToParcel(dest, flags);
        }

    }
}
