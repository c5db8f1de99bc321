/*
 * Sends a list across a binder: sendList writes it as a typed list into a parcel from the
 * BinderProxy base, then sends that parcel with code 1.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class RemoteListStub extends BinderProxy implements ListCallback {
    @Override
    public final void sendList(List list) {
        Parcel parcel = obtainParcel();
        parcel.writeTypedList(list);
        sendParcel(parcel, 1);
    }

    public RemoteListStub(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
