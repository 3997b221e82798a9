/*
 * Holds a 4x4 matrix of doubles in a 16-entry array stored column by column, so the entry at
 * zero-based row i and column j sits at index 4*j+i. The mutating builders rotate, rotatex,
 * rotatey, rotatez, scale and translate all right-multiply the current matrix, so the transform
 * given last is the first applied to a point. multiply, getInverse and getTranspose return new
 * matrices and leave this one unchanged. The postMultiply overloads for points and vectors apply
 * the matrix to a column vector: Point3 gets w = 1, Point2 gets z = 0 and w = 1, and Vector3 gets
 * w = 0. getAsFloatArray and getIntoFloatArray narrow the entries to float and keep the same
 * column order.
 */
package com.solviren.android.vector.geometry;

import com.solviren.android.commoncore.log.L;

public class Matrix4x4 {

    private static final int SIZE = 16;

    /**
     * Column-major storage: index 4*column+row, so indices 12 to 14 hold the translation column
     * that translate writes and postMultiply(Point3) adds.
     */
    private double[] elements;

    /**
     * Starts as the identity: indices 0, 5, 10 and 15 are the diagonal, and every other entry
     * keeps Java's default of 0.0.
     */
    public Matrix4x4() {
        elements = new double[SIZE];
        elements[0] = 1.0D;
        elements[5] = 1.0D;
        elements[10] = 1.0D;
        elements[15] = 1.0D;
    }

    /**
     * Copies the entries into a fresh array, so later changes to either matrix do not affect the
     * other.
     */
    public Matrix4x4(Matrix4x4 m) {
        elements = new double[SIZE];

        for (int i = 0; i < SIZE; i++) {
            elements[i] = m.elements[i];
        }
    }

    /**
     * Compares all 16 entries with exact double ==, so -0.0 matches 0.0 and a NaN entry never
     * matches, and it stops at the first mismatch. As an overload with a Matrix4x4 parameter, it
     * is picked only when the argument's static type is Matrix4x4. A null argument throws
     * NullPointerException.
     */
    public boolean equals(Matrix4x4 m) {
        boolean bolEqual = true;

        for (int i = 0; i < SIZE; i++) {
            if (elements[i] != m.elements[i]) {
                bolEqual = false;
                break;
            }
        }

        return bolEqual;
    }

    /**
     * Returns a new array in the same column-major order, with each entry narrowed to float.
     */
    public float[] getAsFloatArray() {
        float[] m = new float[SIZE];
        for (int i = 0; i < SIZE; i++) {
            m[i] = (float) elements[i];
        }

        return m;
    }

    /**
     * Does the same conversion into the caller's array, which must hold at least 16 floats;
     * entries after the 16th are left untouched.
     */
    public void getIntoFloatArray(float[] m) {
        for (int i = 0; i < SIZE; i++) {
            m[i] = (float) elements[i];
        }
    }

