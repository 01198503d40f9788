package util;

public final class BooleanUtils {
    /** Reads a nullable flag: null counts as false. */
    public static boolean orFalse(Boolean flag) {
        return flag != null && flag;
    }
}
