// Stand-in for the LeanCloud signature factory interface, com.avos.avoscloud.SignatureFactory.
// Written from the app's implementation (AvosSignatureFactory). The IM stand-in asks it for a
// signature when a client opens.
package com.avos.avoscloud;

import java.util.List;

public interface SignatureFactory {

    Signature createSignature(String peerId, List<String> watchIds) throws SignatureException;

    Signature createGroupSignature(String groupId, String peerId, List<String> targetPeerIds, String action)
            throws SignatureException;

    Signature createConversationSignature(String conversationId, String clientId, List<String> targetPeerIds,
            String action) throws SignatureException;

    class SignatureException extends Exception {

        private static final long serialVersionUID = 1L;

        public SignatureException(String message) {
            super(message);
        }
    }
}
