/*
 * Tracks pending chat work with a bounded queue of marker strings. offer reports whether the queue
 * was empty before adding, which tells the caller to start processing. poll removes one marker and
 * reports whether more remain.
 */
package com.belnevia.msc.b.services;

import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;

import org.androidannotations.annotations.EBean;

@EBean
public class ChatQueueService {

    public static final String TAG = "ChatQueueService";
    public static final int MAX_NUM = 5;
    public static final String NORMAL_MSG = "normal_msg";

    /**
     * Holds at most five markers; further offers are dropped and return false, so seven offers
     * followed by polls give five processing rounds.
     */
    private ArrayBlockingQueue<String> queue = new ArrayBlockingQueue<String>(MAX_NUM);

    public boolean offer(){
        Log.d(TAG, "offer queue size:" + queue.size());
        boolean isNeedToDo = false;
        if(queue.size() == 0){
            isNeedToDo = true;
        }
        queue.offer(NORMAL_MSG);
        return isNeedToDo;
    }

    public boolean poll(){
        boolean isNeedToDo = false;
        queue.poll();
        if(queue.size() != 0){
            isNeedToDo = true;
        }
        Log.d(TAG, "poll queue size:" + queue.size());
        return isNeedToDo;
    }
}
