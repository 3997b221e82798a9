/*
 * Abstract base for items in collision tests. It stores an id, a priority, a repeat radius with
 * its cached square, a center, and outer bounds. Subclasses decide collision, intersection, key
 * matching, repeat matching and camera updates. Changes to the visible status set a flag that
 * stays until cleared, and notify any bound listener. Fade timing runs on a clock wrapped into [0,
 * MAX_CLOCK_TIME).
 */
package com.solviren.android.labels;

import com.solviren.android.geometry.AABB2;
import com.solviren.android.geometry.OBB2;
import com.solviren.android.geometry.Point2;
import com.solviren.android.geometry.Vector2;
import com.solviren.android.scene.CameraNode;

public abstract class Collidable {
  protected int m_id;
  protected int m_priority;
  protected float m_repeatProximity;
  protected float m_repeatProximity2;
  // Center of collidable
  protected Point2 m_center;
  // Bounding box of its outermost edges
  protected AABB2 m_outerBounds;
  private boolean m_status;
  private boolean m_doFading;
  private int m_startTime;
  private int m_fadeDuration;
  private ICollisionListener m_listener;
  private boolean m_hasStatusUpdate;

  /**
   * Equals 2^24. All wrapped times and fade start times lie in [0, MAX_CLOCK_TIME).
   */
  public static int MAX_CLOCK_TIME = 16777216;
  public String label;
  

  public Collidable() {
    this(-1, 0, 0.0f);
  }

  public Collidable(int id, int priority, float proximity) {
    this(id, priority, proximity, false);
  }

  public Collidable(int id, int priority, float proximity, boolean doFading) {
    m_id = id;
    m_priority = priority;
    m_repeatProximity = proximity;
    m_repeatProximity2 = proximity * proximity;
    m_status = false;
    m_startTime = 0;
    m_doFading = doFading;
    m_hasStatusUpdate = false;
    label = new String("test");
  }

  /**
   * Java's % keeps the sign of the dividend, so negative inputs are shifted up; for example, -5
   * becomes 16777211.
   */
  public static int getWrappedTime(int clockTime) {
    // Wrap clock time into the range [0, MAX_CLOCK_TIME)
    clockTime %= MAX_CLOCK_TIME;
    return clockTime < 0 ? clockTime + MAX_CLOCK_TIME : clockTime;
  }

  public static int getWrappedTime(long systemTime) {
    int wrappedTime = (int) (systemTime % MAX_CLOCK_TIME);
    return wrappedTime < 0 ? wrappedTime + MAX_CLOCK_TIME : wrappedTime;
  }

  public void bindListener(ICollisionListener listener) {
    m_listener = listener;
  }

  public boolean boundsIntersect(AABB2 aabb) {
    if (m_outerBounds != null && aabb != null) {
      return m_outerBounds.intersect(aabb);
    }
    return false;
  }

  /**
   * Needs m_center set on both items, because the Vector2 constructor reads both points. Squared
   * values avoid a square root. For example, with proximity 10 (squared 100), centers 6 and 8
   * apart give 100, which is not below 100, so the result is false. With the default proximity of
   * 0, the result is always false.
   */
  public boolean checkRepeat(Collidable c) {
    if (isRepeat(c)) {
      Vector2 delta = new Vector2(m_center, c.m_center);
      return (delta.normSquared() < m_repeatProximity2);
    }
    return false;
  }

  public void clearStatusUpdate() {
    m_hasStatusUpdate = false;
  }

  public boolean doFading() {
    return m_doFading;
  }

  public abstract boolean doesCollide(Collidable c);

  public int getID() {
    return m_id;
  }

  public AABB2 getOuterBounds() {
    return m_outerBounds;
  }

  public int getPriority() {
    return m_priority;
  }

  public float getRepeatProximity() {
    return m_repeatProximity;
  }

  public int getStartTime() {
    return m_startTime;
  }

  public boolean getStatus() {
    return m_status;
  }

  public abstract boolean hasKey(int key);

  public boolean hasStatusUpdate() {
    return m_hasStatusUpdate;
  }

  public abstract boolean intersect(OBB2 obb);

  /**
   * Example: with start 16777210 and clock 6, the wrapped difference is 12, so with a duration of
   * 100 this returns true.
   */
  public boolean isFading(int clockTime) {
    // The difference is wrapped, so a clock that has wrapped past a start time near the top
    // of the range still gives the true elapsed time.
    return (m_doFading && getWrappedTime(clockTime - m_startTime) <= m_fadeDuration);
  }

  public abstract boolean isRepeat(Collidable c);

  /**
   * If a fade is already running, the new start makes the elapsed time equal to the duration minus
   * the old elapsed time. For example, with start 1000, time 1300 and duration 500, the elapsed
   * time is 300 and the start becomes 1100. Otherwise the start is set one full duration back; for
   * example, time 2000 and duration 500 give 1500.
   */
  public void setFade(int systemTime, int fadeDuration) {
    m_fadeDuration = fadeDuration;
    if (m_doFading) {
      int elapsedTime = Math.min(getWrappedTime(systemTime - m_startTime), m_fadeDuration);
      int adjustedTime = systemTime - (m_fadeDuration - elapsedTime);
      m_startTime = getWrappedTime(adjustedTime);
    } else {
      m_startTime = getWrappedTime(systemTime - m_fadeDuration);
      m_doFading = true;
    }
  }

  public void setID(int id) {
    m_id = id;
  }

  public void setInitialFade(boolean doFade) {
    m_doFading = doFade;
  }
  
  public void setLabel(String text) {
    label = text;
  }

  public void setPriority(int priority) {
    m_priority = priority;
  }

  public void setRepeatProximity(float proximity) {
    m_repeatProximity = proximity;
    m_repeatProximity2 = m_repeatProximity * m_repeatProximity;
  }

  /**
   * Acts only on a real change, so setting the same value neither sets the update flag nor
   * notifies the listener.
   */
  public void setStatus(boolean status) {
    if (status != m_status) {
      m_status = status;
      m_hasStatusUpdate = true;
      if (m_listener != null) {
        m_listener.notifyUpdate();
      }
    }
  }

  public abstract void updateCamera(CameraNode camera, float scale, float scaleInv);
}
