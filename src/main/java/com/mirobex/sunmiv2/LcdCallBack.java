/*
 * Callback contract that reports whether a requested operation succeeded, as a boolean.
 */
package com.mirobex.sunmiv2;

import android.os.RemoteException;

public interface LcdCallBack {
    void onRunResult(boolean isSuccess) throws RemoteException;
}
