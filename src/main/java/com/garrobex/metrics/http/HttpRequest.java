/*
 * Sends GET, POST or HEAD requests through a new Apache DefaultHttpClient on each call and fills
 * in an HttpResponse. requestWithTimeout builds the request in createRequest and sets default
 * headers, caller headers and a combined Cookie header in applyHeaders. It then executes the
 * request and passes the result to readResponse, which copies the status, headers, content type,
 * expiry and body. A gzip-encoded body is inflated, and an image body is decoded into a Bitmap.
 * Any exception becomes a response with status REQUEST_FAILED and the exception text as its
 * reason, so the methods never return null.
 */
package com.garrobex.metrics.http;

import android.graphics.BitmapFactory;

import com.garrobex.metrics.MetricsUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.AbstractHttpMessage;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

/**
 * Wrapped HTTP client, able to perform the follow actions:
 * <p/>
 * GET, POST, HEAD.
 */
public final class HttpRequest {

  /**
   * Shared by every request; when it is null, applyHeaders sends no User-Agent header.
   */
  private static String userAgent;

  /**
   * Matched against the trimmed, lowercased type part of Content-Type and anchored at both ends; a
   * type that does not match is replaced by text/plain.
   */
  private static final Pattern MIME_TYPE_PATTERN = Pattern.compile("^((?:[xX]-)?[a-zA-Z\\*]+/[\\w\\+\\*-]+[\\.[\\w\\+-]+]*)$");

  /**
   * Readers of this entity get inflated data. readResponse wraps the response entity in it when
   * the Content-Encoding header lists gzip.
   */
  static class GzipDecompressingEntity extends HttpEntityWrapper {
    public GzipDecompressingEntity(final HttpEntity entity) {
      super(entity);
    }

    @Override
    public InputStream getContent() throws IOException, IllegalStateException {
      // Each call wraps a new GZIPInputStream around whatever stream the wrapped entity returns.
      InputStream wrappedin = wrappedEntity.getContent();

      return new GZIPInputStream(wrappedin);
    }

    /**
     * A length of -1 tells HttpEntity users that the size is unknown, because the inflated size
     * differs from the compressed Content-Length.
     */
    @Override
    public long getContentLength() {
      // length of ungzipped content is not known
      return -1;
    }
  }

  /**
   * The method name is compared without regard to case. The body is attached only for POST and is
   * ignored for GET and HEAD. Any other method throws, and requestWithTimeout turns that into a
   * failed response.
   */
  private static HttpRequestBase createRequest(String method, String url, byte[] body) throws Exception {
    HttpRequestBase result;

    if ("GET".equalsIgnoreCase(method)) {
      result = new HttpGet(url);
    } else if ("POST".equalsIgnoreCase(method)) {
      HttpPost postRequest = new HttpPost(url);
      if (null != body) {
        postRequest.setEntity(new ByteArrayEntity(body));
      }
      result = postRequest;
    } else if ("HEAD".equalsIgnoreCase(method)) {
      result = new HttpHead(url);
    } else {
      throw new Exception("Method " + method + " not supported");
    }

    return result;
  }

  /**
   * A timeout of 0 keeps the client's default connection settings.
   */
  public static HttpResponse request(String method, String url, HttpHeaders headers, byte[] body) {
    return requestWithTimeout(method, url, headers, body, 0);
  }
  
  /**
   * Only the connection timeout is set, in milliseconds, and only when timeout is positive. On an
   * exception the request is aborted and statusCode becomes REQUEST_FAILED (0), while fields that
   * readResponse had already filled are kept.
   */
  public static HttpResponse requestWithTimeout(String method, String url, HttpHeaders headers, byte[] body, int timeout) {
    HttpResponse response     = new HttpResponse();
    HttpRequestBase request   = null;

    try {
      final HttpClient client;
      
      if (timeout > 0)
      {
        BasicHttpParams httpParameters = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParameters, timeout);
        client = new DefaultHttpClient(httpParameters);
      }
      else
      {
        client = new DefaultHttpClient();
      }
      
      request = createRequest(method, url, body);
      // Runs after createRequest because it sets headers on the request object that createRequest
      // returns.
      applyHeaders(method, request, headers);

      org.apache.http.HttpResponse httpResponse = client.execute(request);

      // The body is fully buffered into response before the connection manager is shut down, so
      // the data is still available afterwards.
      readResponse(url, httpResponse, response);

      // This line is reached only on success; on the exception path the request is aborted
      // instead.
      client.getConnectionManager().shutdown();
    } catch (Exception e) {
      if (null != request) {
        request.abort();
      }

      response.statusCode = HttpResponse.REQUEST_FAILED;
      response.reasonPhrase = e.toString();
    }

