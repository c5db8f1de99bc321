/*
 * Turns plain Java values into Node trees. Boxed primitives and strings become leaf nodes, while
 * primitive arrays are boxed into lists and handed to createArrayNode. createArrayNode converts
 * each element back through fromValue and wraps the results in an array node. A repository, when
 * given, decides the array's type from its type table; without one, a TypeLambda built from the
 * PrimitiveType is used. Values of other types yield null, and such elements are dropped from
 * arrays.
 */
package app.values;

import builtins.PrimitiveType;

import collections.ArraysUtils;
import collections.CollectionUtilsKt;
import collections.EmptyList;

import domain.EntitlementRepository;

import lambdas.TypeLambda;

import repository.RepositoryImpl;

import app.poetry.ui3.ListUtilsKt;

import java.util.ArrayList;
import java.util.List;

public final class ValueConverter {
    /**
     * Elements are converted without a repository, so only the outer node can be a TypedArrayNode.
     * A null element still becomes a NullNode, while unsupported ones return null and are skipped;
     * e.g. a list of 1, "a" and an Object gives an IntNode and a StringNode.
     */
    public static final ArrayNode createArrayNode(List list, EntitlementRepository entitlementRepository, PrimitiveType type) {
        Iterable items = CollectionUtilsKt.toList(list);
        ArrayList nodes = new ArrayList();
        for (Object item : items) {
            Node node = ValueConverter.fromValue(null, item);
            if (node != null) {
                nodes.add(node);
            }
        }
        if (entitlementRepository != null) {
            return new TypedArrayNode(nodes, entitlementRepository.typeTable().arrayTypeOf(type));
        }
        return new ArrayNode(new TypeLambda(5, type), nodes);
    }

    /**
     * Checks boxed types first, then primitive arrays, and null last, since null matches no
     * instanceof test; any other object, including Object arrays and collections, returns null.
     */
    public static final Node fromValue(RepositoryImpl repository, Object obj) {
        if (obj instanceof Byte) {
            return new ByteNode(((Number) obj).byteValue());
        }
        if (obj instanceof Short) {
            return new ShortNode(((Number) obj).shortValue());
        }
        if (obj instanceof Integer) {
            return new IntNode(((Number) obj).intValue());
        }
        if (obj instanceof Long) {
            return new LongNode(((Number) obj).longValue());
        }
        if (obj instanceof Character) {
            return new CharNode((Character) obj);
        }
        // Float, Double and Boolean all map to ScalarNode.
        if (obj instanceof Float) {
            return new ScalarNode(((Number) obj).floatValue());
        }
        if (obj instanceof Double) {
            return new ScalarNode(((Number) obj).doubleValue());
        }
        if (obj instanceof Boolean) {
            return new ScalarNode((Boolean) obj);
        }
        if (obj instanceof String) {
            return new StringNode((String) obj);
        }
        boolean isByteArray = obj instanceof byte[];
        // Shared by the byte, short and char branches. An empty array keeps the empty list, one
        // element uses listOf, and longer arrays fill an ArrayList presized to the length; only
        // one branch runs, so i always starts at 0.
        List values = EmptyList.INSTANCE;
        int i = 0;
        ArrayList arrayList;
        if (isByteArray) {
            final byte[] bytes = (byte[]) obj;
            int length = bytes.length;
            if (length != 0) {
                if (length != 1) {
                    arrayList = new ArrayList(bytes.length);
                    values = arrayList;
                    int count = bytes.length;
                    for (; i < count; i++) {
                        arrayList.add(Byte.valueOf(bytes[i]));
                    }
                } else {
                    values = ListUtilsKt.listOf(bytes[0]);
                }
            }
            // E.g. new byte[]{7, 8} becomes a list of two Bytes, then an array node of two
            // ByteNodes typed BYTE.
            return ValueConverter.createArrayNode(values, repository, PrimitiveType.BYTE);
        }
        if (obj instanceof short[]) {
            final short[] shorts = (short[]) obj;
            int length = shorts.length;
            if (length != 0) {
                if (length != 1) {
                    arrayList = new ArrayList(shorts.length);
                    values = arrayList;
                    int count = shorts.length;
                    for (; i < count; i++) {
                        arrayList.add(Short.valueOf(shorts[i]));
                    }
                } else {
                    values = ListUtilsKt.listOf(shorts[0]);
                }
            }
            return ValueConverter.createArrayNode(values, repository, PrimitiveType.SHORT);
        }
        // The other primitive arrays are boxed with ArraysUtils.toList instead of the hand-built
        // lists above.
        if ((obj instanceof int[])) {
            return ValueConverter.createArrayNode(ArraysUtils.toList((int[]) obj), repository, PrimitiveType.INT);
        }
        if ((obj instanceof long[])) {
            return ValueConverter.createArrayNode(ArraysUtils.toList((long[]) obj), repository, PrimitiveType.LONG);
        }
        if (obj instanceof char[]) {
            final char[] chars = (char[]) obj;
            int length = chars.length;
            if (length != 0) {
                if (length != 1) {
                    arrayList = new ArrayList(chars.length);
                    values = arrayList;
                    int count = chars.length;
                    for (; i < count; i++) {
                        arrayList.add(Character.valueOf(chars[i]));
                    }
                } else {
                    values = ListUtilsKt.listOf(chars[0]);
                }
            }
            return ValueConverter.createArrayNode(values, repository, PrimitiveType.CHAR);
        }
        if ((obj instanceof float[])) {
            return ValueConverter.createArrayNode(ArraysUtils.toList((float[]) obj), repository, PrimitiveType.FLOAT);
        }
        if ((obj instanceof double[])) {
            return ValueConverter.createArrayNode(ArraysUtils.toList((double[]) obj), repository, PrimitiveType.DOUBLE);
        }
        if ((obj instanceof boolean[])) {
            return ValueConverter.createArrayNode(ArraysUtils.toList((boolean[]) obj), repository, PrimitiveType.BOOLEAN);
        }
        // A null input yields a NullNode, not null, so null list elements are kept.
        if (obj == null) {
            return new NullNode(null);
        }
        return null;
    }
}