    /**
     * Inverts by Gauss-Jordan elimination with partial pivoting. temp starts as a copy of this and
     * m_result as the identity, and every row operation is applied to both, so once temp is
     * reduced to the identity, m_result holds the inverse. This matrix is never modified.
     */
    Matrix4x4 getInverse() {
        Matrix4x4 temp = new Matrix4x4(this);
        Matrix4x4 m_result = new Matrix4x4();

        // Each pass clears one column; after pass i, column i of temp is zero except for a 1 on
        // the diagonal.
        for (int i = 0; i < 4; i++) {
            double max = temp.m(i, i);
            int k = i;

            // Picks the row, from the diagonal down, with the largest absolute value in column i,
            // which keeps the divisor as large as possible.
            for (int j = i + 1; j < 4; j++) {
                if (Math.abs(temp.m(j, i)) > Math.abs(max)) {
                    max = temp.m(j, i);
                    k = j;
                }
            }

            // Swaps the rows in both matrices so the chosen row becomes row i; max already holds
            // its pivot value.
            if (k != i) {
                for (int col = 0; col < 4; col++) {
                    double d = m_result.m(i, col);
                    m_result.set(i, col, m_result.m(k, col));
                    m_result.set(k, col, d);

                    d = temp.m(i, col);
                    temp.set(i, col, temp.m(k, col));
                    temp.set(k, col, d);
                }
            }

            // A zero pivot means every remaining entry in this column is zero, so the matrix is
            // singular. The result is reset to the identity and returned instead of throwing. Only
            // an exact 0.0 takes this branch.
            if (max == 0.0D) {
                m_result.setIdentity();
                break;
            }

            // Dividing the pivot row by max turns temp's diagonal entry into 1. For diag(2, 2, 2,
            // 1), each pivot is 2 (then 1), so m_result ends as diag(0.5, 0.5, 0.5, 1).
            for (int j = 0; j < 4; j++) {
                temp.set(i, j, temp.m(i, j) / max);
                m_result.set(i, j, m_result.m(i, j) / max);
            }

            // Subtracts d times the pivot row from each other row to zero column i there. d is
            // read before that row changes, and the pivot row is skipped, so it stays fixed for
            // the whole pass.
            for (int row = 0; row < 4; row++) {
                if (row != i) {
                    double d = temp.m(row, i);

                    for (int col = 0; col < 4; col++) {
                        temp.set(row, col, temp.m(row, col) - temp.m(i, col) * d);
                        m_result.set(row, col, m_result.m(row, col) - m_result.m(i, col) * d);
                    }
                }
            }
        }

        return m_result;
    }

    /**
     * Builds a new matrix whose entry at row r, column c is this matrix's entry at row c, column
     * r; the diagonal indices 0, 5, 10 and 15 carry across unchanged.
     */
    public Matrix4x4 getTranspose() {
        Matrix4x4 transpose = new Matrix4x4();
        transpose.elements[0] = elements[0];
        transpose.elements[4] = elements[1];
        transpose.elements[8] = elements[2];
        transpose.elements[12] = elements[3];
        transpose.elements[1] = elements[4];
        transpose.elements[5] = elements[5];
        transpose.elements[9] = elements[6];
        transpose.elements[13] = elements[7];
        transpose.elements[2] = elements[8];
        transpose.elements[6] = elements[9];
        transpose.elements[10] = elements[10];
        transpose.elements[14] = elements[11];
        transpose.elements[3] = elements[12];
        transpose.elements[7] = elements[13];
        transpose.elements[11] = elements[14];
        transpose.elements[15] = elements[15];

        return transpose;
    }

    /**
     * Passes the message and then the four rows, top to bottom, to L.d, each as space-separated
     * entries; the first row reads indices 0, 4, 8 and 12 because of the column-major layout.
     */
    public void log(String message) {
        L.d(message);
        L.d(new StringBuilder().append(elements[0]).append(" ").append(elements[4]).append(" ").append(elements[8]).append(" ").append(elements[12]).toString());
        L.d(new StringBuilder().append(elements[1]).append(" ").append(elements[5]).append(" ").append(elements[9]).append(" ").append(elements[13]).toString());
        L.d(new StringBuilder().append(elements[2]).append(" ").append(elements[6]).append(" ").append(elements[10]).append(" ").append(elements[14]).toString());
        L.d(new StringBuilder().append(elements[3]).append(" ").append(elements[7]).append(" ").append(elements[11]).append(" ").append(elements[15]).toString());
    }

    /**
     * Reads the entry at zero-based row element_i and column element_j; an index of 4 or more
     * yields 0.0 instead of throwing.
     */
    public double m(int element_i, int element_j) {
        if ((element_i < 4) && (element_j < 4)) {
            return elements[(element_j * 4 + element_i)];
        }
        return 0.0D;
    }

    /**
     * Each mRC accessor pair reads or writes the entry at one-based row R and column C, held at
     * index 4*(C-1)+(R-1), so m12 is index 4, not 1.
     */
    public double m11() {
        return elements[0];
    }

