/*
 * Loads a table from URI authority keys to activity class names out of an XML resource on the
 * classpath, then launches screens from URIs using that table. The constructor runs a SAX parse
 * with this object as its own handler. startDocument creates the map, startElement opens an item,
 * characters collects text into the shared builder, and endElement fills the current mapping and
 * commits it. The start overloads normalize a string and funnel it into one dispatcher that
 * branches on scheme: web schemes go to a web callback or the browser activity, msc/msb/empty
 * schemes are looked up in the table, and all other schemes go to a generic ACTION_VIEW intent.
 */
package com.belnevia.msc.b.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.activities.WebBroswerActivity_;
import com.belnevia.widget.common.WebCallback;
import com.belnevia.widget.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.androidannotations.annotations.EBean;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

@EBean(scope = EBean.Scope.Singleton)
public class LauncherHandler extends DefaultHandler {
	private static final String TAG = "LauncherHandler";
	/**
	 * The leading slash makes getResourceAsStream resolve this path from the classpath root rather
	 * than from this class's package.
	 */
	private static final String LAUNCHER_PATH = "/assets/launcher_config.xml";
	private static final String LAUNCHER_ITEM = "item";
	private static final String CLSSNAME = "className";
	private static final String AUTH = "auth";
	
	private static final String KEY_BACK = "back";
	private static final String KEY_LOCATION = "location";
	
    // key - Mapping
	private Map<String, Mapping> launcherMapping = null;
	
	/**
	 * Item currently being parsed; it is replaced at each item start and stored into the map at
	 * that item's end.
	 */
	private Mapping mapping;
	/**
	 * Text seen since the last element start; endElement reads it as the value of the element that
	 * just closed.
	 */
	private StringBuilder builder;

