/*
 * Operations a schema performs on protobuf message objects: creating, parsing from bytes or a
 * coded stream, merging, making immutable, checking initialization, sizing, writing, equality and
 * hashing.
 */
package com.google.crypto.tink.shaded.protobuf;

import androidx.datastore.preferences.protobuf.CodedInput;
import parser.ParserRegistry;

public interface MessageSchema {
    boolean equals(ProtoMessage message, ProtoMessage other);

    int getSerializedSize(ProtoMessage message);

    int hashCode(ProtoMessage message);

    boolean isInitialized(Object message);

    void makeImmutable(Object message);

    void merge(Object target, Object source);

    Object newInstance();

    /**
     * Reads data from position up to limit into an existing message.
     */
    void parseFrom(Object message, byte[] data, int position, int limit, ParserRegistry extensionRegistry);

    void writeTo(Object message, CodedOutput output);

    void mergeFromStream(Object message, CodedInput codedInput, ExtensionLookup extensionRegistry);
}
