package com.solviren.android.feedback;

/**
 * Holds the JSON response from Feedback.
 * Note the absence of getter/setter methods. These are data objects handled by the FeedbackParser class.
 * {@link FeedbackParser}
 */
public class FeedbackResponse {
	/**
	 * These fields are package-private so FeedbackParser can assign them directly.
	 */
	String caseId;
    String email;
    String message;
    int statusCode;
}
