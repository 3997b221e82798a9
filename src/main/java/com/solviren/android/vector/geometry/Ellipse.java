package com.solviren.android.vector.geometry;

import java.util.ArrayList;

/**
 * Ellipse, either axis aligned or rotated.
 */
public class Ellipse {

    private Point2 mCenter;
    private AABB2 mBoundingBox;
    private float semiMajor;
    private float semiMinor;
    private float coefA;
    private float coefB;
    private float coefC;

    private float cosAngle;
    private float sinAngle;

    public Ellipse() {
        mCenter = new Point2(0, 0);
    }

    // axis aligned ellipse constructor
    public Ellipse(Point2 p, float a, float b) {
        mCenter = new Point2(p.x, p.y);
        Point2 p1 = new Point2(p.x - a, p.y - b);
        Point2 p2 = new Point2(p.x + a, p.y + b);

        mBoundingBox = new AABB2(p1, p2);

        // compute solve function for this ellipse
        cosAngle = 1.0f;
        sinAngle = 0.0f;

        if (a >= b) {
            semiMajor = a;
            semiMinor = b;
        } else {
            semiMajor = b;
            semiMinor = a;
        }

        // With no rotation the equation is s²/a² + t²/b² = 1, so a lies along x and b along y,
        // matching the bounding box.
        coefA = square(1.0f / a);
        coefB = 0.0f;
        coefC = square(1.0f / b);
    }

    // arbitrarily rotated ellipse constructor, rotation of 'degreeAngle' about centre of the bounding box extents given by pointA and pointB
    public Ellipse(Point2 pointA, Point2 pointB, float degreeAngle) {

        mBoundingBox = new AABB2(pointA, pointB);

        // estimate center point
        mCenter = new Point2();
        mCenter.x = 0.5f * (pointA.x + pointB.x);
        mCenter.y = 0.5f * (pointA.y + pointB.y);

        // compute axis ranges
        float xRange = 0.5f * Math.abs(pointB.x - pointA.x);
        float yRange = 0.5f * Math.abs(pointB.y - pointA.y);

        // find semi-major/semi-minor and align with y
        if (xRange >= yRange) {
            semiMajor = xRange;
            semiMinor = yRange;
        } else {
            semiMajor = yRange;
            semiMinor = xRange;
            // solve(t) lays semiMajor along x, so a quarter turn puts it along the taller side
            degreeAngle += 90.0f;
        }

        float rads = (float)Math.toRadians(degreeAngle);

        // estimate the ellipse solve function coefficients (?)
        cosAngle = (float)Math.cos(rads);
        sinAngle = (float)Math.sin(rads);

        // compute min/max x and y extents using minimization
        float tY = (float)Math.atan((-semiMinor * (float)Math.tan(rads)) / semiMajor);
        ArrayList<Point2> ptList = new ArrayList<Point2>();
        ptList.add(solve(tY));
        ptList.add(solve(tY + (float)Math.PI));

        // Parameters for the x extremes; at an angle of zero, tan is zero and the division yields
        // infinity, whose atan is pi/2.
        float tX = (float)Math.atan((semiMinor) / ((float)Math.tan(rads) * semiMajor));
        ptList.add(solve(tX));
        ptList.add(solve(tX + (float)Math.PI));
        // create replaces the box made from pointA and pointB with one fitting the four extreme
        // points.
        mBoundingBox.create(ptList);

        // Implicit form A·s² + B·s·t + C·t² = 1 of the rotated ellipse, with s and t offsets from
        // the center.
        coefA = square(cosAngle / semiMajor) + square(sinAngle / semiMinor);
        coefB = 2.0f * sinAngle * cosAngle * ((1.0f / square(semiMajor)) - (1.0f / square(semiMinor)));
        coefC = square(sinAngle / semiMajor) + square(cosAngle / semiMinor);
    }

    private float solve(float x, float y) {
        float s = x - mCenter.x;
        float t = y - mCenter.y;

        // Negative inside, zero on the outline, positive outside.
        return (coefA * square(s)) + (s * coefB * t) + (coefC * square(t)) - 1.0f;
    }

    /**
     * Compute ellipse boundary point based on some 0..2PI parametric value.
     */
    private Point2 solve(float parametricValue) {
        float cosArg = (float)Math.cos(parametricValue);
        float sinArg = (float)Math.sin(parametricValue);

        // Point on the outline: the unrotated point (major·cos, minor·sin) turned by the stored
        // angle about the center.
        float px = mCenter.x + (semiMajor * cosArg * cosAngle) - (semiMinor * sinArg * sinAngle);
        float py = mCenter.y + (semiMinor * sinArg * cosAngle) + (semiMajor * cosArg * sinAngle);

        return new Point2(px, py);
    }

    private float square(float value) {
        return value * value;
    }

    /**
     * Test if a point lies in the ellipse or its periphery.
     */
    public boolean contains(Point2 point) {
        float solverResult = solve(point.x, point.y);
        if (solverResult <= 0.0f) {
            return true;
        }
        return false;
    }

    public AABB2 getBoundingBox() { return mBoundingBox; }

