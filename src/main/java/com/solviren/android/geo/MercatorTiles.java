/*
 * Chooses which Web Mercator tiles to draw for a camera. getTileList starts from a tile under the
 * look-at point, then flood-fills breadth-first over neighbors with m_checkList and
 * m_visitedTiles, keeping tiles not outside the view volume. It sorts the result by distance, and
 * in 3D reduce merges small sibling tiles into parents. The queue, set and list are instance
 * fields cleared on each call, and static helpers convert between meters, pixels and tile indices.
 */
package com.solviren.android.geo;

import com.solviren.android.geometry.IntersectType;
import com.solviren.android.geometry.Point2;
import com.solviren.android.geometry.Point3;
import com.solviren.android.geometry.Vector2;
import com.solviren.android.mapquest3d.CameraPosition;
import com.solviren.android.scene.CameraNode;
import com.solviren.android.scene.CameraNode;
import com.solviren.android.scene.OrthoView;
import com.solviren.android.scene.ViewFrustum;
import com.solviren.android.scene.ViewVolume;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

public class MercatorTiles {
	public static final double RADIUS_M = 6378137.0;
	/**
	 * Half the equator length, about 20037508 m; projected x and y run from -C2 to +C2.
	 */
	public static final double C2 = Math.PI * RADIUS_M;
	public static final double CIRCUMFERENCE = C2 * 2.0;
	public static final int TILESIZE = 256;
	public static final float MIN_PROJECTED_AREA = 10000.0f;	// Pick good value based on pixel density
	public static final float MAX_PROJECTED_AREA = 50000.0f;	// Pick good value based on pixel density
	// In meters per pixel
	public static final double MAX_RESOLUTION = 156543.03392804097;
	public static final int MAX_ZOOM_LEVEL = 18;
	public static final int MIN_ZOOM_LEVEL = 4;
	/**
	 * RESOLUTIONS[z] is meters per pixel, halving per zoom from MAX_RESOLUTION, which equals
	 * CIRCUMFERENCE / TILESIZE. TILECOUNT[z] is 2^z tiles per side, e.g. zoom 4 gives 16 tiles at
	 * about 9783.94 m per pixel.
	 */
	public static final double[] RESOLUTIONS = new double[MAX_ZOOM_LEVEL + 1];
	public static int[] TILECOUNT = new int[MAX_ZOOM_LEVEL+1];
	
	static {
		for (int i = 0; i <= MAX_ZOOM_LEVEL; ++i) {  
			RESOLUTIONS[i] = MAX_RESOLUTION / Math.pow(2, i);
			TILECOUNT[i] = (int) Math.pow(2, i);
		}
		
	}
	
	

	
	private Queue<TileInfo> m_checkList = new LinkedList<TileInfo>();
	/**
	 * Holds every tile queued in the current search. Matching uses TileInfo.equals, so one grid
	 * cell is queued at most once.
	 */
	private Set<TileInfo> m_visitedTiles = new HashSet<TileInfo>();
	private ArrayList<TileInfo> m_tileList = new ArrayList<TileInfo>(128);
	/**
	 * Row -1 marks that the search has run out; getTileList stops on it.
	 */
	TileInfo emptyTile = new TileInfo(0, -1, -1);
		
	private float m_minProjectedArea = MIN_PROJECTED_AREA;	// Pick good value based on pixel density
	private float m_maxProjectedArea = MAX_PROJECTED_AREA;	// Pick good value based on pixel density

	// Temp variables
	private CameraNode m_tempCamera = new CameraNode();
	OrthoView m_orthoView = new OrthoView();
	ViewFrustum m_frustum = new ViewFrustum();
	