    public void m11(double m) {
        elements[0] = m;
    }

    public double m12() {
        return elements[4];
    }

    public void m12(double m) {
        elements[4] = m;
    }

    public double m13() {
        return elements[8];
    }

    public void m13(double m) {
        elements[8] = m;
    }

    /**
     * m14, m24 and m34 form the translation column, indices 12 to 14.
     */
    public double m14() {
        return elements[12];
    }

    public void m14(double m) {
        elements[12] = m;
    }

    public double m21() {
        return elements[1];
    }

    public void m21(double m) {
        elements[1] = m;
    }

    public double m22() {
        return elements[5];
    }

    public void m22(double m) {
        elements[5] = m;
    }

    public double m23() {
        return elements[9];
    }

    public void m23(double m) {
        elements[9] = m;
    }

    public double m24() {
        return elements[13];
    }

    public void m24(double m) {
        elements[13] = m;
    }

    public double m31() {
        return elements[2];
    }

    public void m31(double m) {
        elements[2] = m;
    }

    public double m32() {
        return elements[6];
    }

    public void m32(double m) {
        elements[6] = m;
    }

    public double m33() {
        return elements[10];
    }

    public void m33(double m) {
        elements[10] = m;
    }

    public double m34() {
        return elements[14];
    }

    public void m34(double m) {
        elements[14] = m;
    }

    /**
     * The bottom row, m41 to m44, affects only the w output of the Point2 and Point4 overloads of
     * postMultiply; the Point3 overload never reads it.
     */
    public double m41() {
        return elements[3];
    }

    public void m41(double m) {
        elements[3] = m;
    }

    public double m42() {
        return elements[7];
    }

    public void m42(double m) {
        elements[7] = m;
    }

    public double m43() {
        return elements[11];
    }

    public void m43(double m) {
        elements[11] = m;
    }

    public double m44() {
        return elements[15];
    }

    public void m44(double m) {
        elements[15] = m;
    }

    /**
     * Returns this × value as a new matrix and changes neither operand, so applying the result to
     * a point applies value first and this second. Each row of this is cached in locals and
     * combined with each column of value, where value.elements 4c to 4c+3 form column c.
     */
    public Matrix4x4 multiply(Matrix4x4 value) {
        Matrix4x4 result = new Matrix4x4();

        double row1_1 = elements[0];
        double row1_2 = elements[4];
        double row1_3 = elements[8];
        double row1_4 = elements[12];

        result.elements[0] = (value.elements[0] * row1_1 + value.elements[1] * row1_2 + value.elements[2] * row1_3 + value.elements[3] * row1_4);
        result.elements[4] = (value.elements[4] * row1_1 + value.elements[5] * row1_2 + value.elements[6] * row1_3 + value.elements[7] * row1_4);
        result.elements[8] = (value.elements[8] * row1_1 + value.elements[9] * row1_2 + value.elements[10] * row1_3 + value.elements[11] * row1_4);
        result.elements[12] = (value.elements[12] * row1_1 + value.elements[13] * row1_2 + value.elements[14] * row1_3 + value.elements[15] * row1_4);

        double row2_1 = elements[1];
        double row2_2 = elements[5];
        double row2_3 = elements[9];
        double row2_4 = elements[13];

        result.elements[1] = (value.elements[0] * row2_1 + value.elements[1] * row2_2 + value.elements[2] * row2_3 + value.elements[3] * row2_4);
        result.elements[5] = (value.elements[4] * row2_1 + value.elements[5] * row2_2 + value.elements[6] * row2_3 + value.elements[7] * row2_4);
        result.elements[9] = (value.elements[8] * row2_1 + value.elements[9] * row2_2 + value.elements[10] * row2_3 + value.elements[11] * row2_4);
        result.elements[13] = (value.elements[12] * row2_1 + value.elements[13] * row2_2 + value.elements[14] * row2_3 + value.elements[15] * row2_4);

        double row3_1 = elements[2];
        double row3_2 = elements[6];
        double row3_3 = elements[10];
        double row3_4 = elements[14];

        result.elements[2] = (value.elements[0] * row3_1 + value.elements[1] * row3_2 + value.elements[2] * row3_3 + value.elements[3] * row3_4);
        result.elements[6] = (value.elements[4] * row3_1 + value.elements[5] * row3_2 + value.elements[6] * row3_3 + value.elements[7] * row3_4);
        result.elements[10] = (value.elements[8] * row3_1 + value.elements[9] * row3_2 + value.elements[10] * row3_3 + value.elements[11] * row3_4);
        result.elements[14] = (value.elements[12] * row3_1 + value.elements[13] * row3_2 + value.elements[14] * row3_3 + value.elements[15] * row3_4);

        double row4_1 = elements[3];
        double row4_2 = elements[7];
        double row4_3 = elements[11];
        double row4_4 = elements[15];

        result.elements[3] = (value.elements[0] * row4_1 + value.elements[1] * row4_2 + value.elements[2] * row4_3 + value.elements[3] * row4_4);
        result.elements[7] = (value.elements[4] * row4_1 + value.elements[5] * row4_2 + value.elements[6] * row4_3 + value.elements[7] * row4_4);
        result.elements[11] = (value.elements[8] * row4_1 + value.elements[9] * row4_2 + value.elements[10] * row4_3 + value.elements[11] * row4_4);
        result.elements[15] = (value.elements[12] * row4_1 + value.elements[13] * row4_2 + value.elements[14] * row4_3 + value.elements[15] * row4_4);

        return result;
    }

