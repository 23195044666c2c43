/*
 * Builds a GradientDrawable from a mutable parameter set. DrawableParams gathers shape, colors,
 * corners and stroke through chained setters, build() wraps those params, and getDrawable() passes
 * them to createDrawable. The params are held by reference, so edits made after build() change
 * every later drawable. Once two gradient colors are set, they take precedence over solidColor.
 */
package app.drawable.shape;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import lib.base.core.util.DensityUtils;

public class DrawableBuilder {
    public DrawableParams params;

    public Drawable getDrawable() {
        return createDrawable(params);
    }

    public DrawableBuilder(DrawableParams params) {
        this.params = params;
    }

    public static class DrawableParams {
        /**
         * The defaults of 0 match GradientDrawable.LINEAR_GRADIENT and GradientDrawable.RECTANGLE.
         */
        public int gradientType = 0;
        public int shape = 0;

        public int angle = 0;
        public int[] colors;

        /**
         * Taken as pixels. setCornerRadius converts from dp, but direct assignment does not.
         */
        public float topLeftRadius = 0, bottomLeftRadius = 0, topRightRadius = 0, bottomRightRadius = 0;

        public int solidColor = 0;

        /**
         * setSize is called only when both values are positive.
         */
        public int width;
        public int height;

        public int strokeColor = 0;
        public int strokeWidth = 0;
        /**
         * Dashes are drawn only when both values and strokeWidth are positive. Otherwise the
         * stroke is solid.
         */
        public float dashWidth = 0, dashGap = 0;

        /**
         * Used only when gradientType is RADIAL_GRADIENT, and passed through without dp
         * conversion.
         */
        public float gradientRadius = 0f;

        public DrawableParams setOval() {
            shape = GradientDrawable.OVAL;
            return this;
        }

        /**
         * Set orientation of gradient effect, this angle needs to be divided evenly into 45 angle, such as 90 for bottom to top and 180 for right to left
         *
         * @return these params
         */
        public DrawableParams setGradient(int fromDegrees, int fromColors, int toColors) {
            // Only divisibility is checked. A negative angle such as -90 passes, and
            // createDrawable maps it to the equivalent positive angle, here 270.
            if ((fromDegrees % 45) != 0) {
                throw new IllegalArgumentException("requires 'angle' attribute to be a multiple of 45");
            }
            // Replaces any earlier pair, so the last call wins. Non-null colors make
            // createDrawable ignore solidColor.
            colors = new int[]{fromColors, toColors};
            angle = fromDegrees;
            return this;
        }

        public DrawableParams setCornerRadius(float radius) {
            // Converted once and written to all four corners.
            float px = DensityUtils.dp2px(radius);
            topLeftRadius = topRightRadius = bottomRightRadius = bottomLeftRadius = px;
            return this;
        }

        public DrawableParams setSolidColor(int color) {
            solidColor = color;
            return this;
        }

        public DrawableParams setStrokeColor(int color) {
            strokeColor = color;
            return this;
        }

        public DrawableParams setStrokeWidth(int px) {
            // The argument passes through dp2px, so the stored value is the converted one.
            strokeWidth = DensityUtils.dp2px(px);
            return this;
        }

        public DrawableBuilder build() {
            return new DrawableBuilder(this);
        }
    }



    public final Drawable createDrawable(DrawableParams params) {
        GradientDrawable gradientDrawable;
        if (params.colors != null) {
            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;

            // Normalizes the angle to 0–359 so negative angles map too: -90 gives ((-90 % 360) +
            // 360) % 360 = 270, which is TOP_BOTTOM. An angle written directly to the field that
            // is not a multiple of 45 matches no case and stays LEFT_RIGHT.
            switch (((params.angle % 360) + 360) % 360) {
                case 0:
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                    break;
                case 45:
                    orientation = GradientDrawable.Orientation.BL_TR;
                    break;
                case 90:
                    orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                    break;
                case 135:
                    orientation = GradientDrawable.Orientation.BR_TL;
                    break;
                case 180:
                    orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                    break;
                case 225:
                    orientation = GradientDrawable.Orientation.TR_BL;
                    break;
                case 270:
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                    break;
                case 315:
                    orientation = GradientDrawable.Orientation.TL_BR;
                    break;
            }
            gradientDrawable = new GradientDrawable(orientation, params.colors);
        } else {
            gradientDrawable = new GradientDrawable();
            // The default 0 is a fully transparent color.
            gradientDrawable.setColor(params.solidColor);
        }

        //Set rectangle size
        if (params.width > 0 && params.height > 0)
            gradientDrawable.setSize(params.width, params.height);

        //Set Border
        if (params.strokeWidth > 0) {
            if (params.dashWidth > 0 && params.dashGap > 0)
                gradientDrawable.setStroke(params.strokeWidth, params.strokeColor, params.dashWidth, params.dashGap);
            else
                gradientDrawable.setStroke(params.strokeWidth, params.strokeColor);
        }


        //Set the radius of each corner
        gradientDrawable.setCornerRadii(new float[]{
                params.topLeftRadius,
                params.topLeftRadius,
                params.topRightRadius,
                params.topRightRadius,
                params.bottomRightRadius,
                params.bottomRightRadius,
                params.bottomLeftRadius,
                params.bottomLeftRadius,
        });

        // Corner radii affect only RECTANGLE, so after setOval they have no visible effect.
        gradientDrawable.setShape(params.shape);

        gradientDrawable.setGradientType(params.gradientType);

        if (params.gradientType == GradientDrawable.RADIAL_GRADIENT)
            gradientDrawable.setGradientRadius(params.gradientRadius);

        return gradientDrawable;
    }

}
