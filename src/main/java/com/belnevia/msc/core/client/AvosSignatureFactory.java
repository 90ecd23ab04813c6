/*
 * Supplies signatures for the avoscloud SignatureFactory interface by asking the app server's sign
 * endpoint over the shared synchronous HTTP client, with the session token sent as header m_st.
 * Only peer signatures are produced, and group and conversation signatures return null. The result
 * passes from the response handler back to the caller through the signature field.
 */
package com.belnevia.msc.core.client;

import com.avos.avoscloud.Signature;
import com.avos.avoscloud.SignatureFactory;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class AvosSignatureFactory implements SignatureFactory {

    /**
     * Carries the result from the response handler back to createSignature, and is reset before
     * each request.
     */
    private Signature signature;

    private String token;
    private String clientId;
    private String urlPrefix;

    public AvosSignatureFactory(String url,String token,String clientId) {
        this.token = token;
        this.clientId = clientId;
        this.urlPrefix = url;
    }

    /**
     * SyncHttpClient runs the request before get returns, so the field is filled in by then. If
     * the request fails or the response lacks nonce, timestamp or signature, a
     * SignatureException is thrown.
     */
    @Override
    public Signature createSignature(String peerId, List<String> watchIds) throws SignatureException {

        SyncHttpClient syncHttpClient = HttpClientFactory.getSyncHttpClient();

        // Watch ids are joined with colons, e.g. [a, b] gives a:b, and an empty or null list
        // leaves the memberids parameter off.
        String watch_ids = StringUtils.join(watchIds, ":");

        // The header is set on the shared client, so it stays on that client's later requests too.
        syncHttpClient.addHeader("m_st", token);
        String url = "/api/avos/sign?clientid="+clientId;
        if(!StringUtils.isEmpty(watch_ids)){
            url += "&memberids=" + watch_ids;
        }
        // Reset so that a value from an earlier call is not returned when this request yields
        // nothing.
        signature = null;
        syncHttpClient.get(urlPrefix + url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String str = new String(responseBody,"UTF-8");
                    JSONObject json = new JSONObject(str);

                    // A missing key or wrong type throws JSONException, which sets signature back
                    // to null and leads to the SignatureException below.
                    signature = new Signature();
                    signature.setNonce(json.getString("nonce"));
                    signature.setTimestamp(json.getLong("timestamp"));
                    signature.setSignature(json.getString("signature"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    signature = null;
                } catch (JSONException e) {
                    e.printStackTrace();
                    signature = null;
                }
            }

            // Left empty: a failed request leaves signature null, so the caller gets
            // SignatureException.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }

        });

        if (signature == null) {
            throw new SignatureException("sign request failed");
        }
        return signature;
    }

    @Override
    public Signature createGroupSignature(String groupId, String peerId, List<String> targetPeerIds, String action) throws SignatureException {
        return null;
    }

    @Override
    public Signature createConversationSignature(String conversationId, String clientId, List<String> targetPeerIds, String action) throws SignatureException {
        return null;
    }
}
