/*
 * Holds fixed int constants and int arrays and has no behavior. The index constants cover
 * positions 0 to 5. That is the full length of six-element arrays such as viewAttrs, but only the
 * start of tabLayoutAttrs (10 values) and textAttrs (12 values).
 */
package res;

public final class Attrs {

    /**
     * The index, flag and mode constants share values: indexZero, flagZero and modeZero are all 0.
     * A value alone therefore cannot tell which group it came from.
     */
    public static final int indexZero = 0;

    public static final int indexOne = 1;

    public static final int indexTwo = 2;

    public static final int indexThree = 3;

    public static final int indexFour = 4;

    public static final int indexFive = 5;

    public static final int flagZero = 0;

    public static final int flagOne = 1;

    public static final int modeZero = 0;

    public static final int modeOne = 1;

    public static final int modeTwo = 2;

    public static final int modeThree = 3;

    /**
     * Each array lists its values in ascending order. viewAttrs and buttonAttrs hold the same six
     * values.
     */
    public static final int[] viewAttrs = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * 16843161 recurs here, in gridLayoutAttrs, and as the sole entry of checkedAttrs.
     */
    public static final int[] checkBoxAttrs = {
            16842960, 16843161
    };

    public static final int[] gridLayoutAttrs = {
            16843161, 16843849, 16843850, 16843851
    };

    public static final int[] imageAttrs = {
            16843173, 16843551, 2130903083
    };

    public static final int[] switchAttrs = {
            2130903451, 2130903452, 2130903453, 2130903454, 2130903455, 2130903456, 2130903457
    };

    public static final int[] tabLayoutAttrs = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130903449, 2130903458, 2130903459, 2130903460, 2130903969
    };

    public static final int[] textAttrs = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
    };

    public static final int[] progressAttrs = {
            16843173, 16844052
    };

    public static final int[] buttonAttrs = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    public static final int[] checkedAttrs = {
            16843161
    };


}
