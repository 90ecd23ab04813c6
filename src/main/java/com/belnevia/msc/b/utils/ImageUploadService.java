/*
 * Sends files to the server's upload endpoint as multipart POSTs, tagging each with a storage
 * space name. The constructor derives the endpoint from the value AppUtils.getMeta returns for
 * "apiUrl", so every upload method posts to the same PREFIX. All methods except uploadImageSync
 * use the async client and report results through the caller's handler. Errors raised while
 * building a request are sent to that handler with status 0 instead of being thrown.
 */
package com.belnevia.msc.b.utils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.SyncHttpClient;
import com.belnevia.msc.b.MsbApplication;
import com.belnevia.msc.core.util.AppUtils;
import com.belnevia.msc.core.util.LogUtil;

import java.io.File;
import java.util.List;

import org.androidannotations.annotations.EBean;

@EBean
public class ImageUploadService {

	/**
	 * The full upload address, set once in the constructor.
	 */
	private String PREFIX = null;
	
	private static final String BIZ_UPLOAD = "/fs/upload";
	private static final String MAP_KEY = "space";
	private String host = null;
	 AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
	 SyncHttpClient syncHttpClient = new SyncHttpClient();
	
	public ImageUploadService() {
		super();
		
		initPrefix();
	}

	/**
	 * apiUrl must contain a "/", or substring throws from the constructor. For example, X/api
	 * gives PREFIX X/fs/upload and host X/fs/. PREFIX is built before host is reassigned, so it
	 * uses the base without "/fs/".
	 */
	private final void initPrefix(){
		String service = AppUtils.getMeta(MsbApplication.getInstance(), "apiUrl");
		host = service.substring(0, service.lastIndexOf("/"));
		PREFIX = host + BIZ_UPLOAD;
		host = host +"/fs/";
		LogUtil.d("ylm", "upload url: " + PREFIX);
	}

	/**
	 * Returns the base address ending in "/fs/", derived from the same trimmed apiUrl.
	 */
	public String getHost(){
		return host;
	}
	
	public static final String SPACE_AVATAR = "avatar";
	
	public static final String SPACE_TWEET = "tweet";
	public static final String SPACE_COMMENT = "comment";
	public static final String SPACE_QUESTION = "question";
	public static final String SPACE_EMPLOYER = "employer";
	public static final String SPACE_WALL = "wall";
    public static final String SPACE_MSG = "msg";

    public static final String SPACE_REAL_USER = "realuser";

    public static final String SPACE_AUDIO = "msg-audio";
	
	/**
	 * Uses the fixed part name "file", while the other upload methods name each part after its
	 * file.
	 */
	public void uploadAvatar(File file, ResponseHandlerInterface responseHandler){
		try{
			RequestParams p = new RequestParams();
			p.put("file", file);
			p.put("space", SPACE_AVATAR);
			
			asyncHttpClient.post(PREFIX, p, responseHandler);
		}catch(Exception e){
			e.printStackTrace();
			// Exceptions raised while adding the file, such as a missing file, reach the handler
			// as a failure with status 0 and no headers or body.
			responseHandler.sendFailureMessage(0, null, null, e);
		}
	}
	
	/**
	 * If the file cannot be added, responseHandler gets the failure.
	 */
	public void uploadImage(File file, String space, ResponseHandlerInterface responseHandler){
		try{
			RequestParams p = new RequestParams();
			p.put(MAP_KEY, space);
			p.put(file.getName(), file);
			asyncHttpClient.post(PREFIX, p, responseHandler);
		}catch(Exception e){
			responseHandler.sendFailureMessage(0, null, null, e);
		}
	}

    /**
     * SyncHttpClient runs the request on the calling thread, so this call blocks until the handler
     * has been called.
     */
    public void uploadImageSync(File file, String space, ResponseHandlerInterface responseHandler){
        try{
            RequestParams p = new RequestParams();
            p.put(MAP_KEY, space);
            p.put(file.getName(), file);
            syncHttpClient.post(PREFIX, p, responseHandler);
        }catch(Exception e){
            responseHandler.sendFailureMessage(0, null, null, e);
        }
    }
	
	/**
	 * An empty list posts only the space field.
	 */
	public void uploadImages(List<File> files, String space, ResponseHandlerInterface responseHandler){
		try{
			RequestParams p = new RequestParams();
			p.put(MAP_KEY, space);
			for(File f:files)
				p.put(f.getName(), f);
			asyncHttpClient.post(PREFIX, p, responseHandler);
		}catch(Exception e){
			responseHandler.sendFailureMessage(0, null, null, e);
		}
	}
	
	/**
	 * Always uses the msg-audio space, whatever the caller's context.
	 */
	public void uploadAudio(File file, ResponseHandlerInterface responseHandler){
		try{
			RequestParams p = new RequestParams();
			p.put(MAP_KEY, SPACE_AUDIO);
			p.put(file.getName(), file);
			asyncHttpClient.post(PREFIX, p, responseHandler);
		}catch(Exception e){
			responseHandler.sendFailureMessage(0, null, null, e);
		}
	}
}
