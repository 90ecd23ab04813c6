/*
 * Retrofit interface for two asynchronous REST endpoints. Each takes the session token in the
 * "m_st" header and delivers its parsed result to the given Callback instead of returning it.
 */
package com.belnevia.msc.b.apis;

import com.belnevia.msc.b.models.PrivilageEntity;
import com.belnevia.msc.b.models.ptlist.PtListEntity;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;

public interface Api {
    @GET("/mbp/pt/list?type=open")
    void getOpenPtList(@Header("m_st") String m_st, Callback<PtListEntity> cb);

    /**
     * Sent as a multipart body with one "op" part.
     */
    @Multipart
    @POST("/mbp/em/checkPrivilage")
    void checkPrivacy(@Header("m_st") String m_st, @Part("op") String op, Callback<PrivilageEntity> cb);
}