	public LauncherHandler() {
		// A failed parse is only printed. The map then keeps whatever items were committed, or
		// stays null if the document never started.
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// Namespace awareness makes the parser fill localName, and every element check below
			// compares localName.
			factory.setNamespaceAware(true);
			SAXParser sAXParser = factory.newSAXParser();
			sAXParser.parse(getClass()
					.getResourceAsStream(LAUNCHER_PATH), this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * by the full url to start the next activity
	 * @param context
	 * @param uriString
	 */
	public boolean start(Context context, String uriString) {
		return start(context, uriString, null);
	}
	
	/**
	 * by the full url to start the next activity
	 * @param context
	 * @param uri
	 */
	public boolean start(Context context, Uri uri) {
		return start(context, uri, null);
	}
	
	/**
	 * by the full url to start the next activity
	 * @param context
	 * @param uriStr
	 */
	public boolean start(Context context, String uriStr, WebCallback webCallback) {
	    Uri uri = null;
	    if(uriStr != null) {
	        // Trimming happens before the editpt rewrite, so surrounding spaces cannot end up in
	        // the rewritten id.
	        uriStr = handleUrl(uriStr.trim());
	        uri = Uri.parse(uriStr);
	    }
		
		return start(context, uri, webCallback);
	}
	
	private String handleUrl(String uriStr){
		Log.d("cj", "url"+uriStr);
		if(uriStr.contains("mbp")&&uriStr.contains("editpt")){
			String[] array=uriStr.split("editpt");
			String analyseStr=array[1];
			if(analyseStr.contains("repost")){
				String[] ret=analyseStr.split("/");
				String id=ret[1];
				Log.d("cj", "id"+id);
				uriStr="msb://pt/repost/"+id;
			}else{
				String[] ret=analyseStr.split("/");
				if(ret[1].equals("0")){
					uriStr="msb://pt/create";
				}
				else{
					Log.d("cj", "id"+ret[1]+"msb://pt/edit/{"+ret[1]+"}");
					uriStr="msb://pt/edit/"+ret[1];
				}
			}
		}
		return uriStr;
	}
	
	/**
	 * by the full url to start the next activity
	 * @param context
	 * @param uri
	 * @param webCallback
	 * @return result
	 */
	public boolean start(Context context, Uri uri, WebCallback webCallback) {
		// An empty comeFromView and flags of -1 mean no extra intent flags are added.
		return start(context, uri, webCallback, "", -1);
	}
	
	/**
	 * @param context
	 * @param uri
	 * @param webCallback
	 * @param flags
	 * @return
	 */
	public boolean start(Context context, Uri uri, WebCallback webCallback, String comeFromView, int flags) {
		Log.i(TAG, "LauncherHandler uri = " + uri);
		// Empty input is treated as handled and returns true without launching anything.
		if(uri == null || TextUtils.isEmpty(uri.toString())) {
			Log.i(TAG, "LauncherHandler empty uri!");
			return true;
		}

		try {
			if (!uri.toString().contains("://") && !uri.toString().contains(":")) {
				uri = Uri.parse("http://" + uri.toString());
			}

			String scheme = uri.getScheme();
			if ("http".equals(scheme) || "https".equals(scheme) || "about".equals(scheme) || "javascript".equals(scheme)) {
				if(webCallback != null) {
					//give webview a redict uri
					Log.i(TAG, "LauncherHandler redict uri = " + uri);
					// When a web callback is given, its answer becomes the result and the browser
					// activity is not opened.
					return webCallback.onRedictWebUri(uri);
				} 
				Log.i(TAG, "LauncherHandler new uri = " + uri);
				// CLEAR_TOP is always set; caller flags other than -1 are ORed into it.
				if(-1 == flags){
					WebBroswerActivity_.intent(context).webUrl(uri.toString()).flags(Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
				} else {
					WebBroswerActivity_.intent(context).webUrl(uri.toString()).flags(flags | Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
				}
			} else if(TextUtils.isEmpty(scheme) || "msc".equalsIgnoreCase(scheme) || "msb".equalsIgnoreCase(scheme)) {
				String authority = uri.getAuthority();
				if(TextUtils.isEmpty(authority)) {
					Log.e("Msc", "authority is empty");
					return true;
				}
				// Lowercasing and trimming mean only config keys written in lowercase can ever
				// match, because keys from the XML are stored unchanged.
				authority = authority.toLowerCase().trim();
				
				Mapping mapping = launcherMapping.get(authority);
				if(mapping == null) {
					ToastUtils.show(context, R.string.url_not_find_please_update_app);
					Log.e("Msc", "no Mapping!");
					return true;
				}
				
				// Items without a class name stand for built-in actions. The web callback gets the
				// first chance to handle them, then the back and location keys are checked.
				if(TextUtils.isEmpty(mapping.getClassName())) {
					Log.i("Msc", "no classname");
					
					if(webCallback != null) {
						//给webview一个解析schema的机会
						if(webCallback.onRedictMscUri(uri)) {
							//如果解析成功直接结束
							return true;
						}
					}
					if (KEY_BACK.equals(authority)) {
						Log.i("Msc", "back!");
						// Keycode 4 is the Android BACK key, sent through the shell input command.
						Runtime.getRuntime().exec("input keyevent 4");
					} else if (KEY_LOCATION.equals(authority)) {
						List<String> paths = uri.getPathSegments();
						
						double longitude = Long.parseLong(paths.get(0)) / 1000000.0;
						double latitude = Long.parseLong(paths.get(1)) / 1000000.0;

						String uriString = "geo:" + latitude + "," + longitude; 
						Uri navUri = Uri.parse(uriString);
						try {
							Intent launchMap = new Intent(android.content.Intent.ACTION_VIEW, navUri);
							if(-1 != flags){
								launchMap.addFlags(flags);
							}
							
							context.startActivity(launchMap);
						} catch (ActivityNotFoundException e) {
							ToastUtils.show(context, 
									R.string.url_not_find_map);
						} 
					}
				} else {
					Intent intent = new Intent();
					if(-1 != flags){
						intent.addFlags(flags);
					}
					// A class name that does not load throws here; the outer catch only prints it.
					intent.setClass(context, Class.forName(mapping.getClassName()));
					intent.setData(uri);
					intent.putExtra("comeFromView", comeFromView);
					context.startActivity(intent);
				}
			} else {
				// Any other scheme, such as tel or mailto, is handed to whichever app handles
				// ACTION_VIEW for it.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				if(-1 != flags){
					intent.addFlags(flags);
				}
				intent.setData(uri);
				context.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Outside the web-callback branch, every path returns true, including paths that failed or
		// launched nothing.
		return true;
	}
	
	/**
	 * Applies the same empty-check, http prefixing and lowercasing as start and returns the
	 * resulting authority, or null. It does not check whether the table contains that key.
	 */
	public String parseKey(String uriStr) {
        Uri uri = null;
        if(uriStr == null || TextUtils.isEmpty(uriStr)) {
            Log.i(TAG, "LauncherHandler empty uri!");
            return null;
        }
        uri = Uri.parse(uriStr);

        try {
            if (!uri.toString().contains("://") && !uri.toString().contains(":")) {
                uri = Uri.parse("http://" + uri.toString());
            }
            
            String authority = uri.getAuthority();
            if(TextUtils.isEmpty(authority)) {
                Log.e("Msc", "authority is empty");
                return null;
            }
            authority = authority.toLowerCase().trim();
            return authority;
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
	
	/**
	 * The key must already be lowercase and trimmed, as parseKey returns it.
	 */
	public Mapping getMapping(String key) {
		return launcherMapping.get(key);
	}

	/**
	 * Returns the map field itself, so changes made by a caller affect later lookups.
	 */
	public Map<String, Mapping> getMappings() {
		return launcherMapping;
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		// Each parse starts from a fresh map and builder.
		launcherMapping = new HashMap<String, Mapping>();
		builder = new StringBuilder();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		if (localName.equals(LAUNCHER_ITEM)) {
			mapping = new Mapping();
			// The key is read from the item's first attribute by position, whatever that attribute
			// is named.
			mapping.setKey(attributes.getValue(0));
		}
		builder.setLength(0);
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		// SAX may deliver one text node in several chunks, so the chunks are appended rather than
		// assigned.
		builder.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		if (localName.equals(CLSSNAME)) {
			mapping.setClassName(builder.toString());
		}else if(localName.equals(AUTH)){
			// Boolean.valueOf yields true only for "true" in any letter case; any other text,
			// including empty, gives false.
			mapping.setAuth(Boolean.valueOf(builder.toString()));
		} else if (localName.equals(LAUNCHER_ITEM)) {
			// A later item with the same key replaces the earlier one.
			launcherMapping.put(mapping.getKey(), mapping);
		}
	}

	/**
	 * Unlike start, this adds no http prefix; a URI with no authority, or with an unknown one,
	 * returns false.
	 */
	public boolean fitClass(String uriString, Class<?> clazz){
		Uri uri = Uri.parse(uriString);
		String authority = uri.getAuthority();
		Mapping mapping = authority == null ? null : launcherMapping.get(authority.toLowerCase().trim());
		if (mapping == null) {
			return false;
		}
		return(TextUtils.equals(clazz.getName(), mapping.getClassName()));
	}

    public void startTel(Context context, String uri) {
        // ACTION_DIAL only opens the dialer with the number filled in, so uri is expected in tel:
        // form.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
        context.startActivity(intent);
    }
}
