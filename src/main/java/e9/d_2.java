/*
 * Final subclass of f_2 whose static methods each pass their arguments, in the same order, to the
 * same-named static method of f_2 and return that result unchanged.
 */
package e9;

public final class d_2 extends f_2 {

    public static int b(final int value1, final int value2){

        // The call is qualified with f_2 because an unqualified b(value1, value2) here would
        // resolve to this method and recurse without end.
        return f_2.b(value1, value2);
    }

    public static long c(final long value1, final long value2){

        return f_2.c(value1, value2);

    }

    public static int d(final int value1, final int value2){

        return f_2.d(value1, value2);
    }

    public static long e(final long value1, final long value2){

        return f_2.e(value1, value2);

    }

    public static int f(final int value, final int min, final int max){

        return f_2.f(value, min, max);
    }

    public static a_2 g(final int value1, final int value2){

        return f_2.g(value1, value2);
    }

    public static a_2 h(final a_2 range, final int offset){

        return f_2.h(range, offset);
    }

    public static c_2 i(final int value1, final int value2){

        return f_2.i(value1, value2);
    }



}
