/*
 * Callback contract that reports results as code-and-message pairs, a success flag or a string;
 * three of its methods may throw RemoteException.
 */
package com.mirobex.sunmiv2;

import android.os.RemoteException;

public interface SunmiCallback {
    void onPrintResult(int code, String msg);

    void onRaiseException(int code, String msg) throws RemoteException;

    void onRunResult(boolean isSuccess) throws RemoteException;

    void onReturnString(String result) throws RemoteException;
}