	/**
	 * Queues each unseen neighbor and marks it seen at once. At the top and bottom rows the north
	 * or south neighbor is the tile itself, already seen, so nothing is added for it.
	 */
	private void addNeighbors(TileInfo tile)
	{
		TileInfo westNeighbor = getWestNeighbor(tile);
		if (!m_visitedTiles.contains(westNeighbor)) {
			m_checkList.add(westNeighbor);
			m_visitedTiles.add(westNeighbor);
		}
		
		TileInfo eastNeighbor = getEastNeighbor(tile);
		if (!m_visitedTiles.contains(eastNeighbor)) {
			m_checkList.add(eastNeighbor);
			m_visitedTiles.add(eastNeighbor);
		}
		
		TileInfo northNeighbor = getNorthNeighbor(tile);
		if (!m_visitedTiles.contains(northNeighbor)) {
			m_checkList.add(northNeighbor);
			m_visitedTiles.add(northNeighbor);
		}
		
		TileInfo southNeighbor = getSouthNeighbor(tile);
		if (!m_visitedTiles.contains(southNeighbor)) {
			m_checkList.add(southNeighbor);
			m_visitedTiles.add(southNeighbor);
		}
	}

	/**
	 * Fills subIndex with each child's position in tiles, or -1 if absent; returns false as soon
	 * as a present child is larger than the minimum area, or an absent child still has finer tiles.
	 */
	private boolean canReplaceSubTiles(TileInfo parent, List<TileInfo> tiles, int subIndex[]) {
		int i = 0;
		boolean replace = true;
		for (TileInfo tile : getSubTiles(parent)) {
			int index = tiles.indexOf(tile);
			if ((index>=0 && tiles.get(index).projectedArea > m_minProjectedArea)
					|| (index<0 && hasFinerTiles(tile, tiles))) {
				replace = false;
				break;
			}
			subIndex[i++] = index;
		}
		return replace;
	}

