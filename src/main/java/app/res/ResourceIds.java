/*
 * Holds two kinds of public static data in an abstract class, which cannot be instantiated
 * directly and has no methods: int fields with small hexadecimal values from 0 up to 0x40 (64),
 * then int arrays of large decimal values, each array built once when the class is initialized.
 * Nothing in the class ties a particular field to a particular array. Any code that indexes one of
 * these arrays with one of the small values must keep it below that array's length, or Java throws
 * ArrayIndexOutOfBoundsException. No field is final, so any code can reassign a field or overwrite
 * array elements, and every later reader sees the change.
 */
package app.res;

/**
 * Styleable attribute id arrays, and the index of each attribute within them.
 */
public abstract class ResourceIds {

    /**
     * Each field below is an independent int literal written in hex, for example attrA0 is 0x22,
     * that is 2 * 16 + 2 = 34, while attrA2 is 0. Several names hold the same value (attrA2,
     * attrB3, attrH3 and attrK3 are all 0), so a value alone does not tell which field supplied
     * it.
     */
    public static int attrA        =       0x00000003;
    public static int attrA0       =       0x00000022;
    public static int attrA2       =       0x00000000;
    public static int attrA4       =       0x00000007;
    public static int attrA5       =       0x00000019;

    /**
     * Within a letter block, the suffix rather than the letter decides which run a value follows:
     * attrB continues attrA (3, 4), attrB0 continues attrA0 (0x22, 0x23) and attrB2 continues
     * attrA2 (0, 1). Editing one literal never shifts its neighbours, because nothing computes one
     * field from another.
     */
    public static int attrB        =       0x00000004;
    public static int attrB0       =       0x00000023;
    public static int attrB2       =       0x00000001;
    public static int attrB3       =       0x00000000;
    public static int attrB5       =       0x0000001a;

    /**
     * attrC5 is 0x1b, which is 27. The 5-suffixed fields step by one from attrA5 at 0x19 (25) to
     * attrZ5 at 0x32 (50), 26 letters giving 26 consecutive values.
     */
    public static int attrC        =       0x00000005;
    public static int attrC0       =       0x00000024;
    public static int attrC2       =       0x00000002;
    public static int attrC5       =       0x0000001b;

    public static int attrD        =       0x00000006;
    public static int attrD0       =       0x00000025;
    public static int attrD2       =       0x00000003;
    public static int attrD5       =       0x0000001c;

    /**
     * attrE is 7, the same value as attrA4 and attrH2, although the three names belong to
     * different runs; comparing two of these fields by value cannot show which name was meant.
     */
    public static int attrE        =       0x00000007;
    public static int attrE0       =       0x00000027;
    public static int attrE2       =       0x00000004;
    public static int attrE5       =       0x0000001d;

    public static int attrF        =       0x00000008;
    public static int attrF0       =       0x00000028;
    public static int attrF2       =       0x00000005;
    public static int attrF5       =       0x0000001e;

    public static int attrG        =       0x00000009;
    public static int attrG0       =       0x00000029;
    public static int attrG2       =       0x00000006;
    public static int attrG5       =       0x0000001f;

    /**
     * attrH has no 0-suffixed partner in this block. The 0 run that reached attrG0 = 0x29 (41)
     * starts again at attrI0 with 0 rather than going on to 0x2a.
     */
    public static int attrH        =       0x0000000a;
    public static int attrH2       =       0x00000007;
    public static int attrH3       =       0x00000000;
    public static int attrH5       =       0x00000020;

    public static int attrI        =       0x0000000b;
    public static int attrI0       =       0x00000000;
    public static int attrI2       =       0x00000008;
    public static int attrI5       =       0x00000021;

    /**
     * attrJ5 is 0x22 (34), equal to attrA0 at the top; numbers overlap freely across the runs, so
     * two differently named fields can hold the same int.
     */
    public static int attrJ        =       0x0000000c;
    public static int attrJ0       =       0x00000001;
    public static int attrJ2       =       0x00000009;
    public static int attrJ5       =       0x00000022;

    public static int attrK        =       0x0000000d;
    public static int attrK0       =       0x00000002;
    public static int attrK3       =       0x00000000;
    public static int attrK5       =       0x00000023;

    /**
     * First block with a 4-suffixed field counting from 0: attrL4 is 0, attrM4 is 1, and the count
     * climbs by one to attrU4 at 9 and attrV4 at 0x0a (10). attrA4 at the top holds 7 and is not
     * part of this count.
     */
    public static int attrL        =       0x0000000e;
    public static int attrL0       =       0x00000003;
    public static int attrL3       =       0x00000001;
    public static int attrL4       =       0x00000000;
    public static int attrL5       =       0x00000024;

    /**
     * attrM is 0x0f (15), and attrO two blocks down is 0x11 (17), the last of the unsuffixed run
     * that began with attrA at 3; that run covers 3 to 17, fifteen values for the fifteen letters
     * A to O.
     */
    public static int attrM        =       0x0000000f;
    public static int attrM0       =       0x00000004;
    public static int attrM2       =       0x00000000;
    public static int attrM3       =       0x00000002;
    public static int attrM4       =       0x00000001;
    public static int attrM5       =       0x00000025;

    public static int attrN        =       0x00000010;
    public static int attrN0       =       0x00000005;
    public static int attrN2       =       0x00000001;
    public static int attrN3       =       0x00000003;
    public static int attrN4       =       0x00000002;
    public static int attrN5       =       0x00000026;