    /**
     * Treats the point as (x, y, z, 1), so the translation column is added; the fourth output row
     * is not computed and nothing is divided by w.
     */
    public Point3 postMultiply(Point3 vector) {
        return new Point3((float) (elements[0] * vector.x + elements[4] * vector.y + elements[8] * vector.z + elements[12]), (float) (elements[1] * vector.x + elements[5] * vector.y + elements[9] * vector.z + elements[13]), (float) (elements[2] * vector.x + elements[6] * vector.y + elements[10] * vector.z + elements[14]));
    }

    /**
     * Treats the point as (x, y, 0, 1), so the matrix's third column is skipped, and returns all
     * four components, w included.
     */
    public Point4 postMultiply(Point2 vector) {
        return new Point4((float) (elements[0] * vector.x + elements[4] * vector.y + elements[12]), (float) (elements[1] * vector.x + elements[5] * vector.y + elements[13]), (float) (elements[2] * vector.x + elements[6] * vector.y + elements[14]), (float) (elements[3] * vector.x + elements[7] * vector.y + elements[15]));
    }

    /**
     * Full product with the column vector (x, y, z, w), with each result narrowed to float.
     */
    public Point4 postMultiply(Point4 vector) {
        return new Point4((float) (elements[0] * vector.x + elements[4] * vector.y + elements[8] * vector.z + elements[12] * vector.w), (float) (elements[1] * vector.x + elements[5] * vector.y + elements[9] * vector.z + elements[13] * vector.w), (float) (elements[2] * vector.x + elements[6] * vector.y + elements[10] * vector.z + elements[14] * vector.w), (float) (elements[3] * vector.x + elements[7] * vector.y + elements[11] * vector.z + elements[15] * vector.w));
    }

    /**
     * Treats the direction as (x, y, z, 0): only the upper-left 3x3 block is used and translation
     * is ignored.
     */
    public Vector3 postMultiply(Vector3 vector) {
        return new Vector3((float) (elements[0] * vector.x + elements[4] * vector.y + elements[8] * vector.z), (float) (elements[1] * vector.x + elements[5] * vector.y + elements[9] * vector.z), (float) (elements[2] * vector.x + elements[6] * vector.y + elements[10] * vector.z));
    }

