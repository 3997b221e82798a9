package com.solviren.android.scene;

import android.opengl.GLES20;
import android.os.SystemClock;

import com.solviren.android.geometry.AABB2;
import com.solviren.android.geometry.Point2;
import com.solviren.android.labels.Collidable;
import com.solviren.android.labels.ICollisionListener;
import com.solviren.android.labels.ICollisionTile;
import com.solviren.android.labels.OBBCollidable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * This class is responsible for keeping track of all labeled objects, and performing the
 * tests needed to find colliding objects. 
 */
public class MapLabeler extends GeometryNode {
	final private static String LOG_TAG = "mq.scene.MapLabeler";
	/**
	 * Fade time in the same unit as SystemClock.elapsedRealtime, which is milliseconds.
	 */
	final private static int LABEL_FADE_DURATION = 500;
	
	List<Collidable> m_collidables; 
	
	volatile boolean m_hasCollisionUpdate;
	volatile boolean m_updateInProgress;
	private ICollisionListener m_listener;
	private List<ICollisionTile> m_cTiles;
	private boolean m_hasTileUpdate;

	private long m_updateTime;
	
	private ShaderNode m_pointShader;
	private ShaderNode m_linearShader;
	private ShaderNode m_curveShader;
	
	volatile CollisionUpdateThread m_readyThread;
	CameraNode m_camera;
	
	public MapLabeler(CameraNode cn, ShaderNode pointShader, 
			ShaderNode linearShader, ShaderNode curveShader) {
		m_camera = cn;
		m_pointShader = pointShader; 
		m_linearShader = linearShader;
		m_curveShader = curveShader;
		// Starting at minus the fade duration keeps isFading false at time zero: 0 - (-500) = 500,
		// which just meets the bound, and any later time is past it.
		m_updateTime = -LABEL_FADE_DURATION;
		m_hasTileUpdate = false;
		m_hasCollisionUpdate = false;
		m_updateInProgress = false;
		
		// Primitives are added to both their shader and this list; removeChildren clears both so
		// the two stay in step.
		m_cTiles = new ArrayList<ICollisionTile>(15);
		m_collidables = new ArrayList<Collidable>();
		
		addChild(m_linearShader);
		addChild(m_pointShader);
		addChild(m_curveShader);
	}
	
	public void addChild(CurveTextPrimitives p) {
		m_curveShader.addChild(p);
		m_cTiles.add(p);
		m_hasTileUpdate = true;
	}
	
	public void addChild(LineTextPrimitives p) {
		m_linearShader.addChild(p);
		m_cTiles.add(p);
		m_hasTileUpdate = true;
	}
	
	public void addChild(PointTextPrimitives p) {
		m_pointShader.addChild(p);
		m_cTiles.add(p);
		m_hasTileUpdate = true;
	}
	
	public void bindListener(ICollisionListener listener) {
		m_listener = listener;
	}
	
	@Override
	public void draw(SceneState state) {
		if(!state.m_drawImageOnly) {	
			state.m_fadeDuration = LABEL_FADE_DURATION;
			
			// A finished background pass is handed to the renderer here, on the draw thread, and
			// the fade clock restarts.
			if(m_hasCollisionUpdate) {
				state.m_labelUpdateReady = true;
				m_updateTime = SystemClock.elapsedRealtime();
				m_hasCollisionUpdate = false;
			}
			
			GLES20.glDisable(GLES20.GL_STENCIL_TEST);
			GLES20.glEnable(GLES20.GL_BLEND);
			GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
			for (final SceneNode node : m_children) {
				node.draw(state);
			}
			GLES20.glDisable(GLES20.GL_BLEND);

			// An update queued while the last one ran is started only after its result has been
			// consumed by a draw.
			if(m_readyThread != null && !m_updateInProgress && !m_hasCollisionUpdate) {
				// a new collision update was made while we were busy drawing from the last update,
				// kick off a new thread.
				startReadyThread(); 
			} 
		}
	}
	
	@Override
	public void removeChildren() {
		m_pointShader.removeChildren();
		m_linearShader.removeChildren();
		m_curveShader.removeChildren();
		m_cTiles.clear();
		m_hasTileUpdate = true;
	}
	
	@Override
	protected String getLogTag() {
		return LOG_TAG;
	}
	
	/**
	 * @return the elapsed real time of the last collision update.
	 */
	public long getUpdateTime() {
		return m_updateTime;
	}
	
	/**
	 * Checks if the given relative elapsed real time falls within the time span
	 * we are actively fading in text.  
	 * 
	 * @param realtime the elapsed real time of your application to sample. 
	 */
	public boolean isFading(long realtime) {
		return realtime - m_updateTime <= LABEL_FADE_DURATION;
	}
	