    public static int attrO        =       0x00000011;
    public static int attrO0       =       0x00000006;
    public static int attrO3       =       0x00000004;
    public static int attrO4       =       0x00000003;
    public static int attrO5       =       0x00000027;

    /**
     * No plain attrP is declared here, and attrP0 appears much later with 0x17. attrP3 (5)
     * continues the 3-suffixed run that steps by one from attrK3 = 0 to attrT3 = 9.
     */
    public static int attrP3       =       0x00000005;
    public static int attrP4       =       0x00000004;
    public static int attrP5       =       0x00000028;

    public static int attrQ2       =       0x00000000;
    public static int attrQ3       =       0x00000006;
    public static int attrQ4       =       0x00000005;
    public static int attrQ5       =       0x00000029;

    /**
     * attrR0 and attrR1 are both 0 but are separate fields, as are attrR2 (1) and the later
     * attrR2_ (also 1); a trailing underscore makes a different Java identifier, so assigning one
     * never changes the other.
     */
    public static int attrR0       =       0x00000000;
    public static int attrR1       =       0x00000000;
    public static int attrR2       =       0x00000001;
    public static int attrR3       =       0x00000007;
    public static int attrR4       =       0x00000006;
    public static int attrR5       =       0x0000002a;

    /**
     * attrS starts the second unsuffixed run at 0, and the values rise by one to attrZ at 7. So
     * attrS equals attrA2 (both 0) while attrA is 3.
     */
    public static int attrS        =       0x00000000;
    public static int attrS0       =       0x00000001;
    public static int attrS3       =       0x00000008;
    public static int attrS4       =       0x00000007;
    public static int attrS5       =       0x0000002b;

    public static int attrT        =       0x00000001;
    public static int attrT1       =       0x00000000;
    public static int attrT2       =       0x00000000;
    public static int attrT3       =       0x00000009;
    public static int attrT4       =       0x00000008;
    public static int attrT5       =       0x0000002c;

    /**
     * attrU1 is 1, and the 1-suffixed values go on one per letter to attrZ1 at 6, while attrR1 and
     * attrT1 above both hold 0.
     */
    public static int attrU        =       0x00000002;
    public static int attrU0       =       0x00000000;
    public static int attrU1       =       0x00000001;
    public static int attrU2       =       0x00000001;
    public static int attrU4       =       0x00000009;
    public static int attrU5       =       0x0000002d;

    public static int attrV        =       0x00000003;
    public static int attrV0       =       0x00000001;
    public static int attrV1       =       0x00000002;
    public static int attrV4       =       0x0000000a;
    public static int attrV5       =       0x0000002e;

    /**
     * attrW has seven fields in this block, the plain one and suffixes 0 to 5. Their values range
     * from 0 (attrW2 and attrW3) to 0x2f (47, attrW5), each set on its own.
     */
    public static int attrW        =       0x00000004;
    public static int attrW0       =       0x00000002;
    public static int attrW1       =       0x00000003;
    public static int attrW2       =       0x00000000;
    public static int attrW3       =       0x00000000;
    public static int attrW4       =       0x0000000c;
    public static int attrW5       =       0x0000002f;

    /**
     * attrX4 is 0x0e, which is 14. Hex literals such as 0x0c (12, attrW4) and 0x0e must be read in
     * base 16, not as the decimal digits they resemble.
     */
    public static int attrX        =       0x00000005;
    public static int attrX1       =       0x00000004;
    public static int attrX2       =       0x00000001;
    public static int attrX3       =       0x00000002;
    public static int attrX4       =       0x0000000e;
    public static int attrX5       =       0x00000030;

    public static int attrY        =       0x00000006;
    public static int attrY1       =       0x00000005;
    public static int attrY2       =       0x00000002;
    public static int attrY3       =       0x00000003;
    public static int attrY5       =       0x00000031;

    public static int attrZ        =       0x00000007;
    public static int attrZ1       =       0x00000006;
    public static int attrZ3       =       0x00000004;
    public static int attrZ4       =       0x00000000;
    public static int attrZ5       =       0x00000032;

    /**
     * From here most names repeat earlier letters with a trailing underscore or a 6 suffix.
     * attrA0_ is 8 while attrA0 is 0x22 (34), so swapping one name for the other changes the value
     * used by 26.
     */
    public static int attrA0_      =       0x00000008;
    public static int attrA2_      =       0x00000007;
    public static int attrA3       =       0x00000000;
    public static int attrA4_      =       0x00000005;
    /**
     * The 6-suffixed run begins at attrA6 = 0x33 (51), one past attrZ5 = 0x32 (50), and rises to
     * attrL6 = 0x40 (64), the largest value held by any int field in the class.
     */
    public static int attrA6       =       0x00000033;

    public static int attrB0_      =       0x00000009;
    public static int attrB2_      =       0x00000008;
    public static int attrB3_      =       0x00000001;
    public static int attrB4       =       0x00000006;
    /**
     * The 5_ run starts at attrB5_ = 0 and rises by one to attrZ5_ = 0x18 (24). Together with
     * attrA5 = 25 through attrZ5 = 50 it covers every whole number from 0 to 50 once.
     */
    public static int attrB5_      =       0x00000000;
    public static int attrB6       =       0x00000034;

    public static int attrC0_      =       0x0000000a;
    public static int attrC2_      =       0x00000009;
    public static int attrC3       =       0x00000002;
    public static int attrC4       =       0x00000007;
    public static int attrC5_      =       0x00000001;
    public static int attrC6       =       0x00000035;

