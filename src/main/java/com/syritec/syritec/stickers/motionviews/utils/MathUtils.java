package com.syritec.syritec.stickers.motionviews.utils;

import android.graphics.PointF;

public class MathUtils {
    /**
     * Returns true if the input point is contained in the input triangle.
     *
     * @param pt input point
     * @param v1 triangle vertex 1
     * @param v2 triangle vertex 2
     * @param v3 triangle vertex 3
     * @return true if containment test is positive
     */
    public static boolean pointInTriangle(PointF pt, PointF v1, PointF v2, PointF v3) {
        // Inside means on the same side of all three edges, so either vertex order works; a point
        // on an edge counts as inside for only one order.
        boolean b1, b2, b3;
        b1 = crossProduct(pt, v1, v2) < 0f;
        b2 = crossProduct(pt, v2, v3) < 0f;
        b3 = crossProduct(pt, v3, v1) < 0f;
        return b1 == b2 && b2 == b3;
    }

    private static float crossProduct(PointF p1, PointF p2, PointF p3) {
        return crossProduct(p1.x, p1.y, p2.x, p2.y, p3.x, p3.y);
    }

    private static float crossProduct(float x1, float y1, float x2, float y2, float x3, float y3) {
        // The sign gives the side of line p2-p3 on which p1 lies; zero means collinear.
        // (0,0),(1,0),(0,1) gives 0*(-1) - 1*(-1) = 1.
        return (x1 - x3) * (y2 - y3) - (x2 - x3) * (y1 - y3);
    }
}