	/**
	 * The pending thread is cleared before starting so a later updateCollision call can queue a
	 * new one.
	 */
	private void startReadyThread() {
		CollisionUpdateThread t = m_readyThread;
		m_updateInProgress = true;
		m_readyThread = null;
		t.start();
	}
	
	/**
	 * Runs hit detection on all of the visible text primitives. Update myst be called on a new 
	 * map view after adding tiles to this labeler in order to update with the actively visible 
	 * text within this labeler. This function is asynchronous and will not execute calculations 
	 * until the current collision thread has been completed. If this function is called twice before
	 * the collision thread is completed, only the most recent view update will be tested.
	 * 
	 * @param surfaceWidth	pixel width of your surface
	 * @param surfaceHeight	pixel height of your surface
	 * @param screenDensity	the number of logical pixels per display pixel. 
	 * @param userTextScale	a multiplier for scaling text. Larger values mean smaller text relative 
	 * 	to the currently defined text resolution in the map iamges.
	 * @param viewVolume the current view volume of your rendering.
	 */
	public void updateCollision(int surfaceWidth, int surfaceHeight, float screenDensity, 
			float userTextScale, ViewVolume viewVolume) {
		// The tile list is copied so the worker never iterates the list that addChild and
		// removeChildren change; without a tile change the worker takes the tile list of a queued
		// update that never started, else it reuses the current collidables.
		if(m_hasTileUpdate) {
			final List<ICollisionTile> dupeTiles= new ArrayList<ICollisionTile>(m_cTiles.size());
			dupeTiles.addAll(m_cTiles);
			m_readyThread = new CollisionUpdateThread(surfaceWidth, surfaceHeight, screenDensity, userTextScale, 
					viewVolume, m_listener, dupeTiles);
			m_hasTileUpdate = false;
		} else {
			m_readyThread = new CollisionUpdateThread(surfaceWidth, surfaceHeight, screenDensity, userTextScale, 
					viewVolume, m_listener, m_readyThread != null ? m_readyThread.m_tileUpdate : null);
		}
		
		// Only one worker runs at a time; otherwise this thread waits in m_readyThread and the
		// next draw starts it.
		if(!m_updateInProgress && !m_hasCollisionUpdate) {
			startReadyThread();
		}
	}
	
	class CollidablePriorityComparator implements Comparator<Collidable>{
		
		CollidablePriorityComparator() {
		}

		@Override
		public int compare(Collidable a, Collidable b) {
			int result;
			if (a.getPriority() == b.getPriority()) {
				if (a.getStatus() == b.getStatus()) {
					result = 0;
				} else if (a.getStatus()) {
					result = -1;
				} else {
					result = 1;
				}
			} else {
				// Subtraction can overflow for priorities far apart in sign; it is correct while
				// the difference fits in an int.
				result = a.getPriority() - b.getPriority();
			}
			return result;
		}
	}
	
	/**
	 * This class is responsible for keeping track of the visible 
	 * labeled objects, and performing the tests needed to detect 
	 * and hide colliding objects.
	 * 
	 * The collision tests below are very brute force.
	 */
	public class CollisionUpdateThread extends Thread {
		
		// updated with regular view update
		private ViewVolume m_viewVolume; 
		private AABB2 m_viewBounds; 
		private float m_viewScale;
		private float m_userTextScale;
		
		private List<Collidable> m_placed; 

		private ICollisionListener m_listener;
		private List<ICollisionTile> m_tileUpdate;
		
		public CollisionUpdateThread(int surfaceWidth, int surfaceHeight, float screenDensity,
				float userTextScale, ViewVolume viewVolume, ICollisionListener listener){
			super();
			m_viewVolume = viewVolume;
			m_viewScale = screenDensity*userTextScale; // alters the scaling of the font
			m_userTextScale = userTextScale; // affects size of collidable
			m_viewBounds = new AABB2(0, 0, surfaceWidth, surfaceHeight);
			m_placed = new ArrayList<Collidable>();
			m_listener = listener;
		}
		
		public CollisionUpdateThread(int surfaceWidth, int surfaceHeight, float screenDensity, float userTextScale, 
				ViewVolume viewVolume, ICollisionListener listener, List<ICollisionTile> tileUpdate) {
			this(surfaceWidth, surfaceHeight, screenDensity, userTextScale, viewVolume, listener);
			m_tileUpdate = tileUpdate;
		}
		
