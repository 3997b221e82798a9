/*
 * Records one try at sending a callback: its session position, attempt number, HTTP outcome,
 * redirect count, elapsed time and bytes written. It also keeps a back-reference to the owning
 * callback, and most accessors forward to it. registerWithParent attaches the attempt to that
 * callback and can mark the callback completed. The nested serializer stores every field except
 * the parent, so an attempt that is read back has a null parent until the owning callback relinks
 * it.
 */
package com.flurry.android.impl.analytics.proton.report;

import com.flurry.android.impl.core.serializer.Serializer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PulseCallbackAttempt {
	private static final String TAG = PulseCallbackAttempt.class.getName();

	public PulseCallback parent;
	public PulseCallbackHttpRequestState requestState;
	public String responseMessage;
	public boolean retryable;

	public long sessionId;
	public long sessionOffset;

	public int attemptNumber;

	public int redirectCount;
	public int httpStatusCode;
	public boolean completesParent;

	public long durationMillis;
	public long bytesWritten = 0;

	/**
	 * A new attempt starts pending with no redirects. Status code, duration, retryable and
	 * completesParent keep Java defaults until they are set.
	 */
	public PulseCallbackAttempt(PulseCallback callback, long sessionId, long sessionOffset, int attemptNumber) {
		this.parent = callback;
		this.sessionId = sessionId;
		this.sessionOffset = sessionOffset;
		this.attemptNumber = attemptNumber;
		this.redirectCount = 0;
		this.requestState = PulseCallbackHttpRequestState.PENDING_COMPLETION;
	}

	/**
	 * Appends this attempt to the parent's list. The parent is marked completed only if
	 * completesParent is already true, so set that flag before calling.
	 */
	public void registerWithParent(){
		 this.parent.addAttempt(this);
		 if(this.completesParent){
			 this.parent.setCompleted(true);
		 }
	}

	public boolean isParentExhausted(){
		return this.parent.isExhausted();
	}

	public boolean exceedsRedirectLimit(){
		return this.parent.isRedirectLimitExceeded(httpStatusCode);
	}

	/**
	 * Negative counts never subtract: with a total of 100, adding -5 leaves 100. A negative input
	 * only clamps a total of 0 or less to 0, for example a total of -3 read from a stream.
	 * Non-negative counts are added to the total.
	 */
	public void addBytesWritten(int bytesWritten){
		if(bytesWritten < 0){
			if(this.bytesWritten <= 0){
				this.bytesWritten = 0;
			}
		}else{
			this.bytesWritten = this.bytesWritten + bytesWritten;
		}
	}

	/**
	 * All the forwarders below need a non-null parent, which a freshly deserialized attempt lacks
	 * until it is linked.
	 */
	public String getReportUrl(){
		return this.parent.getReportUrl();
	}

	public String getPartner() {
		return this.parent.getPartner();
	}

	public String getUrl(){
		return this.parent.getUrl();
	}

	public void setParentMessage(String string){
		this.parent.setMessage(string);
	}

	public void flushParent(){
		this.parent.flush();
	}



	public static class PulseCallbackAttemptSerializer implements Serializer {
		@Override
		public void write(OutputStream outputStream, Object obj) throws IOException {
			this.serialize(outputStream, (PulseCallbackAttempt)obj);
		}

		@Override
		public Object read(InputStream inputStream) throws IOException {
			return this.deserialize(inputStream);
		}

		/**
		 * A null stream or attempt writes nothing. The order here must match deserialize, and the
		 * parent is not written.
		 */
		public void serialize(OutputStream outputStream, PulseCallbackAttempt object) throws IOException {
            if ((outputStream != null) && (object != null)) {
                DataOutputStream dos = new DataOutputStream(outputStream) {
                    public void close() {
                    }
                };

                dos.writeInt(object.attemptNumber);
                dos.writeLong(object.sessionId);
                dos.writeLong(object.sessionOffset);
                dos.writeBoolean(object.completesParent);
                dos.writeInt(object.redirectCount);
                // Request state is stored as its enum integer. A null responseMessage is written
                // as an empty string and reads back as empty, not null.
                dos.writeInt(object.requestState.getValue());

                if (object.responseMessage != null) {
                    dos.writeUTF(object.responseMessage);
                } else {
                    dos.writeUTF("");
                }

                dos.writeInt(object.httpStatusCode);
                dos.writeLong(object.durationMillis);
                dos.writeBoolean(object.retryable);
                dos.writeLong(object.bytesWritten);

                dos.flush();
            }
		}

		/**
		 * A null stream yields null. An unknown stored state code becomes a null requestState.
		 */
		public PulseCallbackAttempt deserialize(InputStream inputStream) throws IOException {
			PulseCallbackAttempt attempt;

			if (inputStream == null) {
				attempt = null;
			} else {
			    DataInputStream dis = new DataInputStream(inputStream) {
                    public void close() {
                    }
                };

                int attemptNumber = dis.readInt();
                long sessionId = dis.readLong();
                long sessionOffset = dis.readLong();
                boolean completesParent = dis.readBoolean();
                int redirectCount = dis.readInt();
                PulseCallbackHttpRequestState requestState = PulseCallbackHttpRequestState.getHttpRequestState(dis.readInt());
                String responseMessage = dis.readUTF();
                int httpStatusCode = dis.readInt();
                long durationMillis = dis.readLong();
                boolean retryable = dis.readBoolean();
                long bytesWritten = dis.readLong();

				// The parent is null here; PulseCallback.linkAttempts sets it after the whole list
				// has been read.
				attempt = new PulseCallbackAttempt(null, sessionId, sessionOffset, attemptNumber);
				attempt.completesParent = completesParent;
				attempt.redirectCount = redirectCount;
				attempt.requestState = requestState;
				attempt.responseMessage = responseMessage;
				attempt.httpStatusCode = httpStatusCode;
				attempt.durationMillis = durationMillis;
				attempt.retryable = retryable;
				attempt.bytesWritten = bytesWritten;
			}

			return attempt;
		}
	}
}
