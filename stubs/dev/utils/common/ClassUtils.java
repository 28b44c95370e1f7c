// Stand-in for DevUtils (dev.utils, not served by Maven Central): the one member the app calls.
package dev.utils.common;

public final class ClassUtils {
    private ClassUtils() {
    }

    /** A new instance through the class's no-argument constructor, or null when it cannot be made. */
    @SuppressWarnings("unchecked")
    public static <T> T newInstance(Class<?> clazz) {
        try {
            return (T) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