    public static int attrD0_      =       0x0000000b;
    public static int attrD2_      =       0x0000000a;
    public static int attrD4       =       0x00000008;
    public static int attrD5_      =       0x00000002;
    public static int attrD6       =       0x00000036;

    /**
     * attrE0_ is 0x0c (12). The 0_ run climbs from attrA0_ = 8 to attrO0_ = 0x16 (22) and then
     * continues under names without the underscore, such as attrP0 = 0x17 (23), up to attrZ0 =
     * 0x21 (33).
     */
    public static int attrE0_      =       0x0000000c;
    public static int attrE2_      =       0x0000000b;
    public static int attrE4       =       0x00000009;
    public static int attrE5_      =       0x00000003;
    public static int attrE6       =       0x00000039;

    public static int attrF0_      =       0x0000000d;
    public static int attrF2_      =       0x0000000c;
    public static int attrF3       =       0x00000000;
    public static int attrF4       =       0x0000000a;
    public static int attrF5_      =       0x00000004;
    public static int attrF6       =       0x0000003a;

    public static int attrG0_      =       0x0000000e;
    public static int attrG2_      =       0x0000000d;
    public static int attrG3       =       0x00000001;
    public static int attrG4       =       0x0000000b;
    public static int attrG5_      =       0x00000005;
    public static int attrG6       =       0x0000003b;

    /**
     * attrH0 carries no underscore while attrG0_ and attrI0_ do. No earlier field is named attrH0,
     * and Java only needs each field name to be unique within the class. Its value 0x0f (15) sits
     * in the same climbing run as its neighbours.
     */
    public static int attrH0       =       0x0000000f;
    public static int attrH2_      =       0x0000000e;
    public static int attrH3_      =       0x00000002;
    public static int attrH4       =       0x0000000c;
    public static int attrH5_      =       0x00000006;
    public static int attrH6       =       0x0000003c;

    public static int attrI0_      =       0x00000010;
    public static int attrI2_      =       0x0000000f;
    public static int attrI4       =       0x0000000d;
    public static int attrI5_      =       0x00000007;
    public static int attrI6       =       0x0000003d;

    public static int attrJ0_      =       0x00000011;
    public static int attrJ2_      =       0x00000010;
    public static int attrJ4       =       0x0000000e;
    public static int attrJ5_      =       0x00000008;
    public static int attrJ6       =       0x0000003e;

    /**
     * attrK0_ is 0x12 (18) and attrK2 is 0x13 (19), and attrL0_ in the next block is also 0x13.
     * Java does not stop two fields from holding the same number, so values cannot be used to tell
     * these fields apart.
     */
    public static int attrK0_      =       0x00000012;
    public static int attrK2       =       0x00000013;
    public static int attrK4       =       0x0000000f;
    public static int attrK5_      =       0x00000009;
    public static int attrK6       =       0x0000003f;

    public static int attrL0_      =       0x00000013;
    public static int attrL2       =       0x00000014;
    public static int attrL4_      =       0x00000010;
    public static int attrL5_      =       0x0000000a;
    public static int attrL6       =       0x00000040;

    /**
     * attrM0_ (0x14, 20) belongs to the climbing 0_ run, while attrM1 (0) and attrN1 (1) form a
     * short 1-suffixed pair, apart from the attrU1 to attrZ1 count.
     */
    public static int attrM0_      =       0x00000014;
    public static int attrM1       =       0x00000000;
    public static int attrM4_      =       0x00000011;
    public static int attrM5_      =       0x0000000b;

    public static int attrN0_      =       0x00000015;
    public static int attrN1       =       0x00000001;
    public static int attrN2_      =       0x00000000;
    public static int attrN4_      =       0x00000012;
    public static int attrN5_      =       0x0000000c;
    /**
     * The 6 suffix begins again at attrN6 = 0: attrN6, attrO6 and attrP6 hold 0, 1 and 2. Then
     * attrS6 starts again at 0 and steps to attrZ6 at 7.
     */
    public static int attrN6       =       0x00000000;

    public static int attrO0_      =       0x00000016;
    public static int attrO2       =       0x00000001;
    public static int attrO4_      =       0x00000013;
    public static int attrO5_      =       0x0000000d;
    public static int attrO6       =       0x00000001;

    public static int attrP0       =       0x00000017;
    public static int attrP2       =       0x00000002;
    public static int attrP4_      =       0x00000014;
    public static int attrP5_      =       0x0000000e;
    public static int attrP6       =       0x00000002;

    /**
     * attrQ4_ is 0x15 (21), the top of a 4-suffixed stretch that rises by one from attrA4_ = 5
     * through attrK4 = 0x0f (15) and attrL4_ = 0x10 (16).
     */
    public static int attrQ0       =       0x00000018;
    public static int attrQ1       =       0x00000000;
    public static int attrQ4_      =       0x00000015;
    public static int attrQ5_      =       0x0000000f;

    public static int attrR0_      =       0x00000019;
    public static int attrR2_      =       0x00000001;
    public static int attrR5_      =       0x00000010;

    public static int attrS0_      =       0x0000001a;
    public static int attrS1       =       0x00000000;
    public static int attrS2       =       0x00000002;
    public static int attrS5_      =       0x00000011;
    public static int attrS6       =       0x00000000;

