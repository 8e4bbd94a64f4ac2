/*
 * Binder interface carrying success, error and progress callbacks between processes. Stub is the
 * receiving side: asInterface returns the local object when the binder lives in this process and
 * otherwise wraps it in a CallbackProxy, and onTransact reads each call's arguments from the
 * parcel in declaration order and invokes the matching method.
 */
package com.calvelin.doubledate.service.backgroud;

import android.os.IBinder;

public interface ICallback extends android.os.IInterface {
	/**
	 * Local-side IPC implementation stub class.
	 */
	public static abstract class Stub extends android.os.Binder implements com.calvelin.doubledate.service.backgroud.ICallback {
		/**
		 * Token written by callers and checked by enforceInterface; a mismatch makes the
		 * transaction throw a SecurityException.
		 */
		private static final java.lang.String DESCRIPTOR = "com.calvelin.doubledate.service.backgroud.ICallback";

		/**
		 * Construct the stub at attach it to the interface.
		 */
		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an com.calvelin.doubledate.service.backgroud.ICallback interface,
		 * generating a proxy if needed.
		 */
		public static com.calvelin.doubledate.service.backgroud.ICallback asInterface(android.os.IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			// queryLocalInterface returns an object only for a binder in this process, so local
			// calls skip parceling altogether.
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof com.calvelin.doubledate.service.backgroud.ICallback))) {
				return ((com.calvelin.doubledate.service.backgroud.ICallback) iin);
			}
			return new CallbackProxy(obj);
		}

		@Override
		public android.os.IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
			switch (code) {
				case INTERFACE_TRANSACTION: {
					reply.writeString(DESCRIPTOR);
					return true;
				}
				// Each case checks the interface token first, then reads arguments in declaration
				// order, an int then a string for onError and onProgress.
				case TRANSACTION_onSuccess: {
					data.enforceInterface(DESCRIPTOR);
					this.onSuccess();
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_onError: {
					data.enforceInterface(DESCRIPTOR);
					int _arg0;
					_arg0 = data.readInt();
					java.lang.String _arg1;
					_arg1 = data.readString();
					this.onError(_arg0, _arg1);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_onProgress: {
					data.enforceInterface(DESCRIPTOR);
					int _arg0;
					_arg0 = data.readInt();
					java.lang.String _arg1;
					_arg1 = data.readString();
					this.onProgress(_arg0, _arg1);
					reply.writeNoException();
					return true;
				}
			}
			// Codes not handled above fall through to the base Binder handling.
			return super.onTransact(code, data, reply, flags);
		}

		/**
		 * Codes are FIRST_CALL_TRANSACTION plus the method's position, 0 to 2; sender and receiver
		 * must number the methods identically.
		 */
		static final int TRANSACTION_onSuccess = (IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_onError = (IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_onProgress = (IBinder.FIRST_CALL_TRANSACTION + 2);
	}

	public void onSuccess() throws android.os.RemoteException;

	public void onError(int code, java.lang.String error) throws android.os.RemoteException;

	public void onProgress(int progress, java.lang.String status) throws android.os.RemoteException;
}
