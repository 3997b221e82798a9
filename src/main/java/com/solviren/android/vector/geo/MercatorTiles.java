package com.solviren.android.vector.geo;

import com.solviren.android.vector.CameraPosition;
import com.solviren.android.vector.geometry.IntersectType;
import com.solviren.android.vector.geometry.Point2;
import com.solviren.android.vector.geometry.Point3;
import com.solviren.android.vector.geometry.Vector2;
import com.solviren.android.vector.scene.CameraNode;
import com.solviren.android.vector.scene.CameraNode;
import com.solviren.android.vector.scene.OrthoView;
import com.solviren.android.vector.scene.ViewFrustum;
import com.solviren.android.vector.scene.ViewVolume;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

/**
 * Used to calculate Mercator map tiles.
 */
public class MercatorTiles
{

    /**
     * RESOLUTIONS and TILECOUNT are sized MAX_ZOOM_LEVEL + 1, so levels above it index out of
     * range.
     */
    public static final int MAX_ZOOM_LEVEL = 18;

    public static final int MIN_ZOOM_LEVEL = 4;

    // Number of pixels on a tile image side, tiles are square.
    public static final int TILESIZE = 256;

    public static final double RADIUS_M = 6378137.0;

    /**
     * Equator length 2 * PI * RADIUS_M; C2 is half of it, the world extent in meters from the
     * origin.
     */
    public static final double CIRCUMFERENCE = 4.007501668557849E07;

    public static final double C2 = 2.0037508342789244E07;

    /**
     * Meters per pixel at level 0: CIRCUMFERENCE / TILESIZE. Each level halves it.
     */
    public static final double MAX_RESOLUTION = 156543.03392804097;

    // Contains the resolution in meters per pixel
    public static final double[] RESOLUTIONS = initializeResolution(MAX_ZOOM_LEVEL, MAX_RESOLUTION);

    public static int[] TILECOUNT = initializeTilecount(MAX_ZOOM_LEVEL);

    private static final int MAX_VISIBLE_TILES = 128;

    // Projected screen-area thresholds used to pick tile levels in 3D mode.
    public static final float MIN_PROJECTED_AREA = 10000;
    public static final float MAX_PROJECTED_AREA = 50000;


    private float mMinProjectedArea = MIN_PROJECTED_AREA;
    private float mMaxProjectedArea = MAX_PROJECTED_AREA;
    private CameraNode mTempCamera = new CameraNode();
    private Queue<TileInfo> mCheckList = new LinkedList<TileInfo>();
    private Set<TileInfo> mVisitedTiles = new HashSet<TileInfo>();
    private ArrayList<TileInfo> mTileList = new ArrayList<TileInfo>(MAX_VISIBLE_TILES);
    /**
     * Row -1 marks the end of the search; getTileList stops when it sees a negative row.
     */
    private TileInfo mEmptyTile = new TileInfo(0, -1, -1);

    OrthoView mOrthoView = new OrthoView();
    ViewFrustum mFrustum = new ViewFrustum();


    /**
     * Construct empty tile list.
     */
    public MercatorTiles()
    {

    }


    /**
     * Returns the tile at the given zoom level that contains the given world point.
     *
     * @param level    Tile level. Levels below the minimum zoom level are raised to it.
     * @param screenPt World point in meters.
     * @return A TileInfo instance for the given level containing the point.
     */
    public static TileInfo getTile(final int level, final Point3 screenPt)
    {
        final int zoomLevel = Math.max(level, MIN_ZOOM_LEVEL);
        // Shifts x from [-C2, C2] to [0, 1] and scales by the tile count. Example: x = 0 at level
        // 4 gives column 8. Row counts down from the top, so y is subtracted from C2.
        final int col = (int) (TILECOUNT[zoomLevel] * ((screenPt.x + C2) / CIRCUMFERENCE));
        final int row = (int) (TILECOUNT[zoomLevel] * ((C2 - screenPt.y) / CIRCUMFERENCE));
        final TileInfo tile = new TileInfo(zoomLevel, row, col);
        setTileExtent(tile);

        return tile;
    }


