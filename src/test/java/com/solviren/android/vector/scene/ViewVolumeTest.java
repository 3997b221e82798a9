package com.solviren.android.vector.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solviren.android.vector.geometry.AABB2;
import com.solviren.android.vector.geometry.AABB3;
import com.solviren.android.vector.geometry.IntersectType;
import com.solviren.android.vector.geometry.OBB2;
import com.solviren.android.vector.geometry.Plane;
import com.solviren.android.vector.geometry.Point2;
import com.solviren.android.vector.geometry.Point3;
import com.solviren.android.vector.geometry.Vector2;
import com.solviren.android.vector.geometry.Vector3;

import org.junit.Test;

/**
 * Culling of the scene graph: boxes classified against the view volume's planes (positive side
 * outside), as AABBNode, LineNode and the label primitives use it.
 */
public class ViewVolumeTest {

    /** The column 0 <= x <= 10, 0 <= y <= 10, with outward normals. */
    private static ViewVolume square() {
        ViewVolume volume = new ViewVolume();
        volume.mPlanes = new Plane[] {
                new Plane(new Point3(10, 0, 0), new Vector3(1, 0, 0)),
                new Plane(new Point3(0, 0, 0), new Vector3(-1, 0, 0)),
                new Plane(new Point3(0, 10, 0), new Vector3(0, 1, 0)),
                new Plane(new Point3(0, 0, 0), new Vector3(0, -1, 0)),
        };
        return volume;
    }

    @Test
    public void classifiesTileBoxesInsideAcrossAndBeyondTheEdge() {
        ViewVolume volume = square();
        assertEquals(IntersectType.WITHIN, volume.intersect(new AABB3(new AABB2(2, 2, 4, 4))));
        assertEquals(IntersectType.INTERSECT, volume.intersect(new AABB3(new AABB2(8, 2, 12, 4))));
        assertEquals(IntersectType.OUTSIDE, volume.intersect(new AABB3(new AABB2(11, 2, 12, 4))));
        // corners given in any order
        assertEquals(IntersectType.OUTSIDE, volume.intersect(new AABB3(new AABB2(-1, 4, -3, 2))));
    }

    @Test
    public void rotatedLabelBoxUsesItsOwnAxes() {
        ViewVolume volume = square();
        OBB2 box = new OBB2();
        box.mCenter = new Point2(11.5f, 5f);
        box.mBasis0 = new Vector2(1, 1);
        box.mBasis0.normalize();
        box.mBasis1 = new Vector2(-box.mBasis0.y, box.mBasis0.x);
        box.mExtent0 = 1f;
        box.mExtent1 = 1f;
        // Turned 45 degrees it reaches sqrt(2) towards x = 10: still clear of it.
        assertTrue(volume.outside(box));
        assertEquals(IntersectType.OUTSIDE, volume.intersect(box));

        box.scale(1.5f);
        assertFalse(volume.outside(box));
        assertEquals(IntersectType.INTERSECT, volume.intersect(box));

        box.moveTo(new Point2(5f, 5f));
        assertEquals(IntersectType.WITHIN, volume.intersect(box));
    }
}