    return response;
  }

  public static HttpResponse get(String url, HttpHeaders headers) {
    return request("GET", url, headers, null);
  }

  public static String getUserAgent() {
    return userAgent;
  }

  /**
   * Example: for "text/html; charset=utf-8; q=1" the first ';' is at 9, giving type "text/html".
   * The '=' at 18 and the next ';' at 24 give charset "utf-8", and the params become "q=1". The
   * charset is taken from the first '=' after the first ';', whatever that parameter is named.
   * When response.headers is null, all three fields are left untouched.
   */
  private static void parseContentType(HttpResponse response) {
    String mimeType          = "";
    String mimeCharset       = "";
    String mimeContentParams = "";

    if ((null != response) && (null != response.headers)) {
      String contentType = response.headers.getHeader("content-type");

      if (!MetricsUtil.isEmpty(contentType)) {
        int semicolonIndex = contentType.indexOf(';');

        if (semicolonIndex >= 0) {
          mimeType = contentType.substring(0, semicolonIndex);

          int equalsIndex = contentType.indexOf('=', semicolonIndex);

          if (equalsIndex > 0) {
            int semicolonIndex2 = contentType.indexOf(';', equalsIndex);

            // With no later ';', indexOf returns -1, which is below equalsIndex, so the charset
            // runs to the end of the string.
            if (semicolonIndex2 < equalsIndex) {
              semicolonIndex2 = contentType.length();
            }

            mimeCharset = contentType.substring(equalsIndex + 1, semicolonIndex2);

            // the remaining parameters follow the charset value
            semicolonIndex = semicolonIndex2;
          } else {
            // With no '=' the whole remainder becomes the charset, for example "text/html;utf-8"
            // gives "utf-8". semicolonIndex is left unchanged, so mimeContentParams below receives
            // the same text.
            mimeCharset = contentType.substring(semicolonIndex + 1);
          }

          mimeCharset = mimeCharset.trim().toLowerCase(Locale.US);

          if (semicolonIndex < (contentType.length() - 1)) {
            mimeContentParams = contentType.substring(semicolonIndex + 1).trim().toLowerCase(Locale.US);
          }

        } else {
          mimeType = contentType;
        }

        // An empty type, from a header that starts with ';', fails the pattern and becomes
        // text/plain.
        mimeType = mimeType.trim().toLowerCase(Locale.US);

        // mime type
        try {
          Matcher matcher = MIME_TYPE_PATTERN.matcher(mimeType);

          // use the matched mime type, fall back to plain text
          if (matcher.find()) {
            mimeType = matcher.group(1);
          } else {
            mimeType = "text/plain";
          }
        } catch (IllegalStateException ex) {}
      }

      response.mimeType      = mimeType;
      response.charset       = mimeCharset;
      response.contentParams = mimeContentParams;
    }
  }

  /**
   * Headers must be stored before parseContentType runs, because it reads the content type from
   * response.headers. An unparseable Expires header sets expires to 0, while a missing one leaves
   * the default of -1.
   */
  private static void readResponse(String url, org.apache.http.HttpResponse httpResponse, HttpResponse response) throws IOException {
    if (null == httpResponse) {
      return;
    }

    response.statusCode = httpResponse.getStatusLine().getStatusCode();
    response.reasonPhrase = httpResponse.getStatusLine().getReasonPhrase();
    response.headers = HttpHeaders.fromApacheHeaders(url, httpResponse.getAllHeaders());

    parseContentType(response);

    // retrieve expiration date if it is there
    if (null != response.headers) {
      response.expiresHeader = response.headers.getHeader("expires");

      try {
        if (null != response.expiresHeader) {
          response.expires = HttpDateTime.parse(response.expiresHeader);
        }
      } catch (IllegalArgumentException ex) {
        response.expires = 0;
      }
    }

    response.receivedAt = System.currentTimeMillis();

    HttpEntity entity = httpResponse.getEntity();

    if (entity != null) {
      // This is the transferred length, which may be -1 when unknown. It is replaced below once
      // the body or bitmap has been decoded.
      response.contentLength = entity.getContentLength();
    }
    HttpEntity decompentity     = null;

    // Inflate any responses compressed with gzip
    Header contentEncoding = entity != null ? entity.getContentEncoding() : null;

    if (contentEncoding != null) {
      for (HeaderElement element : contentEncoding.getElements()) {
        if (element.getName().equalsIgnoreCase("gzip")) {
          decompentity = new GzipDecompressingEntity(httpResponse.getEntity());
          break;
        }
      }
    }

    HttpEntity entityToUse = decompentity != null ? decompentity : entity;

    if (entityToUse != null) {
      // BufferedHttpEntity copies the content into memory when the wrapped entity is not
      // repeatable or its length is negative, which always holds for the gzip wrapper.
      InputStream is = new BufferedHttpEntity(entityToUse)
          .getContent();

      // For image types, contentLength becomes the decoded pixel size. For example, a 100x50
      // bitmap with 400-byte rows gives 20000. When decoding yields null, the stream is read as
      // the body below.
      if (!MetricsUtil.isEmpty(response.mimeType) && response.mimeType.startsWith("image/")) {
        response.bitmap = BitmapFactory.decodeStream(is);

        if (response.bitmap != null) {
          response.contentLength = response.bitmap.getRowBytes() * response.bitmap.getHeight();
        }
      }

      if (response.bitmap == null) {
        response.body          = readStream(is);
        // For a gzip response this is the inflated size, not the transferred one.
        response.contentLength = response.body.length;
      }
    }
  }

  /**
   * Copies the stream in 1024-byte chunks until read returns -1 at end of stream; a read that
   * returns 0 also ends the loop.
   */
  private static byte[] readStream(InputStream is) throws IOException {
    byte[] result            = null;
    ByteArrayOutputStream os = null;
    int bytesRead;

    try {
      byte[] buffer = new byte[1024];
      os = new ByteArrayOutputStream();

      while ((bytesRead = is.read(buffer, 0, buffer.length)) > 0) {
        os.write(buffer, 0, bytesRead);
      }

    } finally {
      if (null != os) {
        os.flush();
        result = os.toByteArray();
        os.close();
      }
    }

    return result;
  }

  /**
   * Defaults are set first, so a caller header with the same name replaces them through setHeader.
   * The Cookie header built from the cookie list is set last and replaces any caller-supplied
   * Cookie header.
   */
  private static void applyHeaders(String method, AbstractHttpMessage request, HttpHeaders headers) throws IOException {
    if (null != userAgent) {
      request.setHeader("User-Agent", userAgent);
    }

    request.setHeader("Content-Language", "en-US");

    // the header tells the network gateways not to cache the contents.
    request.setHeader("Cache-Control", "no-store,no-cache");

    // set default accept headers
    request.setHeader("Accept", "*/*");

    // accept gzip unless an encoding is already requested
    if (!request.containsHeader("Accept-Encoding")) {
      request.addHeader("Accept-Encoding", "gzip");
    }

    // The method is compared with exact case here, unlike in createRequest, and hasHeader also
    // matches names exactly, so a header named "content-type" does not suppress this default.
    if (method.equals("POST") && ((headers == null) || (!headers.hasHeader("Content-Type")))) {
      request.setHeader("Content-Type", "application/x-www-form-urlencoded");
    }

    if (null != headers) {

      // Headers
      for (HttpHeader header : headers.getHeaders()) {
        if (MetricsUtil.isEmpty(header.name) || MetricsUtil.isEmpty(header.value)) {
          continue;
        }

        request.setHeader(header.name, header.value);
      }

      // Cookies
      StringBuilder cookieString = new StringBuilder(256);

      for (HttpCookie ci : headers.getCookies()) {
        if (MetricsUtil.isEmpty(ci.name)) {
          continue;
        }

        if (cookieString.length() > 0) {
          cookieString.append(';').append(' ');
        }

        cookieString.append(ci.name);

        if (null != ci.value) {
          cookieString.append('=').append(ci.value);
        }
      }

      if (cookieString.length() > 0) {
        request.setHeader("Cookie", cookieString.toString());
      }
    }
  }
}