    /**
     * Return the intersection point(s) of a line segment with this ellipse.
     * @param line Line segment to intersect test with.
     * @param pointA Compute point of intersection for first intersectionCount points.
     * @param pointB Compute pointer of intersection for second intersectionCount points.
     * @return intersectionCount Number of line segment intersection points 0, 1 or 2.
     */
    public int intersect(LineSegment2 line, Point2 pointA, Point2 pointB) {
        int intersectionCount = 0;
        // Replacement points are local, so passing null only yields the count.
        if (pointA == null) { pointA = new Point2(); }
        if (pointB == null) { pointB = new Point2(); }

        float eX = mCenter.x;
        float eY = mCenter.y;
        float l0X = line.mStart.x;
        float l0Y = line.mStart.y;
        float l1X = line.mEnd.x;
        float l1Y = line.mEnd.y;

        float l0eX = l0X - eX;
        float l0eY = l0Y - eY;
        float l1l0X = l1X - l0X;
        float l1l0Y = l1Y - l0Y;

        // Line-ellipse intersection quadratic coefficients:
        // c * t^2 + b * t + a = 0
        // a = AA * (x0 - ex)^2 + BB * (x0 - ex) * (y0 - ey) + CC * (y0 - ey)^2 - 1
        // b = 2 * AA * (x1 - x0) * (x0 - ex) + BB * (x1 - x0) * (y0 - ey) + BB * (y1 - y0) * (x0 - ex) + 2 * CC * (y1 - y0) * (y0 - ey)
        // c = AA * (x1 - x0)^2 + BB * (x1 - x0) * (y1 - y0) + CC * (y1 - y0)^2
        float a = (coefA * square(l0eX)) + (coefB * l0eX * l0eY) + (coefC * square(l0eY)) - 1.0f;
        float b = (2.0f * coefA * l1l0X * l0eX) + (coefB * l1l0X * l0eY) + (coefB * l1l0Y * l0eX) + (2.0f * coefC * l1l0Y * l0eY);
        float c = (coefA * square(l1l0X)) + (coefB * l1l0X * l1l0Y) + (coefC * square(l1l0Y));

        // solve the quadratic
        float discriminant = square(b) - (4.0f * a * c);
        if (discriminant < 0) {
            // no intersection
            return intersectionCount; // 0 type
        }

        // Exact float equality, so a tangent line usually lands in the two-root branch with nearly
        // equal roots.
        if (discriminant == 0.0f) {
            // single intersection
            float t = -b / (2.0f * c);
            if (0.0f <= t && t <= 1.0f) {
                pointA.x = l0X + (t * l1l0X);
                pointA.y = l0Y + (t * l1l0Y);
                ++intersectionCount;
            }
        } else {
            // double intersection
            float discrRoot = (float)Math.sqrt(discriminant);
            // Only roots with t in [0, 1] lie on the segment; pointA always gets the first
            // accepted root.
            float t1 = (-b - discrRoot) / (2.0f * c);
            if (0.0f <= t1 && t1 <= 1.0f) {
                pointA.x = l0X + (t1 * l1l0X);
                pointA.y = l0Y + (t1 * l1l0Y);
                ++intersectionCount;
            }
            float t2 = (-b + discrRoot) / (2.0f * c);
            if (0.0f <= t2 && t2 <= 1.0f) {
                if (intersectionCount == 0) {
                    pointA.x = l0X + (t2 * l1l0X);
                    pointA.y = l0Y + (t2 * l1l0Y);
                    ++intersectionCount;
                } else {
                    pointB.x = l0X + (t2 * l1l0X);
                    pointB.y = l0Y + (t2 * l1l0Y);
                    ++intersectionCount;
                }
            }
        }

        return intersectionCount;
    }

    public IntersectType intersect(AABB2 box) {
        // Cheap rejection against the ellipse's bounding box before any exact test.
        if (!box.intersect(this.mBoundingBox)) {
            return IntersectType.OUTSIDE;
        }

        // ellipse's bounding box and box intersect - so delve deeper
        Point2 pointTL = new Point2(box.getMinPt().x, box.getMaxPt().y);
        Point2 pointTR = new Point2(box.getMaxPt().x, box.getMaxPt().y);
        Point2 pointBL = new Point2(box.getMinPt().x, box.getMinPt().y);
        Point2 pointBR = new Point2(box.getMaxPt().x, box.getMinPt().y);

        // One bit per corner; all four bits set means every corner is inside, hence the box lies
        // within the ellipse.
        int ptState = 0;
        if (this.contains(pointTL)) { ptState |= 0x01; }
        if (this.contains(pointTR)) { ptState |= 0x02; }
        if (this.contains(pointBR)) { ptState |= 0x04; }
        if (this.contains(pointBL)) { ptState |= 0x08; }

        if (ptState == 0x0F) { return IntersectType.CONTAINS; }
        if (ptState > 0) { return IntersectType.INTERSECT; }

        // ellipse still may intersect if any line-segment forming the box crosses it,
        // or it may lie within the box if the box contains the ellipse's center point
        Point2 p0 = new Point2();
        Point2 p1 = new Point2();

        // bottom
        LineSegment2 testSegment = new LineSegment2(pointBL, pointBR);
        int result = this.intersect(testSegment, p0, p1);
        if (result > 0) {
            return IntersectType.INTERSECT;
        }
        // top
        testSegment = new LineSegment2(pointTL, pointTR);
        result = this.intersect(testSegment, p0, p1);
        if (result > 0) {
            return IntersectType.INTERSECT;
        }
        // left
        testSegment = new LineSegment2(pointBL, pointTL);
        result = this.intersect(testSegment, p0, p1);
        if (result > 0) {
            return IntersectType.INTERSECT;
        }
        // right
        testSegment = new LineSegment2(pointBR, pointTR);
        result = this.intersect(testSegment, p0, p1);
        if (result > 0) {
            return IntersectType.INTERSECT;
        }

        // No corner inside and no edge crossing: the ellipse is either wholly inside the box or
        // wholly apart, so the center decides.
        if (box.contains(this.mCenter)) {
            return IntersectType.WITHIN;
        }

        return IntersectType.OUTSIDE;
    }
}