    public static int attrT0       =       0x0000001b;
    public static int attrT1_      =       0x00000001;
    public static int attrT2_      =       0x00000003;
    /**
     * attrT4_ starts another 4-suffixed count at 0, running to attrX4_ = 4, then attrY4 = 5 and
     * attrZ4_ = 6.
     */
    public static int attrT4_      =       0x00000000;
    public static int attrT5_      =       0x00000012;
    public static int attrT6       =       0x00000001;

    public static int attrU0_      =       0x0000001c;
    public static int attrU2_      =       0x00000004;
    public static int attrU4_      =       0x00000001;
    public static int attrU5_      =       0x00000013;
    public static int attrU6       =       0x00000002;

    public static int attrV0_      =       0x0000001d;
    public static int attrV2       =       0x00000006;
    public static int attrV4_      =       0x00000002;
    public static int attrV5_      =       0x00000014;
    public static int attrV6       =       0x00000003;

    public static int attrW0_      =       0x0000001e;
    public static int attrW2_      =       0x00000007;
    public static int attrW4_      =       0x00000003;
    public static int attrW5_      =       0x00000015;
    public static int attrW6       =       0x00000004;

    /**
     * attrX_, attrY_ and attrZ_ (0, 1, 2) end in a bare underscore. The same letters also have
     * attrX1_, attrY1_ and attrZ1_ holding 0, 1 and 2, yet each of these is its own field.
     */
    public static int attrX_       =       0x00000000;
    public static int attrX0       =       0x0000001f;
    public static int attrX1_      =       0x00000000;
    public static int attrX2_      =       0x00000008;
    public static int attrX4_      =       0x00000004;
    public static int attrX5_      =       0x00000016;
    public static int attrX6       =       0x00000005;

    public static int attrY_       =       0x00000001;
    public static int attrY0       =       0x00000020;
    public static int attrY1_      =       0x00000001;
    public static int attrY2_      =       0x00000009;
    public static int attrY4       =       0x00000005;
    public static int attrY5_      =       0x00000017;
    public static int attrY6       =       0x00000006;

    /**
     * attrZ0 is 0x21 (33) and attrA0 in the first block is 0x22 (34). So the run that started at
     * attrA0_ = 8 goes on without a break into attrA0 to attrD0 (34 to 37).
     */
    public static int attrZ_       =       0x00000002;
    public static int attrZ0       =       0x00000021;
    public static int attrZ1_      =       0x00000002;
    public static int attrZ4_      =       0x00000006;
    public static int attrZ5_      =       0x00000018;
    public static int attrZ6       =       0x00000007;