    /**
     * Returns the tile column containing the given longitude at the given zoom level.
     */
    public int getCol(double longitude, int zoomlevel)
    {
        // Example: longitude 0 at level 4 gives (180/360) * 16 = column 8.
        return (int) Math.floor((longitude + 180.0) / 360.0 * (1 << zoomlevel));
    }


    /**
     * Returns the tile neighbor east of this tile.
     */
    public TileInfo getEastNeighbor(final TileInfo currentTile)
    {
        int eastColumn = currentTile.mCol;
        // Columns wrap, since longitude is periodic; rows below do not.
        if (currentTile.mCol < TILECOUNT[currentTile.mZoomLevel] - 1)
        {
            eastColumn++;
        }
        else
        {
            // if you try to get east neighbor of a tile and it is already
            // at the right extent, it is ok to just send back the tile
            // info for the furthest left tile
            eastColumn = 0;
        }
        return new TileInfo(currentTile.mZoomLevel, currentTile.mRow, eastColumn);
    }


    /**
     * Returns the tile neighbor north of this tile.
     */
    public TileInfo getNorthNeighbor(final TileInfo currentTile)
    {
        TileInfo tileToReturn = currentTile;
        int northRow = currentTile.mRow;
        // At the top row the same tile is returned, so callers can get their own tile back.
        if (currentTile.mRow > 0)
        {
            northRow--;
            tileToReturn = new TileInfo(currentTile.mZoomLevel, northRow, currentTile.mCol);
        }
        return tileToReturn;
    }


    /**
     * Returns the tile for a bigger map tile that contains the current tile
     *
     * @param currentTile the current tile whose parent tile you wish to return
     * @return The tile that contains a tile. Returns self if already at the minimum zoom level
     */
    public TileInfo getParent(TileInfo currentTile)
    {
        TileInfo resultTile = currentTile;
        if (currentTile.mZoomLevel > MIN_ZOOM_LEVEL)
        {
            // Integer halving maps any of the four children to the same parent.
            resultTile = new TileInfo(currentTile.mZoomLevel - 1, currentTile.mRow / 2, currentTile.mCol / 2);
        }
        return resultTile;
    }


    /**
     * Returns the tile row containing the given latitude at the given zoom level.
     */
    public int getRow(double latitude, int zoomlevel)
    {
        // Standard slippy-map row formula; latitudes at or beyond the Mercator limit give
        // out-of-range rows.
        return (int) Math.floor((1.0 - (Math.log(Math.tan(Math.toRadians(latitude)) + 1.0
                / Math.cos(Math.toRadians(latitude))) / Math.PI)) / 2.0 * (1 << zoomlevel));
    }


    /**
     * Returns the tile neighbor south of this tile.
     */
    public TileInfo getSouthNeighbor(final TileInfo currentTile)
    {
        TileInfo tileToReturn = currentTile;
        int southRow = currentTile.mRow;
        if (currentTile.mRow < TILECOUNT[currentTile.mZoomLevel] - 1)
        {
            southRow++;
            tileToReturn = new TileInfo(currentTile.mZoomLevel, southRow, currentTile.mCol);
        }
        return tileToReturn;
    }


    /**
     * Given a map tile, return this tile's child tiles.
     *
     * @return array of the tile's four children
     */
    public TileInfo[] getSubTiles(TileInfo currentTile)
    {
        // There is no bound check, so at MAX_ZOOM_LEVEL the children lie beyond the tables.
        int zoomLevel = currentTile.mZoomLevel + 1;
        int col = currentTile.mCol * 2;
        int row = currentTile.mRow * 2;
        TileInfo[] tiles = new TileInfo[4];
        tiles[0] = new TileInfo(zoomLevel, row, col);
        tiles[1] = new TileInfo(zoomLevel, row, col + 1);
        tiles[2] = new TileInfo(zoomLevel, row + 1, col);
        tiles[3] = new TileInfo(zoomLevel, row + 1, col + 1);
        return tiles;
    }


