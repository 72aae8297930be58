/*
 * Builds readable strings of the form Name{a=1, b=null} for an object. forObject or forClass sets
 * the leading name, the add methods append named values to a singly linked list in call order, and
 * toString walks that list once, so values added later appear later.
 */
package unnamed;

import java.util.Arrays;

public final class ObjectStringHelper {
    public static final class ToStringBuilder {
        public final String className;
        /**
         * Sentinel node with no name or value; printing starts at its successor, so it never
         * shows.
         */
        public final ValueNode head = new ValueNode();
        public ValueNode tail = this.head;
        /**
         * Only nodes added by addValue are skipped when this is true; raw values are always
         * printed.
         */
        public boolean omitNullValues = false;

        /** A node whose value was converted to a string and is always printed. */
        public static final class PresentValueNode extends ValueNode {
        }

        public static class ValueNode {
            public ValueNode next;
            public String name = null;
            public Object value = null;
        }

        /**
         * Takes the value first and the name second, the same order as addRawValue but the reverse
         * of addLong and addBoolean.
         */
        public final void addValue(Object obj, String str) {
            ValueNode valueNode = new ValueNode();
            this.tail.next = valueNode;
            this.tail = valueNode;
            valueNode.value = obj;
            valueNode.name = str;
        }

        public ToStringBuilder(String str) {
            this.className = str;
        }

        public final void addRawValue(String str, String str2) {
            ValueNode valueNode = new PresentValueNode();
            this.tail.next = valueNode;
            this.tail = valueNode;
            valueNode.value = str;
            valueNode.name = str2;
        }

        public final void addLong(String str, long j) {
            addRawValue(String.valueOf(j), str);
        }

        public final void addBoolean(String str, boolean z) {
            addRawValue(String.valueOf(z), str);
        }

        @Override
        public final String toString() {
            boolean z = this.omitNullValues;
            StringBuilder sb = new StringBuilder(32);
            sb.append(this.className);
            sb.append('{');
            // The separator is empty before the first printed entry and a comma afterwards, so
            // skipped nulls never leave a stray comma.
            String str = "";
            ValueNode valueNode = this.head.next;
            while (valueNode != null) {
                Object obj = valueNode.value;
                if (!(valueNode instanceof PresentValueNode) && obj == null && z) {
                    valueNode = valueNode.next;
                } else {
                    sb.append(str);
                    str = ", ";
                    String str2 = valueNode.name;
                    if (str2 != null) {
                        sb.append(str2);
                        sb.append('=');
                    }
                    if (obj == null || !obj.getClass().isArray()) {
                        sb.append(obj);
                    } else {
                        // deepToString of a wrapping array, with the outer brackets cut off
                        String deepToString = Arrays.deepToString(new Object[]{obj});
                        // Wrapping lets primitive arrays, which are not Object[], go through
                        // deepToString: int[]{1, 2} gives [[1, 2]], and cutting one character from
                        // each end leaves [1, 2].
                        sb.append(deepToString, 1, deepToString.length() - 1);
                    }
                    valueNode = valueNode.next;
                }
            }
            sb.append('}');
            return sb.toString();
        }
    }

    public static ToStringBuilder forObject(Object obj) {
        return new ToStringBuilder(obj.getClass().getSimpleName());
    }

    public static ToStringBuilder forClass(Class<?> cls) {
        return new ToStringBuilder(cls.getSimpleName());
    }
}
