/*
 * Fixed tables of integer ids are kept as numbered public arrays, and named int constants give a
 * position inside one of those arrays. A caller reads an element by pairing an array with a
 * constant whose name carries that array's number, as in idArray25[idArray25Index23]. The class
 * has no methods, so nothing is computed at run time. Every field is static final and set from
 * literals when the class is loaded. An array's element order and its position constants must
 * change together, because each constant is just an offset into that one array.
 */
package app.resources;

/**
 * Attribute id arrays for styled views, together with the index of each
 * attribute inside the array it belongs to.
 */
public final class ResourceIds {
	
    /**
     * Throughout this file a constant's value equals the number after "Index" in its name. The
     * declarations are interleaved across arrays rather than grouped, and their order has no
     * effect. Example: idArray25Index23 is 23, and idArray25[23] is 2130903218, counting from
     * 16842804 at position 0.
     */
    public final static int idArray25Index23 = 23;
    /**
     * These are static final ints set from literals, so Java treats them as compile-time constants
     * and copies their values into any class that uses them. Changing a value here reaches those
     * classes only after they are recompiled too.
     */
    public final static int idArray51Index7 = 7;
    /**
     * idArray59 has two elements, so position 1 is its last and holds 2130903619. Any larger index
     * would throw ArrayIndexOutOfBoundsException.
     */
    public final static int idArray59Index1 = 1;
    public final static int idArray85Index8 = 8;
    /**
     * Positions 44 to 51 of idArray87 hold 2130903728, 2130903729, 2130903740, 2130903741,
     * 2130903742, 2130903748, 2130903749 and 2130903750, in that order. The values skip numbers,
     * so a position can't be worked out from an id by subtraction.
     */
    public final static int idArray87Index44 = 44;
    public final static int idArray25Index24 = 24;
    /**
     * idArray35 holds 2130903136 at 0 and 2130903137 at 1. idArray37 also holds 2130903136 at its
     * position 0, but each constant still applies only to the array named in it.
     */
    public final static int idArray35Index0 = 0;
    public final static int idArray51Index8 = 8;
    public final static int idArray85Index9 = 9;
    public final static int idArray87Index45 = 45;
    public final static int idArray25Index25 = 25;
    public final static int idArray35Index1 = 1;
    public final static int idArray51Index9 = 9;
    public final static int idArray60Index0 = 0;
    public final static int idArray85Index10 = 10;
    public final static int idArray87Index46 = 46;
    /**
     * idArray19 has seven elements, and its constants cover positions 0 through 6. Position 0 is
     * 2130903116 and position 6 is 2130903973.
     */
    public final static int idArray19Index0 = 0;
    public final static int idArray25Index26 = 26;
    public final static int idArray51Index10 = 10;
    public final static int idArray60Index1 = 1;
    public final static int idArray77Index0 = 0;
    /**
     * Among positions 10 to 15 of idArray85, only 10, 12 and 14 are named here. Index12 reads
     * 2130903450 and Index14 reads 2130903883, while positions 11, 13 and 15 hold 16844165,
     * 2130903459 and 2130903913.
     */
    public final static int idArray85Index12 = 12;
    public final static int idArray87Index47 = 47;
    public final static int idArray19Index1 = 1;
    public final static int idArray25Index27 = 27;
    public final static int idArray36Index0 = 0;
    public final static int idArray51Index11 = 11;
    public final static int idArray60Index2 = 2;
    public final static int idArray77Index1 = 1;
    public final static int idArray85Index14 = 14;
    public final static int idArray87Index48 = 48;
    public final static int idArray19Index2 = 2;
    public final static int idArray25Index28 = 28;
    public final static int idArray36Index1 = 1;
    public final static int idArray51Index12 = 12;
    public final static int idArray77Index2 = 2;
    public final static int idArray87Index49 = 49;
    public final static int idArray19Index3 = 3;
    public final static int idArray25Index29 = 29;
    public final static int idArray36Index2 = 2;
    public final static int idArray51Index13 = 13;
    public final static int idArray77Index3 = 3;
    /**
     * idArray86 has exactly one element, 2130903911, so 0 is its only valid position.
     */
    public final static int idArray86Index0 = 0;
    public final static int idArray87Index50 = 50;
    public final static int idArray19Index4 = 4;
    public final static int idArray25Index30 = 30;
    public final static int idArray36Index3 = 3;
    public final static int idArray51Index14 = 14;
    public final static int idArray77Index4 = 4;
    public final static int idArray87Index51 = 51;
    public final static int idArray19Index5 = 5;
    public final static int idArray25Index31 = 31;
    public final static int idArray36Index4 = 4;
    public final static int idArray51Index15 = 15;
    public final static int idArray77Index5 = 5;
    /**
     * idArray87[0] is 16842766. The same id also sits at position 0 of idArray36, idArray61 and
     * idArray75, and at position 1 of idArray62, so equal ids don't imply equal positions.
     */
    public final static int idArray87Index0 = 0;
    /**
     * For idArray87 the named positions run 0 to 51 and then 54 to 61. Index54 reads 2130903823,
     * while positions 52 and 53 hold 2130903792 and 2130903795.
     */
    public final static int idArray87Index54 = 54;
    public final static int idArray19Index6 = 6;
    public final static int idArray25Index32 = 32;
    public final static int idArray36Index5 = 5;
    public final static int idArray51Index16 = 16;
    public final static int idArray64Index0 = 0;
    public final static int idArray77Index6 = 6;
    public final static int idArray87Index1 = 1;
    public final static int idArray87Index55 = 55;
    public final static int idArray25Index33 = 33;
    public final static int idArray36Index6 = 6;
    public final static int idArray51Index19 = 19;
    public final static int idArray64Index1 = 1;
    public final static int idArray77Index7 = 7;
    public final static int idArray87Index2 = 2;
    public final static int idArray87Index56 = 56;
    public final static int idArray25Index34 = 34;
    public final static int idArray36Index7 = 7;
    public final static int idArray51Index20 = 20;
    public final static int idArray64Index2 = 2;
    public final static int idArray87Index3 = 3;
    public final static int idArray87Index57 = 57;
    public final static int idArray25Index35 = 35;
    public final static int idArray36Index8 = 8;
    public final static int idArray64Index3 = 3;
    public final static int idArray87Index4 = 4;
    public final static int idArray87Index58 = 58;
    /**
     * idArray22 has 13 elements, and its constants cover positions 0 to 11. Index0 reads 16843840,
     * and the final element at 12 is 2130903795.
     */
    public final static int idArray22Index0 = 0;
    public final static int idArray25Index36 = 36;
    public final static int idArray36Index9 = 9;
    public final static int idArray64Index4 = 4;
    public final static int idArray87Index5 = 5;
    public final static int idArray87Index59 = 59;
    public final static int idArray22Index1 = 1;
    /**
     * Index38 of idArray25 reads 2130903800. Position 37 holds 2130903795, and Index36 reads
     * 2130903792.
     */
    public final static int idArray25Index38 = 38;
    public final static int idArray36Index10 = 10;
    /**
     * The named positions of idArray53 start at 1 and run to 8. Index1 reads 2130903331, and
     * position 0 holds 16843277.
     */
    public final static int idArray53Index1 = 1;
    public final static int idArray64Index5 = 5;
    public final static int idArray87Index6 = 6;
    public final static int idArray87Index60 = 60;
    public final static int idArray22Index2 = 2;
    public final static int idArray25Index39 = 39;
    public final static int idArray36Index11 = 11;
    public final static int idArray53Index2 = 2;
    public final static int idArray64Index6 = 6;
    public final static int idArray87Index7 = 7;
    /**
     * This is the last position of idArray87, whose 62 elements span indexes 0 to 61. It reads
     * 2130903847, and an index of 62 would throw ArrayIndexOutOfBoundsException.
     */
    public final static int idArray87Index61 = 61;
    public final static int idArray22Index3 = 3;
    public final static int idArray25Index40 = 40;
    public final static int idArray36Index12 = 12;
    public final static int idArray53Index3 = 3;
    public final static int idArray64Index7 = 7;
    public final static int idArray87Index8 = 8;
    public final static int idArray22Index4 = 4;
    /**
     * In idArray36, Index15 reads 2130903800 and Index16 reads 2130903970, its last element.
     * Positions 13 and 14 hold 2130903792 and 2130903795.
     */
    public final static int idArray36Index15 = 15;
    public final static int idArray53Index4 = 4;
    public final static int idArray64Index8 = 8;
    public final static int idArray87Index9 = 9;
    /**
     * idArray88[0] is 16842804. That value also opens idArray16, idArray17, idArray25, idArray60
     * and idArray90, but it sits at position 3 of idArray90's neighbour idArray17? No: it is at
     * position 0 in each of those five arrays.
     */
    public final static int idArray88Index0 = 0;
    public final static int idArray22Index5 = 5;
    public final static int idArray26Index0 = 0;
    public final static int idArray36Index16 = 16;
    public final static int idArray53Index5 = 5;
    public final static int idArray64Index9 = 9;
    /**
     * idArray84 has 25 elements, and its constants cover all of them, from 0 (2130903853) to 24
     * (2130903878).
     */
    public final static int idArray84Index0 = 0;
    public final static int idArray87Index10 = 10;
    public final static int idArray88Index1 = 1;
    public final static int idArray22Index6 = 6;
    public final static int idArray26Index1 = 1;
    public final static int idArray53Index6 = 6;
    public final static int idArray64Index10 = 10;
    public final static int idArray84Index1 = 1;
    public final static int idArray87Index11 = 11;
    public final static int idArray88Index2 = 2;
    public final static int idArray22Index7 = 7;
    public final static int idArray26Index2 = 2;
    public final static int idArray37Index0 = 0;
    public final static int idArray53Index7 = 7;
    public final static int idArray64Index11 = 11;
    public final static int idArray84Index2 = 2;
    public final static int idArray87Index12 = 12;
    public final static int idArray22Index8 = 8;
    public final static int idArray26Index3 = 3;
    public final static int idArray53Index8 = 8;
    public final static int idArray64Index12 = 12;
    public final static int idArray84Index3 = 3;
    public final static int idArray87Index13 = 13;
    public final static int idArray22Index9 = 9;
    public final static int idArray26Index4 = 4;
    public final static int idArray38Index0 = 0;
    public final static int idArray64Index13 = 13;
    public final static int idArray84Index4 = 4;
    public final static int idArray87Index14 = 14;
    public final static int idArray22Index10 = 10;
    public final static int idArray26Index5 = 5;
    public final static int idArray38Index1 = 1;
    public final static int idArray54Index0 = 0;
    public final static int idArray64Index14 = 14;
    public final static int idArray84Index5 = 5;
    public final static int idArray87Index15 = 15;
    public final static int idArray22Index11 = 11;
    public final static int idArray26Index6 = 6;
    public final static int idArray54Index1 = 1;
    public final static int idArray64Index15 = 15;
    public final static int idArray84Index6 = 6;
    public final static int idArray87Index16 = 16;
    public final static int idArray54Index2 = 2;
    public final static int idArray64Index16 = 16;
    public final static int idArray84Index7 = 7;
    public final static int idArray87Index17 = 17;
    public final static int idArray27Index0 = 0;
    public final static int idArray54Index3 = 3;
    public final static int idArray64Index17 = 17;
    public final static int idArray84Index8 = 8;
    public final static int idArray87Index18 = 18;
    /**
     * Index3 is the only constant given for idArray24, and it reads 2130903183, the fourth of that
     * array's 13 elements.
     */
    public final static int idArray24Index3 = 3;
    public final static int idArray27Index1 = 1;
    public final static int idArray41Index0 = 0;
    public final static int idArray54Index4 = 4;
    public final static int idArray64Index18 = 18;
    public final static int idArray84Index9 = 9;
    public final static int idArray87Index19 = 19;
    public final static int idArray27Index2 = 2;
    public final static int idArray41Index1 = 1;
    public final static int idArray54Index5 = 5;
    public final static int idArray64Index19 = 19;
    public final static int idArray84Index10 = 10;
    public final static int idArray87Index20 = 20;
    public final static int idArray25Index0 = 0;
    public final static int idArray27Index3 = 3;
    public final static int idArray41Index2 = 2;
    public final static int idArray54Index6 = 6;
    public final static int idArray64Index20 = 20;
    public final static int idArray84Index11 = 11;
    public final static int idArray87Index21 = 21;
    public final static int idArray25Index1 = 1;
    public final static int idArray27Index4 = 4;
    public final static int idArray54Index7 = 7;
    /**
     * idArray84[12] is 2130903865, which is 12 above the value at position 0. That simple offset
     * only holds up to position 21, as the note on idArray84 below shows.
     */
    public final static int idArray84Index12 = 12;
    public final static int idArray87Index22 = 22;
    public final static int idArray25Index2 = 2;
    public final static int idArray27Index5 = 5;
    public final static int idArray54Index8 = 8;
    public final static int idArray84Index13 = 13;
    public final static int idArray87Index23 = 23;
    public final static int idArray25Index3 = 3;
    public final static int idArray27Index6 = 6;
    public final static int idArray54Index9 = 9;
    public final static int idArray84Index14 = 14;
    public final static int idArray87Index24 = 24;
    public final static int idArray25Index4 = 4;
    public final static int idArray27Index7 = 7;
    public final static int idArray84Index15 = 15;
    public final static int idArray87Index25 = 25;
    public final static int idArray25Index5 = 5;
    public final static int idArray27Index8 = 8;
    /**
     * idArray55 holds 16843237 at position 0. idArray51 holds the same id at position 5 and
     * idArray25 at position 5 too, so lookups must use each array's own constant.
     */
    public final static int idArray55Index0 = 0;
    public final static int idArray84Index16 = 16;
    public final static int idArray87Index26 = 26;
    public final static int idArray25Index6 = 6;
    public final static int idArray27Index9 = 9;
    public final static int idArray55Index1 = 1;
    public final static int idArray84Index17 = 17;
    public final static int idArray87Index27 = 27;
    public final static int idArray25Index7 = 7;
    public final static int idArray27Index10 = 10;
    public final static int idArray55Index2 = 2;
    /**
     * idArray70 has one element, 2130903518, so only position 0 is valid.
     */
    public final static int idArray70Index0 = 0;
    public final static int idArray84Index18 = 18;
    public final static int idArray87Index28 = 28;
    public final static int idArray11Index0 = 0;
    public final static int idArray25Index8 = 8;
    public final static int idArray27Index11 = 11;
    public final static int idArray48Index0 = 0;
    public final static int idArray55Index3 = 3;
    public final static int idArray84Index19 = 19;
    public final static int idArray87Index29 = 29;
    public final static int idArray11Index1 = 1;
    public final static int idArray25Index9 = 9;
    public final static int idArray27Index12 = 12;
    public final static int idArray48Index1 = 1;
    public final static int idArray55Index4 = 4;
    public final static int idArray71Index0 = 0;
    public final static int idArray84Index20 = 20;
    public final static int idArray87Index30 = 30;
    public final static int idArray11Index2 = 2;
    public final static int idArray25Index10 = 10;
    public final static int idArray27Index13 = 13;
    public final static int idArray48Index2 = 2;
    /**
     * For idArray55 the named positions are 0 to 4, then 8 and 9. Index8 reads 2130903837 and
     * Index9 reads 2130903838, while positions 5 to 7 hold 2130903792, 2130903795 and 2130903831.
     */
    public final static int idArray55Index8 = 8;
    public final static int idArray84Index21 = 21;
    public final static int idArray87Index31 = 31;
    public final static int idArray11Index3 = 3;
    public final static int idArray25Index11 = 11;
    public final static int idArray27Index14 = 14;
    public final static int idArray48Index3 = 3;
    public final static int idArray55Index9 = 9;
    public final static int idArray84Index22 = 22;
    public final static int idArray87Index32 = 32;
    public final static int idArray11Index4 = 4;
    public final static int idArray25Index12 = 12;
    public final static int idArray27Index15 = 15;
    public final static int idArray73Index0 = 0;
    public final static int idArray84Index23 = 23;
    public final static int idArray87Index33 = 33;
    public final static int idArray11Index5 = 5;
    public final static int idArray25Index13 = 13;
    public final static int idArray27Index16 = 16;
    public final static int idArray56Index0 = 0;
    public final static int idArray73Index1 = 1;
    /**
     * This is the last element of idArray84 and reads 2130903878.
     */
    public final static int idArray84Index24 = 24;
    public final static int idArray87Index34 = 34;
    public final static int idArray11Index6 = 6;
    public final static int idArray25Index14 = 14;
    /**
     * idArray50[0] is 16843296. The same id appears at position 2 of idArray72, which has no
     * position constants here.
     */
    public final static int idArray50Index0 = 0;
    public final static int idArray56Index1 = 1;
    public final static int idArray73Index2 = 2;
    public final static int idArray87Index35 = 35;
    public final static int idArray11Index7 = 7;
    public final static int idArray25Index15 = 15;
    public final static int idArray28Index0 = 0;
    public final static int idArray73Index3 = 3;
    public final static int idArray85Index0 = 0;
    public final static int idArray87Index36 = 36;
    public final static int idArray25Index16 = 16;
    public final static int idArray28Index1 = 1;
    public final static int idArray51Index0 = 0;
    /**
     * idArray57 has the same two elements as idArray56, 2130903180 and 2130903971, but the two are
     * separate array objects. Each has its own Index0 and Index1 constants.
     */
    public final static int idArray57Index0 = 0;
    public final static int idArray73Index4 = 4;
    public final static int idArray85Index1 = 1;
    public final static int idArray87Index37 = 37;
    public final static int idArray25Index17 = 17;
    public final static int idArray51Index1 = 1;
    public final static int idArray57Index1 = 1;
    public final static int idArray73Index5 = 5;
    public final static int idArray85Index2 = 2;
    public final static int idArray87Index38 = 38;
    public final static int idArray13Index0 = 0;
    public final static int idArray25Index18 = 18;
    public final static int idArray51Index2 = 2;
    public final static int idArray73Index6 = 6;
    public final static int idArray85Index3 = 3;
    public final static int idArray87Index39 = 39;
    public final static int idArray13Index1 = 1;
    public final static int idArray25Index19 = 19;
    public final static int idArray51Index3 = 3;
    public final static int idArray58Index0 = 0;
    public final static int idArray73Index7 = 7;
    public final static int idArray85Index4 = 4;
    public final static int idArray87Index40 = 40;
    public final static int idArray25Index20 = 20;
    public final static int idArray51Index4 = 4;
    public final static int idArray58Index1 = 1;
    public final static int idArray73Index8 = 8;
    public final static int idArray85Index5 = 5;
    public final static int idArray87Index41 = 41;
    public final static int idArray25Index21 = 21;
    public final static int idArray51Index5 = 5;
    public final static int idArray73Index9 = 9;
    public final static int idArray85Index6 = 6;
    public final static int idArray87Index42 = 42;
    public final static int idArray25Index22 = 22;
    public final static int idArray51Index6 = 6;
    /**
     * idArray59Index0 reads 16844159, but idArray60 holds that id at position 1 because 16842804
     * comes first there. Using the idArray59 constant on idArray60 would therefore read the wrong
     * element.
     */
    public final static int idArray59Index0 = 0;
    public final static int idArray85Index7 = 7;
    public final static int idArray87Index43 = 43;
    /**
     * final fixes only the array reference, so any code can still assign its elements. Such a
     * write would be seen by every reader and would break the pairing with the position constants,
     * so contents have to be treated as read-only. This array has 29 elements in increasing order,
     * and no position constants here name it.
     */
    public final static int[] idArray1 = new int[] { 
        2130903115, 2130903122, 2130903123, 2130903287, 2130903288, 2130903289, 2130903290, 2130903291, 2130903292, 2130903328, 2130903344, 2130903345, 2130903385, 2130903470, 2130903476, 2130903482, 2130903483, 2130903496, 2130903516, 2130903529, 2130903636, 2130903701, 2130903746, 2130903753, 2130903754, 2130903841, 2130903844, 2130903932, 2130903942,
    };
    /**
     * This single-element array holds 16842931, the same value found at position 0 of idArray32
     * and idArray46.
     */
    public final static int[] idArray2 = new int[] { 
        16842931,
    };
    public final static int[] idArray3 = new int[] { 
        16843071,
    };
    /**
     * Its length is zero, so any index throws ArrayIndexOutOfBoundsException, and no position
     * constant here refers to it.
     */
    public final static int[] idArray4 = new int[] { 
    };//empty 
    public final static int[] idArray5 = new int[] { 
        2130903115, 2130903122, 2130903238, 2130903470, 2130903844, 2130903942,
    };
    public final static int[] idArray6 = new int[] { 
        2130903404, 2130903517,
    };
    public final static int[] idArray7 = new int[] { 
        16842994, 2130903175, 2130903176, 2130903625, 2130903626, 2130903698, 2130903803, 2130903805,
    };
    /**
     * Its six elements are identical to idArray79's, but it is a distinct array object, so a write
     * into one would not show in the other.
     */
    public final static int[] idArray8 = new int[] { 
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533,
    };
    public final static int[] idArray9 = new int[] { 
        16842960, 16843161,
    };
    public final static int[] idArray10 = new int[] { 
        16843161, 16843849, 16843850, 16843851,
    };
    /**
     * The constants idArray11Index0 through Index7 cover all eight elements. For example, Index3
     * reads 2130903385.
     */
    public final static int[] idArray11 = new int[] { 
        16842964, 16843919, 16844096, 2130903385, 2130903405, 2130903616, 2130903617, 2130903835,
    };
    public final static int[] idArray12 = new int[] { 
        2130903829, 2130903830, 2130903832, 2130903833,
    };
    public final static int[] idArray13 = new int[] { 
        2130903614, 2130903615,
    };
    public final static int[] idArray14 = new int[] { 
        16843033, 2130903820, 2130903930, 2130903931,
    };
    public final static int[] idArray15 = new int[] { 
        16843074, 2130903927, 2130903928, 2130903929,
    };
    public final static int[] idArray16 = new int[] { 
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667,
    };
    public final static int[] idArray17 = new int[] { 
        16842804, 2130903109, 2130903110, 2130903111, 2130903112, 2130903113, 2130903369, 2130903370, 2130903371, 2130903372, 2130903374, 2130903375, 2130903376, 2130903377, 2130903428, 2130903450, 2130903459, 2130903550, 2130903619, 2130903883, 2130903913,
    };
    /**
     * This is the longest table in the file, opening with 16842839 and 16842926. No position
     * constants here name it.
     */
    public final static int[] idArray18 = new int[] { 
        16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903054, 2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903074, 2130903078, 2130903079, 2130903080, 2130903081, 2130903108, 2130903151, 2130903168, 2130903169, 2130903170, 2130903171, 2130903172, 2130903178, 2130903179, 2130903191, 2130903198, 2130903244, 2130903245, 2130903246, 2130903247, 2130903248, 2130903249, 2130903250, 2130903257, 2130903258, 2130903265, 2130903300, 2130903341, 2130903342, 2130903343, 2130903346, 2130903348, 2130903379, 2130903380, 2130903382, 2130903383, 2130903384, 2130903482, 2130903515, 2130903621, 2130903622, 2130903623, 2130903624, 2130903627, 2130903628, 2130903629, 2130903630, 2130903631, 2130903632, 2130903633, 2130903634, 2130903635, 2130903722, 2130903723, 2130903724, 2130903745, 2130903747, 2130903759, 2130903761, 2130903762, 2130903763, 2130903783, 2130903784, 2130903785, 2130903786, 2130903817, 2130903818, 2130903851, 2130903895, 2130903897, 2130903898, 2130903899, 2130903901, 2130903902, 2130903903, 2130903904, 2130903907, 2130903908, 2130903945, 2130903946, 2130903947, 2130903948, 2130903974, 2130903983, 2130903984, 2130903985, 2130903986, 2130903987, 2130903988, 2130903989, 2130903990, 2130903991, 2130903992,
    };
    public final static int[] idArray19 = new int[] { 
        2130903116, 2130903126, 2130903128, 2130903484, 2130903672, 2130903705, 2130903973,
    };
    public final static int[] idArray20 = new int[] { 
        2130903124, 2130903385, 2130903415, 2130903416, 2130903417, 2130903418, 2130903419, 2130903477, 2130903716, 2130903718, 2130903719,
    };
    public final static int[] idArray21 = new int[] { 
        2130903124, 2130903385, 2130903521, 2130903524, 2130903526, 2130903527, 2130903530, 2130903542, 2130903543, 2130903544, 2130903549, 2130903679,
    };
    public final static int[] idArray22 = new int[] { 
        16843840, 2130903124, 2130903138, 2130903139, 2130903140, 2130903141, 2130903142, 2130903144, 2130903145, 2130903146, 2130903465, 2130903792, 2130903795,
    };
    public final static int[] idArray23 = new int[] { 
        2130903082,
    };
    public final static int[] idArray24 = new int[] { 
        16843071, 16843072, 2130903182, 2130903183, 2130903184, 2130903186, 2130903187, 2130903188, 2130903293, 2130903294, 2130903295, 2130903296, 2130903297,
    };
    /**
     * Its 41 elements span indexes 0 to 40 in increasing order, and the matching constants are
     * declared above. The id 2130903792 sits at position 36 here, 52 in idArray87, 17 in idArray51
     * and 13 in idArray36, showing why positions are tracked per array.
     */
    public final static int[] idArray25 = new int[] { 
        16842804, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903194, 2130903195, 2130903196, 2130903197, 2130903199, 2130903200, 2130903201, 2130903203, 2130903204, 2130903205, 2130903206, 2130903207, 2130903208, 2130903209, 2130903214, 2130903215, 2130903216, 2130903218, 2130903231, 2130903232, 2130903233, 2130903234, 2130903235, 2130903236, 2130903237, 2130903396, 2130903475, 2130903497, 2130903501, 2130903772, 2130903792, 2130903795, 2130903800, 2130903909, 2130903914,
    };
    public final static int[] idArray26 = new int[] { 
        2130903193, 2130903210, 2130903211, 2130903212, 2130903787, 2130903806, 2130903807,
    };
    public final static int[] idArray27 = new int[] { 
        2130903241, 2130903242, 2130903298, 2130903406, 2130903407, 2130903408, 2130903409, 2130903410, 2130903411, 2130903412, 2130903675, 2130903778, 2130903780, 2130903836, 2130903932, 2130903933, 2130903944,
    };
    public final static int[] idArray28 = new int[] { 
        2130903558, 2130903559,
    };
    public final static int[] idArray29 = new int[] { 
        16843173, 16843551, 2130903083,
    };
    public final static int[] idArray30 = new int[] { 
        16843015, 2130903173, 2130903180, 2130903181,
    };
    public final static int[] idArray31 = new int[] { 
        2130903546, 2130903834,
    };
    public final static int[] idArray32 = new int[] { 
        16842931, 2130903555, 2130903556, 2130903557, 2130903602, 2130903611, 2130903612,
    };
    public final static int[] idArray33 = new int[] { 
        2130903105, 2130903106, 2130903130, 2130903243, 2130903373, 2130903464, 2130903815, 2130903917,
    };
    public final static int[] idArray34 = new int[] { 
        2130903385, 2130903413, 2130903475, 2130903800, 2130903804,
    };
    public final static int[] idArray35 = new int[] { 
        2130903136, 2130903137,
    };
    /**
     * It has 17 elements, and constants name positions 0 to 12, 15 and 16. Position 4 holds
     * 2130903385, the same id as idArray51[9].
     */
    public final static int[] idArray36 = new int[] { 
        16842766, 2130903124, 2130903125, 2130903150, 2130903385, 2130903396, 2130903420, 2130903421, 2130903475, 2130903485, 2130903674, 2130903752, 2130903772, 2130903792, 2130903795, 2130903800, 2130903970,
    };
    public final static int[] idArray37 = new int[] { 
        2130903136,
    };
    public final static int[] idArray38 = new int[] { 
        2130903538, 2130903620,
    };
    public final static int[] idArray39 = new int[] { 
        2130903451, 2130903452, 2130903453, 2130903454, 2130903455, 2130903456, 2130903457,
    };
    public final static int[] idArray40 = new int[] { 
        16844082, 16844083, 16844095, 16844143, 16844144, 2130903449, 2130903458, 2130903459, 2130903460, 2130903969,
    };
    public final static int[] idArray41 = new int[] { 
        16843017, 16843264, 2130903461,
    };
    public final static int[] idArray42 = new int[] { 
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051,
    };
    public final static int[] idArray43 = new int[] { 
        16843173, 16844052,
    };
    public final static int[] idArray44 = new int[] { 
        2130903716, 2130903718, 2130903719,
    };
    public final static int[] idArray45 = new int[] { 
        16842927, 16842948, 16843046, 16843047, 16843048, 2130903345, 2130903347, 2130903678, 2130903799,
    };
    public final static int[] idArray46 = new int[] { 
        16842931, 16842996, 16842997, 16843137,
    };
    public final static int[] idArray47 = new int[] { 
        16843436, 16843437,
    };
    public final static int[] idArray48 = new int[] { 
        2130903117, 2130903118, 2130903119, 2130903120,
    };
    public final static int[] idArray49 = new int[] { 
        2130903638, 2130903639, 2130903640, 2130903641, 2130903642,
    };
    public final static int[] idArray50 = new int[] { 
        16843296,
    };
    /**
     * It has 21 elements, and constants name positions 0 to 16, 19 and 20. Index19 reads
     * 2130903837 and Index20 reads 2130903838.
     */
    public final static int[] idArray51 = new int[] { 
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903124, 2130903125, 2130903307, 2130903385, 2130903496, 2130903498, 2130903499, 2130903500, 2130903502, 2130903503, 2130903772, 2130903792, 2130903795, 2130903837, 2130903838,
    };
    public final static int[] idArray52 = new int[] { 
        2130903192, 2130903787, 2130903807,
    };
    public final static int[] idArray53 = new int[] { 
        16843277, 2130903331, 2130903332, 2130903333, 2130903334, 2130903760, 2130903993, 2130903994, 2130903995,
    };
    public final static int[] idArray54 = new int[] { 
        16843191, 16843192, 16843193, 16843194, 2130903522, 2130903531, 2130903532, 2130903539, 2130903540, 2130903544,
    };
    public final static int[] idArray55 = new int[] { 
        16843237, 2130903185, 2130903194, 2130903196, 2130903772, 2130903792, 2130903795, 2130903831, 2130903837, 2130903838,
    };
    /**
     * These two elements equal idArray57's. Position 0 is 2130903180, the same id as idArray30[2].
     */
    public final static int[] idArray56 = new int[] { 
        2130903180, 2130903971,
    };
    public final static int[] idArray57 = new int[] { 
        2130903180, 2130903971,
    };
    public final static int[] idArray58 = new int[] { 
        2130903792, 2130903795,
    };
    /**
     * This array is idArray60 without its leading 16842804, which is why matching ids sit one
     * position lower here.
     */
    public final static int[] idArray59 = new int[] { 
        16844159, 2130903619,
    };
    public final static int[] idArray60 = new int[] { 
        16842804, 16844159, 2130903619,
    };
    public final static int[] idArray61 = new int[] { 
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232,
    };
    public final static int[] idArray62 = new int[] { 
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903053, 2130903071, 2130903073, 2130903084, 2130903286, 2130903502, 2130903503, 2130903706, 2130903798, 2130903950,
    };
    public final static int[] idArray63 = new int[] { 
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903751, 2130903839,
    };
    /**
     * All 21 positions have constants, from 0 (16842964) to 20 (2130903679).
     */
    public final static int[] idArray64 = new int[] { 
        16842964, 16842973, 16843039, 2130903385, 2130903469, 2130903521, 2130903523, 2130903525, 2130903526, 2130903527, 2130903528, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903536, 2130903537, 2130903541, 2130903544, 2130903679,
    };
    public final static int[] idArray65 = new int[] { 
        16843126, 16843465, 2130903713,
    };
    public final static int[] idArray66 = new int[] { 
        2130903828,
    };
    public final static int[] idArray67 = new int[] { 
        2130903972,
    };
    public final static int[] idArray68 = new int[] { 
        2130903715, 2130903721,
    };
    public final static int[] idArray69 = new int[] { 
        16842948, 16842987, 16842993, 2130903422, 2130903423, 2130903424, 2130903425, 2130903426, 2130903554, 2130903769, 2130903814, 2130903821,
    };
    public final static int[] idArray70 = new int[] { 
        2130903518,
    };
    public final static int[] idArray71 = new int[] { 
        2130903143,
    };
    public final static int[] idArray72 = new int[] { 
        16842970, 16843039, 16843296, 16843364, 2130903231, 2130903278, 2130903336, 2130903466, 2130903504, 2130903551, 2130903756, 2130903757, 2130903781, 2130903782, 2130903840, 2130903848, 2130903976,
    };
    public final static int[] idArray73 = new int[] { 
        2130903302, 2130903303, 2130903304, 2130903305, 2130903306, 2130903308, 2130903309, 2130903310, 2130903311, 2130903312,
    };
    public final static int[] idArray74 = new int[] { 
        2130903792, 2130903795, 2130903837, 2130903838,
    };
    public final static int[] idArray75 = new int[] { 
        16842766, 16842788, 16843078, 16843486, 16843487, 2130903467, 2130903468, 2130903547, 2130903548, 2130903918, 2130903919, 2130903920, 2130903924, 2130903925, 2130903926, 2130903955, 2130903956, 2130903957, 2130903958,
    };
    public final static int[] idArray76 = new int[] { 
        2130903811, 2130903812, 2130903813,
    };
    public final static int[] idArray77 = new int[] { 
        16843039, 2130903072, 2130903087, 2130903121, 2130903124, 2130903125, 2130903385, 2130903670,
    };
    public final static int[] idArray78 = new int[] { 
        16842930, 16843126, 16843131, 16843362, 2130903746,
    };
    public final static int[] idArray79 = new int[] { 
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533,
    };
    public final static int[] idArray80 = new int[] { 
        16843161,
    };
    public final static int[] idArray81 = new int[] { 
        16843044, 16843045, 16843074, 2130903802, 2130903819, 2130903849, 2130903850, 2130903852, 2130903921, 2130903922, 2130903923, 2130903954, 2130903959, 2130903960,
    };
    public final static int[] idArray82 = new int[] { 
        2130903971,
    };
    public final static int[] idArray83 = new int[] { 
        16842754, 16842994, 16843087,
    };
    /**
     * The values rise by one from 2130903853 up to 2130903874, then jump to 2130903876. So
     * position 22 holds 2130903876, not the 2130903875 that counting from the first value would
     * give.
     */
    public final static int[] idArray84 = new int[] { 
        2130903853, 2130903854, 2130903855, 2130903856, 2130903857, 2130903858, 2130903859, 2130903860, 2130903861, 2130903862, 2130903863, 2130903864, 2130903865, 2130903866, 2130903867, 2130903868, 2130903869, 2130903870, 2130903871, 2130903872, 2130903873, 2130903874, 2130903876, 2130903877, 2130903878,
    };
    /**
     * It has 16 elements. The first twelve are in the 16842901 to 16844165 range, and the rest
     * come from the 2130903450 to 2130903913 range.
     */
    public final static int[] idArray85 = new int[] { 
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903450, 2130903459, 2130903883, 2130903913,
    };
    public final static int[] idArray86 = new int[] { 
        2130903911,
    };
    /**
     * It has 62 elements, indexed 0 to 61. Its position constants are interleaved throughout the
     * declarations above.
     */
    public final static int[] idArray87 = new int[] { 
        16842766, 16842906, 16843088, 2130903156, 2130903157, 2130903158, 2130903159, 2130903160, 2130903161, 2130903162, 2130903163, 2130903164, 2130903165, 2130903166, 2130903313, 2130903314, 2130903315, 2130903316, 2130903317, 2130903318, 2130903388, 2130903389, 2130903390, 2130903391, 2130903392, 2130903393, 2130903397, 2130903398, 2130903399, 2130903400, 2130903401, 2130903402, 2130903403, 2130903471, 2130903472, 2130903473, 2130903474, 2130903478, 2130903479, 2130903480, 2130903481, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903740, 2130903741, 2130903742, 2130903748, 2130903749, 2130903750, 2130903792, 2130903795, 2130903823, 2130903824, 2130903825, 2130903826, 2130903827, 2130903845, 2130903846, 2130903847,
    };
    /**
     * It has three elements, and the constants idArray88Index0 to Index2 name each one.
     */
    public final static int[] idArray88 = new int[] { 
        16842804, 2130903394, 2130903395,
    };
    /**
     * It has 30 elements, and no position constants here name it. Several of its ids, such as
     * 2130903287 to 2130903292, also appear in idArray1 at other positions.
     */
    public final static int[] idArray89 = new int[] { 
        16842927, 16843072, 2130903174, 2130903239, 2130903240, 2130903287, 2130903288, 2130903289, 2130903290, 2130903291, 2130903292, 2130903636, 2130903637, 2130903671, 2130903679, 2130903699, 2130903700, 2130903746, 2130903841, 2130903842, 2130903843, 2130903932, 2130903934, 2130903935, 2130903936, 2130903937, 2130903938, 2130903939, 2130903940, 2130903941,
    };
    public final static int[] idArray90 = new int[] { 
        16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903124,
    };
    public final static int[] idArray91 = new int[] { 
        16842752, 16842970, 2130903717, 2130903720, 2130903915,
    };
    public final static int[] idArray92 = new int[] { 
        16842964, 2130903124, 2130903125,
    };
    public final static int[] idArray93 = new int[] { 
        16842948,
    };
    /**
     * This last table has three elements, 16842960, 16842994 and 16842995, and no position
     * constants here name it.
     */
    public final static int[] idArray94 = new int[] { 
        16842960, 16842994, 16842995,
    };
}