    /**
     * Replaces this with this × value in place. Each row of this is cached before its four entries
     * are overwritten, because every new entry in a row needs the whole old row. value must be a
     * different object, because its entries are still read after this object's first row has been
     * written.
     */
    public void postMultiply(Matrix4x4 value) {
        double row1_1 = elements[0];
        double row1_2 = elements[4];
        double row1_3 = elements[8];
        double row1_4 = elements[12];

        elements[0] = (value.elements[0] * row1_1 + value.elements[1] * row1_2 + value.elements[2] * row1_3 + value.elements[3] * row1_4);
        elements[4] = (value.elements[4] * row1_1 + value.elements[5] * row1_2 + value.elements[6] * row1_3 + value.elements[7] * row1_4);
        elements[8] = (value.elements[8] * row1_1 + value.elements[9] * row1_2 + value.elements[10] * row1_3 + value.elements[11] * row1_4);
        elements[12] = (value.elements[12] * row1_1 + value.elements[13] * row1_2 + value.elements[14] * row1_3 + value.elements[15] * row1_4);

        double row2_1 = elements[1];
        double row2_2 = elements[5];
        double row2_3 = elements[9];
        double row2_4 = elements[13];

        elements[1] = (value.elements[0] * row2_1 + value.elements[1] * row2_2 + value.elements[2] * row2_3 + value.elements[3] * row2_4);
        elements[5] = (value.elements[4] * row2_1 + value.elements[5] * row2_2 + value.elements[6] * row2_3 + value.elements[7] * row2_4);
        elements[9] = (value.elements[8] * row2_1 + value.elements[9] * row2_2 + value.elements[10] * row2_3 + value.elements[11] * row2_4);
        elements[13] = (value.elements[12] * row2_1 + value.elements[13] * row2_2 + value.elements[14] * row2_3 + value.elements[15] * row2_4);

        double row3_1 = elements[2];
        double row3_2 = elements[6];
        double row3_3 = elements[10];
        double row3_4 = elements[14];

        elements[2] = (value.elements[0] * row3_1 + value.elements[1] * row3_2 + value.elements[2] * row3_3 + value.elements[3] * row3_4);
        elements[6] = (value.elements[4] * row3_1 + value.elements[5] * row3_2 + value.elements[6] * row3_3 + value.elements[7] * row3_4);
        elements[10] = (value.elements[8] * row3_1 + value.elements[9] * row3_2 + value.elements[10] * row3_3 + value.elements[11] * row3_4);
        elements[14] = (value.elements[12] * row3_1 + value.elements[13] * row3_2 + value.elements[14] * row3_3 + value.elements[15] * row3_4);

        double row4_1 = elements[3];
        double row4_2 = elements[7];
        double row4_3 = elements[11];
        double row4_4 = elements[15];

        elements[3] = (value.elements[0] * row4_1 + value.elements[1] * row4_2 + value.elements[2] * row4_3 + value.elements[3] * row4_4);
        elements[7] = (value.elements[4] * row4_1 + value.elements[5] * row4_2 + value.elements[6] * row4_3 + value.elements[7] * row4_4);
        elements[11] = (value.elements[8] * row4_1 + value.elements[9] * row4_2 + value.elements[10] * row4_3 + value.elements[11] * row4_4);
        elements[15] = (value.elements[12] * row4_1 + value.elements[13] * row4_2 + value.elements[14] * row4_3 + value.elements[15] * row4_4);
    }

