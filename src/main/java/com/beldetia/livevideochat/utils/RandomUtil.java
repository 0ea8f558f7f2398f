package com.beldetia.livevideochat.utils;

import java.util.Random;

public class RandomUtil {

    /**
     * Returns a value in [s, e-1], each about equally likely; for example, (3, 10) gives 3 to 9.
     * If s >= e it always returns s.
     */
    public static int generateRandomBetween(int s, int e) {
        Random rand = new Random();
        int result = rand.nextInt(Integer.MAX_VALUE - 1) % Math.max(e - s, 1);
        return s + result;
    }
}
