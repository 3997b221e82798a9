/*
 * Requests a single ad from an ad server over HTTP and reports the outcome through a
 * caller-supplied callback. requestAd builds a query URL from the constructor values and an XML
 * post body, posts both asynchronously, wraps the response text in a synthetic root element and
 * runs it through a shared SAX handler that collects ads, keeping only the first. If that ad names
 * an image, its bitmap is taken from a static soft-reference cache or fetched and cached before
 * onAdReady fires; a problem or empty result leads to onAdFailed. The parsers, handlers, random
 * source and image cache are static and shared by every instance, so each parse resets its handler
 * first.
 */
package com.garrobex.mobile.core.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garrobex.mobile.core.http.AsyncHttpRequest;
import com.garrobex.mobile.core.http.HttpHeaders;
import com.garrobex.mobile.core.http.HttpResponse;
import com.garrobex.mobile.core.http.IHttpResponseHandler;
import com.garrobex.mobile.core.util.StringUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.Vector;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class AdRequest
{
   /**
    * Shared by all instances, created lazily by the first constructor, and used only to choose
    * which cache entry to evict.
    */
   private static Random mRandom;

   /**
    * Before a new bitmap is added to a cache that already holds this many entries, one entry is
    * removed, so the cache never grows past this count.
    */
   private static final int    MAX_IMAGES_IN_CACHE = 5;
   /**
    * Sent as num-ads in the query; response handling keeps only the first parsed ad in any case.
    */
   private final String        NUM_AD              = "1";                  // ad request specific from here on
   private final String        OFF_LINE_FLAG       = "false";
   private String              AD_REQUEST_BASE_URL;
   private String              PUB_ID;
   private String              AD_SPACE_ID;
   private String              AD_FORMAT;
   private String              AD_SIZE;

   /**
    * Ad for the current request, replaced on every requestAd call and again by the parsed ad on
    * success; the response callbacks read and mutate this field rather than a local.
    */
   private AdData              mAd;

   // these are to be reused for parsing XML
   private static SAXParser    mParser;                                    // content parser
   private static SAXParser    mHTMLParser;                                // HTML parser
   /**
    * One handler instance is reused by every parse and holds parse state, so reset() must run
    * before each parse.
    */
   private static AdCallResponseHandler mHandler            = new AdCallResponseHandler();
   private static HTMLAdContentHandler  mHTMLHandler        = new HTMLAdContentHandler();

   // image cache
   private static HashMap<String, SoftReference<CacheEntry>> mImageCache = new HashMap<String, SoftReference<CacheEntry>>();

    /**
     * onAdReady receives the ad, with image set when a bitmap came from the cache or from a 200
     * fetch; onAdFailed signals that no usable ad was found.
     */
    public interface AdRequestCallback
    {
       public void onAdReady(AdData ad);
       public void onAdFailed();
    }

    /**
     * Values are stored as given and later concatenated into the URL without encoding, so baseURL
     * must end where "pub-id=" can follow directly, for example with a question mark.
     */
    public AdRequest(String baseURL, String pubID, String adSpaceID, String format, String adSize)
    {
       AD_REQUEST_BASE_URL = baseURL;
       PUB_ID = pubID;
       AD_SPACE_ID = adSpaceID;
       AD_FORMAT = format;
       AD_SIZE = adSize;

       if(mRandom == null)
       {
          mRandom = new Random();
       }
    }

    // keep the parsers from resolving external entities in server responses
    private static SAXParser newSafeSAXParser() throws Exception
    {
       // Features are set on a best-effort basis, and the parser is created whether or not they
       // were accepted.
       SAXParserFactory factory = SAXParserFactory.newInstance();
       try
       {
          // With external entities off, entity references in a response are not loaded from
          // outside; a parser that rejects either feature throws, that exception is swallowed, and
          // defaults apply.
          factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
          factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
       }
       catch (Exception e)
       {
          // parser does not support these features
       }
       return factory.newSAXParser();
    }

    /**
     * Starts an asynchronous request and returns at once; the return value is always true, so
     * success or failure is reported only through the callback.
     */
    public boolean requestAd(final AdRequestCallback callback)
    {
       // If creation throws, the field stays null, the response is treated as having nothing to
       // parse, and the next call tries again.
       if(mParser == null)
       {
          try
          {
             mParser = newSafeSAXParser();
          }
          catch (Exception e)
          {
          }
       }

       if(mHTMLParser == null)
       {
          try
          {
             mHTMLParser = newSafeSAXParser();
          }
          catch (Exception e)
          {
          }
       }

       // A fresh ad for this request; if nothing is parsed, its noAd value decides the final
       // callback.
       mAd = new AdData();

       SimpleDateFormat df=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
       Calendar c = Calendar.getInstance(TimeZone.getTimeZone( "GMT" ));
       c.setTime(new Date(System.currentTimeMillis()));

       // Declared final so the anonymous response handler can capture it.
       final String adRequestUrl = constructAdRequestUrl();

       // content type of post request
       HttpHeaders headers = new HttpHeaders();
       headers.setHeader("Content-Type", "text/xml;charset=UTF-8");
       headers.setHeader("User-agent", "Mozilla/5.0 (Linux; U; Android 2.2.1; en-us; Nexus One Build/FRG83) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1");

       final String postData = constuctRequestPostData();
       AsyncHttpRequest.post(adRequestUrl, headers, postData.getBytes(), new IHttpResponseHandler()
       {
          public void onResponseCompleted(HttpResponse r)
          {
             // Only a non-null response with status 200 is parsed; anything else falls through to
             // the noAd check at the end.
             if(r != null && r.status == 200)
             {
                String responseStr = r.getResponseText();

                if(StringUtil.isNullOrEmpty(responseStr) || mParser == null || mHandler == null)
                {
                   // nothing to parse
                }
                else
                {
                   // The wrapper gives the parser a single root, so a response with several
                   // top-level elements still parses; for example "<ad/><ad/>" becomes
                   // "<x><ad/><ad/></x>".
                   String tempString = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><x>" + responseStr + "</x>";
                   try
                   {
                      InputStream is = new ByteArrayInputStream(tempString.getBytes("UTF-8"));
                      // Clears state left by the previous parse, since the handler is static and
                      // shared.
                      mHandler.reset();
                      mParser.parse(is, mHandler);

                      // A problem element anywhere marks the whole response as empty, even if ads
                      // were parsed as well.
                      if(mHandler.hasProblem())
                      {
                         // something happened, probably no ads available
                         mAd.noAd = true;
                      }
                      else
                      {
                         AdData firstAd = mHandler.getFirstAd();
                         if(firstAd == null)
                         {
                            mAd.noAd = true;
                         }
                         else
                         {
                            // From here on, the callbacks receive the handler-built instance, not
                            // the one created at the start of requestAd.
                            mAd = firstAd;
                            mAd.noAd = false;
                         }
                      }
                   }
                   catch (Exception e)
                   {
                      // Any parse or encoding failure is reported as no ad.
                      mAd.noAd = true;
                   }

                   if(mAd != null)
                   {
                      if(mAd.noAd)
                      {
                         if(callback != null)
                         {
                            callback.onAdFailed();
                         }
                         // Returning here skips the check at the end of the handler, so this path
                         // reports failure once.
                         return;
                      }
                      else if(!StringUtil.isNullOrEmpty(mAd.imgUrl))
                      {
                         // non empty ad, try to get cached bitmap first;
                         CacheEntry ce = null;
                         // The cache is looked up by the exact image URL string.
                         SoftReference<CacheEntry> wr  = mImageCache.get(mAd.imgUrl);
                         if(wr != null)
                         {
                            ce = wr.get();
                         }

                         // ce is null both when no entry exists and when its soft reference has
                         // been cleared.
                         if(ce == null)
                         {
                            // need to fetch image
                            AsyncHttpRequest.get(mAd.imgUrl, new IHttpResponseHandler()
                            {
                               public void onResponseCompleted(HttpResponse r)
                               {
                                  // A non-200 result leaves image unset and the cache unchanged,
                                  // yet onAdReady still fires below.
                                  if(r.status == 200)
                                  {
                                     byte[] data =  r.data;
                                     // BitmapFactory returns null for data it cannot decode; that
                                     // null is stored on the ad and cached as is.
                                     Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
                                     mAd.image = bmp;
                                     CacheEntry cacheEntry = new CacheEntry();
                                     cacheEntry.mBitmap = bmp;

                                     // add this into mImageCache, remember to throw out some other
                                     // previously created bitmaps if cache is too full
                                     int numImagesInCache = mImageCache.size();
                                     // The key to drop is picked at random from index 0 to
                                     // MAX_IMAGES_IN_CACHE-1 of the key array; since the cache
                                     // holds at least that many keys here, each index is valid,
                                     // e.g. with 5 keys nextInt(5) yields 0 to 4.
                                     if(numImagesInCache >= MAX_IMAGES_IN_CACHE)
                                     {
                                        Set<String> keyset = mImageCache.keySet();
                                        String keyToRemove = null;
                                        String[] keys = keyset.toArray(new String[0]);

                                        int i = mRandom.nextInt(MAX_IMAGES_IN_CACHE);
                                        keyToRemove = keys[i];

                                        Set<String> keyset2 = mImageCache.keySet();
                                        keyset2.toArray(keys);

                                        // just throw out one at random
                                        mImageCache.remove(keyToRemove);
                                     }

                                     SoftReference<CacheEntry> wr = new SoftReference<CacheEntry>(cacheEntry);
                                     // Put after any eviction; an existing entry for the same URL
                                     // is overwritten.
                                     mImageCache.put(mAd.imgUrl, wr);
                                  }

                                  // regardless of success or not, issue ready callback
                                  if(callback != null)
                                  {
                                     // Called on this image response rather than the ad response,
                                     // so the ad reaches the caller only once its fetch completes.
                                     callback.onAdReady(mAd);
                                  }
                               }
                            });
                         }
                         else
                         {
                            // cached bitmap found
                            mAd.image = ce.mBitmap;
                            if(callback != null)
                            {
                               callback.onAdReady(mAd);
                            }
                         }
                      }
                      else
                      {
                         // there is no image attached, instantly issue callback
                         if(callback != null)
                         {
                            callback.onAdReady(mAd);
                         }
                      }
                   }
                }
             }

             // default behavior is issuing a callback even if AsyncHttpRequest fails
             if(mAd.noAd && callback != null)
             {
                // Reached after a non-200 or empty response and after each image path; it fires
                // only if mAd.noAd is still set, which for an unparsed response depends on
                // AdData's initial value.
                callback.onAdFailed();
             }
          }
       });

       return true;
    }

    private Bitmap fetchImage(String url)
    {
       return null;
    }

   /**
    * With pubID "p1", adSpaceID "s2", format "f" and adSize "320x50", this yields base +
    * "pub-id=p1&adspace-id=s2&format=f&num-ads=1&offline=false&tsm-sz=320x50".
    */
   private String constructAdRequestUrl()
   {
     StringBuffer sb = new StringBuffer(AD_REQUEST_BASE_URL);
     sb.append("pub-id=");
     sb.append(PUB_ID);
     sb.append("&adspace-id=");
     sb.append(AD_SPACE_ID);
     sb.append("&format=");
     sb.append(AD_FORMAT);
     sb.append("&num-ads=");
     sb.append(NUM_AD);
     sb.append("&offline=");
     sb.append(OFF_LINE_FLAG);
     sb.append("&tsm-sz=");
     sb.append(AD_SIZE);

     return sb.toString();
   }

   /**
    * Every attribute element is empty and no instance state is used, so every request posts the
    * same body.
    */
   private static String constuctRequestPostData()
   {
      StringBuffer sb = new StringBuffer();
      sb.append("<attrs xmlns='http://ad.m-adx.com/api'>");
      sb.append("<dev-attrs>");

      sb.append("<dev-id>");
      sb.append("");
      sb.append("</dev-id>");

      sb.append("<dev-ip>");
      sb.append("");
      sb.append("</dev-ip>");

      sb.append("<gway-ip>");
      sb.append("");
      sb.append("</gway-ip>");

      sb.append("<carrier-id>");
      sb.append("");
      sb.append("</carrier-id>");

      sb.append("<user-id>");
      sb.append("");
      sb.append("</user-id>");

      sb.append("<net-type>");
      sb.append("");
      sb.append("</net-type>");

      sb.append("</dev-attrs>");
      sb.append("<req-attrs>");

      sb.append("<app-id>");
      sb.append("");
      sb.append("</app-id>");

      sb.append("<zip>");
      sb.append("");
      sb.append("</zip>");

      sb.append("<kw>");
      sb.append("");
      sb.append("</kw>");

      sb.append("<norm-kw>");
      sb.append("");
      sb.append("</norm-kw>");

      sb.append("<lang>");
      sb.append("");
      sb.append("</lang>");

      sb.append("</req-attrs>");
      sb.append("</attrs>");

      return sb.toString();
   }

   /**
    * Returns null for a null ad; null ad fields become empty elements, isClick picks CLICK or
    * DELIVERY, and noAdFailure picks NO_AD or OK, so isClick=false, noAdFailure=true gives action
    * DELIVERY and status NO_AD.
    */
   private static String constructAccountingData(AdData ad, boolean isClick, boolean noAdFailure)
   {
      String res = null;

      if(ad == null)
      {
         res = null;
      }
      else
      {
         StringBuffer sb = new StringBuffer();
         sb.append("<acct xmlns='http://ad.m-adx.com/api'>");
         sb.append("<acct-event>");

         sb.append("<req-time>");
         sb.append(ad.requestTime == null ? "" : ad.requestTime);
         sb.append("</req-time>");

         sb.append("<ad>");
         sb.append(ad.uid == null ? "" : ad.uid);
         sb.append("</ad>");

         sb.append("<session-id>");
         sb.append(ad.sessionId == null ? "" : ad.sessionId);
         sb.append("</session-id>");

         sb.append("<action>");
         if(isClick)
         {
            sb.append("CLICK");
         }
         else
         {
            sb.append("DELIVERY");
         }
         sb.append("</action>");

         sb.append("<status>");
         if(noAdFailure)
         {
            sb.append("NO_AD");
         }
         else
         {
            sb.append("OK");
         }
         sb.append("</status>");

         sb.append("</acct-event>");
         sb.append("</acct>");

         res = sb.toString();
      }
      return res;
   }

   /**
    * Finds the first anchor that contains an image and records that anchor's href and the image's
    * src.
    */
   static class HTMLAdContentHandler extends DefaultHandler
   {
      private String mFirstImageAnchorHref;
      private String mFirstImageAnchorImageUrl;

      public String getHref()
      {
         return mFirstImageAnchorHref;
      }

      public String getImageUrl()
      {
         return mFirstImageAnchorImageUrl;
      }

      public void reset()
      {
         mFirstImageAnchorHref = null;
         mFirstImageAnchorImageUrl = null;
      }

      /**
       * Once both values are set, later anchors and images are ignored and the pair stays fixed.
       */
      private boolean alreadyFoundFirstImageAnchor()
      {
         return mFirstImageAnchorHref != null && mFirstImageAnchorImageUrl != null;
      }

      @Override
      public void startElement(String uri, String name, String qName, Attributes atts)
      {
         if("a".equalsIgnoreCase(name))
         {
            if(atts != null && !alreadyFoundFirstImageAnchor())
            {
               // While no pair is fixed, each anchor start overwrites href, so the field tracks
               // the innermost or latest open anchor.
               mFirstImageAnchorHref = atts.getValue("href");
            }
         }
         else if("img".equalsIgnoreCase(name))
         {
            // find the first image source that has a valid href from this anchor and image
            if(mFirstImageAnchorHref != null && atts != null && !alreadyFoundFirstImageAnchor())
            {
               // Requires a non-null href from an open anchor; an anchor without an href attribute
               // gives null, so images inside it are skipped.
               mFirstImageAnchorImageUrl = atts.getValue("src");
            }
         }
      }

      @Override
      public void endElement(String uri, String name, String qName)
      {
         if("a".equalsIgnoreCase(name))
         {
            // invalidate the 'current cursor'
            if(!alreadyFoundFirstImageAnchor())
            {
               // Closing an anchor that held no image clears its href, so "<a
               // href='h'>text</a><img src='i'/>" yields no pair.
               mFirstImageAnchorHref = null;
               mFirstImageAnchorImageUrl = null;
            }
         }
      }
   }

   /**
    * Collects each ad element into a vector, filling image URL, click href, tracking URLs, session
    * id and markup-derived values from nested elements.
    */
   static class AdCallResponseHandler extends DefaultHandler
   {
      /**
       * Name of the most recently started element; end tags do not clear it, so text after a
       * closing tag is still matched against that name.
       */
      private String mCurrentElementName;
      private boolean mHasProblem = false;
      private AdData mCurrentAd;
      /**
       * Holds AdData objects in document order, so the earliest ad is at index 0.
       */
      private Vector mAdVector = new Vector();
      private String mCurrentAnchorHref;
      private String mCurrentAnchorImgUrl;
      private String mCurrentTrackUrl;

      private String mCurrent3rdPartyUrl;

      /**
       * Must precede each parse because the one static instance serves every request.
       */
      public void reset()
      {
         mHasProblem = false;
         mCurrentElementName = null;
         mCurrentAd = null;
         // mCurrentTrackUrl and mCurrent3rdPartyUrl are cleared here too, so values from an
         // earlier response do not carry into an ad that lacks them.
         mCurrentTrackUrl = null;
         mCurrent3rdPartyUrl = null;
         if(mAdVector != null && mAdVector.size() > 0)
         {
            mAdVector.removeAllElements();
         }
         mCurrentAnchorHref = null;
         mCurrentAnchorImgUrl = null;
      }

      public boolean hasProblem()
      {
         return mHasProblem;
      }

      /**
       * Returns null when no ad element was closed during the parse.
       */
      public AdData getFirstAd()
      {
         AdData res = null;
         if(mAdVector != null)
         {
            Object obj = null;
            if(mAdVector.size() > 0)
            {
               obj = mAdVector.elementAt(0);
               if(obj != null && obj instanceof AdData)
               {
                  res = (AdData)obj;
               }
            }
         }

         return res;
      }

      @Override
      public void startElement(String uri, String name, String qName, Attributes atts)
      {
         // Recorded for characters(), which decides where text belongs by this name.
         mCurrentElementName = name;

         if("problem".equalsIgnoreCase(name))
         {
            // The flag stays set until reset(), whatever follows in the document.
            mHasProblem = true;
         }
         else if("ad".equalsIgnoreCase(name))
         {
            mCurrentAd = new AdData();
            if(atts != null)
            {
               mCurrentAd.uid = atts.getValue("uid");
               mCurrentAd.expires = atts.getValue("expires");
            }

            // Anchor values are cleared at each ad start; tracking URLs are cleared only at ad end
            // and on reset().
            mCurrentAnchorHref = null;
            mCurrentAnchorImgUrl = null;
         }
         else if("media".equalsIgnoreCase(name))
         {
            // Ids are matched by lower-cased substring, and because "img3p" contains "img" it is
            // excluded from the first branch: "mainImg" sets the image URL, "trackPx" the track
            // URL, "img3pTrack" the track URL too, "x_img3p" the third-party URL, and "banner"
            // nothing.
            String type = atts.getValue("type");
            String id = atts.getValue("id");
            if(type != null && id != null)
            {
               if("img".equalsIgnoreCase(type))
               {
                  if(id.toLowerCase().contains("img") && !id.toLowerCase().contains("img3p"))
                  {
                     mCurrentAnchorImgUrl = atts.getValue("src");
                  }
                  else if(id.toLowerCase().contains("track"))
                  {
                     mCurrentTrackUrl = atts.getValue("src");
                  }
                  else if(id.toLowerCase().contains("img3p"))
                  {
                     mCurrent3rdPartyUrl = atts.getValue("src");
                  }
               }
            }
         }
         else if("transfer".equalsIgnoreCase(name))
         {
            // Only the first transfer resource within an ad is kept.
            if(mCurrentAnchorHref == null)
            {
               mCurrentAnchorHref = atts.getValue("resource");
            }
         }
      }

      @Override
      public void endElement(String uri, String name, String qName)
      {
         if("ad".equalsIgnoreCase(name))
         {
            if(mAdVector != null && mCurrentAd != null)
            {
               // Media and transfer values take precedence; when they are null, the values set
               // from markup content remain.
               mCurrentAd.imgUrl = mCurrentAnchorImgUrl != null ? mCurrentAnchorImgUrl : mCurrentAd.imgUrl;
               mCurrentAd.href = mCurrentAnchorHref != null ? mCurrentAnchorHref : mCurrentAd.href;
               mCurrentAd.thirdPartyTrackUrl = mCurrent3rdPartyUrl;
               mCurrentAd.trackUrl = mCurrentTrackUrl;
               // Only an ad whose start tag was seen is added, keeping the vector in document
               // order.
               mAdVector.addElement(mCurrentAd);
            }

            mCurrentAd = null;
            mCurrentAnchorHref = null;
            mCurrentAnchorImgUrl = null;
            mCurrentTrackUrl = null;
            mCurrent3rdPartyUrl = null;
         }
      }

      @Override
      public void characters(char[] buf, int offset, int len) throws SAXException
      {
         // this is pretty ugly and hackish, this element is where html content resides, so here we
         // are going to set up a different html parser for it.
         if(mCurrentAd != null)
         {
            // Each characters call while the last started element is session-id overwrites
            // sessionId with just that chunk.
            if("session-id".equalsIgnoreCase(mCurrentElementName))
            {
               mCurrentAd.sessionId = new String(buf, offset, len);
            }
            else if("markup-content".equalsIgnoreCase(mCurrentElementName))
            {
               // Each chunk of markup text is parsed as its own HTML fragment, and the resulting
               // href and image URL are copied onto the current ad.
               if(mHTMLParser != null && mHTMLHandler != null && mCurrentAd != null)
               {
                  // The markup is wrapped in a synthetic <x> root here; the markup text is parsed as it
                  // arrives, and SAX may deliver one element's text in several characters() calls,
                  // each parsed on its own.
                  String adContentHTMLString = "<x>" + new String(buf, offset, len) + "</x>";
                  try
                  {
                     InputStream is = new ByteArrayInputStream(adContentHTMLString.getBytes("UTF-8"));
                     mHTMLHandler.reset();
                     mHTMLParser.parse(is, mHTMLHandler);
                     // These overwrite any href or image url gathered so far, but endElement for
                     // "ad" later replaces each with the media and transfer value when that value
                     // is not null.
                     mCurrentAd.href = mHTMLHandler.getHref();
                     mCurrentAd.imgUrl = mHTMLHandler.getImageUrl();
                  }
                  catch(Exception e)
                  {
                  }
               }
            }
         }
      }
   }

   /**
    * Wraps the bitmap so the cache's soft reference points at this holder; mBitmap may be null
    * when decoding failed.
    */
   private static class CacheEntry
   {
      public Bitmap mBitmap;
   }
}
