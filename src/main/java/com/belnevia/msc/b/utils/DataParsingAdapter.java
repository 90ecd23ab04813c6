/*
 * Turns server JSON strings into upload and push-message beans through the shared Gson instance.
 * Both id methods return lists, whether the response holds an array or a single object, so callers
 * can treat the two alike.
 */
package com.belnevia.msc.b.utils;

import com.google.gson.reflect.TypeToken;
import com.belnevia.msc.b.beans.UploadFileBean;
import com.belnevia.msc.core.beans.PushMsgBean;
import com.belnevia.widget.http.GsonProvider;

import java.util.ArrayList;
import java.util.List;

public class DataParsingAdapter {

    public static List<Long> obtainUploadFileIds(String response) {
        // The anonymous TypeToken subclass keeps the List element type, which a plain class
        // literal would lose to erasure.
        List<UploadFileBean> inDatas = GsonProvider.getInstance().fromJson(response,
                new TypeToken<List<UploadFileBean>>() {
                }.getType());

        List<Long> fileIds = new ArrayList<Long>();
        for (UploadFileBean data : inDatas) {
            fileIds.add(data.getId());
        }
        return fileIds;
    }

    public static List<Long> obtainUploadFileId(String response) {
        UploadFileBean inDatas = GsonProvider.getInstance().fromJson(response, UploadFileBean.class);
        // Wraps the single id in a one-element list to match the shape that obtainUploadFileIds
        // returns.
        List<Long> fileIds = new ArrayList<Long>();
        fileIds.add(inDatas.getId());
        return fileIds;
    }

    public static UploadFileBean obtainUploadBean(String response){
        UploadFileBean inDatas = GsonProvider.getInstance().fromJson(response, UploadFileBean.class);
        return inDatas;
    }

    public static PushMsgBean obtainPushMsg(String response) {
        PushMsgBean pushMsg = GsonProvider.getInstance().fromJson(response, PushMsgBean.class);
        return pushMsg;
    }
}
