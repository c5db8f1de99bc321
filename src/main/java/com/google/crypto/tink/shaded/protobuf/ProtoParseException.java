/*
 * A final ProtoException subtype that carries only a message string.
 */
package com.google.crypto.tink.shaded.protobuf;

public final class ProtoParseException extends ProtoException {
    public ProtoParseException(String message) {
        super(message);
    }
}
