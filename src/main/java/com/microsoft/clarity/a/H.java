/*
 * Long constants derived from 1000: a and b are 1000, c is 10000 and d is 45000.
 */
package com.microsoft.clarity.a;

import kotlin.math.MathKt;

public abstract class H {
    public static final long a = MathKt.roundToLong(1000.0f);
    public static final long b = a;
    public static final long c = b * 10;
    public static final long d = b * 45;
}
