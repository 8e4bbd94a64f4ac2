/*
 * The client side of the binder for ICallback. Each method packs its arguments into a Parcel,
 * sends it under the matching ICallback.Stub transaction code and waits for the reply. Any
 * exception raised on the other side comes back from readException as a RemoteException. Parcels
 * come from the system pool and are always returned in finally, even when transact throws.
 */
package com.calvelin.doubledate.service.backgroud;

import android.os.IBinder;

/**
 * Binder proxy for ICallback, used by the side that calls back into a callback living in another
 * process. Each call writes the interface token and its arguments in the order ICallback.Stub
 * reads them, under the same transaction codes.
 */
class CallbackProxy implements ICallback {

    /**
     * Must match the descriptor ICallback.Stub checks, or the other side rejects the call.
     */
    private static final String DESCRIPTOR = "com.calvelin.doubledate.service.backgroud.ICallback";

    /**
     * The remote object that every transaction goes to.
     */
    private IBinder binder;

    CallbackProxy(IBinder remote) {
        this.binder = remote;
    }

    /**
     * Returns the remote binder itself, not a local object.
     */
    @Override
    public IBinder asBinder() {
        return binder;
    }

    public String getInterfaceDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void onSuccess() throws android.os.RemoteException {
        // Pooled parcels; both are recycled in finally whatever happens.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            // Flags 0 make this a two-way call, so it blocks until the other process replies.
            binder.transact(ICallback.Stub.TRANSACTION_onSuccess, _data, _reply, 0);
            // Rethrows on this side any exception the other process wrote into the reply.
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void onError(int code, java.lang.String error) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            // Written as code, then error; Stub must read them in this same order.
            _data.writeInt(code);
            _data.writeString(error);
            binder.transact(ICallback.Stub.TRANSACTION_onError, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void onProgress(int progress, java.lang.String status) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken(DESCRIPTOR);
            // progress then status, the order Stub reads them.
            _data.writeInt(progress);
            _data.writeString(status);
            binder.transact(ICallback.Stub.TRANSACTION_onProgress, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