    /**
     * Returns a sorted list of tiles to display. Tiles higher on the list should be drawn before ones lower.
     *
     * @param cam     The current camera including screen information.
     * @param viewVol The part of the world visible to the camera.
     * @return Returns a sorted list of visible tiles.
     */
    public ArrayList<TileInfo> getTileList(final CameraNode cam, final ViewVolume viewVol)
    {
        // The working collections are reused, so the returned list is overwritten by the next
        // call.
        mTileList.clear();
        mCheckList.clear();
        mVisitedTiles.clear();

        TileInfo curTile = getOptimalNearTile(cam);
        // Unlike the tiles found later, the start tile is added even if it lies outside the view
        // volume.
        curTile.mViewIntersectType = (viewVol.intersect(curTile.mExtent));

        mTileList.add(curTile);
        mVisitedTiles.add(curTile);
        addNeighbors(curTile);

        // At most MAX_VISIBLE_TILES tiles come from the search, plus the start tile.
        for (int i = 0; i < MAX_VISIBLE_TILES; i++)
        {
            curTile = getNextTile(viewVol);

            // Quit early if we have a problem with the checklist.
            if (curTile.mRow < 0)
            {
                break;
            }

            setTileViewInfo(curTile, cam);
            mTileList.add(curTile);
        }

        // Closest first, so index 0 after sorting gives the level used to start the reduction.
        Collections.sort(mTileList, new MercatorTiles$TileComparator());

        if (cam.getViewType() == CameraNode.ViewType.VIEW_3D)
        {
            int level = mTileList.get(0).mZoomLevel;

            // Merges sparse children into parents, one level at a time, until a pass finds nothing
            // to merge.
            while (level != 0 && reduce(mTileList, level, cam))
            {
                level--;
            }

        }
        return mTileList;
    }

    public List<TileInfo> getTileList(final CameraPosition cameraPosition,
                                      final int width, final int height,
                                      final float nearPlaneDistance, final float farPlaneDistance)
    {

        // The temporary camera and volumes are reused, so this method is not reentrant.
        mTempCamera.set(cameraPosition, width, height, nearPlaneDistance, farPlaneDistance);
        final ViewVolume volume;

        if (mTempCamera.getViewType() == CameraNode.ViewType.VIEW_2D)
        {
            mOrthoView.construct(mTempCamera);
            volume = mOrthoView;
        }
        else
        {
            mFrustum.construct(mTempCamera);
            volume = mFrustum;
        }

        return getTileList(mTempCamera, volume);
    }


    /**
     * Returns the tile neighbor to the west of this tile.
     */
    public TileInfo getWestNeighbor(final TileInfo currentTile)
    {
        int westColumn = currentTile.mCol;
        if (currentTile.mCol > 0)
        {
            westColumn--;
        }
        else
        {
            // at the left extent, wrap around to the rightmost column
            westColumn = TILECOUNT[currentTile.mZoomLevel] - 1;
        }
        return new TileInfo(currentTile.mZoomLevel, currentTile.mRow, westColumn);
    }


    /**
     * Scales the projected-area thresholds used for tile selection by the given pixel density.
     *
     * @param scale pixel density factor
     */
    public void setPixelDensity(float scale)
    {
        // Example: scale 2 gives thresholds of 20000 and 100000.
        mMinProjectedArea = MIN_PROJECTED_AREA * scale;
        mMaxProjectedArea = MAX_PROJECTED_AREA * scale;
    }


    public static int metersXToPixels(double x, int level)
    {
        // Pixel origin is the top-left of the world: x = -C2 maps to 0, and y grows downward.
        return (int) ((C2 + x) / RESOLUTIONS[level]);
    }


    public static int metersYToPixels(double y, int level)
    {
        return (int) ((C2 - y) / RESOLUTIONS[level]);
    }


    public static double pixelsToMetersX(double px, int level)
    {
        return (px * RESOLUTIONS[level]) - C2;
    }


    public static double pixelsToMetersY(double py, int level)
    {
        return C2 - (py * RESOLUTIONS[level]);
    }


    private static double[] initializeResolution(final int maxZoom, final double maxResolution)
    {
        double[] resolutions = new double[maxZoom + 1];
        for (int i = 0; i <= maxZoom; i++)
        {
            resolutions[i] = maxResolution / Math.pow(2.0, i);
        }
        return resolutions;
    }


