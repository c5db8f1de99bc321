/*
 * Holds a Descriptor together with a TypeInfo in two public final fields set once by the
 * constructor.
 */
package app.annotations;

import meta.Descriptor;

import typeinfo.TypeInfo;

public final class DescriptorPair {
    public final Descriptor descriptor;
    public final TypeInfo typeInfo;

    public DescriptorPair(Descriptor descriptor, TypeInfo typeInfo) {
        this.descriptor = descriptor;
        this.typeInfo = typeInfo;
    }
}
