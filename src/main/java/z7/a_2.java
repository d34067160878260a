/*
 * Runtime-visible type annotation carrying a table name and a DAO class, defaulting to an empty
 * name and Void.
 */
package z7;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface a_2 {
    String tableName() default "";

    Class<?> daoClass() default Void.class;
}
