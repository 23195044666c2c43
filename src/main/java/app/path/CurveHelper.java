/*
 * Adds a bend between two points to an android Path as two cubic Bézier quarter arcs meeting at an
 * apex one half-chord from the midpoint. cubicTo starts from the path's current point, so the path
 * must already stand at sp.
 */
package app.path;

import android.graphics.Path;
import android.graphics.PointF;

public class CurveHelper {
	/**
	 * 0.551915024494.
	 */
	private static final float ARC = 0.55191505F;

	/**
	 * Appends two cubic segments to the path, bending from sp through a point
	 * beside the midpoint to ep; isPositive chooses the side of the bend.
	 */
	public static void addCurve(PointF sp, PointF ep, Path path,
			boolean isPositive) {
		PointF cp = new PointF(sp.x + (ep.x - sp.x) / 2, sp.y
				+ (ep.y - sp.y) / 2);
		float distance = (float) Math.sqrt(Math.pow(cp.x - sp.x, 2)
				+ Math.pow(cp.y - sp.y, 2));
		// ARC is the factor that lets a cubic Bézier approximate a quarter circle, so control arms
		// of distance * ARC round each half around a radius of half the chord.
		float offset = distance * ARC;
		if (sp.x == ep.x) {
			// start and end points on the same vertical
			int position = ep.y - sp.y > 0 ? 1 : -1;
			if (isPositive) {
				path.cubicTo(sp.x + offset * position, sp.y, cp.x + distance
						* position, cp.y - offset * position, cp.x + distance
						* position, cp.y);
				path.cubicTo(cp.x + distance * position, cp.y + offset
						* position, ep.x + offset * position, ep.y, ep.x, ep.y);
			} else {
				path.cubicTo(sp.x - offset * position, sp.y, cp.x - distance
						* position, cp.y - offset * position, cp.x - distance
						* position, cp.y);
				path.cubicTo(cp.x - distance * position, cp.y + offset
						* position, ep.x - offset * position, ep.y, ep.x, ep.y);
			}
		} else {
			// Example: sp (0,0), ep (10,0), isPositive gives cp (5,0), distance 5 and offset about
			// 2.76. The path peaks at (5,-5), above the chord on screen, and ends at (10,0).
			int position = ep.x- sp.x > 0 ? 1 : -1;
			if (isPositive) {
				path.cubicTo(sp.x, sp.y - offset * position, cp.x - offset
						* position, cp.y - distance * position, cp.x, cp.y
						- distance * position);
				path.cubicTo(cp.x + offset * position, cp.y - distance * position, ep.x,
						ep.y - offset * position, ep.x, ep.y);
				
			} else {
				path.cubicTo(sp.x, sp.y + offset * position, cp.x - offset
						* position, cp.y + distance * position, cp.x, cp.y
						+ distance * position);
				path.cubicTo(cp.x + offset * position, cp.y + distance * position, ep.x,
						ep.y + offset * position, ep.x, ep.y);
			}
		}

	}
}
