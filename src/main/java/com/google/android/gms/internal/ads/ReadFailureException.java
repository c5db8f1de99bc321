/*
 * A final BaseIoException subtype that adds nothing; message, IOException cause, error code and
 * type all pass to the parent.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;

public final class ReadFailureException extends BaseIoException {
    public ReadFailureException(String message, IOException cause, int errorCode, int type) {
        super(message, cause, errorCode, type);
    }
}
