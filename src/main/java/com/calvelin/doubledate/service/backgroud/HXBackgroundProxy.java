/*
 * Client-side Binder proxy for the background chat service: each method packs its arguments into a
 * Parcel, makes a synchronous transaction on the remote binder and unpacks the reply. Every call
 * writes the interface token first, then its arguments, then transacts with a fixed code from 1 to
 * 9 and calls readException before reading any result. Both parcels are recycled in finally, even
 * when the transaction or the remote side throws. The receiving side must read arguments in
 * exactly this order and dispatch on the same codes, or calls will misread their data.
 */
package com.calvelin.doubledate.service.backgroud;

import android.os.IBinder;

class HXBackgroundProxy implements IHXBackgroundInterface {

    /**
     * Remote service binder received at construction; every transaction goes through it.
     */
    private IBinder binder;

    HXBackgroundProxy(IBinder remote) {
        this.binder = remote;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /**
     * This descriptor string matches the interface token written at the start of each request
     * below.
     */
    public String getInterfaceDescriptor() {
        return "com.calvelin.doubledate.service.backgroud.IHXBackgroundInterface";
    }

    @Override
    public void sendTextWithCallback(java.lang.String to, java.lang.String content, com.calvelin.doubledate.service.backgroud.ICallback callback) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.calvelin.doubledate.service.backgroud.IHXBackgroundInterface");
            _data.writeString(to);
            _data.writeString(content);
            // A callback travels as its binder so the service can call back into this process; a
            // null callback is sent as a null binder rather than skipped, which keeps the argument
            // layout fixed.
            _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
            // Flag 0 makes this a two-way call: the calling thread blocks until the service
            // replies.
            binder.transact(1, _data, _reply, 0);
            // Rethrows any exception the service wrote into the reply, so remote failures surface
            // here as exceptions instead of looking like success.
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void registerCallback(com.calvelin.doubledate.service.backgroud.ICallback callback) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.calvelin.doubledate.service.backgroud.IHXBackgroundInterface");
            _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
            binder.transact(2, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public boolean isConnected() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
            _data.writeInterfaceToken("com.calvelin.doubledate.service.backgroud.IHXBackgroundInterface");
            binder.transact(3, _data, _reply, 0);
            _reply.readException();
            // The boolean comes back as an int; any non-zero value counts as connected.
            _result = _reply.readInt() != 0;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;

    }

    @Override
    public void sendMessageWithCallback(com.easemob.chat.EMMessage message, com.calvelin.doubledate.service.backgroud.ICallback callback) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.calvelin.doubledate.service.backgroud.IHXBackgroundInterface");
            // A presence flag precedes the message: 1 followed by the message's own parcel form,
            // or just 0 for null, so the reader knows whether to unparcel a message.
            if ((message != null)) {
                _data.writeInt(1);
                message.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
            binder.transact(4, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void sendText(java.lang.String to, java.lang.String content) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.calvelin.doubledate.service.backgroud.IHXBackgroundInterface");
            _data.writeString(to);
            _data.writeString(content);
            // Unlike code 1, no callback is sent, so the caller learns of problems only through
            // exceptions from readException.
            binder.transact(5, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void sendMessage(com.easemob.chat.EMMessage message) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.calvelin.doubledate.service.backgroud.IHXBackgroundInterface");
            if ((message != null)) {
                _data.writeInt(1);
                message.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            binder.transact(6, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public java.util.List<java.lang.String> getContacts() throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        java.util.List<java.lang.String> _result;
        try {
            _data.writeInterfaceToken("com.calvelin.doubledate.service.backgroud.IHXBackgroundInterface");
            binder.transact(7, _data, _reply, 0);
            _reply.readException();
            // Builds a new list from the string array in the reply; it is null if the service
            // wrote a null list.
            _result = _reply.createStringArrayList();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;

    }

    @Override
    public void setConversationMuted(java.lang.String to, boolean mute) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.calvelin.doubledate.service.backgroud.IHXBackgroundInterface");
            _data.writeString(to);
            // The boolean is sent as int 1 or 0, the same encoding isConnected decodes for its
            // result.
            _data.writeInt(((mute) ? (1) : (0)));
            binder.transact(8, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public void clearConversation(java.lang.String username) throws android.os.RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.calvelin.doubledate.service.backgroud.IHXBackgroundInterface");
            _data.writeString(username);
            binder.transact(9, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
