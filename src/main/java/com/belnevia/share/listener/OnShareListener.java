package com.belnevia.share.listener;

import com.belnevia.share.thirdparty.ThirdParty;

/**
 * Result of ShareManager.share. The response is what the party's SDK answered, or null.
 */
public interface OnShareListener {

	void onComplete(ThirdParty party, Object response);

	void onCancel(ThirdParty party);

	void onError(ThirdParty party, String message);
}
