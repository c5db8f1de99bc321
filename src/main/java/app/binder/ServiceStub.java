/*
 * Binder base class whose fixed kind picks one of three ways to handle incoming transactions. Kind
 * 0 checks the caller's interface token and hands the call to the overridable handleTransaction
 * hook. Kind 1 treats this object as an fc.b_2 and passes it a Bundle read for code 1. Other kinds
 * read the parcelables each code 3 to 9 carries, and code 8 posts a PoemAction to the subclass's
 * x. Every kind first lets Binder process codes above 0xffffff and otherwise checks the interface
 * token before reading the payload.
 */
package app.binder;

import app.support.PoemAction;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import jc.d_2;
import jc.e_2;

import codec.s_2;

public abstract class ServiceStub extends Binder
    implements IInterface
{

    /**
     * Set once at construction and read on every onTransact call to choose the dispatch branch;
     * asBinder ignores it.
     */
    public final int kind;

    /**
     * Sets the kind directly and, unlike the string constructor, attaches no interface descriptor.
     */
    public ServiceStub(int i)
    {
        super();
        kind = i;
    }

    /**
     * Always uses kind 0 and registers this object under descriptor s, the value that
     * enforceInterface later checks incoming parcels against.
     */
    public ServiceStub(String s)
    {
        super();
        kind = 0;
        attachInterface(this, s);
    }

    /**
     * Every kind returns this object itself, so the switch has no effect on the result.
     */
    @Override
    public final IBinder asBinder()
    {
        switch (kind)
        {
        default:
            return this;

        case 1:
            return this;

        case 2:
            return this;
        }
    }

    /**
     * Hook used only by kind 0; the default false reports the code as unhandled, so subclasses
     * override it to accept their own codes.
     */
    public boolean handleTransaction(int i, Parcel parcel, Parcel reply)
    {
        return false;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel reply, int j)
        throws RemoteException
    {
        switch (kind)
        {
        case 0:
            // codes above 0xffffff are system transactions handled by Binder itself
            if (i > 0xffffff)
            {
                if (super.onTransact(i, parcel, reply, j))
                {
                    return true;
                }
            } else
            {
                // enforceInterface reads the caller's interface token and throws if it differs
                // from this object's descriptor; reading it also moves the parcel to the start of
                // the payload.
                parcel.enforceInterface(getInterfaceDescriptor());
            }
            // Also reached when Binder's own handling of a system code returned false, so the hook
            // sees those codes too.
            return handleTransaction(i, parcel, reply);

        case 1:
            {
                if (i > 0xffffff)
                {
                    if (super.onTransact(i, parcel, reply, j))
                    {
                        return true;
                    }
                } else
                {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                // Kind 1 needs the subclass to be an fc.b_2, or this cast throws
                // ClassCastException; only transaction code 1 is accepted.
                fc.b_2 listener = (fc.b_2) this;
                if (i != 1)
                {
                    return false;
                }
                Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                int stubConstant = fc.a_2.a;
                // A leading int of 0 means the caller sent a null Bundle; any other value means a
                // Bundle follows in the parcel.
                Bundle bundle = parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
                int dataAvail = parcel.dataAvail();
                // Bytes left after the Bundle mean the caller sent more than this code reads, so
                // the call is rejected; for example, 8 leftover bytes gives "unread size: 8".
                if (dataAvail > 0)
                {
                    throw new BadParcelableException(new StringBuilder(56)
                            .append("Parcel data not fully consumed, unread size: ").append(dataAvail).toString());
                }
                // The listener may receive null here, and writeNoException reports success to the
                // caller only after it returns.
                listener.D1(bundle);
                reply.writeNoException();
                return true;
            }

        default:
            if (i > 0xffffff)
            {
                if (super.onTransact(i, parcel, reply, j))
                {
                    return true;
                }
            } else
            {
                parcel.enforceInterface(getInterfaceDescriptor());
            }
            // Recognised codes are 3, 4, 6, 7, 8 and 9; code 5 and any other code return false and
            // nothing is written to the reply.
            switch (i)
            {
            case 3:
                {
                    // Parcelables must be read in the same order the caller wrote them.
                    qb.b_2 connectionInfo = (qb.b_2) dc.a_2.a(parcel, qb.b_2.CREATOR);
                    jc.b_2 resultInfo = (jc.b_2) dc.a_2.a(parcel, jc.b_2.CREATOR);
                    break;
                }
            case 4:
                {
                    Status status = (Status) dc.a_2.a(parcel, Status.CREATOR);
                    break;
                }
            case 6:
                {
                    Status status = (Status) dc.a_2.a(parcel, Status.CREATOR);
                    break;
                }
            case 7:
                {
                    Status status = (Status) dc.a_2.a(parcel, Status.CREATOR);
                    GoogleSignInAccount account = (GoogleSignInAccount) dc.a_2.a(parcel,
                            GoogleSignInAccount.CREATOR);
                    break;
                }
            case 8:
                {
                    e_2 response = (e_2) dc.a_2.a(parcel, e_2.CREATOR);
                    // Code 8 needs the subclass to be an s_2; the action is handed to its x
                    // through post instead of running inside the transaction.
                    s_2 coordinator = (s_2) this;
                    PoemAction action = new PoemAction(coordinator, false, response, 24);
                    coordinator.x.post(action);
                    break;
                }
            case 9:
                {
                    d_2 result = (d_2) dc.a_2.a(parcel, d_2.CREATOR);
                    break;
                }
            default:
                return false;
            }
            // All recognised codes share this success reply.
            reply.writeNoException();
            return true;
        }
    }

}
