/*
 * Binder interface through which clients in other processes drive the chat service. Stub is the
 * receiving side, implemented by HxBackgroundServiceImpl: asInterface yields the local object or
 * an HXBackgroundProxy, and onTransact unpacks each of nine numbered calls, runs it, and writes a
 * no-exception marker followed by any result. Arguments are read in exactly their declared order,
 * so the sending side must write them the same way.
 */
package com.calvelin.doubledate.service.backgroud;

import android.os.IBinder;

/**
 * 客户端能使用的方法
 */
public interface IHXBackgroundInterface extends android.os.IInterface {
	/**
	 * Local-side IPC implementation stub class.
	 */
	public static abstract class Stub extends android.os.Binder implements IHXBackgroundInterface {
		/**
		 * Token checked by enforceInterface on every call; a mismatch makes the transaction throw
		 * a SecurityException.
		 */
		private static final java.lang.String DESCRIPTOR = "com.calvelin.doubledate.service.backgroud.IHXBackgroundInterface";

		/**
		 * Construct the stub at attach it to the interface.
		 */
		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an com.calvelin.doubledate.service.backgroud.IHXBackgroundInterface interface,
		 * generating a proxy if needed.
		 */
		public static IHXBackgroundInterface asInterface(android.os.IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			// A binder from this process is returned as is, so local calls bypass parcels
			// entirely.
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof IHXBackgroundInterface))) {
				return ((IHXBackgroundInterface) iin);
			}
			return new HXBackgroundProxy(obj);
		}

		@Override
		public android.os.IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
			switch (code) {
				// Answers with the descriptor so a caller can ask which interface this binder
				// implements.
				case INTERFACE_TRANSACTION: {
					reply.writeString(DESCRIPTOR);
					return true;
				}
				case TRANSACTION_sendTextWithCallback: {
					data.enforceInterface(DESCRIPTOR);
					java.lang.String _arg0;
					_arg0 = data.readString();
					java.lang.String _arg1;
					_arg1 = data.readString();
					ICallback _arg2;
					// The callback arrives as a binder; asInterface turns it into a proxy, or null
					// if the caller sent none.
					_arg2 = ICallback.Stub.asInterface(data.readStrongBinder());
					this.sendTextWithCallback(_arg0, _arg1, _arg2);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_registerCallback: {
					data.enforceInterface(DESCRIPTOR);
					ICallback _arg0;
					_arg0 = ICallback.Stub.asInterface(data.readStrongBinder());
					this.registerCallback(_arg0);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_isConnected: {
					data.enforceInterface(DESCRIPTOR);
					// The boolean goes back as an int after the no-exception marker, 1 for true
					// and 0 for false.
					boolean _result = this.isConnected();
					reply.writeNoException();
					reply.writeInt(((_result) ? (1) : (0)));
					return true;
				}
				case TRANSACTION_sendMessageWithCallback: {
					data.enforceInterface(DESCRIPTOR);
					com.easemob.chat.EMMessage _arg0;
					// A leading int marks presence: 0 means the caller sent null, any other value
					// means an EMMessage parcel follows and is rebuilt by its CREATOR.
					if ((0 != data.readInt())) {
						_arg0 = com.easemob.chat.EMMessage.CREATOR.createFromParcel(data);
					} else {
						_arg0 = null;
					}
					ICallback _arg1;
					_arg1 = ICallback.Stub.asInterface(data.readStrongBinder());
					this.sendMessageWithCallback(_arg0, _arg1);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_sendText: {
					data.enforceInterface(DESCRIPTOR);
					java.lang.String _arg0;
					_arg0 = data.readString();
					java.lang.String _arg1;
					_arg1 = data.readString();
					this.sendText(_arg0, _arg1);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_sendMessage: {
					data.enforceInterface(DESCRIPTOR);
					com.easemob.chat.EMMessage _arg0;
					if ((0 != data.readInt())) {
						_arg0 = com.easemob.chat.EMMessage.CREATOR.createFromParcel(data);
					} else {
						_arg0 = null;
					}
					this.sendMessage(_arg0);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_getContacts: {
					data.enforceInterface(DESCRIPTOR);
					java.util.List<java.lang.String> _result = this.getContacts();
					reply.writeNoException();
					// writeStringList writes the size and then each string; a null list is written
					// as size -1.
					reply.writeStringList(_result);
					return true;
				}
				case TRANSACTION_setConversationMuted: {
					data.enforceInterface(DESCRIPTOR);
					java.lang.String _arg0;
					_arg0 = data.readString();
					boolean _arg1;
					// muted travels as an int; any non-zero value reads as true.
					_arg1 = (0 != data.readInt());
					this.setConversationMuted(_arg0, _arg1);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_clearConversation: {
					data.enforceInterface(DESCRIPTOR);
					java.lang.String _arg0;
					_arg0 = data.readString();
					this.clearConversation(_arg0);
					reply.writeNoException();
					return true;
				}
			}
			// Codes not handled above fall through to the base Binder handling.
			return super.onTransact(code, data, reply, flags);
		}

		/**
		 * Codes run from FIRST_CALL_TRANSACTION + 0 to + 8 in declaration order; adding or
		 * reordering methods renumbers them for both sides.
		 */
		static final int TRANSACTION_sendTextWithCallback = (IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_isConnected = (IBinder.FIRST_CALL_TRANSACTION + 2);
		static final int TRANSACTION_sendMessageWithCallback = (IBinder.FIRST_CALL_TRANSACTION + 3);
		static final int TRANSACTION_sendText = (IBinder.FIRST_CALL_TRANSACTION + 4);
		static final int TRANSACTION_sendMessage = (IBinder.FIRST_CALL_TRANSACTION + 5);
		static final int TRANSACTION_getContacts = (IBinder.FIRST_CALL_TRANSACTION + 6);
		static final int TRANSACTION_setConversationMuted = (IBinder.FIRST_CALL_TRANSACTION + 7);
		static final int TRANSACTION_clearConversation = (IBinder.FIRST_CALL_TRANSACTION + 8);
	}

	public void sendTextWithCallback(java.lang.String username, java.lang.String content, ICallback callback) throws android.os.RemoteException;

	public void registerCallback(ICallback callback) throws android.os.RemoteException;

	public boolean isConnected() throws android.os.RemoteException;

	public void sendMessageWithCallback(com.easemob.chat.EMMessage message, ICallback callback) throws android.os.RemoteException;

	public void sendText(java.lang.String username, java.lang.String content) throws android.os.RemoteException;

	public void sendMessage(com.easemob.chat.EMMessage message) throws android.os.RemoteException;

	public java.util.List<java.lang.String> getContacts() throws android.os.RemoteException;

	public void setConversationMuted(java.lang.String username, boolean muted) throws android.os.RemoteException;

	public void clearConversation(java.lang.String username) throws android.os.RemoteException;
}