    private static int[] initializeTilecount(final int maxZoom)
    {
        int[] count = new int[maxZoom + 1];
        for (int i = 0; i <= maxZoom; i++)
        {
            count[i] = (int) Math.pow(2.0, i);
        }
        return count;
    }


    /**
     * Adds the unvisited west, east, north and south neighbors of the tile to the check list.
     */
    private void addNeighbors(final TileInfo curTile)
    {
        TileInfo nextTile = getWestNeighbor(curTile);
        // Tiles are marked visited when they are queued, so each tile is queued at most once.
        if (mVisitedTiles.contains(nextTile) == false)
        {
            mCheckList.add(nextTile);
            mVisitedTiles.add(nextTile);
        }

        nextTile = getEastNeighbor(curTile);
        if (mVisitedTiles.contains(nextTile) == false)
        {
            mCheckList.add(nextTile);
            mVisitedTiles.add(nextTile);
        }

        nextTile = getNorthNeighbor(curTile);
        if (mVisitedTiles.contains(nextTile) == false)
        {
            mCheckList.add(nextTile);
            mVisitedTiles.add(nextTile);
        }

        nextTile = getSouthNeighbor(curTile);
        if (mVisitedTiles.contains(nextTile) == false)
        {
            mCheckList.add(nextTile);
            mVisitedTiles.add(nextTile);
        }
    }


    /**
     * Fills indices with each child's position in the list, or -1 if it is absent. It refuses the
     * merge if any present child is still larger than the minimum area, or an absent child still
     * has finer tiles.
     */
    private boolean canReplaceSubTiles(final TileInfo parentTile, final List<TileInfo> list, int[] indices)
    {
        boolean replace = true;
        int i = 0;
        for (TileInfo subTile : getSubTiles(parentTile))
        {
            int index = list.indexOf(subTile);
            // Indices already written stay in the array when this breaks early; they are not used
            // because the method then returns false.
            if (((index >= 0) && (list.get(index).mProjectedArea > mMinProjectedArea))
                    || ((index < 0) && hasFinerTiles(subTile, list)))
            {
                replace = false;
                break;
            }

            indices[i++] = index;
        }

        return replace;
    }

    private boolean hasFinerTiles(final TileInfo area, final List<TileInfo> list)
    {
        for (TileInfo tile : list)
        {
            int shift = tile.mZoomLevel - area.mZoomLevel;
            if ((shift > 0) && ((tile.mRow >> shift) == area.mRow) && ((tile.mCol >> shift) == area.mCol))
            {
                return true;
            }
        }
        return false;
    }


    private TileInfo getNextTile(final ViewVolume viewVol)
    {
        // Each tile that lies within the view volume adds its unvisited neighbors to the check list;
        // tiles outside the view volume are skipped.
        TileInfo nextTile;
        while (mCheckList.isEmpty() == false)
        {
            // Breadth-first flood fill outward from the start tile, limited by the view volume.
            nextTile = mCheckList.remove();
            setTileExtent(nextTile);
            IntersectType intersect = viewVol.intersect(nextTile.mExtent);
            if (intersect != IntersectType.OUTSIDE)
            {
                nextTile.mViewIntersectType = intersect;
                addNeighbors(nextTile);
                return nextTile;
            }
        }

        // Return an empty tile if we have nothing left.
        return mEmptyTile;
    }


    private TileInfo getOptimalNearTile(final CameraNode cam)
    {
        TileInfo startTile;

        if (cam.getViewType() == CameraNode.ViewType.VIEW_2D)
        {
            // In flat mode we simply round to nearest level and get the center map tile.
            startTile = getTile(Math.round(cam.getZoomLevel()), cam.getLookAtPt());
            setTileViewInfo(startTile, cam);
        }
        else
        {
            // In 3D mode the view frustum matters.
            startTile = getTile(MAX_ZOOM_LEVEL, cam.getLookAtPt());
            setTileViewInfo(startTile, cam);
            // Walks up from the deepest level until the tile is projected at least
            // mMaxProjectedArea, but never above MIN_ZOOM_LEVEL.
            while ((startTile.mProjectedArea < mMaxProjectedArea) && (startTile.mZoomLevel > MIN_ZOOM_LEVEL))
            {
                startTile.mZoomLevel--;
                startTile.mRow /= 2;
                startTile.mCol /= 2;
                setTileExtent(startTile);
                setTileViewInfo(startTile, cam);
            }
        }

        return startTile;
    }


