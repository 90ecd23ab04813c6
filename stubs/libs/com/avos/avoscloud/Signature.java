// Stand-in for the LeanCloud signature bean, com.avos.avoscloud.Signature. Written from the app's
// calls only (AvosSignatureFactory fills it from the backend's /api/avos/sign answer).
package com.avos.avoscloud;

public class Signature {

    private String nonce;
    private long timestamp;
    private String signature;

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
