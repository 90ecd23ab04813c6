package com.belnevia.share.listener;

import com.belnevia.share.ThirdUser;
import com.belnevia.share.thirdparty.ThirdParty;

/**
 * Result of ShareManager.getThirdUser. A cancelled lookup is reported through onError.
 */
public interface OnRetriveUserListener {

	void onComplete(ThirdParty party, ThirdUser user);

	void onError(ThirdParty party, String message);
}