    private boolean reduce(final List<TileInfo> list, final int level, final CameraNode cam)
    {
        boolean reduce = false;
        int[] indices = new int[4];
        List<TileInfo> insertList = new ArrayList<TileInfo>();

        for (int i = 0; i < list.size(); )
        {
            boolean canParent = false;
            TileInfo tile = list.get(i);
            if ((tile.mZoomLevel == level) && (tile.mProjectedArea < mMinProjectedArea) && (tile.mZoomLevel > MIN_ZOOM_LEVEL))
            {
                TileInfo parent = new TileInfo(tile.mZoomLevel - 1, tile.mRow / 2, tile.mCol / 2);
                if (canReplaceSubTiles(parent, list, indices))
                {
                    // Removing from the highest index down keeps the lower indices valid; -1
                    // entries sort first and are skipped.
                    Arrays.sort(indices);
                    for (int j = 3; j >= 0; j--)
                    {
                        if (indices[j] >= 0)
                        {
                            list.remove(indices[j]);
                        }
                    }

                    setTileExtent(parent);
                    setTileViewInfo(parent, cam);
                    insertList.add(parent);
                    canParent = true;
                }
            }

            // After a replacement the current index holds a different tile, so it is checked again.
            if (canParent == false)
            {
                i++;
            }

        }

        if (insertList.size() > 0)
        {
            // Parents are added after the scan, so they are not checked again in this pass; the
            // next call handles level - 1.
            list.addAll(insertList);
            Collections.sort(list, new MercatorTiles$TileComparator());
            reduce = true;
        }

        return reduce;
    }

    private static void setTileExtent(final TileInfo tile)
    {

        // Row 0 is the north edge, so minY from the top pixel is the larger y, and it is swapped
        // when the extent is stored.
        double minX = pixelsToMetersX(tile.mCol * TILESIZE, tile.mZoomLevel);
        double maxX = pixelsToMetersX((tile.mCol + 1) * TILESIZE, tile.mZoomLevel);
        double minY = pixelsToMetersY(tile.mRow * TILESIZE, tile.mZoomLevel);
        double maxY = pixelsToMetersY((tile.mRow + 1) * TILESIZE, tile.mZoomLevel);
        tile.mBaseX = minX;
        tile.mBaseY = minY;
        // The extent is given a z range of 0 to 1, so the box has thickness for the volume test.
        tile.setExtent(new Point3((float) minX, (float) maxY, 0.0f), new Point3((float) maxX, (float) minY, 1.0f));
    }


    private void setTileViewInfo(final TileInfo tile, final CameraNode cam)
    {
        Point3 minPt = tile.mExtent.getMinPt();
        Point3 maxPt = tile.mExtent.getMaxPt();
        Point3 center = minPt.midPoint(maxPt);

        tile.mDistanceToCamera = cam.getPosition().distanceFrom(center);

        if (cam.getViewType() == CameraNode.ViewType.VIEW_3D)
        {
            // Area of the parallelogram spanned by two screen-projected edges, taken from the
            // cross product. It is only computed in 3D, so 2D keeps the previous value.
            Point2 screenMin = cam.worldToScreen(minPt);
            Point2 screenA = cam.worldToScreen(new Point3(maxPt.x, minPt.y, 0.0f));
            Point2 screenB = cam.worldToScreen(new Point3(minPt.x, maxPt.y, 0.0f));
            Vector2 w1 = new Vector2(screenMin, screenA);
            Vector2 w2 = new Vector2(screenMin, screenB);
            tile.mProjectedArea = Math.abs(w1.cross(w2));
        }

    }

}
