/*
 * Creates a T from a constructor and its class, and may fail with SQLException.
 */
package z7;

import java.lang.reflect.Constructor;
import java.sql.SQLException;

public interface c_2<T> {

    T a(Constructor<T> constructor, Class<T> type) throws SQLException;
}
