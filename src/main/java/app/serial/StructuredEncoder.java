/*
 * Declares the write side matching element reads. Each encode*Element call takes a descriptor, the
 * element's index and the value to write, while serializable elements are written through a
 * supplied KSerializer. encodeInlineElement returns an Encoder for one inline element instead of
 * writing a value, and endStructure closes a structure given its descriptor.
 */
package app.serial;

import descriptors.InlineDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public interface StructuredEncoder {
    void encodeBooleanElement(SerialDescriptor serialDescriptor, int index, boolean value);

    /**
     * As on the read side, byte, char, short and inline elements are addressed by an
     * InlineDescriptor.
     */
    void encodeByteElement(InlineDescriptor inlineDescriptor, int index, byte value);

    void encodeCharElement(InlineDescriptor inlineDescriptor, int index, char value);

    void encodeDoubleElement(SerialDescriptor serialDescriptor, int index, double value);

    Encoder encodeInlineElement(InlineDescriptor inlineDescriptor, int index);

    void encodeLongElement(SerialDescriptor serialDescriptor, int index, long value);

    void encodeNullableSerializableElement(SerialDescriptor serialDescriptor, int index, KSerializer kSerializer, Object object);

    void encodeShortElement(InlineDescriptor inlineDescriptor, int index, short value);

    void encodeStringElement(SerialDescriptor serialDescriptor, int index, String value);

    void encodeFloatElement(SerialDescriptor serialDescriptor, int index, float value);

    void encodeSerializableElement(SerialDescriptor serialDescriptor, int index, KSerializer kSerializer, Object object);

    void encodeSizedStructure(int first, int second, SerialDescriptor serialDescriptor);

    void endStructure(SerialDescriptor serialDescriptor);

    boolean shouldEncodeElementDefault(SerialDescriptor serialDescriptor);
}
