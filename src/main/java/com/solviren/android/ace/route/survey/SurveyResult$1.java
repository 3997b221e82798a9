/*
 * Empty package-private class with no members, fields or behavior.
 */
package com.solviren.android.ace.route.survey;

class SurveyResult$1 {
}
