/*
 * Declares element-by-element reads from a structure. Each decode*Element call takes a descriptor
 * and the element's index, and returns that element's value. decodeCollectionSize reports a size
 * from a descriptor, and endStructure takes the same kind of descriptor to close the read.
 * Serializable elements are read through a supplied KSerializer with an extra Object argument, and
 * getSerializersModule returns a ReflectionChecks.
 */
package app.serial;

import types.check.ReflectionChecks;

import descriptors.InlineDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public interface StructuredDecoder {
    boolean decodeBooleanElement(SerialDescriptor serialDescriptor, int index);

    /**
     * Byte, char, short and inline reads take an InlineDescriptor, not a SerialDescriptor.
     */
    byte decodeByteElement(InlineDescriptor inlineDescriptor, int index);

    char decodeCharElement(InlineDescriptor inlineDescriptor, int index);

    int decodeCollectionSize(SerialDescriptor serialDescriptor);

    double decodeDoubleElement(SerialDescriptor serialDescriptor, int index);

    Decoder decodeInlineElement(InlineDescriptor inlineDescriptor, int index);

    int decodeIntElement(SerialDescriptor serialDescriptor, int index);

    long decodeLongElement(SerialDescriptor serialDescriptor, int index);

    Object decodeNullableSerializableElement(SerialDescriptor serialDescriptor, int index, KSerializer kSerializer, Object object);

    short decodeShortElement(InlineDescriptor inlineDescriptor, int index);

    String decodeStringElement(SerialDescriptor serialDescriptor, int index);

    Object decodeSerializableElement(SerialDescriptor serialDescriptor, int index, KSerializer kSerializer, Object object);

    float decodeFloatElement(SerialDescriptor serialDescriptor, int index);

    ReflectionChecks getSerializersModule();

    void endStructure(SerialDescriptor serialDescriptor);
}
