/*
 * Scene node that draws text label tiles through three shader nodes and coordinates background
 * collision passes. Each added tile goes to its matching shader and into mCTiles, which marks the
 * tile set as changed. updateCollision queues a CollisionUpdateThread that carries a tile snapshot
 * only after a change, and starts it unless a pass is running or a finished result has not yet
 * been drawn. draw consumes that result, stamps mUpdateTime for the label fade, and then starts
 * any thread still queued. A thread starts only while mUpdateInProgress is false, and starting it
 * sets that flag.
 */
package com.solviren.android.vector.scene;

import android.opengl.GLES20;
import android.os.SystemClock;

import com.solviren.android.vector.labels.Collidable;
import com.solviren.android.vector.labels.ICollisionListener;
import com.solviren.android.vector.labels.ICollisionTile;

import java.util.ArrayList;
import java.util.List;

public class MapLabeler extends GeometryNode {

    /**
     * Milliseconds, since it is compared with differences of SystemClock.elapsedRealtime values.
     */
    private static final int LABEL_FADE_DURATION = 500;

    private ICollisionListener mListener;
    private boolean mHasTileUpdate;
    volatile boolean mHasCollisionUpdate;
    volatile boolean mUpdateInProgress;

    private List<ICollisionTile> mCTiles;
    List<Collidable> mCollidables;

    volatile CollisionUpdateThread mReadyThread;

    private ShaderNode mPointShader;
    private ShaderNode mLinearShader;
    private ShaderNode mCurveShader;
    CameraNode mCamera;

    private long mUpdateTime;

    public MapLabeler( CameraNode camera, ShaderNode pointShader, ShaderNode linearShader,
                       ShaderNode curveShader ) {

        mCamera = camera;
        mPointShader = pointShader;
        mLinearShader = linearShader;
        mCurveShader = curveShader;
        // Keeps the first frames from counting as fading: at frameTimestamp 1000, 1000 - (-500) =
        // 1500 exceeds 500.
        mUpdateTime = -LABEL_FADE_DURATION;
        mHasTileUpdate = false;
        mHasCollisionUpdate = false;
        mUpdateInProgress = false;

        mCTiles = new ArrayList< ICollisionTile >( 15 );
        mCollidables = new ArrayList< Collidable >();

        // Shader nodes draw in this order on each frame: linear, then point, then curve.
        addChild( mLinearShader );
        addChild( mPointShader );
        addChild( mCurveShader );
    }

    /**
     * mUpdateInProgress is set before start so that the thread's own reset to false cannot be
     * overwritten afterwards. Clearing mReadyThread keeps the same thread from being started
     * twice.
     */
    private void startReadyThread() {
        CollisionUpdateThread thread = mReadyThread;
        mUpdateInProgress = true;
        mReadyThread = null;
        thread.start();
    }

    public void addChild( CurveTextPrimitives child ) {
        mCurveShader.addChild( child );
        mCTiles.add( child );
        mHasTileUpdate = true;
    }

    public void addChild( LineTextPrimitives child ) {
        mLinearShader.addChild( child );
        mCTiles.add( child );
        mHasTileUpdate = true;
    }

    public void addChild( PointTextPrimitives child ) {
        mPointShader.addChild( child );
        mCTiles.add( child );
        mHasTileUpdate = true;
    }

    public void bindListener( ICollisionListener listener ) {
        mListener = listener;
    }

    @Override
    public void draw( SceneState state ) {

        // In image-only mode nothing is drawn and no queued pass is started.
        if ( !state.mDrawImageOnly ) {
            // set label fade duration
            state.mFadeDuration = LABEL_FADE_DURATION;

            // register label update timestamp
            if ( mHasCollisionUpdate ) {
                state.mLabelUpdateReady = true;
                // This timestamp opens the fade window checked by isFading.
                mUpdateTime = SystemClock.elapsedRealtime();
                mHasCollisionUpdate = false;
            }

            GLES20.glDisable( GLES20.GL_STENCIL_TEST );
            GLES20.glEnable( GLES20.GL_BLEND );

            GLES20.glBlendFunc( GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA );

            for ( SceneNode child : mChildren ) {
                child.draw( state );
            }

            GLES20.glDisable( GLES20.GL_BLEND );

            // A queued pass starts only after the previous result has been consumed above.
            if ( mReadyThread != null && !mUpdateInProgress && !mHasCollisionUpdate ) {
                startReadyThread();
            }
        }
    }

    public long getUpdateTime() {
        return mUpdateTime;
    }

    /**
     * The bound is inclusive: after an update at 10000, frame 10500 is fading and 10501 is not.
     */
    public boolean isFading( final long frameTimestamp ) {
        return ( frameTimestamp - mUpdateTime ) <= LABEL_FADE_DURATION;
    }

    @Override
    public void removeChildren() {
        mPointShader.removeChildren();
        mLinearShader.removeChildren();
        mCurveShader.removeChildren();
        mCTiles.clear();
        // Marking the tiles changed makes the next pass rebuild from the now empty tile list.
        mHasTileUpdate = true;
    }

    /**
     * Each call replaces any queued thread that has not started, so only the newest view
     * parameters are used; the tile list that thread carried is passed on.
     */
    public void updateCollision( int viewWidth, int viewHeight, float zoomScale, float textScale,
                                 ViewVolume view ) {
        // pass a snapshot of the tiles only when they changed
        if ( mHasTileUpdate ) {
            // The copy lets the thread iterate tiles while mCTiles keeps changing on this side.
            List< ICollisionTile > updated = new ArrayList< ICollisionTile >( mCTiles.size() );
            updated.addAll( mCTiles );
            mReadyThread =
                    new CollisionUpdateThread( this, viewWidth, viewHeight, zoomScale, textScale,
                                               view, mListener, updated );
            mHasTileUpdate = false;

        } else {
            // Carries over the tile snapshot of a thread that was replaced before it started, so
            // that tile change is not lost; it is null when nothing is queued.
            mReadyThread =
                    new CollisionUpdateThread( this, viewWidth, viewHeight, zoomScale, textScale,
                                               view, mListener,
                                               mReadyThread != null ? mReadyThread.mTileUpdate : null );
        }

        // start only when no update is running and no finished update is still pending
        if ( !mUpdateInProgress && !mHasCollisionUpdate ) {
            startReadyThread();
        }
    }

}