    /**
     * Right-multiplies by a rotation of rot_angle degrees about the axis (rot_x, rot_y, rot_z), in
     * the direction given by the right-hand rule.
     */
    public void rotate(double rot_angle, double rot_x, double rot_y, double rot_z) {
        Matrix4x4 rot = new Matrix4x4();

        // An axis along positive x, y or z alone goes to rotatex, rotatez or rotatey, which
        // right-multiply this themselves. rot then stays the identity, so the postMultiply at the
        // end changes nothing. A negative single axis such as (-1, 0, 0) takes the general branch.
        if ((rot_x > 0.0D) && (rot_y == 0.0D) && (rot_z == 0.0D)) {
            rotatex(rot_angle);
        } else if ((rot_z > 0.0D) && (rot_x == 0.0D) && (rot_y == 0.0D)) {
            rotatez(rot_angle);
        } else if ((rot_y > 0.0D) && (rot_x == 0.0D) && (rot_z == 0.0D)) {
            rotatey(rot_angle);
        } else {
            // Builds the matrix from a unit quaternion: cos_theta is its scalar part,
            // cos(angle/2), and v, the normalized axis scaled by sin(angle/2), is its vector part.
            // For 180 degrees about (1, 1, 0), cos_theta is 0 and xx = yy ≈ 0.7071. That gives
            // rows (0, 1, 0), (1, 0, 0) and (0, 0, -1): x and y swap and z flips.
            double cos_theta = Math.cos(Math.toRadians(0.5D * rot_angle));

            // The axis is held in float, so the entries from this branch are only float-accurate.
            Vector3 v = new Vector3((float) rot_x, (float) rot_y, (float) rot_z);
            v.normalize();

            v.scale((float) Math.sin(Math.toRadians(0.5D * rot_angle)));
            double xx = v.x;
            double yy = v.y;
            double zz = v.z;

            rot.elements[0] = (1.0D - 2.0D * yy * yy - 2.0D * zz * zz);
            rot.elements[4] = (2.0D * xx * yy - 2.0D * cos_theta * zz);
            rot.elements[8] = (2.0D * xx * zz + 2.0D * cos_theta * yy);

            rot.elements[1] = (2.0D * xx * yy + 2.0D * cos_theta * zz);
            rot.elements[5] = (1.0D - 2.0D * xx * xx - 2.0D * zz * zz);
            rot.elements[9] = (2.0D * yy * zz - 2.0D * cos_theta * xx);

            rot.elements[2] = (2.0D * xx * zz - 2.0D * cos_theta * yy);
            rot.elements[6] = (2.0D * xx * cos_theta + 2.0D * yy * zz);
            rot.elements[10] = (1.0D - 2.0D * xx * xx - 2.0D * yy * yy);

            rot.elements[15] = 1.0D;
        }

        postMultiply(rot);
    }

    /**
     * Right-multiplies by a rotation of theta degrees about the x axis. With 90, y maps to z and z
     * maps to -y, though the cosine of a converted right angle comes out as a tiny nonzero value
     * rather than exactly 0.
     */
    public void rotatex(double theta) {
        Matrix4x4 t1 = new Matrix4x4();
        double theta_r = Math.toRadians(theta);

        double cos_theta = Math.cos(theta_r);
        double sin_theta = Math.sin(theta_r);

        // Row 2 gets (cos, -sin) and row 3 gets (sin, cos) in columns 2 and 3; because of the
        // column-major layout, index 9 is row 2, column 3.
        t1.elements[5] = cos_theta;
        t1.elements[9] = (-sin_theta);

        t1.elements[6] = sin_theta;
        t1.elements[10] = cos_theta;

        postMultiply(t1);
    }

    /**
     * About the y axis the signs sit the other way: row 1 has +sin in column 3 and row 3 has -sin
     * in column 1, so with 90 the z axis maps to x.
     */
    public void rotatey(double theta) {
        Matrix4x4 t1 = new Matrix4x4();
        double theta_r = Math.toRadians(theta);

        double cos_theta = Math.cos(theta_r);
        double sin_theta = Math.sin(theta_r);

        t1.elements[0] = cos_theta;
        t1.elements[8] = sin_theta;

        t1.elements[2] = (-sin_theta);
        t1.elements[10] = cos_theta;

        postMultiply(t1);
    }

