/*
 * Holds an eight-entry int array together with eight index constants, 0 through 7, each naming one
 * position in that array.
 */
package n.c.a;

public final class a {
    public static final int RoundImageView_border_color = 0x00000000;
    public static final int RoundImageView_border_width = 0x00000001;
    public static final int RoundImageView_corner_radius = 0x00000002;
    public static final int RoundImageView_leftBottom_corner_radius = 0x00000003;
    public static final int RoundImageView_leftTop_corner_radius = 0x00000004;
    public static final int RoundImageView_rightBottom_corner_radius = 0x00000005;
    public static final int RoundImageView_rightTop_corner_radius = 0x00000006;
    public static final int RoundImageView_type = 0x00000007;
    /**
     * The index constants run 0 to 7, so RoundImageView_type (7) selects the last of these eight
     * values and RoundImageView_border_color (0) selects the first.
     */
    public static final int[] RoundImageView = {
            2130968706, 2130968707, 2130968875, 2130969334,
            2130969336, 2130969642,
            2130969643, 2130970082
    };
}
