package com.solviren.android.labels;

import com.solviren.android.geometry.AABB2;
import com.solviren.android.geometry.Point2;
import com.solviren.android.geometry.Vector2;
import com.solviren.android.style.LabelStyle$CollisionMode;

import java.util.ArrayList;
import java.util.List;

/** 
 * A class that builds point collidables based on the collision mode and a list of Point2s,
 * producing one copy of each collidable per position.
 *
 */
public class PointCollisionBuilder {
  /**
   * Collision mode for the feature, e.g. SINGLE_BOX or MULTI_COLLISION.
   */
  private LabelStyle$CollisionMode m_mode;

  /**
   * The priority given to the built collidables.
   */
  private int m_priority;

  /**
   * An array of point positions to place collidables at
   */
  private Point2[] m_positions;

  /**
   * The id of the first collidable in a set of collidables
   */
  private int m_startCollisionID;

  /**
   * The list of collidables to generate at each position in positions array.
   */
  private List<PointCollidable> m_collidables;

  /** The collidable currently being built while adding boxes */
  private PointCollidable m_currCollidable;

  /** The current bounding box being added to the current collidable */
  private AABB2 m_currBox;

  /**
   * Index for the collidable currently being produced
   */
  private int m_cldIndex;

  /**
   * Index for the position currently being produced
   */
  private int m_posIndex;

  /**
   * The repeat proximity given to the built collidables.
   */
  private float m_repeatProximity;

  /**
   * The translation added to each scaled position
   */
  private Vector2 m_translate;

  /**
   * The scale applied to each position
   */
  private float m_scale;

  /**
   * Create a builder for the given positions with no translation and a scale of one.
   */
  public PointCollisionBuilder(LabelStyle$CollisionMode mode, int priority, int collisionCount, Point2[] positions,
                               int startID, float repeatProximity) {
    // With a scale of one and no translation, every position is used as given.
    this(mode, priority, collisionCount, positions, startID, repeatProximity, new Vector2(0, 0), 1.0f);
  }

  /**
   * Create a builder for the given positions, which are scaled and then translated.
   */
  public PointCollisionBuilder(LabelStyle$CollisionMode mode, int priority, int collisionCount, Point2[] positions,
                               int startID, float repeatProximity, Vector2 translate, float scale) {
    m_mode = mode;
    m_priority = priority;
    m_positions = positions;
    m_startCollisionID = startID;
    m_repeatProximity = repeatProximity;

    // Offset and scale applied to the positions
    m_translate = translate;
    m_scale = scale;

    m_collidables = new ArrayList<PointCollidable>();
    // Starts production at the first collidable and first position.
    rewind();
  }

  /**
   * Add a screen bounding box to the current collidable with an OPTIONAL unique key.
   *
   * @param aabb the bounding box in vieport coordinates to add to the current collider
   * @param uniqueKey the unique key used for repeatable labels
   */
  public void addBox(AABB2 aabb, int uniqueKey) {

    // Build the and start using a new collidable if
    // 1. This is a multicollision collidable or
    // 2. There is no current collidable
    if (m_mode == LabelStyle$CollisionMode.MULTI_COLLISION || m_currCollidable == null) {
      // Each new collidable takes a block of IDs, one per position, because nextCollidable adds
      // the position index to the ID.
      m_currCollidable = new PointCollidable(m_startCollisionID, m_priority, m_repeatProximity);
      m_collidables.add(m_currCollidable);
      m_startCollisionID += m_positions.length;
    }

    // In SINGLE_BOX mode later boxes merge into the first one, and the collidable is rebuilt
    // from the merged box so that all of its bounds match it.
    if (m_mode == LabelStyle$CollisionMode.SINGLE_BOX && m_currBox != null) {
      m_currBox.merge(aabb);
      m_currCollidable = new PointCollidable(m_currCollidable.getID(), m_priority, m_repeatProximity);
      m_collidables.set(m_collidables.size() - 1, m_currCollidable);
    } else {
      m_currBox = aabb;
    }
    // Add optional unique key for repeatable labels
    if (uniqueKey > 0) {
      // Only positive keys are passed on; zero or negative means no repeat key.
      m_currCollidable.addScreenBox(m_currBox, uniqueKey);
    } else {
      m_currCollidable.addScreenBox(m_currBox);
    }

    // Adding a box restarts production from the first position.
    rewind();
  }

  /**
   * Go to the next unique collidable position in line
   */
  public void advance() {
    m_cldIndex++;

    // Walks every collidable for one position before moving to the next position.
    if (m_cldIndex >= m_collidables.size()) {
      m_cldIndex = 0;
      m_posIndex++;
    }
  }

  /**
   * How many unique collidables are in this collidable? Normally
   * just one but multicollisions may have more.
   *
   * @return the number of collidables in the collidable
   */
  public int getCollidableCount() {
    return m_collidables.size();
  }

  /**
   * Does the label have another position to generate a collider from?
   */
  public boolean hasNext() {
    // False when no boxes were added, since the collidable list is then empty.
    return (m_posIndex < m_positions.length) && (m_cldIndex < m_collidables.size());
  }

  /**
   * Generate a new collidable at the next position
   */
  public PointCollidable nextCollidable() {
    // Generate a new collidable if there are more points on the line
    if (!hasNext()) {
      return null;
    }

    // Copy the current collidable and place it at the current scaled and translated position
    Point2 s = new Point2(m_positions[m_posIndex].x * m_scale + m_translate.x, m_positions[m_posIndex].y
        * m_scale + m_translate.y);
    PointCollidable c = new PointCollidable(m_collidables.get(m_cldIndex));
    c.setWorldPosition(s);
    // IDs become the collidable's base ID plus the position index, which fits inside the block
    // reserved in addBox.
    c.setID(c.getID() + m_posIndex);

    // Go to the next position in the arrays
    advance();

    // Return the collidable
    return c;
  }

  /**
   * Reset the buffer so the next position is the first position
   */
  public void rewind() {
    m_cldIndex = 0;
    m_posIndex = 0;
  }
}
