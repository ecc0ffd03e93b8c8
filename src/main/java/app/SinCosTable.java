package app;

/**
 * Sine and cosine of each whole degree 0..359, scaled by 10000: sin[90] is 10000 and cos[180] is
 * -10000.
 */
public final class SinCosTable {
    public static final int[] sin = new int[360];
    public static final int[] cos = new int[360];

    static {
        for (int degree = 0; degree < 360; degree++) {
            double radians = Math.toRadians(degree);
            sin[degree] = (int) Math.floor(Math.sin(radians) * 10000 + 0.5);
            cos[degree] = (int) Math.floor(Math.cos(radians) * 10000 + 0.5);
        }
    }
}
