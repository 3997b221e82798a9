/*
 * Holds one pending callback request with its retry, timeout, header and body settings on top of
 * the base report record, plus the list of attempts made for it, and writes and reads the whole
 * record to a stream. The retry delay starts at 30000 and is tripled by applyBackoff except when
 * the attempt count is 1. Report URL, trigger type and flush are forwarded to a separately set
 * report info object, so setReportInfo must run before those are used. The nested serializer
 * writes the callback fields and then the attempt list; attempts are read back without parent
 * links, so linkAttempts reconnects them.
 */
package com.flurry.android.impl.analytics.proton.report;

import com.flurry.android.impl.core.report.AsyncReportInfo;
import com.flurry.android.impl.core.serializer.RecordListSerializer;
import com.flurry.android.impl.core.serializer.Serializer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PulseCallback extends AsyncReportInfo {
	private static final String TAG = PulseCallback.class.getName();

	private final long callbackId;
	private final int maxAttempts;
	private final int maxRedirects;
	private final PulseRequestMethod requestMethod;
	private final Map<String, String> headers;
	private String partner;
	private int requestTimeout;
	private int connectTimeout;
	private String bodyTemplate;
	/**
	 * Grows threefold per backoff; the deserializer restores it verbatim rather than recomputing
	 * it.
	 */
	private long retryDelay;
	private boolean completed;

	// Associated Objects
	public PulseCallbackReportInfo reportInfo;
	/**
	 * Attempts in the order added; deserialize replaces the whole list rather than appending to
	 * it.
	 */
	public ArrayList<PulseCallbackAttempt> attempts;

	public PulseCallback(String partner, long callbackId, String url, long expirationTime, int maxAttempts, int maxRedirects,
			PulseRequestMethod requestMethod, Map<String, String> headers,
			int requestTimeout, int connectTimeout, String bodyTemplate) {

		setUrl(url);
		setExpirationTime(expirationTime);
		// applyBackoff runs while retryDelay is still 0, so any tripling here leaves it at 0; the
		// assignment further down then sets the start value of 30000 whatever the attempt count
		// is.
		applyBackoff();

		this.partner = partner;
		this.callbackId = callbackId;

		// The limit is kept both in the base class and in the local final field that isExhausted
		// reads.
		setMaxAttempts(maxAttempts);
		this.maxAttempts = maxAttempts;

		this.maxRedirects = maxRedirects;
		this.requestMethod = requestMethod;
		this.headers = headers;
		this.requestTimeout = requestTimeout;
		this.connectTimeout = connectTimeout;
		this.bodyTemplate = bodyTemplate;

		this.retryDelay = 30 * 1000;

		this.attempts = new ArrayList<>();
	}

	/**
	 * Example: with a delay of 30000 and an attempt count of 2 after the base backoff, the delay
	 * becomes 90000, and a further call at count 3 gives 270000. A count of exactly 1 leaves the
	 * delay unchanged.
	 */
	@Override
	public void applyBackoff() {
	    super.applyBackoff();

	    // Every attempt after the first triples the retry delay
	    if (super.getAttemptCount() != 1) {
	        retryDelay = retryDelay * 3;
	    }
	}

	/**
	 * Synchronized on this callback; reportInfo must already be set or this call fails.
	 */
	public synchronized void flush() {
		reportInfo.flush();
	}

	/**
	 * Example: with maxAttempts 3, counts 0 to 2 are not exhausted and 3 or more are.
	 */
	public boolean isExhausted() {
		return (getAttemptCount() >= maxAttempts);
	}

	/**
	 * Strictly greater: with maxRedirects 5, a value of 5 is still allowed and 6 exceeds it.
	 */
	public boolean isRedirectLimitExceeded(int i) {
		return (i > maxRedirects);
	}

	public long getCallbackId() {
	    return callbackId;
	}

	public PulseRequestMethod getRequestMethod() {
	    return requestMethod;
	}

	public long getRetryDelay() {
	    return retryDelay;
	}

	public Map<String, String> getHeaders() {
	    return headers;
	}

	public String getPartner() {
	    return partner;
	}

	public int getRequestTimeout() {
	    return requestTimeout;
	}

	public int getConnectTimeout() {
	    return connectTimeout;
	}

	public String getBodyTemplate() {
	    return bodyTemplate;
	}

	public String getReportUrl() {
	    return reportInfo.getReportUrl();
	}
	
	 public TriggerType getTriggerType() {
	    return reportInfo.getTriggerType();
	 }

	public boolean isCompleted() {
	    return completed;
	}

	public void setCompleted(boolean completed) {
	    this.completed = completed;
	}

	public void setReportInfo(PulseCallbackReportInfo info) {
	    this.reportInfo = info;
	}

	/**
	 * Sets each attempt's back-reference to this callback. This is needed after deserialization,
	 * because attempts are read with a null parent and their forwarding getters cannot work until
	 * they are linked.
	 */
	public void linkAttempts() {
	    for (PulseCallbackAttempt attempt : attempts) {
	        attempt.parent = this;
	    }
	}

	public void addAttempt(PulseCallbackAttempt attempt) {
        attempts.add(attempt);
    }

	public static class PulseCallbackSerializer implements Serializer {
	    RecordListSerializer<PulseCallbackAttempt> attemptsSerializer;

	    public PulseCallbackSerializer() {
	        this.attemptsSerializer = new RecordListSerializer<>(new PulseCallbackAttempt.PulseCallbackAttemptSerializer());
	    }

	    @Override
	    public void write(OutputStream outputStream, Object object) throws IOException {
	        serialize(outputStream, (PulseCallback) object);
	    }

	    @Override
	    public Object read(InputStream inputStream) throws IOException {
	        return deserialize(inputStream);
	    }

	    /**
	     * A null stream or callback writes nothing. The field order here must match deserialize
	     * exactly, because the stream carries no field tags.
	     */
	    public void serialize(OutputStream outputStream, PulseCallback object) throws IOException {
            if (outputStream != null && object != null) {
                // close is overridden as a no-op so that discarding the wrapper never closes the
                // caller's stream, which the attempt list still writes to.
                DataOutputStream dos = new DataOutputStream(outputStream) {
                    public void close() {
                    }
                };

                // Null strings are stored as empty strings. Partner and body template are mapped
                // back to null on read, but the URL comes back as an empty string.
                if (object.partner != null) {
                    dos.writeUTF(object.partner);
                } else {
                    dos.writeUTF("");
                }

                if (object.getUrl() != null) {
                    dos.writeUTF(object.getUrl());
                } else {
                    dos.writeUTF("");
                }

                dos.writeLong(object.getExpirationTime());
                dos.writeInt(object.getAttemptCount());

                dos.writeLong(object.callbackId);
                dos.writeInt(object.maxAttempts);
                dos.writeInt(object.maxRedirects);
                // The enum is stored as its integer value, so requestMethod must be non-null here.
                dos.writeInt(object.requestMethod.getValue());

                // A null map is written as a count of 0, and a count of 0 reads back as null, so
                // an empty map also round-trips to null. Each entry is written as a key followed
                // by its value.
                Map<String, String> headers = object.headers;
                if (headers != null) {
                    dos.writeInt(object.headers.size());
                    Set<String> keys = object.headers.keySet();
                    for (String key : keys) {
                        dos.writeUTF(key);
                        dos.writeUTF(headers.get(key));
                    }
                } else {
                    dos.writeInt(0);
                }

                dos.writeLong(object.retryDelay);
                dos.writeInt(object.requestTimeout);
                dos.writeInt(object.connectTimeout);

                if (object.bodyTemplate != null) {
                    dos.writeUTF(object.bodyTemplate);
                } else {
                    dos.writeUTF("");
                }

                dos.writeBoolean(object.completed);

                // Pushes the wrapper's output through before the attempt list serializer writes
                // straight to the underlying stream, which keeps the callback fields ahead of the
                // list.
                dos.flush();

                this.attemptsSerializer.serialize(outputStream, object.attempts);
            }
	    }

	    /**
	     * A null stream yields null. Otherwise the fields are read in the same order serialize
	     * writes them, followed by the attempt list.
	     */
	    public PulseCallback deserialize(InputStream inputStream) throws IOException {
            PulseCallback result;

            if (inputStream == null) {
                result = null;
            } else {
                DataInputStream dis = new DataInputStream(inputStream) {
                    public void close() {
                    }
                };

                String partner = dis.readUTF();
                if (partner.equals("")) {
                    partner = null;
                }

                String url = dis.readUTF();
                long expirationTime = dis.readLong();
                int retryCount = dis.readInt();

                long callbackId = dis.readLong();
                int maxAttempts = dis.readInt();
                int maxRedirects = dis.readInt();
                PulseRequestMethod requestMethod = PulseRequestMethod.getRequestMethod(dis.readInt());

                Map<String, String> headers = null;

                int headersCount = dis.readInt();
                if (headersCount != 0) {
                    headers = new HashMap<>();
                    for (int i = 0; i < headersCount; i++) {
                        String key = dis.readUTF();
                        String value = dis.readUTF();
                        headers.put(key, value);
                    }
                }

                long retryDelay = dis.readLong();
                int requestTimeout = dis.readInt();
                int connectTimeout = dis.readInt();
                String bodyTemplate = dis.readUTF();
                if (bodyTemplate.equals("")) {
                    bodyTemplate = null;
                }

                boolean completed = dis.readBoolean();

                // The constructor resets retryDelay to 30000 and runs applyBackoff, so the stored
                // delay, completion flag and attempt count are applied afterwards to overwrite
                // those effects.
                result = new PulseCallback(partner, callbackId, url, expirationTime, maxAttempts, maxRedirects,
                        requestMethod, headers, requestTimeout, connectTimeout, bodyTemplate);
                result.retryDelay = retryDelay;

                result.completed = completed;
                result.setAttemptCount(retryCount);

                // The list read here has no parent links; linkAttempts restores them on the next
                // line.
                result.attempts = (ArrayList<PulseCallbackAttempt>) this.attemptsSerializer.deserialize(inputStream);

                result.linkAttempts();
            }

            return result;
	    }
	}
}
