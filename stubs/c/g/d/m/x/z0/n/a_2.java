// Stand-in for CustomClassMapper under its obfuscated name c.g.d.m.x.z0.n.a_2: b(value, class)
// converts a raw database value (String, Long, Double, Boolean, Map) to the class asked for, as
// DataSnapshot.getValue(Class) does. A value of another type fails as it does in the library.
package c.g.d.m.x.z0.n;

public class a_2 {
    @SuppressWarnings("unchecked")
    public static <T> T b(Object value, Class<T> type) {
        if (value == null || type == Object.class || type.isInstance(value)) {
            return (T) value;
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            boolean whole = number.doubleValue() == number.longValue();
            if (type == Integer.class && whole && number.longValue() == number.intValue()) {
                return (T) Integer.valueOf(number.intValue());
            }
            if (type == Long.class && whole) {
                return (T) Long.valueOf(number.longValue());
            }
            if (type == Double.class) {
                return (T) Double.valueOf(number.doubleValue());
            }
        }
        throw new RuntimeException("Failed to convert value of type " + value.getClass().getName()
                + " to " + type.getSimpleName());
    }
}
