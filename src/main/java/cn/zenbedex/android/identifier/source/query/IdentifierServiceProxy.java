/*
 * A client-side Binder proxy. invokeRemoteString writes the interface token, the caller's package
 * name, the signature string and the key, sends them as transaction code 1 and returns the string
 * the reply carries. Both parcels are recycled in finally, even when transact or readException
 * throws.
 */
package cn.zenbedex.android.identifier.source.query;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class IdentifierServiceProxy implements IIdentifierService {
    public IBinder remote;

    public IdentifierServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public String invokeRemoteString(String packageName, String signatureStr, String key) throws RemoteException {

        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String _result;
        try {
            _data.writeInterfaceToken(IdentifierConstants.INTERFACE_DESCRIPTOR);
            _data.writeString(packageName);
            _data.writeString(signatureStr);
            _data.writeString(key);
            remote.transact(1, _data, _reply, 0);
            // Rethrows any exception the remote side wrote into the reply, before the result
            // string is read.
            _reply.readException();
            _result = _reply.readString();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }


}