    /**
     * 29 entries in ascending order, so valid indexes are 0 to 28. Every number in these arrays is
     * below Integer.MAX_VALUE (2147483647), so each fits a plain int literal with no long suffix.
     */
    public static int[] styleableA=new int[]{
        2130968642, 2130968652, 2130968653, 2130968838, 2130968839, 2130968840, 2130968841,
        2130968842, 2130968843, 2130968881, 2130968897, 2130968898, 2130968929, 2130969038, 2130969046, 2130969052,
        2130969053, 2130969057, 2130969071, 2130969093, 2130969214, 2130969400, 2130969449, 2130969457, 2130969458,
        2130969552, 2130969556, 2130969673, 2130969686 };
    /**
     * A one-element array accepts only index 0. Its value 16842931 is also index 0 of styleableG1,
     * styleableL1_ and styleableU3.
     */
    public static int[] styleableB=new int[]{
        16842931 };
    public static int[] styleableC=new int[]{
        16843071 };
    /**
     * Empty array: its length is 0, so any index, including 0, throws
     * ArrayIndexOutOfBoundsException, and a loop over it runs zero times.
     */
    public static int[] styleableD=new int[]{
    };
    /**
     * Five of its six values also appear in styleableA, but at other positions: 2130969038 is
     * index 3 here and index 13 in styleableA. A position is only meaningful together with its own
     * array.
     */
    public static int[] styleableE=new int[]{
        2130968642, 2130968652, 2130968777, 2130969038, 2130969556, 2130969686 };
    public static int[] styleableF=new int[]{
        2130968951, 2130969077 };
    public static int[] styleableG=new int[]{
        16842994, 2130968706, 2130968707, 2130969203, 2130969204, 2130969395, 2130969510,
        2130969512 };
    /**
     * Its six values match styleableD4 element for element, yet each field is given its own array
     * literal. They are two objects, so writing into one leaves the other unchanged.
     */
    public static int[] styleableH=new int[]{
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    public static int[] styleableI=new int[]{
        16842960, 16843161 };
    public static int[] styleableJ=new int[]{
        16843161, 16843849, 16843850, 16843851 };
    public static int[] styleableK=new int[]{
        16842964, 16843919, 16844096, 2130968929, 2130968952, 2130969193, 2130969194, 2130969541 };
    public static int[] styleableL=new int[]{
        2130969535, 2130969536, 2130969538, 2130969539 };
    public static int[] styleableM=new int[]{
        2130969183, 2130969184, 2130969185 };
    public static int[] styleableN=new int[]{
        16843033, 2130969526, 2130969671, 2130969672 };
    public static int[] styleableO=new int[]{
        16843074, 2130969667, 2130969668, 2130969669 };
    public static int[] styleableP=new int[]{
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
    /**
     * 22 entries. Its values 2130969013, 2130969023, 2130969598 and 2130969651 sit at indexes 16,
     * 17, 20 and 21 here, but they are the last four entries of styleableK4, at indexes 12 to 15.
     */
    public static int[] styleableQ=new int[]{
        16842804, 2130968636, 2130968637, 2130968638, 2130968639, 2130968640, 2130968910,
        2130968911, 2130968912, 2130968913, 2130968915, 2130968916, 2130968917, 2130968918, 2130968933, 2130968981,
        2130969013, 2130969023, 2130969119, 2130969196, 2130969598, 2130969651 };
    /**
     * 127 entries, indexes 0 to 126, ascending: two values below 17 million followed by 125 values
     * above 2.13 billion. Inserting an entry anywhere moves every later value one place along.
     */
    public static int[] styleableR=new int[]{
        16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
        2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593,
        2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602,
        2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968614,
        2130968618, 2130968619, 2130968620, 2130968621, 2130968635, 2130968681, 2130968699, 2130968700, 2130968701,
        2130968702, 2130968703, 2130968709, 2130968710, 2130968732, 2130968741, 2130968790, 2130968791, 2130968792,
        2130968794, 2130968795, 2130968796, 2130968797, 2130968814, 2130968816, 2130968827, 2130968853, 2130968894,
        2130968895, 2130968896, 2130968900, 2130968905, 2130968922, 2130968923, 2130968926, 2130968927, 2130968928,
        2130969052, 2130969069, 2130969199, 2130969200, 2130969201, 2130969202, 2130969205, 2130969206, 2130969207,
        2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969427, 2130969428, 2130969429,
        2130969448, 2130969450, 2130969462, 2130969464, 2130969465, 2130969466, 2130969488, 2130969490, 2130969491,
        2130969492, 2130969522, 2130969523, 2130969563, 2130969622, 2130969624, 2130969625, 2130969626, 2130969628,
        2130969629, 2130969630, 2130969631, 2130969638, 2130969641, 2130969688, 2130969689, 2130969692, 2130969693,
        2130969728, 2130969737, 2130969738, 2130969739, 2130969740, 2130969741, 2130969742, 2130969743, 2130969744,
        2130969745, 2130969746 };
    public static int[] styleableS=new int[]{
        2130968643, 2130968659, 2130968660, 2130968662, 2130968663, 2130968664, 2130969054,
        2130969055, 2130969353, 2130969408, 2130969726, 2130969727 };
    public static int[] styleableT=new int[]{
        16843065, 2130969044, 2130969072, 2130969363, 2130969501, 2130969504, 2130969704,
        2130969707, 2130969709 };
    public static int[] styleableU=new int[]{
        2130968657, 2130968929, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973,
        2130969047, 2130969399, 2130969419, 2130969421, 2130969422 };
    public static int[] styleableV=new int[]{
        16843072, 2130969087 };
    /**
     * 19 entries; its last two, 2130969495 and 2130969498, are at indexes 17 and 18. The same pair
     * makes up all of styleableS2 at indexes 0 and 1 and also appears in styleableR_, styleableO1,
     * styleableS1, styleableK2, styleableU3, styleableU3_ and styleableA5.
     */
    public static int[] styleableW=new int[]{
        16843039, 16843040, 16843840, 2130968657, 2130968671, 2130968672, 2130968673, 2130968674,
        2130968675, 2130968677, 2130968678, 2130968679, 2130969032, 2130969419, 2130969421, 2130969422, 2130969426,
        2130969495, 2130969498 };
    public static int[] styleableP_=new int[]{
        2130968623 };
    public static int[] styleableQ_=new int[]{
        16843071, 16843072, 2130968717, 2130968718, 2130968719, 2130968721, 2130968722, 2130968723,
        2130968844, 2130968845, 2130968847, 2130968848, 2130968850 };
    /**
     * 42 entries in ascending order: seven values under 17 million, then 35 larger ones, so valid
     * indexes run from 0 to 41.
     */
    public static int[] styleableR_=new int[]{
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968735,
        2130968736, 2130968739, 2130968740, 2130968742, 2130968743, 2130968744, 2130968746, 2130968747, 2130968748,
        2130968749, 2130968750, 2130968751, 2130968752, 2130968757, 2130968758, 2130968759, 2130968761, 2130968770,
        2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968943, 2130969045, 2130969058,
        2130969062, 2130969477, 2130969495, 2130969498, 2130969506, 2130969642, 2130969652 };
    public static int[] styleableH0=new int[]{
        2130968734, 2130968753, 2130968754, 2130968755, 2130969493, 2130969513, 2130969514 };
    public static int[] styleableP0=new int[]{
        2130969073, 2130969075, 2130969076 };
    public static int[] styleableQ0=new int[]{
        2130968766, 2130968769 };
    public static int[] styleableT0=new int[]{
        2130968767, 2130969341, 2130969494 };
    public static int[] styleableX0=new int[]{
        2130968781, 2130968782, 2130968783, 2130968851, 2130968954, 2130968955, 2130968956,
        2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968968, 2130969025, 2130969356, 2130969483,
        2130969485, 2130969542, 2130969673, 2130969675, 2130969676, 2130969683, 2130969687 };
    public static int[] styleableY0=new int[]{
        2130969127, 2130969128 };
    public static int[] styleableZ0=new int[]{
        16843173, 16843551, 16844359, 2130968624, 2130969115 };
    public static int[] styleableA1=new int[]{
        16843015, 2130968704, 2130968711, 2130968712 };
    /**
     * Shares a long run of values with styleableE1. styleableE1 inserts 16843189 and 16843190
     * after 16843072, which moves the shared values after them at least two places further along
     * there.
     */
    public static int[] styleableB1=new int[]{
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
        16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968627, 2130968666,
        2130968667, 2130968668, 2130968728, 2130968834, 2130968909, 2130968993, 2130968994, 2130968995, 2130968996,
        2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005,
        2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969129, 2130969130, 2130969131, 2130969132,
        2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141,
        2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150,
        2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159,
        2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168,
        2130969169, 2130969170, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178,
        2130969179, 2130969389, 2130969390, 2130969435, 2130969442, 2130969713, 2130969715, 2130969729 };
    public static int[] styleableC1=new int[]{
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
        16843071, 16843072, 16843699, 16843700, 16843840, 2130968666, 2130968667, 2130968668, 2130968728,
        2130968831, 2130968834, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999,
        2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969005, 2130969007, 2130969008, 2130969009,
        2130969010, 2130969011, 2130969121, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134,
        2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143,
        2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152,
        2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161,
        2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170,
        2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969182 };
    public static int[] styleableD1=new int[]{
        2130968836, 2130969446 };
    public static int[] styleableE1=new int[]{
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
        16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
        2130968627, 2130968666, 2130968667, 2130968668, 2130968728, 2130968834, 2130968893, 2130968909, 2130968993,
        2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002,
        2130969003, 2130969004, 2130969005, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969129,
        2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138,
        2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147,
        2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156,
        2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165,
        2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969172, 2130969173, 2130969174, 2130969175,
        2130969176, 2130969177, 2130969178, 2130969179, 2130969389, 2130969390, 2130969435, 2130969442, 2130969713,
        2130969715 };
    public static int[] styleableF1=new int[]{
        2130969114, 2130969540 };
    public static int[] styleableG1=new int[]{
        16842931, 2130969124, 2130969125, 2130969126, 2130969171, 2130969180, 2130969181 };
    public static int[] styleableH1=new int[]{
        2130968634, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880,
        2130968882, 2130968883 };
    public static int[] styleableI1=new int[]{
        2130968632, 2130968633, 2130968665, 2130968789, 2130968914, 2130969031, 2130969521,
        2130969655 };
    public static int[] styleableJ1=new int[]{
        2130968929 };
    public static int[] styleableK1=new int[]{
        2130968780, 2130968929, 2130968962, 2130969045, 2130969506, 2130969511 };
    public static int[] styleableL1=new int[]{
        2130968669, 2130968670 };
    public static int[] styleableO1=new int[]{
        16842766, 2130968657, 2130968658, 2130968680, 2130968929, 2130968943, 2130968974,
        2130968975, 2130969045, 2130969056, 2130969355, 2130969456, 2130969477, 2130969495, 2130969498, 2130969506,
        2130969721 };
    public static int[] styleableP1=new int[]{
        2130968669 };
    public static int[] styleableR1=new int[]{
        2130969104, 2130969197 };
    public static int[] styleableU1=new int[]{
        2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020 };
    public static int[] styleableV1=new int[]{
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969012, 2130969021, 2130969023,
        2130969024, 2130969720 };
    public static int[] styleableW1=new int[]{
        16843017, 16843264, 2130969026 };
    public static int[] styleableA1_=new int[]{
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051 };
    public static int[] styleableB1_=new int[]{
        16843173, 16844052 };
    public static int[] styleableC1_=new int[]{
        2130968626, 2130968698, 2130968852, 2130968872, 2130969417, 2130969478, 2130969479,
        2130969480, 2130969731 };
    /**
     * Its four values are styleableW's entries 13 to 16 in the same order, so index i here matches
     * index i + 13 there. The first three are also styleableU's indexes 9 to 11.
     */
    public static int[] styleableD1_=new int[]{
        2130969419, 2130969421, 2130969422, 2130969426 };
    public static int[] styleableE1_=new int[]{
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130968874, 2130969030, 2130969389, 2130969391, 2130969713, 2130969715 };
    /**
     * 20 entries whose first 16 match styleableH1_. Only the tails differ: this one ends
     * 2130969733 to 2130969736 and styleableH1_ ends 2130969732 to 2130969735, so 2130969733 is
     * index 16 here but 17 there.
     */
    public static int[] styleableF1_=new int[]{
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968874, 2130969030, 2130969389, 2130969391, 2130969713, 2130969715, 2130969733, 2130969734,
        2130969735, 2130969736 };
    public static int[] styleableG1_=new int[]{
        2130968874, 2130968909, 2130969030, 2130969112, 2130969391, 2130969435, 2130969437,
        2130969438, 2130969439, 2130969440, 2130969515, 2130969713 };
    public static int[] styleableH1_=new int[]{
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968874, 2130969030, 2130969389, 2130969391, 2130969713, 2130969715, 2130969732, 2130969733,
        2130969734, 2130969735 };
    public static int[] styleableI1_=new int[]{
        2130969030, 2130969391, 2130969392, 2130969393, 2130969410, 2130969412, 2130969413,
        2130969717, 2130969718, 2130969719 };
    public static int[] styleableJ1_=new int[]{
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
        2130968666, 2130968667, 2130968668, 2130968728, 2130968834, 2130969129, 2130969130, 2130969131, 2130969132,
        2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141,
        2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150,
        2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159,
        2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169,
        2130969170, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179,
        2130969354, 2130969358, 2130969362, 2130969366 };
    public static int[] styleableK1_=new int[]{
        16842927, 16842948, 16843046, 16843047, 16843048, 2130968898, 2130968903, 2130969359,
        2130969505 };
    public static int[] styleableL1_=new int[]{
        16842931, 16842996, 16842997, 16843137 };
    public static int[] styleableM1=new int[]{
        2130969070, 2130969074 };
    public static int[] styleableN1=new int[]{
        16843436, 16843437 };
    public static int[] styleableO1_=new int[]{
        2130968646, 2130968647, 2130968648, 2130968649 };
    public static int[] styleableP1_=new int[]{
        2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318 };
    public static int[] styleableQ1=new int[]{
        16843296 };
    public static int[] styleableS1=new int[]{
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968657, 2130968658,
        2130968860, 2130968929, 2130969057, 2130969059, 2130969060, 2130969061, 2130969063, 2130969064, 2130969477,
        2130969495, 2130969498, 2130969543, 2130969544 };
    public static int[] styleableM2=new int[]{
        2130968733, 2130969493, 2130969514 };
    public static int[] styleableQ2=new int[]{
        16843277, 2130968884, 2130968885, 2130968886, 2130968887, 2130969405, 2130969463,
        2130969751, 2130969752, 2130969753 };
    public static int[] styleableZ2=new int[]{
        16843191, 16843192, 16843193, 16843194, 2130969085, 2130969097, 2130969098, 2130969105,
        2130969106, 2130969110 };
    public static int[] styleableK2=new int[]{
        16843237, 2130968720, 2130968735, 2130968737, 2130968738, 2130968739, 2130969477,
        2130969495, 2130969498, 2130969537, 2130969543, 2130969544 };
    /**
     * Same two values, in the same order, as styleableP2. Each field is still initialized with its
     * own array literal, so the two are distinct objects and comparing them with == gives false.
     */
    public static int[] styleableL2=new int[]{
        2130968711, 2130969722 };
    public static int[] styleableO2=new int[]{
        2130968899, 2130968901, 2130968902, 2130968904 };
    public static int[] styleableP2=new int[]{
        2130968711, 2130969722 };
    public static int[] styleableS2=new int[]{
        2130969495, 2130969498 };
    /**
     * Differs from styleableZ2_ only at index 0 (16843958 here, 16842804 there); indexes 1 and 2
     * hold the same values in both.
     */
    public static int[] styleableV2=new int[]{
        16843958, 16844159, 2130969196 };
    public static int[] styleableZ2_=new int[]{
        16842804, 16844159, 2130969196 };
    public static int[] styleableD3=new int[]{
        2130968768, 2130969113 };
    public static int[] styleableE3=new int[]{
        2130969399, 2130969553, 2130969674 };
    public static int[] styleableI3=new int[]{
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    public static int[] styleableJ3=new int[]{
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
        16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968625, 2130968837,
        2130969063, 2130969064, 2130969409, 2130969502, 2130969695 };
    public static int[] styleableK3=new int[]{
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969455,
        2130969545 };
    public static int[] styleableL3=new int[]{
        2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373 };
    public static int[] styleableM3=new int[]{
        2130968627, 2130968909, 2130969388, 2130969390, 2130969435, 2130969713 };
    public static int[] styleableN3=new int[]{
        2130969411, 2130969414 };
    public static int[] styleableO3=new int[]{
        2130968630, 2130968873, 2130969121, 2130969374, 2130969389, 2130969508 };
    public static int[] styleableP3=new int[]{
        2130968888, 2130969122 };
    public static int[] styleableQ3=new int[]{
        2130969594, 2130969595, 2130969596 };
    public static int[] styleableR3=new int[]{
        16843093, 16843097, 16843173, 2130969312, 2130969495 };
    public static int[] styleableS3=new int[]{
        2130968657, 2130968929, 2130969083, 2130969084, 2130969089, 2130969090, 2130969094,
        2130969095, 2130969096, 2130969108, 2130969109, 2130969110, 2130969118, 2130969360 };
    public static int[] styleableT3=new int[]{
        2130969036, 2130969092, 2130969361 };
    public static int[] styleableU3=new int[]{
        16842931, 16842964, 16842973, 16843039, 2130968683, 2130968901, 2130968902, 2130968920,
        2130968929, 2130969036, 2130969084, 2130969086, 2130969088, 2130969089, 2130969090, 2130969091, 2130969097,
        2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969107, 2130969110, 2130969111,
        2130969360, 2130969495, 2130969498, 2130969546, 2130969547, 2130969548, 2130969549, 2130969696 };
    public static int[] styleableV3=new int[]{
        2130968765, 2130969593 };
    public static int[] styleableW3=new int[]{
        2130968906, 2130968907, 2130968908, 2130969195, 2130969350, 2130969357, 2130969394,
        2130969403, 2130969415, 2130969700, 2130969701, 2130969702 };
    public static int[] styleableX3=new int[]{
        16843126, 16843465, 2130969416 };
    public static int[] styleableY3=new int[]{
        2130969534 };
    public static int[] styleableZ3=new int[]{
        16842972, 16843551, 2130969160, 2130969389, 2130969729 };
    /**
     * Its one value, 2130969341, is index 1 of styleableT0, so the same number sits at different
     * indexes in the two arrays.
     */
    public static int[] styleableA3=new int[]{
        2130969341 };
    public static int[] styleableC3=new int[]{
        2130969364, 2130969725 };
    public static int[] styleableD3_=new int[]{
        2130969418, 2130969425 };
    public static int[] styleableE3_=new int[]{
        16842948, 16842987, 16842993, 2130968976, 2130968977, 2130968978, 2130968979, 2130968980,
        2130969123, 2130969472, 2130969520, 2130969527 };
    public static int[] styleableF3=new int[]{
        2130969079 };
    public static int[] styleableG3=new int[]{
        2130968676 };
    public static int[] styleableI3_=new int[]{
        16842970, 16843039, 16843296, 16843364, 2130968770, 2130968830, 2130968889, 2130969033,
        2130969066, 2130969120, 2130969459, 2130969460, 2130969486, 2130969487, 2130969551, 2130969560, 2130969730 };
    public static int[] styleableJ3_=new int[]{
        2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968861, 2130968862,
        2130968863, 2130968864, 2130968865 };
    public static int[] styleableU3_=new int[]{
        2130968844, 2130968845, 2130968846, 2130968847, 2130968848, 2130968849, 2130968850,
        2130969495, 2130969498, 2130969543, 2130969544 };
    public static int[] styleableV3_=new int[]{
        16842766, 16842788, 16843078, 16843486, 16843487, 2130969034, 2130969035, 2130969116,
        2130969117, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969664, 2130969665, 2130969666,
        2130969670, 2130969704, 2130969705, 2130969706, 2130969708 };
    public static int[] styleableR4=new int[]{
        2130969517, 2130969518, 2130969519 };
    public static int[] styleableS4=new int[]{
        16843039, 2130968612, 2130968628, 2130968651, 2130968657, 2130968658, 2130968929,
        2130969351 };
    public static int[] styleableB4=new int[]{
        16842930, 16843126, 16843131, 16843362, 2130969449 };
    public static int[] styleableC4=new int[]{
        16842960, 2130968835 };
    public static int[] styleableD4=new int[]{
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    public static int[] styleableE4=new int[]{
        16843161 };
    public static int[] styleableF4=new int[]{
        2130968890 };
    public static int[] styleableG4=new int[]{
        16843044, 16843045, 16843074, 2130969509, 2130969525, 2130969561, 2130969562, 2130969564,
        2130969661, 2130969662, 2130969663, 2130969703, 2130969710, 2130969711 };
    public static int[] styleableH4=new int[]{
        2130969722 };
    public static int[] styleableI4=new int[]{
        16842754, 16842994, 16843087 };
    /**
     * 26 entries that count up by one from 2130969565 to 2130969592, except that 2130969587 and
     * 2130969589 are absent. From 2130969588 on, an entry's index is its offset from 2130969565
     * minus one, and from 2130969590 on, minus two; for example 2130969590 has offset 25 and index
     * 23.
     */
    public static int[] styleableJ4=new int[]{
        2130969565, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571,
        2130969572, 2130969573, 2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969579, 2130969580,
        2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969586, 2130969588, 2130969590, 2130969591,
        2130969592 };
    public static int[] styleableK4=new int[]{
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130969013, 2130969023, 2130969598, 2130969651 };
    public static int[] styleableY4=new int[]{
        2130969646 };
    /**
     * 65 entries, indexes 0 to 64: five values under 17 million, then 60 larger ones, all in
     * ascending order.
     */
    public static int[] styleableA5=new int[]{
        16842766, 16842906, 16843039, 16843071, 16843088, 2130968687, 2130968688, 2130968689,
        2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968866,
        2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968935, 2130968936, 2130968937, 2130968938,
        2130968939, 2130968940, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950,
        2130968953, 2130969040, 2130969041, 2130969042, 2130969043, 2130969048, 2130969049, 2130969050, 2130969051,
        2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969443, 2130969444, 2130969445, 2130969452,
        2130969453, 2130969454, 2130969495, 2130969498, 2130969529, 2130969530, 2130969531, 2130969532, 2130969533,
        2130969557, 2130969558, 2130969559 };
    public static int[] styleableM6=new int[]{
        16842804, 2130968941, 2130968942 };
    /**
     * 30 entries. Six of them, 2130968838 to 2130968843, also appear in styleableA at indexes 3 to
     * 8, and here at indexes 5 to 10.
     */
    public static int[] styleableQ6=new int[]{
        16842927, 16843072, 2130968705, 2130968778, 2130968779, 2130968838, 2130968839,
        2130968840, 2130968841, 2130968842, 2130968843, 2130969214, 2130969215, 2130969352, 2130969360, 2130969397,
        2130969398, 2130969449, 2130969552, 2130969554, 2130969555, 2130969673, 2130969677, 2130969678, 2130969679,
        2130969680, 2130969681, 2130969682, 2130969684, 2130969685 };
    public static int[] styleableR6=new int[]{
        16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968657 };
    /**
     * Its eleven values equal styleableE1_ entries 1 to 11, so a value at index i here sits at
     * index i + 1 there; for example 16843770 is index 9 here and 10 in styleableE1_.
     */
    public static int[] styleableA6=new int[]{
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840 };
    public static int[] styleableB6=new int[]{
        16842960, 2130968641, 2130968832, 2130968833, 2130968924, 2130969122, 2130969386,
        2130969435, 2130969528, 2130969712, 2130969714 };
    public static int[] styleableC6=new int[]{
        2130968835, 2130969468, 2130969469, 2130969470, 2130969471 };
    public static int[] styleableD6=new int[]{
        16842752, 16842970, 2130969420, 2130969424, 2130969653 };
    public static int[] styleableE6=new int[]{
        16842964, 2130968657, 2130968658 };
    public static int[] styleableF6=new int[]{
        16842948 };
    /**
     * Last array, with three values under 17 million. Its first value, 16842960, is also index 0
     * of styleableI, styleableC4 and styleableB6.
     */
    public static int[] styleableG6=new int[]{
        16842960, 16842994, 16842995 };

}
