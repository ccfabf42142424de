/*
 * Parcelable envelope for one remote method call or its reply. It carries the target class and
 * method name, the arguments bundle, a callback id, a reply Messenger, the caller's process id and
 * a result status. The Parcel constructor reads the fields in the same order that writeToParcel
 * writes them.
 */
package com.dalveren.sz.easyrpc.service;

import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

public class RemoteMessage implements Parcelable {

    /**
     * These are the codes used in resultStatus. A message built with the no-argument constructor
     * starts at 0, which equals RESULT_CANCEL.
     */
    public static final int RESULT_OK = -1;
    public static final int RESULT_CANCEL = 0;
    public static final int RESULT_FAIL = -2;

    public static final Creator<RemoteMessage> CREATOR = new Creator<RemoteMessage>() {
        public RemoteMessage createFromParcel(Parcel source) {
            return new RemoteMessage(source);
        }

        public RemoteMessage[] newArray(int size) {
            return new RemoteMessage[size];
        }
    };
    public int callbackId;
    public Messenger messenger;
    public int paramsSize;
    public boolean hasCallback;
    public String implementationClass;
    public String methodName;
    public int resultStatus;
    public int processId;
    public Bundle bundle = new Bundle();
    /**
     * This field lives only in memory because writeToParcel skips it. A copy made from a parcel
     * therefore always has remoteCallback null, and only hasCallback and callbackId travel with
     * it.
     */
    public RemoteCallback remoteCallback;

    public RemoteMessage(int resultStatus) {
        this.resultStatus = resultStatus;
    }

    public RemoteMessage() {
    }

    /**
     * The fields are read in exactly the order writeToParcel writes them. Reordering one side
     * without the other misreads every field after the change.
     */
    public RemoteMessage(Parcel in) {
        callbackId = in.readInt();
        paramsSize = in.readInt();
        hasCallback = in.readByte() != 0;
        implementationClass = in.readString();
        methodName = in.readString();
        bundle = in.readBundle();
        resultStatus = in.readInt();
        // The Messenger class loader is passed so the nested parcelable can be recreated.
        messenger = in.readParcelable(Messenger.class.getClassLoader());
        processId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.callbackId);
        dest.writeInt(this.paramsSize);
        dest.writeByte((byte) (this.hasCallback ? 1 : 0));
        dest.writeString(this.implementationClass);
        dest.writeString(this.methodName);
        dest.writeBundle(this.bundle);
        dest.writeInt(this.resultStatus);
        dest.writeParcelable(this.messenger, flags);
        dest.writeInt(this.processId);
    }
}
