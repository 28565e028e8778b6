package com.arke.vas;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.arke.vas.data.VASPayload;

/**
 * Stand-in for the VAS payment service SDK's listener interface (the payment service runs on the
 * terminal and no registry serves its SDK): the members that the app calls.
 */
public interface IVASListener extends IInterface {
    void onStart() throws RemoteException;

    void onNext(VASPayload payload) throws RemoteException;

    void onComplete(VASPayload payload) throws RemoteException;

    abstract class Stub extends Binder implements IVASListener {
        public Stub() {
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