    /**
     * About the z axis; with 90, x maps to y and y maps to -x.
     */
    public void rotatez(double theta) {
        Matrix4x4 t1 = new Matrix4x4();
        double theta_r = Math.toRadians(theta);

        double cos_theta = Math.cos(theta_r);
        double sin_theta = Math.sin(theta_r);

        t1.elements[0] = cos_theta;
        t1.elements[4] = (-sin_theta);

        t1.elements[1] = sin_theta;
        t1.elements[5] = cos_theta;

        postMultiply(t1);
    }

    /**
     * Scales columns 1 to 3 by scale_x, scale_y and scale_z, which equals right-multiplying by
     * diag(scale_x, scale_y, scale_z, 1), so the translation column is kept. On the identity,
     * scale(2, 3, 4) gives diag(2, 3, 4, 1).
     */
    public void scale(double scale_x, double scale_y, double scale_z) {
        elements[0] *= scale_x;
        elements[1] *= scale_x;
        elements[2] *= scale_x;
        elements[3] *= scale_x;

        elements[4] *= scale_y;
        elements[5] *= scale_y;
        elements[6] *= scale_y;
        elements[7] *= scale_y;

        elements[8] *= scale_z;
        elements[9] *= scale_z;
        elements[10] *= scale_z;
        elements[11] *= scale_z;
    }

    /**
     * Writes at zero-based row element_i and column element_j; an index of 4 or more leaves the
     * matrix unchanged, with no error.
     */
    public void set(int element_i, int element_j, double value) {
        if ((element_i < 4) && (element_j < 4)) elements[(4 * element_j + element_i)] = value;
    }

    public void set(Matrix4x4 m) {
        for (int i = 0; i < SIZE; i++) {
            elements[i] = m.elements[i];
        }
    }

    /**
     * Copies the first 16 values of m in column-major order, so later changes to the array do not
     * reach this matrix; a shorter array throws ArrayIndexOutOfBoundsException.
     */
    public void set(double[] m) {
        for (int i = 0; i < SIZE; i++) {
            elements[i] = m[i];
        }
    }

    public void setIdentity() {
        elements[0] = 1.0D;
        elements[4] = 0.0D;
        elements[8] = 0.0D;
        elements[12] = 0.0D;

        elements[1] = 0.0D;
        elements[5] = 1.0D;
        elements[9] = 0.0D;
        elements[13] = 0.0D;

        elements[2] = 0.0D;
        elements[6] = 0.0D;
        elements[10] = 1.0D;
        elements[14] = 0.0D;

        elements[3] = 0.0D;
        elements[7] = 0.0D;
        elements[11] = 0.0D;
        elements[15] = 1.0D;
    }

    /**
     * Right-multiplies by a translation: this matrix applied to (trans_x, trans_y, trans_z, 0) is
     * added to the fourth column, so the offset is first rotated and scaled by what is already
     * there. After scale(2, 2, 2) on the identity, translate(1, 0, 0) adds 2, not 1, to index 12.
     * Index 15 takes part as well, through the bottom row.
     */
    public void translate(double trans_x, double trans_y, double trans_z) {
        elements[12] += elements[0] * trans_x + elements[4] * trans_y + elements[8] * trans_z;
        elements[13] += elements[1] * trans_x + elements[5] * trans_y + elements[9] * trans_z;
        elements[14] += elements[2] * trans_x + elements[6] * trans_y + elements[10] * trans_z;
        elements[15] += elements[3] * trans_x + elements[7] * trans_y + elements[11] * trans_z;
    }

    /**
     * Lists the entries row by row in a temporary array and loads it back through set(double[]),
     * which reads it as column-major, so rows become columns; writing straight into elements would
     * overwrite entries that are still to be read.
     */
    public void transpose() {
        double[] m = {
                elements[0], elements[4], elements[8], elements[12],
                elements[1], elements[5], elements[9], elements[13],
                elements[2], elements[6], elements[10], elements[14],
                elements[3], elements[7], elements[11], elements[15]};

        set(m);
    }
}