		/**
		 * Removes repeated labels from m_collidables, considering only oriented boxes.
		 * 
		 * @return the number of labels removed
		 */
		private int cullRepeatLabels() {
			final int numCollidables = m_collidables.size();
			int currentIndex = numCollidables - 1;
			int lastPriority = -1;
			int firstMatchIndex = currentIndex;
			Collidable collidable;
			int numCulled = 0;
			Collidable backCollidable;
			
			for (; currentIndex >= 0; --currentIndex) {
				collidable = m_collidables.get(currentIndex);
				if (collidable instanceof OBBCollidable) {
					final OBBCollidable obbCollidable = (OBBCollidable)collidable;
					final int curPriority = obbCollidable.getPriority();
					
					if (curPriority == lastPriority) {
						final int uniqueKey = obbCollidable.getUniqueKey();
						
						final Point2 boxCenter = obbCollidable.getWorldBox().m_center;
						
						int testIndex = currentIndex + 1;
						
						findMatch:
						for (; testIndex <= firstMatchIndex; ++testIndex) {
							backCollidable = m_collidables.get(testIndex);
							if (backCollidable instanceof OBBCollidable) {
								
								final OBBCollidable testCollidable = (OBBCollidable)backCollidable;
								
								if ((uniqueKey != 0) && (uniqueKey == testCollidable.getUniqueKey())) {
									
									final Point2 testBoxCenter = testCollidable.getWorldBox().m_center;
									
									float epsilon = 10;
									float xDiff = Math.abs(boxCenter.x - testBoxCenter.x);
									float yDiff = Math.abs(boxCenter.y - testBoxCenter.y);
									
									if ((xDiff > epsilon) || (yDiff > epsilon)) {
										m_collidables.remove(testIndex);
										// Removal shifts later items down, so the group end moves
										// with it.
										--firstMatchIndex;
										++numCulled;
										break findMatch;
									}
									
								}
							}
						}
					}
					else {
						lastPriority = curPriority;
						firstMatchIndex = currentIndex;
					}
				}
			}
			
			return numCulled;
		}
		
		/**
		 * Placement is greedy: the collidable is kept only if it is inside the screen and hits
		 * none already placed, so earlier items in the sorted list win.
		 */
		private boolean test(Collidable collidable){
		
			collidable.updateCamera(m_camera, 
					m_viewScale,
					m_userTextScale);
		
			boolean placed;
			if(collidable.boundsIntersect(m_viewBounds)) {
				
				final List<Collidable> placedCollidables = m_placed;
				final int numPlaced = placedCollidables.size();
				
				if (numPlaced > 0) {
					boolean doesCollide = false;
					int placeIndex = 0;
					testSize:
					for (; placeIndex < numPlaced; ++placeIndex) {
						Collidable placedItem = placedCollidables.get(placeIndex);
						if (collidable.doesCollide(placedItem)) {
							doesCollide = true;
							break testSize;
							
						}
					}
					
					if (!doesCollide) {
						placedCollidables.add(collidable);
					}
					placed = !doesCollide;
				} else {
					placed = true;
					placedCollidables.add(collidable);
				}
				
			} else {
			
				//Out of screen bounds
				placed = false;
			}
			
			return placed;
		}
		
		@Override
		public void run() {
			SystemClock.elapsedRealtime();
			
			if(m_tileUpdate != null) {
				// A tile update rebuilds the full collidable list for the current view volume and
				// re-sorts it.
				m_collidables.clear();
				Iterator<ICollisionTile>cTileIter =  m_tileUpdate.iterator();
				ICollisionTile cTile;
				while(cTileIter.hasNext()) {
					cTile = cTileIter.next();
					m_collidables.addAll(cTile.getCollidables(m_viewVolume));
				}
				
				// Sort by priority to save time when checking collisions
				Collections.sort(m_collidables, new CollidablePriorityComparator());
			} 
			
			// cull repeated labels of equal priority and key,
			// checks are performed on the world box.
			@SuppressWarnings("unused")
			int numCulled = cullRepeatLabels();
				
			Collidable collidable;
			boolean wasUpdated = false;
			for (Iterator<Collidable>it = m_collidables.iterator(); it.hasNext(); ) {
				
				collidable = it.next();
				boolean placed = test(collidable);
				collidable.setStatus(placed);
					
				wasUpdated = collidable.hasStatusUpdate() || wasUpdated;
			}
			// OR-ed so a result not yet consumed by draw is not cleared.
			m_hasCollisionUpdate = m_hasCollisionUpdate || wasUpdated;
			
			m_updateInProgress = false;
			
			// The listener is also told when another update is queued, so a redraw starts it.
			if(m_hasCollisionUpdate || m_readyThread != null) {
				if(m_listener != null)	
					m_listener.notifyUpdate();
			} 
			
		}
	}
}
