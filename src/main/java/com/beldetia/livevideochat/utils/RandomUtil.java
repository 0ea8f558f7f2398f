package com.beldetia.livevideochat.utils;

import java.util.Random;

public class RandomUtil {

    /**
     * Returns a value in [s, e-1]. Any draw below s becomes s; for example, (3, 10) returns 3 for
     * draws 0 to 3. If s >= e it always returns s, and e == 0 throws ArithmeticException.
     */
    public static int generateRandomBetween(int s, int e) {
        Random rand = new Random();
        int result = rand.nextInt(Integer.MAX_VALUE - 1) % e;
        return result >= s ? result : s;
    }
}