	/**
	 * Tests whether any listed tile at a deeper zoom lies inside area by shifting its row and col
	 * down by the zoom difference. E.g. zoom 7 row 13 col 29 is inside zoom 5 row 3 col 7, since
	 * 13>>2 = 3 and 29>>2 = 7.
	 */
	private boolean hasFinerTiles(TileInfo area, List<TileInfo> tiles) {
		for (TileInfo t : tiles) {
			int shift = t.zoomLevel - area.zoomLevel;
			if (shift > 0 && (t.row >> shift) == area.row && (t.col >> shift) == area.col) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Pops tiles until one is not outside the view. Only those expand the search, so the fill
	 * stops at the view's edge. Outside tiles stay marked seen and are never retested.
	 */
	private TileInfo getNextTile(ViewVolume viewVolume) 
	{
		while (!m_checkList.isEmpty()) {
			TileInfo tile = m_checkList.remove();
			// Get current tile's extent in meters
			setTileExtent(tile);
			
			IntersectType intersectType = viewVolume.intersect(tile.extent);
			// If the current tile is not within the view volume , then don't 
			// find its neighbors
			if (intersectType != IntersectType.OUTSIDE) {
				tile.viewIntersectType = intersectType;
				addNeighbors(tile);
				return tile;
			}
		}
		
		return emptyTile;
	}
	
	
	/**
	 * In 3D, walks up from zoom 18 to the parent tile each step until the screen area reaches the
	 * max or zoom is 4. E.g. areas 3000, 12000, 48000 and 192000 stop at zoom 15.
	 */
	private TileInfo getOptimalNearTile(CameraNode camera)
	{
		TileInfo nearTile;
		if (camera.getViewType() == CameraNode.ViewType.VIEW_2D) {
			int zoomLevel = Math.round(camera.getZoomLevel());
			nearTile = MercatorTiles.getTile(zoomLevel, camera.getLookAtPt());
		    setTileViewInfo(nearTile, camera); 
		}
		else {
			nearTile = MercatorTiles.getTile(MAX_ZOOM_LEVEL, camera.getLookAtPt());
		    setTileViewInfo(nearTile, camera); 
		    // Need to find the zoom level that is optimal on screen
			while (nearTile.projectedArea < m_maxProjectedArea && nearTile.zoomLevel > MIN_ZOOM_LEVEL) {
				nearTile.zoomLevel--;
				nearTile.row /= 2;
				nearTile.col /= 2;
				setTileExtent(nearTile);
			    setTileViewInfo(nearTile, camera); 
				}
		}
		
		
		return nearTile;
	}
	
	/**
	 * Zoom is clamped up to 4 but not down, so it must not exceed 18, the last TILECOUNT entry.
	 * E.g. point (0, 0) at zoom 4 gives col 8 and row 8; y is flipped so that row 0 is the north
	 * edge.
	 */
	public static TileInfo getTile(int zoomLevel, Point3 ptMeters)
	{
		zoomLevel = (zoomLevel<MIN_ZOOM_LEVEL) ? MIN_ZOOM_LEVEL : zoomLevel;
		// Shift the origin to upper left and scale to [0 .. 1]
		int col = (int)(TILECOUNT[zoomLevel] * ((ptMeters.x + C2) / CIRCUMFERENCE));
		int row = (int)(TILECOUNT[zoomLevel] * ((C2 - ptMeters.y) / CIRCUMFERENCE));
				
		TileInfo tile = new TileInfo(zoomLevel, row, col);
		setTileExtent(tile);
		return tile;
	}
	
	/**
	 * The pixel origin is the world's upper-left corner (-C2, +C2), and pixel y grows southward.
	 * E.g. 0 m at zoom 0 maps to pixel 128, the middle of the single tile.
	 */
	public static int metersXToPixels(double xMeters, int zoomLevel) 
	{
		return (int) ((C2 + xMeters) / RESOLUTIONS[zoomLevel]);
	}
	
    public static int metersYToPixels(double yMeters, int zoomLevel) 
    {
        return (int) ((C2 - yMeters) / RESOLUTIONS[zoomLevel]);
    }
    
    public static double pixelsToMetersX(double pixelsX, int zoomLevel) 
    {
        return ((pixelsX * RESOLUTIONS[zoomLevel]) - C2);
    }
    
    public static double pixelsToMetersY(double pixelsY, int zoomLevel) 
    {
        return C2 - (pixelsY * RESOLUTIONS[zoomLevel]);
    }

    
	
	/**
	 * In one pass, merges tiles at this zoom that are smaller than the min area into their parent
	 * when canReplaceSubTiles allows. Parents wait in addTiles so this pass never re-examines
	 * them. The method returns whether anything merged.
	 */
	private boolean reduce(List<TileInfo> tiles, int zoomLevel, CameraNode camera)
	{
		boolean reduced = false;
		int subIndex[] = new int[4];
		
		List<TileInfo> addTiles = new ArrayList<TileInfo>();
		for (int index = 0; index < tiles.size();) {
			TileInfo tile = tiles.get(index);
			if (tile.zoomLevel == zoomLevel && tile.projectedArea < m_minProjectedArea && tile.zoomLevel>MIN_ZOOM_LEVEL) {
				TileInfo parent = new TileInfo(tile.zoomLevel-1, 
											   tile.row / 2,
											   tile.col / 2);
				
				
				if (canReplaceSubTiles(parent, tiles, subIndex)) {
					// Remove tiles back to front so the indices stay valid
					Arrays.sort(subIndex);
					// Absent siblings are -1 and sort to the front, so they are skipped. The
					// continue leaves index unchanged, so the entry shifted into this slot is
					// tested next.
					for (int i=3;i>=0;i--) {
						if (subIndex[i]>=0) tiles.remove(subIndex[i]);
					}
					setTileExtent(parent);
					setTileViewInfo(parent, camera);
					addTiles.add(parent);
					reduced = true;
					continue;
				}
			}
			index++;
		}
		
		if (addTiles.size()>0) {
			tiles.addAll(addTiles);
			Collections.sort(tiles, new MercatorTiles$TileComparator(this));
			reduced = true;
		}
		
		return reduced;
	}
	
	
    /**
     * Converts pixel edges to meters, e.g. zoom 4 col 8 row 8 spans x 0 to 2504688.5 and y
     * -2504688.5 to 0. yMin here is the north edge, hence the swap in setExtent; z runs from 0 to
     * 1.
     */
    private static void setTileExtent(TileInfo tile) 
    {
        double xMin = pixelsToMetersX(tile.col * TILESIZE, tile.zoomLevel);
        double xMax = pixelsToMetersX((tile.col+1) * TILESIZE, tile.zoomLevel);
        double yMin = pixelsToMetersY(tile.row * TILESIZE, tile.zoomLevel);
        double yMax = pixelsToMetersY((tile.row+1) * TILESIZE, tile.zoomLevel);

        tile.baseX = xMin;
        tile.baseY = yMin;
        
        tile.setExtent(new Point3((float)xMin,(float)yMax,0), 
        			   new Point3((float)xMax,(float)yMin,1));
    }
	

    /**
     * Distance is measured to the box center. In 3D, three corners are projected and the absolute
     * cross product of the two edge vectors gives the parallelogram's screen area. In 2D,
     * projectedArea is left as it was.
     */
    private void setTileViewInfo(TileInfo tile, CameraNode camera)
	{
		Point3 minPt = tile.extent.getMinPt();
		Point3 maxPt = tile.extent.getMaxPt();
		tile.distanceToCamera = camera.getPosition().distanceFrom(minPt.midPoint(maxPt));
		if (camera.getViewType() == CameraNode.ViewType.VIEW_3D) {
			Point2 pt1 = camera.worldToScreen(minPt);
			Point2 pt2 = camera.worldToScreen(new Point3(maxPt.x, minPt.y, 0));
			Point2 pt3 = camera.worldToScreen(new Point3(minPt.x, maxPt.y, 0));
			Vector2 v1 = new Vector2(pt1, pt2);
			Vector2 v2 = new Vector2(pt1, pt3);
			tile.projectedArea = Math.abs(v1.cross(v2));
		}
	}
	
    /**
     * The column is (lon + 180) / 360 of 2^zoom columns, e.g. lon 0 at zoom 4 gives 8.
     */
    public int getCol(double lon, int zoom) {
        return (int) Math.floor((lon + 180) / 360 * (1 << zoom));
    }

    
    
    /**
     * The column wraps from the last to 0, so the search can continue across the map's east-west
     * edge.
     */
    public TileInfo getEastNeighbor(TileInfo tile) {
    	if (tile.col < TILECOUNT[tile.zoomLevel] - 1) {
    		return new TileInfo(tile.zoomLevel, tile.row, tile.col + 1);
    	} else {
    		return new TileInfo(tile.zoomLevel, tile.row, 0);
    	}
    }
    
    public TileInfo getNorthNeighbor(TileInfo tile) {
    	if (tile.row > 0) {
    		return new TileInfo(tile.zoomLevel, tile.row - 1, tile.col);
    	} else {
    		return tile;
    	}
    }
    
    public TileInfo getParent(TileInfo tile) {
    	if (tile.zoomLevel>MIN_ZOOM_LEVEL) {
    		return new TileInfo(tile.zoomLevel-1, tile.row / 2, tile.col / 2);
    	} else {
    		return tile;
    	}
    }
    /**
     * Computes the row from latitude by the Mercator formula, with row 0 at the north; latitude 0
     * at zoom 4 gives 8.
     */
    public int getRow(double lat, int zoom) {
        return (int) Math.floor((1 - Math.log(Math.tan(Math.toRadians(lat)) + 1 / Math.cos(Math.toRadians(lat))) / Math.PI) / 2 * (1 << zoom));
    }
    
    public TileInfo getSouthNeighbor(TileInfo tile) {
    	if (tile.row < TILECOUNT[tile.zoomLevel]-1) {
    		return new TileInfo(tile.zoomLevel, tile.row + 1, tile.col);
    	} else {
    		return tile;
    	}
    }

    /**
     * Returns the children at zoom + 1 in the order upper-left, upper-right, lower-left,
     * lower-right; zoom is not bounded.
     */
    public TileInfo[] getSubTiles(TileInfo tile) {
    	TileInfo[] tiles = new TileInfo[] {new TileInfo(tile.zoomLevel + 1,
    										tile.row * 2, 
   				   							tile.col * 2),
      			   						new TileInfo(tile.zoomLevel + 1,
      			   	    						tile.row * 2, 
      			   	    						tile.col * 2 + 1),
      			   	    				new TileInfo(tile.zoomLevel + 1, 
      			   	    						tile.row * 2 + 1,
      			   	    						tile.col * 2),
      			   	    				new TileInfo(tile.zoomLevel + 1, 
      			   	    						tile.row * 2 + 1, 
      			   	    						tile.col * 2 + 1) };
    	return tiles;
    }
    

    /**
     * Seeds the search with the near tile, which is kept even if outside the view, then adds up to
     * 128 more. In 3D, reduce runs from the nearest tile's zoom downward until a pass merges
     * nothing. The returned list is the instance's own and is refilled by the next call.
     */
    public ArrayList<TileInfo> getTileList(CameraNode camera, ViewVolume viewVolume) {
    	m_tileList.clear();
    	m_checkList.clear();
    	m_visitedTiles.clear();
    	TileInfo nearTile = getOptimalNearTile(camera);
		nearTile.viewIntersectType = viewVolume.intersect(nearTile.extent);
    	m_tileList.add(nearTile);
    	m_visitedTiles.add(nearTile);
    	addNeighbors(nearTile);

    	int n = 0;
    	while (n<128) {
    		TileInfo tile = getNextTile(viewVolume);
    		if (tile.row<0) break;
    		setTileViewInfo(tile, camera);
    		m_tileList.add(tile);
    		++n;
    	}
    	// Order the tiles by distance from camera
    	Collections.sort(m_tileList, new MercatorTiles$TileComparator(this));
    	
    	// Merge small tiles into their parents level by level to minimize the
    	// # of tiles being rendered
    	if (camera.getViewType()==CameraNode.ViewType.VIEW_3D) {
    		int startZoom = m_tileList.get(0).zoomLevel;
    		for (int zoom = startZoom; zoom!=0; --zoom) {
    			if (!reduce(m_tileList, zoom, camera)) break;
    		}
    	}
    	return m_tileList;
    }
    
    
    
    public List<TileInfo> getTileList(CameraPosition cp, int screenWidth, int screenHeight, float nearClip, float farClip)
    {
    	m_tempCamera.set(cp, screenWidth, screenHeight, nearClip, farClip);
    	
    	ViewVolume viewVolume;
    	if (m_tempCamera.getViewType() == CameraNode.ViewType.VIEW_2D) {
    		m_orthoView.construct(m_tempCamera);
    		viewVolume = m_orthoView;
    	} else {
    		m_frustum.construct(m_tempCamera);
    		viewVolume = m_frustum;
    	}
    	return getTileList(m_tempCamera, viewVolume);
    }
    
    public TileInfo getWestNeighbor(TileInfo tile) {
    	if (tile.col > 0) {
    		return new TileInfo(tile.zoomLevel, tile.row, tile.col - 1);
    	} else {
    		return new TileInfo(tile.zoomLevel, tile.row, TILECOUNT[tile.zoomLevel]-1);
    	}
    }
    

    /**
     * Scales both area thresholds, e.g. density 2 gives 20000 and 100000.
     */
    public void setPixelDensity(float rhs)
    {
    	m_minProjectedArea = MIN_PROJECTED_AREA * rhs;
    	m_maxProjectedArea = MAX_PROJECTED_AREA * rhs;
    }
    
}
