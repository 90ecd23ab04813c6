package com.belnevia.share.listener;

import com.belnevia.share.Credential;
import com.belnevia.share.thirdparty.ThirdParty;

/**
 * Result of ShareManager.login for the party that ran it.
 */
public interface OnLoginListener {

	void onComplete(ThirdParty party, Credential credential);

	void onCancel(ThirdParty party);

	void onError(ThirdParty party, String message);
}
