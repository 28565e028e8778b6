/*
 * Callback contract that delivers an operation's result as a raw byte array.
 */
package com.mirobex.sunmiv2;

import android.os.RemoteException;

public interface TaxCallBack {
    void onDataResult(byte[] result) throws RemoteException;
}
